/*
 * Checks, before any sdkInit, that Robolectric starts the app as GCApplication and that the
 * bundled channel config already has channelList set to ali.
 */
package com.bradaza.gcframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bradaza.gcframework.global.GCGlobalConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GCApplicationTest extends SdkTestBase {

    @Test
    public void appStartsAsGCApplicationWithTheBundledChannelConfig() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GCApplication);
        assertEquals("ali", GCGlobalConfig.getInstance().getChannelConfig().get("channelList").getAsString());
    }
}
