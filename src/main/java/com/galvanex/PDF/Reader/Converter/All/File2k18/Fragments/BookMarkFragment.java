/*
 * Lists the bookmarked files read from Realm in a grid with a banner ad, and reloads them on a
 * swipe-down refresh. getData copies every stored bookmark into the fileNames and filePaths
 * arrays, which are then turned into FileModel items. The adapter for those items is created once
 * and only notified on refresh. Tapping an item opens PDFActivity with the stored path and asks
 * AdsManager to show an interstitial.
 */
package com.galvanex.PDF.Reader.Converter.All.File2k18.Fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galvanex.PDF.Reader.Converter.All.File2k18.Adapter.FileModelAdapter;
import com.galvanex.PDF.Reader.Converter.All.File2k18.AdsManager;
import com.galvanex.PDF.Reader.Converter.All.File2k18.Models.BookMarkDataModel;
import com.galvanex.PDF.Reader.Converter.All.File2k18.Models.FileModel;
import com.galvanex.PDF.Reader.Converter.All.File2k18.PDFActivity;
import com.galvanex.PDF.Reader.Converter.All.File2k18.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class BookMarkFragment extends Fragment {

    View view;

    GridView gridView;
    private RecentFragment.OnFragmentInteractionListener mListener;

    String[] fileNames;
    String[] filePaths;
    ArrayList<FileModel> fileModels = new ArrayList<>();
    /**
     * Kept as a field so refreshData can notify this same adapter instead of creating a new one.
     */
    FileModelAdapter fileModelAdapter;

    private SwipeRefreshLayout swipeContainer;
    String TAG = BookMarkFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.fragment_bookmark, container, false);
        BannerAdmobBelow();

        // fileModels is a field, so items from an earlier view would otherwise remain.
        fileModels.clear();
        gridView = view.findViewById(R.id.gridView);
        swipeContainer = view.findViewById(R.id.swipeContainer);

        // Must run before the loop, which takes its length from the arrays getData allocates.
        getData();
        for (int i = 0; i < fileNames.length; i++) {
            setDataToAdapter(fileNames[i], filePaths[i]);
        }
        displayDataToList();

        //Grid View Action
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), PDFActivity.class);
                // Only the path is passed here; no name extra is added, unlike the recent and
                // all-files grids.
                intent.putExtra("uri", filePaths[position]);
                startActivity(intent);

                AdsManager.getInstance().showGoogleInterstitalsAds();
            }
        });


        // Setup refresh listener which triggers new data loading
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        return view;
    }

    public void BannerAdmobBelow() {
        AdView adView = view.findViewById(R.id.adViewBelow);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Rebuilds fileModels in place, since the adapter holds that same list object; assigning a new
     * list would leave the adapter showing the old items. Stops the refresh spinner once done.
     */
    void refreshData() {
        fileModels.clear();
        getData();
        for (int i = 0; i < fileNames.length; i++) {
            setDataToAdapter(fileNames[i], filePaths[i]);
        }
        fileModelAdapter.notifyDataSetChanged();
        swipeContainer.setRefreshing(false);
    }


    private void setDataToAdapter(String fileName, String filePath) {
        FileModel fileModel = new FileModel(fileName, filePath);
        fileModels.add(fileModel);
    }

    private void displayDataToList() {
        fileModelAdapter = new FileModelAdapter(getActivity(), R.layout.filelist, fileModels);
        gridView.setAdapter(fileModelAdapter);
    }

    /**
     * Initialises Realm itself rather than relying on BookMarkDB's constructor having run. The
     * strings are copied into plain arrays before close, because managed Realm objects cannot be
     * read after their instance closes. With no bookmarks both arrays have length 0 and the grid
     * is empty.
     */
    private void getData() {
        Realm.init(getActivity());
        Realm myRealm = Realm.getDefaultInstance();
        RealmResults<BookMarkDataModel> results =
                myRealm.where(BookMarkDataModel.class).findAll();
        Log.d(TAG, "Total Results " + results.size());
        fileNames = new String[results.size()];
        filePaths = new String[results.size()];
        // Row i of the results fills index i of both arrays, so a grid position maps back to
        // exactly one bookmark.
        for (int i = 0; i < results.size(); i++) {
            Log.d(TAG, "ID " + results.get(i).getId());
            Log.d(TAG, "Name " + results.get(i).getFileName());
            fileNames[i] = results.get(i).getFileName();
            Log.d(TAG, "Notes " + results.get(i).getFilePath());
            filePaths[i] = results.get(i).getFilePath();
        }
        myRealm.close();

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
