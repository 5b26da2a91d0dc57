/*
 * Stores two integer counters, under the keys PKID and PKIDBOOKMARKLABEL, in the app's default
 * SharedPreferences; each reads back as 1 when never set.
 */
package com.galvanex.PDF.Reader.Converter.All.File2k18;

import android.content.Context;
import android.preference.PreferenceManager;

public class SharedPrefernceManager {

    Context context;

    private String PKIDLabel = "PKID";

    String PKIDBOOKMARKLABEL = "PKIDBOOKMARKLABEL";

    public SharedPrefernceManager(Context context) {
        this.context = context;
    }

    public void setPKID(int PKID) {
        // apply writes to disk in the background, but a getPKID call right after already sees the
        // new value through the in-memory preferences.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(PKIDLabel, PKID).apply();
    }

    public int getPKID() {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PKIDLabel, 1);
    }

    public void setPKIDBOOKMARK(int PKID) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(PKIDBOOKMARKLABEL, PKID).apply();
    }

    public int getPKIDBOOKMARK() {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PKIDBOOKMARKLABEL, 1);
    }
}
