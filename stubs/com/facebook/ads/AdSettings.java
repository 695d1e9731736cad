package com.facebook.ads;

/**
 * Stand-in for the ad service's settings: no ad is served, so a test device changes nothing.
 */
public class AdSettings {

    public static void addTestDevice(String deviceHash) {
    }
}
