/*
 * Shows the recently opened files stored in Realm as a grid with a banner ad and a placeholder
 * text, and supports swipe-to-refresh. The placeholder is hidden once any entry exists. getData
 * copies all history rows into the fileNames and filePaths arrays, which feed FileModel items in
 * fileModels for the single adapter. Tapping an entry opens PDFActivity with its name and path and
 * asks AdsManager to show an interstitial.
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
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galvanex.PDF.Reader.Converter.All.File2k18.Adapter.FileModelAdapter;
import com.galvanex.PDF.Reader.Converter.All.File2k18.AdsManager;
import com.galvanex.PDF.Reader.Converter.All.File2k18.Models.FileModel;
import com.galvanex.PDF.Reader.Converter.All.File2k18.Models.HistoryDataModel;
import com.galvanex.PDF.Reader.Converter.All.File2k18.PDFActivity;
import com.galvanex.PDF.Reader.Converter.All.File2k18.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class RecentFragment extends Fragment {

    View view;
    String TAG = RecentFragment.class.getSimpleName();
    GridView gridView;
    private OnFragmentInteractionListener mListener;

    String[] fileNames;
    String[] filePaths;
    ArrayList<FileModel> fileModels = new ArrayList<>();
    /**
     * Created in displayDataToList and reused by refreshData, which only notifies it.
     */
    FileModelAdapter fileModelAdapter;

    private SwipeRefreshLayout swipeContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.fragment_recent, container, false);
        BannerAdmobBelow();

        gridView = view.findViewById(R.id.gridView);
        swipeContainer = view.findViewById(R.id.swipeContainer);

        // Fills the arrays the loop below iterates; with no history rows they are empty and
        // fileModels stays empty.
        getData();
        for (int i = 0; i < fileNames.length; i++) {
            setDataToAdapter(fileNames[i], filePaths[i]);
        }
        // The placeholder is only ever hidden here and in refreshData, never shown again, so once
        // any entry appears it stays GONE for this view.
        if (!fileModels.isEmpty()) {
            TextView textViewCenterText = view.findViewById(R.id.textViewCenterText);
            textViewCenterText.setVisibility(View.GONE);
        }
        displayDataToList();

        //Grid View Action
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), PDFActivity.class);
                // fileNames and filePaths are indexed the same way as fileModels, so position
                // picks the tapped entry. A refresh rebuilds the arrays and the list together
                // before notifying the adapter.
                intent.putExtra("name", fileNames[position]);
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

    /**
     * Requests a banner for the adViewBelow slot; it reads from view, so it can only run after
     * inflation.
     */
    public void BannerAdmobBelow() {
        AdView adView = view.findViewById(R.id.adViewBelow);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears and refills the list the adapter already holds, so notifyDataSetChanged shows the new
     * rows; setRefreshing(false) then ends the swipe spinner.
     */
    void refreshData() {
        fileModels.clear();
        getData();
        for (int i = 0; i < fileNames.length; i++) {
            setDataToAdapter(fileNames[i], filePaths[i]);
        }
        if (!fileModels.isEmpty()) {
            TextView textViewCenterText = view.findViewById(R.id.textViewCenterText);
            textViewCenterText.setVisibility(View.GONE);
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
     * Opens a default Realm instance only for this read and closes it afterwards. Values are
     * copied into plain arrays first, since managed Realm objects stop being readable once their
     * instance is closed. Example: three history rows give both arrays length 3, filled at indexes
     * 0 to 2.
     */
    private void getData() {
        Realm.init(getActivity());
        Realm myRealm = Realm.getDefaultInstance();
        RealmResults<HistoryDataModel> results =
                myRealm.where(HistoryDataModel.class).findAll();
        Log.d(TAG, "Total Results " + results.size());
        fileNames = new String[results.size()];
        filePaths = new String[results.size()];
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
