/*
 * Shows every file under external storage whose name ends in .pdf in a grid, with a banner ad
 * below. onCreateView walks the storage tree into the parallel fileName and filePath lists, wraps
 * each pair in a FileModel for the adapter, and wires up taps. A tap records the file in recent
 * history under the current PKID, advances and persists PKID, opens PDFActivity with the name and
 * path, and asks AdsManager to show an interstitial.
 */
package com.galvanex.PDF.Reader.Converter.All.File2k18.Fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galvanex.PDF.Reader.Converter.All.File2k18.Adapter.FileModelAdapter;
import com.galvanex.PDF.Reader.Converter.All.File2k18.AdsManager;
import com.galvanex.PDF.Reader.Converter.All.File2k18.DB.RecentFileDB;
import com.galvanex.PDF.Reader.Converter.All.File2k18.Models.FileModel;
import com.galvanex.PDF.Reader.Converter.All.File2k18.PDFActivity;
import com.galvanex.PDF.Reader.Converter.All.File2k18.R;
import com.galvanex.PDF.Reader.Converter.All.File2k18.SharedPrefernceManager;

import java.io.File;
import java.util.ArrayList;

public class AllPDFFragment extends Fragment {

    View view;
    String TAG = AllPDFFragment.class.getSimpleName();
    GridView gridView;
    ListView listViewStadium;
    ArrayList<String> fileName = new ArrayList<>();
    ArrayList<String> filePath = new ArrayList<>();
    ArrayList<FileModel> fileModels = new ArrayList<>();
    /**
     * Next key for a recent-history row; it is read from preferences in onCreateView and written
     * back after each tap.
     */
    int PKID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        view = inflater.inflate(R.layout.fragment_allpdf, container, false);
        PKID = new SharedPrefernceManager(getActivity()).getPKID();
        BannerAdmobBelow();
        gridView = view.findViewById(R.id.gridView);

        // These lists are fields and outlive the view, so they are cleared before the scan refills
        // them; otherwise every file would appear again on view re-creation.
        fileName.clear();
        filePath.clear();
        Search_Dir(Environment.getExternalStorageDirectory());
        fileModels.clear();
        gridView.setAdapter(null);
        // fileName and filePath grow in step during the scan, so index i in both refers to the
        // same file.
        for (int i = 0; i < fileName.size(); i++) {
            setDataToAdapter(fileName.get(i), filePath.get(i));
        }
        displayDataToList();

        //Grid View Action
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RecentFileDB recentFileDB = new RecentFileDB(getActivity());
                // The grid position indexes these lists directly, because fileModels was built
                // from them in the same order.
                recentFileDB.saveRecentData(PKID, fileName.get(position), filePath.get(position));
                recentFileDB.getAllData();
                // Incremented and saved so the next tap, even after the fragment is recreated,
                // uses a new key. Starting from the default 1, successive taps save keys 1, 2, 3.
                PKID++;

                new SharedPrefernceManager(getActivity()).setPKID(PKID);

                Intent intent = new Intent(getActivity(), PDFActivity.class);
                intent.putExtra("name", fileName.get(position));
                intent.putExtra("uri", filePath.get(position));
                startActivity(intent);

                AdsManager.getInstance().showGoogleInterstitalsAds();
            }
        });
        return view;
    }

    public void BannerAdmobBelow() {
        AdView adView = view.findViewById(R.id.adViewBelow);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void setDataToAdapter(String fileName, String filePath) {
        FileModel fileModel = new FileModel(fileName, filePath);
        fileModels.add(fileModel);
    }

    private void displayDataToList() {
        FileModelAdapter fileModelAdapter = new FileModelAdapter(getActivity(), R.layout.filelist, fileModels);
        gridView.setAdapter(fileModelAdapter);
    }

    /**
     * Searches depth-first: each subdirectory is walked as soon as it is met, so results follow
     * the order listFiles returns. The suffix match is case-sensitive, so a file named report.PDF
     * is skipped. listFiles returns null for unreadable paths, which simply ends that branch.
     */
    public void Search_Dir(File dir) {
        String pdfPattern = ".pdf";
        File[] FileList = dir.listFiles();

        if (FileList != null) {
            for (int i = 0; i < FileList.length; i++) {
                if (FileList[i].isDirectory()) {
                    Search_Dir(FileList[i]);
                } else {
                    if (FileList[i].getName().endsWith(pdfPattern)) {
                        Log.d(TAG, "File name is " + FileList[i].getName());
                        fileName.add(FileList[i].getName());
                        filePath.add(FileList[i].getAbsolutePath());

                    }
                }

            }
        }

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
