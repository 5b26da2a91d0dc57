/*
 * A runnable entry point rather than a check. It holds start plus the tab and names helpers that
 * the real tests share. tab swipes the ViewPager and finds the page's fragment by the tag that
 * FragmentPagerAdapter gives it. names reads a grid through its adapter, not through its child
 * views.
 */
package com.galvanex.PDF.Reader.Converter.All.File2k18;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * The start under Robolectric, not a test: copies the files of the folder given as -Dpdfs=DIR into
 * the emulated external storage, keeping their subfolders, starts MainActivity and prints each
 * tab's title followed by the names that its grid shows. Run: mvn -B test -Dtest=Start -Dpdfs=DIR
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws IOException {
        // Without -Dpdfs, getProperty returns null and Paths.get throws before anything is copied.
        Path pdfs = Paths.get(System.getProperty("pdfs"));
        Path storage = Environment.getExternalStorageDirectory().toPath();
        try (Stream<Path> files = Files.walk(pdfs)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path copy = storage.resolve(pdfs.relativize(file).toString());
                Files.createDirectories(copy.getParent());
                // Files.copy throws FileAlreadyExistsException when the target exists, so storage
                // must not already hold any of these paths.
                Files.copy(file, copy);
            }
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        for (int position = 0; position < viewPager.getAdapter().getCount(); position++) {
            GridView gridView = tab(activity, position).findViewById(R.id.gridView);
            System.out.println(viewPager.getAdapter().getPageTitle(position));
            for (String name : names(gridView)) {
                System.out.println("    " + name);
            }
        }
    }

    /** Swipes to the tab at position and returns its fragment's view. */
    static View tab(MainActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(position, false);
        // Idling runs the fragment transactions that the page change queued, so the fragment and
        // its view exist by the time they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).getView();
    }

    /** The names that a grid shows, as its adapter draws them. */
    static List<String> names(GridView gridView) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < gridView.getAdapter().getCount(); i++) {
            // Passing a null convertView makes the adapter inflate a fresh cell, so the grid's own
            // children and scroll state play no part. The cast requires the cell layout's root to
            // be a TextView.
            names.add(((TextView) gridView.getAdapter().getView(i, null, gridView)).getText().toString());
        }
        return names;
    }
}
