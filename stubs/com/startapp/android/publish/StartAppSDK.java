package com.startapp.android.publish;

import android.content.Context;

/**
 * Stand-in for the ad service's SDK: ad services are not rebuilt here, so init does nothing.
 */
public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
