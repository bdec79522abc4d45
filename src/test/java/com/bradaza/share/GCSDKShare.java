/*
 * Test double that appends each forwarded call's arguments, as a list, to one static list; setting
 * broken makes getInstance throw IllegalStateException.
 */
package com.bradaza.share;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;

// test-only: records what is forwarded
public class GCSDKShare {
    /**
     * Shared by every instance and never cleared by this class.
     */
    public static final List<Object> calls = new ArrayList<>();
    public static boolean broken;

    public static GCSDKShare getInstance() {
        if (broken) {
            throw new IllegalStateException();
        }
        return new GCSDKShare();
    }

    public void onNewIntent(Activity a, Intent i) {
        calls.add(asList(a, i));
    }

    public void onActivityResult(Activity a, int q, int r, Intent d) {
        calls.add(asList(a, q, r, d));
    }
}
