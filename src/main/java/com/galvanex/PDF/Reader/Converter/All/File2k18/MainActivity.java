/*
 * Builds the main screen in three steps: it points AdsManager at this activity, fills a ViewPager
 * with one fragment per title, and then asks for READ_EXTERNAL_STORAGE if it is missing. The
 * answer comes back later in onRequestPermissionsResult. On a grant, that method rebuilds the
 * whole activity, so every tab is built again.
 */
package com.galvanex.PDF.Reader.Converter.All.File2k18;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.galvanex.PDF.Reader.Converter.All.File2k18.Fragments.AllPDFFragment;
import com.galvanex.PDF.Reader.Converter.All.File2k18.Fragments.BookMarkFragment;
import com.galvanex.PDF.Reader.Converter.All.File2k18.Fragments.RecentFragment;

/**
 * Launcher: three swipeable tabs, All PDF, Recent and Bookmark. Asks for storage access where it
 * is not granted, and shows the lists again once it is.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Both the tab count and the tab titles come from this array. Adding a title therefore needs a
     * matching branch in getItem.
     */
    private static final int[] TITLES = {R.string.all_pdf, R.string.recent, R.string.bookmark};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // AdsManager needs its context before the first interstitial is requested.
        AdsManager.getInstance().SetContext(this);
        AdsManager.getInstance().loadAdmobInterstitialAds();

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new AllPDFFragment();
                }
                // Any position above 1 gets a BookMarkFragment. FragmentPagerAdapter calls getItem
                // only the first time a position is shown, and after that it reuses the fragment
                // by its tag.
                return position == 1 ? new RecentFragment() : new BookMarkFragment();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives later in onRequestPermissionsResult, after the tabs are already
            // built. The code 1 is the only request this activity makes.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request gives an empty array, and a denial gives DENIED. In both cases the
        // activity is left as it is.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recreate();
        }
    }
}
