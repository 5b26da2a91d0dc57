/*
 * Stand-in for the native PDF renderer under Robolectric, which has none. On SDK 35 PdfRenderer
 * hands its work to the hidden class android.graphics.pdf.PdfProcessor, whose native code (and
 * FileDescriptor.getOwnerId$) Robolectric lacks. This shadow reads the page count and each page's
 * MediaBox with PDFBox and paints pages white, so that PdfRenderer's own code runs. It is applied
 * to every run by shadows= in src/test/resources/robolectric.properties.
 */
package com.galvanex.PDF.Reader.Converter.All.File2k18.shadows;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
public class ShadowPdfProcessor {

    private final List<PDRectangle> mediaBoxes = new ArrayList<>();

    @Implementation
    protected void __constructor__() {
    }

    /**
     * Ignores params, so a password in LoadParams never reaches PDFBox, unlike the real processor,
     * which uses it to open encrypted files.
     */
    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        // The stream is left open: PdfRenderer owns the descriptor and closes it.
        byte[] data = new FileInputStream(input.getFileDescriptor()).readAllBytes();
        try (PDDocument document = Loader.loadPDF(data)) {
            for (PDPage page : document.getPages()) {
                mediaBoxes.add(page.getMediaBox());
            }
        }
    }

    @Implementation
    protected int getNumPages() {
        return mediaBoxes.size();
    }

    @Implementation
    protected int getPageWidth(int pageNum) {
        return Math.round(mediaBoxes.get(pageNum).getWidth());
    }

    @Implementation
    protected int getPageHeight(int pageNum) {
        return Math.round(mediaBoxes.get(pageNum).getHeight());
    }

    @Implementation
    protected void retainPage(int pageNum) {
    }

    @Implementation
    protected void releasePage(int pageNum) {
    }

    @Implementation
    protected void renderPage(int pageNum, Bitmap bitmap, Rect destClip, Matrix transform,
                              RenderParams params, boolean renderFormFields) {
        // Erases the whole bitmap and ignores destClip, transform and renderFormFields, where the
        // real processor draws only into the clip.
        bitmap.eraseColor(Color.WHITE);
    }

    @Implementation
    protected void ensurePdfDestroyed() {
    }
}
