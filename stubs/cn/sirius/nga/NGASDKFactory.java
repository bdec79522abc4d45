/*
 * Plain stand-in for the NGA ad SDK (an ad service that cannot be had here). It serves no real ads.
 */
package cn.sirius.nga;

public final class NGASDKFactory {
    private static final NGASDK SDK = new NGASDK();

    private NGASDKFactory() {
    }

    public static NGASDK getNGASDK() {
        return SDK;
    }
}
