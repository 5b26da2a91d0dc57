/*
 * Records a file in the recent-history table in Realm and dumps the stored history to the log. The
 * constructor initialises Realm, and saveRecentData reopens the default instance, writes inside
 * one transaction and closes it again.
 */
package com.galvanex.PDF.Reader.Converter.All.File2k18.DB;

import android.content.Context;
import android.util.Log;

import com.galvanex.PDF.Reader.Converter.All.File2k18.Models.HistoryDataModel;

import io.realm.Realm;
import io.realm.RealmResults;

public class RecentFileDB {

    private String TAG = RecentFileDB.class.getSimpleName();
    private Realm myRealm;
    private HistoryDataModel historyDataModel;

    public RecentFileDB(Context context) {
        Realm.init(context);
        myRealm = Realm.getDefaultInstance();
    }

    /**
     * The first save always creates the row with id 1, whatever PKID is. After that, each save
     * inserts or overwrites the row keyed by PKID through copyToRealmOrUpdate. Example: PKID 1
     * creates row 1, then PKID 2 adds row 2, and PKID 2 again overwrites row 2.
     */
    public void saveRecentData(int PKID, String fileName, String filePath) {
        // Replaces the held instance with a newly opened one so the transaction runs on a fresh
        // instance.
        myRealm.close();
        myRealm = Realm.getDefaultInstance();
        myRealm.beginTransaction();
        historyDataModel = myRealm.where(HistoryDataModel.class).equalTo("id", 1).findFirst();
        if (historyDataModel != null) {
            Log.d(TAG, "Exist called");
            HistoryDataModel appDBModel = new HistoryDataModel();
            appDBModel.setId(PKID);
            appDBModel.setFileName(fileName);
            appDBModel.setFilePath(filePath);

            myRealm.copyToRealmOrUpdate(appDBModel);
            myRealm.commitTransaction();

        } else {
            Log.d(TAG, "Not exist called");
            HistoryDataModel appDBModel = myRealm.createObject(HistoryDataModel.class, 1);
            appDBModel.setFileName(fileName);
            appDBModel.setFilePath(filePath);
            myRealm.commitTransaction();
        }
        myRealm.close();
        Log.d(TAG, "Data Saved saveUserData Called");
    }

    /**
     * Logs every history row and returns an empty string in all cases.
     */
    public String getAllData() {
        Realm myRealm = Realm.getDefaultInstance();
        RealmResults<HistoryDataModel> results =
                myRealm.where(HistoryDataModel.class).findAll();
        Log.d(TAG, "Total Results " + results.size());
        for (HistoryDataModel c : results) {
            Log.d(TAG, "ID " + c.getId());
            Log.d(TAG, "Name " + c.getFileName());
            Log.d(TAG, "Notes " + c.getFilePath());
        }
        myRealm.close();
        return "";
    }
}
