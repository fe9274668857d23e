/*
 * Checks that the pay-result intent resolves to WXPayEntryActivity, that the activity is exported
 * so other apps can start it, and that it finishes during onCreate.
 */
package com.sd.smalllovecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ResolveInfo;

import com.sd.smalllovecar.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void weChatsIntentResolvesToTheExportedCallbackWhichFinishes() throws Exception {
        ResolveInfo info = HostExample.resolvePayResult();

        assertEquals(WXPayEntryActivity.class.getName(), info.activityInfo.name);
        assertTrue(info.activityInfo.exported);
        assertTrue(HostExample.start(info).isFinishing());
    }
}
