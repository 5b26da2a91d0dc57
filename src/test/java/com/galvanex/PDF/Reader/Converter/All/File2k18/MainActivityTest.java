/*
 * Robolectric tests of the launcher: the tab titles and the storage request, how the All PDF tab
 * lists external storage, the reload after a late grant, and the history written when a PDF is
 * opened from that tab. The file helper makes empty files under the emulated external storage,
 * since the listing needs only their names. PDFActivityTest reuses the helper.
 */
package com.galvanex.PDF.Reader.Converter.All.File2k18;

import static com.galvanex.PDF.Reader.Converter.All.File2k18.Start.names;
import static com.galvanex.PDF.Reader.Converter.All.File2k18.Start.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static File file(String path) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // mkdirs first creates any folders in the path, so nested names such as
        // docs/deep/inner.pdf work. createNewFile leaves an existing file as it is.
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    @Test
    public void startsWithThreeTitledTabsAndAsksForStorage() throws IOException {
        file("a.pdf");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        PagerAdapter tabs = ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter();
        assertEquals(Arrays.asList("All PDF", "Recent", "Bookmark"), Arrays.asList(
                tabs.getPageTitle(0), tabs.getPageTitle(1), tabs.getPageTitle(2)));
        assertEquals(Collections.singletonList("a.pdf"), names(tab(activity, 0).findViewById(R.id.gridView)));
        // Robolectric grants no runtime permission unless told to, so onCreate always asks here.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void grantedStorageShowsTheListsAgain() throws IOException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The file is made after setup, so the first scan cannot have listed it. Only the rebuild
        // after the grant can show it.
        file("late.pdf");
        controller.get().onRequestPermissionsResult(1,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs the work queued on the main looper before the grid is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("late.pdf"),
                names(tab(controller.get(), 0).findViewById(R.id.gridView)));
    }

    @Test
    public void listsCaseSensitivePdfNamesFromNestedFoldersOnly() throws IOException {
        file("top.pdf");
        file("docs/deep/inner.pdf");
        file("docs/notes.txt");
        file("docs/LOUD.PDF");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        List<String> names = names(tab(activity, 0).findViewById(R.id.gridView));
        Collections.sort(names);
        // Only names ending in lower-case .pdf are listed, from the top folder and nested folders
        // alike, so LOUD.PDF and notes.txt are left out. The names are sorted first so that the
        // check does not depend on scan order.
        assertEquals(Arrays.asList("inner.pdf", "top.pdf"), names);
    }

    @Test
    public void openingPdfsSavesHistoryThatOutlivesARestart() throws IOException {
        File a = file("a.pdf");
        file("b.pdf");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView gridView = tab(activity, 0).findViewById(R.id.gridView);
        // The scan order is not assumed. With two files, the other one sits at 1 - positionOfA.
        int positionOfA = names(gridView).indexOf("a.pdf");

        gridView.performItemClick(null, positionOfA, positionOfA);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("a.pdf", intent.getStringExtra("name"));
        assertEquals(a.getAbsolutePath(), intent.getStringExtra("uri"));

        gridView.performItemClick(null, 1 - positionOfA, 1 - positionOfA);
        // Two opens leave the history counter at 3, so it starts at 1 and rises by one per open.
        assertEquals(3, new SharedPrefernceManager(activity).getPKID());

        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        View recent = tab(restarted, 1);
        // A new activity reads the history back from storage: both files, in the order they were
        // opened.
        assertEquals(Arrays.asList("a.pdf", "b.pdf"), names(recent.findViewById(R.id.gridView)));
        assertEquals(View.GONE, recent.findViewById(R.id.textViewCenterText).getVisibility());
    }
}
