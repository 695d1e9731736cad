package com.facebook.ads;

/**
 * Stand-in for the ad service's error type, named by InterstitialAdListener.onError.
 */
public class AdError {
}
