/*
 * Renders the whole PDF on the main thread, inside onCreate, into one ImageView per page. If
 * opening or drawing fails, it falls back to a cannot_open message. The menu's single handler
 * saves name and uri to BookMarkDB under the id that SharedPrefernceManager keeps.
 */
package com.galvanex.PDF.Reader.Converter.All.File2k18;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvanex.PDF.Reader.Converter.All.File2k18.DB.BookMarkDB;

import java.io.File;
import java.io.IOException;

/**
 * Shows every page of the PDF at the extra "uri" in a scrolling column, titled by the extra "name".
 * Its Bookmark menu item saves the file to the bookmark store.
 */
public class PDFActivity extends Activity {

    String name;
    String uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        name = getIntent().getStringExtra("name");
        uri = getIntent().getStringExtra("uri");
        if (name == null && uri != null) {
            // The Bookmark list sends "uri" alone; the file's own name is then the title.
            name = new File(uri).getName();
        }
        setTitle(name);

        LinearLayout pages = findViewById(R.id.pages);
        // Try-with-resources closes the renderer, and with it the descriptor it owns, even when a
        // page fails. A missing uri makes new File(null) throw NullPointerException, which the
        // RuntimeException branch catches.
        try (PdfRenderer renderer = new PdfRenderer(
                ParcelFileDescriptor.open(new File(uri), ParcelFileDescriptor.MODE_READ_ONLY))) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // openPage is called for the next.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // The page size is in points, so a 612 by 792 page gives 612 x 792 pixels. At
                    // four bytes per pixel that is 1,938,816 bytes, about 1.9 MB per page.
                    Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView imageView = new ImageView(this);
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(bitmap);
                    pages.addView(imageView);
                }
            }
        } catch (IOException | RuntimeException e) {
            // Pages drawn before the failure stay in the layout, and this message is added after
            // them.
            TextView message = new TextView(this);
            message.setText(R.string.cannot_open);
            pages.addView(message);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pdf, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.bookmark) {
            return super.onOptionsItemSelected(item);
        }
        // Saved the way AllPDFFragment saves history: under the counter, which then advances.
        SharedPrefernceManager sharedPrefernceManager = new SharedPrefernceManager(this);
        int PKIDBOOKMARK = sharedPrefernceManager.getPKIDBOOKMARK();
        BookMarkDB bookMarkDB = new BookMarkDB(this);
        bookMarkDB.saveRecentData(PKIDBOOKMARK, name, uri);
        bookMarkDB.getAllData();
        sharedPrefernceManager.setPKIDBOOKMARK(PKIDBOOKMARK + 1);
        Toast.makeText(this, R.string.bookmarked, Toast.LENGTH_SHORT).show();
        return true;
    }
}
