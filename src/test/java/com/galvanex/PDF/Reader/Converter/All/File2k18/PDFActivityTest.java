/*
 * Robolectric tests of PDFActivity on real PDFs written with PDFBox. They cover one view per page,
 * the title with and without the name extra, the message for a file that is not a PDF, and
 * bookmarking. The open helper starts the activity with both extras, the way a click in the Recent
 * tab does.
 */
package com.galvanex.PDF.Reader.Converter.All.File2k18;

import static com.galvanex.PDF.Reader.Converter.All.File2k18.Start.names;
import static com.galvanex.PDF.Reader.Converter.All.File2k18.Start.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PDFActivityTest {

    static PDFActivity open(String name, File file) {
        Intent intent = new Intent().putExtra("name", name).putExtra("uri", file.getAbsolutePath());
        return Robolectric.buildActivity(PDFActivity.class, intent).setup().get();
    }

    static File pdf(String name, int pages) throws IOException {
        File file = MainActivityTest.file(name);
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                // Each PDPage is a blank page of PDFBox's default size, which is enough for
                // PdfRenderer to count and draw.
                document.addPage(new PDPage());
            }
            document.save(file);
        }
        return file;
    }

    @Test
    public void showsEveryPageUnderItsName() throws IOException {
        PDFActivity activity = open("two.pdf", pdf("two.pdf", 2));

        LinearLayout pages = activity.findViewById(R.id.pages);
        assertEquals(2, pages.getChildCount());
        // The last child being an ImageView shows that no error message followed the two pages.
        assertTrue(pages.getChildAt(1) instanceof ImageView);
        assertEquals("two.pdf", activity.getTitle());
    }

    @Test
    public void takesTheFileNameAsTitleWhenOpenedByUriAlone() throws IOException {
        Intent intent = new Intent().putExtra("uri", pdf("docs/only.pdf", 1).getAbsolutePath());
        PDFActivity activity = Robolectric.buildActivity(PDFActivity.class, intent).setup().get();

        assertEquals("only.pdf", activity.getTitle());
    }

    @Test
    public void reportsAFileThatIsNotAPdf() throws IOException {
        File file = MainActivityTest.file("fake.pdf");
        // The name ends in .pdf but the bytes are plain text, so opening fails and only the
        // message is shown.
        Files.write(file.toPath(), "not a pdf".getBytes());
        PDFActivity activity = open("fake.pdf", file);

        LinearLayout pages = activity.findViewById(R.id.pages);
        assertEquals(1, pages.getChildCount());
        assertEquals(activity.getString(R.string.cannot_open), ((TextView) pages.getChildAt(0)).getText());
    }

    @Test
    public void bookmarkItemSavesUnderTheNextIdForTheBookmarkTab() throws IOException {
        // Each click saves one bookmark. After two clicks the counter is 3, so the first bookmark
        // took id 1.
        shadowOf(open("a.pdf", pdf("a.pdf", 1))).clickMenuItem(R.id.bookmark);
        assertEquals("Bookmarked", ShadowToast.getTextOfLatestToast());
        PDFActivity second = open("b.pdf", pdf("b.pdf", 1));
        shadowOf(second).clickMenuItem(R.id.bookmark);
        assertEquals(3, new SharedPrefernceManager(second).getPKIDBOOKMARK());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A newly started MainActivity reads both bookmarks back into the Bookmark tab, in the
        // order they were saved.
        assertEquals(Arrays.asList("a.pdf", "b.pdf"), names(tab(activity, 2).findViewById(R.id.gridView)));
    }
}
