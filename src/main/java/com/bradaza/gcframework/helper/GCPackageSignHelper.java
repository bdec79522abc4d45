/*
 * Fingerprints the app's signing certificate as the MD5 hex of its first signature, or returns ""
 * when there is none.
 */
package com.bradaza.gcframework.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bradaza.gcframework.utils.GCOpenIdUtil;

public class GCPackageSignHelper {

    // MD5 hex of the signing certificate, "" without one
    public static String getPackageSign(Context context) {
        try {
            // GET_SIGNATURES fills PackageInfo.signatures. Only the first entry is hashed, so with
            // several signers the result depends on their order. Looking up the app's own package
            // name normally succeeds.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            return GCOpenIdUtil.md5Hex(info.signatures[0].toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
