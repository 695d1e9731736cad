package com.facebook.ads;

/**
 * Stand-in for the ad service's Ad type: ad services are not rebuilt here. Nothing implements a
 * real ad; the listener callbacks only name it.
 */
public interface Ad {
}
