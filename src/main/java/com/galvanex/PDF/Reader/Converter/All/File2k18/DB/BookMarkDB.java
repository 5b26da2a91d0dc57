/*
 * Writes a bookmarked file's name and path to Realm and dumps the stored bookmarks to the log. The
 * constructor initialises Realm, and each method works on a default instance that it closes before
 * returning.
 */
package com.galvanex.PDF.Reader.Converter.All.File2k18.DB;

import android.content.Context;
import android.util.Log;

import com.galvanex.PDF.Reader.Converter.All.File2k18.Models.BookMarkDataModel;

import io.realm.Realm;
import io.realm.RealmResults;

public class BookMarkDB {

    /**
     * Logs under RecentFileDB's simple name, the same tag RecentFileDB itself uses.
     */
    private String TAG = RecentFileDB.class.getSimpleName();
    private Realm myRealm;
    private BookMarkDataModel bookMarkDataModel;

    public BookMarkDB(Context context) {
        Realm.init(context);
        myRealm = Realm.getDefaultInstance();
    }

    /**
     * Looks up the row with id 1 inside the transaction. If that row exists, a new unmanaged model
     * keyed by PKID is inserted, or overwrites the row if PKID already exists. If it does not
     * exist, a row with id 1 is created and PKID is not used. Example: saves with PKID 5 and then
     * 6 leave rows 1 and 6.
     */
    public void saveRecentData(int PKID, String fileName, String filePath) {
        // Replaces the held instance with a freshly opened one before the transaction starts.
        myRealm.close();
        myRealm = Realm.getDefaultInstance();
        myRealm.beginTransaction();
        bookMarkDataModel = myRealm.where(BookMarkDataModel.class).equalTo("id", 1).findFirst();
        if (bookMarkDataModel != null) {
            Log.d(TAG, "Exist called");
            BookMarkDataModel appDBModel = new BookMarkDataModel();
            appDBModel.setId(PKID);
            appDBModel.setFileName(fileName);
            appDBModel.setFilePath(filePath);

            myRealm.copyToRealmOrUpdate(appDBModel);
            myRealm.commitTransaction();

        } else {
            Log.d(TAG, "Not exist called");
            BookMarkDataModel bookMarkDataModel = myRealm.createObject(BookMarkDataModel.class, 1);
            bookMarkDataModel.setFileName(fileName);
            bookMarkDataModel.setFilePath(filePath);
            myRealm.commitTransaction();
        }
        myRealm.close();
        Log.d(TAG, "Data Saved saveUserData Called");
    }

    /**
     * Only logs each stored row; the returned value is always an empty string.
     */
    public String getAllData() {
        Realm myRealm = Realm.getDefaultInstance();
        RealmResults<BookMarkDataModel> results =
                myRealm.where(BookMarkDataModel.class).findAll();
        Log.d(TAG, "Total Results " + results.size());
        for (BookMarkDataModel c : results) {
            Log.d(TAG, "ID " + c.getId());
            Log.d(TAG, "Name " + c.getFileName());
            Log.d(TAG, "Notes " + c.getFilePath());
        }
        myRealm.close();
        return "";
    }
}
