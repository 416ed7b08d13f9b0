/*
 * Stand-in for the ad SDK's banner view, which is not served here; no ad service is rebuilt.
 * It takes the layout's place and accepts a request, but fetches and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // No ad service behind this stand-in.
    }
}
