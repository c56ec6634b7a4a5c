package org.minovan.javascript;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ym.gamesdk.util.SettingSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startInitsVivoWithManifestIds() {
        assertTrue(logged("VivoUnionSDK", "appId=12345678"));
        assertTrue(logged("VivoAdManager", "mediaId=YOUR_VIVO_MEDIA_ID"));
    }

    @Test
    public void settingSpOverridesManifestIds() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences(SettingSp.SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(Constants.ConfigureKey.APP_ID, "987")
                .putString(Constants.ConfigureKey.MEDIA_ID, "MEDIA_SP").commit();
        app.onCreate();
        assertTrue(logged("VivoUnionSDK", "appId=987"));
        assertTrue(logged("VivoAdManager", "mediaId=MEDIA_SP"));
    }
}
