package com.facebook.ads;

/**
 * Stand-in for the ad service's banner sizes: no banner is served, so a size only names itself.
 */
public class AdSize {

    public static final AdSize BANNER_320_50 = new AdSize();
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
