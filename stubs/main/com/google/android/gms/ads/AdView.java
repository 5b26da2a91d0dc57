/*
 * Stand-in for Google Mobile Ads' banner view: an ad service can't be reached here. A plain View
 * that layouts can hold; loadAd never loads anything.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
