// Stand-in for Google Mobile Ads' AdView (not served here): a plain view that serves no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here, unlike AdView, which requests an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
