/*
 * Holds the AdMob application ID and hands out a newly built, default ad request on each call.
 */
package com.zaldenex.wmdev.dictationmaster.AdUtils;

import com.google.android.gms.ads.AdRequest;

public class AdMobUtils {
    public static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";

    public static AdRequest GetAdRequestInstance() {
        return new AdRequest.Builder().build();
    }
}
