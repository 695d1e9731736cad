package com.startapp.android.publish;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the ad service's splash ad: it serves no ad, so the activity shows at once.
 */
public class StartAppAd {

    public static void showSplash(Activity activity, Bundle savedInstanceState) {
    }
}
