/*
 * Robolectric tests of the Recent and Bookmark tabs, and of the rule by which RecentFileDB saves
 * rows, using Start's tab and names helpers. Each tab test follows the same path. It starts
 * MainActivity and sees an empty grid, then writes one row straight to the database behind the
 * tab. Next it fires the tab's refresh listener and checks the grid, and finally it clicks the
 * item and reads the Intent that starts PDFActivity.
 */
package com.galvanex.PDF.Reader.Converter.All.File2k18;

import static com.galvanex.PDF.Reader.Converter.All.File2k18.Start.names;
import static com.galvanex.PDF.Reader.Converter.All.File2k18.Start.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;

import com.galvanex.PDF.Reader.Converter.All.File2k18.DB.BookMarkDB;
import com.galvanex.PDF.Reader.Converter.All.File2k18.DB.RecentFileDB;
import com.galvanex.PDF.Reader.Converter.All.File2k18.Models.HistoryDataModel;

import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /** Pulls to refresh: calls the listener that the fragment registered. */
    static void pullToRefresh(View tab) throws ReflectiveOperationException {
        SwipeRefreshLayout swipeContainer = tab.findViewById(R.id.swipeContainer);
        // SwipeRefreshLayout keeps the listener from setOnRefreshListener in mListener. Reading it
        // by reflection avoids faking a drag gesture, and it throws NoSuchFieldException if the
        // field is renamed.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipeContainer)).onRefresh();
    }

    @Test
    public void recentTabShowsHistoryAfterRefreshAndOpensIt() throws ReflectiveOperationException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View recent = tab(activity, 1);
        GridView gridView = recent.findViewById(R.id.gridView);
        // Nothing is saved yet, so the grid is empty and the centre text shows in its place.
        assertEquals(Collections.emptyList(), names(gridView));
        assertEquals(View.VISIBLE, recent.findViewById(R.id.textViewCenterText).getVisibility());

        // The row is written after the tab was built, so the grid shows it only once the refresh
        // reloads.
        new RecentFileDB(activity).saveRecentData(1, "a.pdf", "/sdcard/a.pdf");
        pullToRefresh(recent);

        assertEquals(Collections.singletonList("a.pdf"), names(gridView));
        assertEquals(View.GONE, recent.findViewById(R.id.textViewCenterText).getVisibility());
        // With a null view, performItemClick still calls the grid's item click listener for
        // position 0, just as a tap would.
        gridView.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("a.pdf", intent.getStringExtra("name"));
        assertEquals("/sdcard/a.pdf", intent.getStringExtra("uri"));
    }

    @Test
    public void bookmarkTabShowsBookmarksAfterRefreshAndOpensThemByUriAlone()
            throws ReflectiveOperationException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View bookmarks = tab(activity, 2);
        GridView gridView = bookmarks.findViewById(R.id.gridView);
        assertEquals(Collections.emptyList(), names(gridView));

        new BookMarkDB(activity).saveRecentData(1, "b.pdf", "/sdcard/b.pdf");
        pullToRefresh(bookmarks);

        assertEquals(Collections.singletonList("b.pdf"), names(gridView));
        gridView.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("/sdcard/b.pdf", intent.getStringExtra("uri"));
        // Unlike a Recent item, a bookmark sends no name, so PDFActivity takes its title from the
        // path.
        assertFalse(intent.hasExtra("name"));
    }

    @Test
    public void firstSaveIsIdOneThenSavesAddOrOverwriteByPkid() {
        RecentFileDB recentFileDB = new RecentFileDB(RuntimeEnvironment.getApplication());
        recentFileDB.saveRecentData(7, "first.pdf", "/first.pdf");
        recentFileDB.saveRecentData(2, "second.pdf", "/second.pdf");
        recentFileDB.saveRecentData(2, "replaced.pdf", "/replaced.pdf");
        recentFileDB.saveRecentData(1, "again.pdf", "/again.pdf");

        RealmResults<HistoryDataModel> rows =
                Realm.getDefaultInstance().where(HistoryDataModel.class).findAll();
        // Four saves leave two rows. The first save is stored as id 1 even though it was given 7.
        // Id 2 is saved twice and keeps the later values. The final save with id 1 replaces the
        // first row in place, so the rows read 1 then 2.
        assertEquals(2, rows.size());
        assertEquals(Arrays.asList(1, "again.pdf", "/again.pdf", 2, "replaced.pdf", "/replaced.pdf"),
                Arrays.asList(rows.get(0).getId(), rows.get(0).getFileName(), rows.get(0).getFilePath(),
                        rows.get(1).getId(), rows.get(1).getFileName(), rows.get(1).getFilePath()));
    }
}
