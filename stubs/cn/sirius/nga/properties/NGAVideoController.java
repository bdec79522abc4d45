/*
 * Plain stand-in for the NGA ad SDK (an ad service that cannot be had here). It serves no real ads.
 */
package cn.sirius.nga.properties;

public interface NGAVideoController extends NGAdController {
    boolean hasCacheAd();

    void showAd();
}
