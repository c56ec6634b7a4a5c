/*
 * Checks that starting the application passes the app id and the media id to the vivo SDKs, taken
 * from the manifest or, when stored, from SettingSp.
 */
package org.minovan.javascript;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ym.gamesdk.util.SettingSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startInitsVivoWithManifestIds() {
        // Robolectric creates the application before each test, so its onCreate has already run
        // once and logged these lines.
        assertEquals(1, AppActivityTest.count("VivoUnionSDK", "appId=12345678"));
        assertEquals(1, AppActivityTest.count("VivoAdManager", "mediaId=YOUR_VIVO_MEDIA_ID"));
    }

    @Test
    public void settingSpOverridesManifestIds() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences(SettingSp.SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(Constants.ConfigureKey.APP_ID, "987")
                .putString(Constants.ConfigureKey.MEDIA_ID, "MEDIA_SP").commit();
        // onCreate is called again by hand after the settings are written, so the counts check the
        // values of this second run.
        app.onCreate();
        assertEquals(1, AppActivityTest.count("VivoUnionSDK", "appId=987"));
        assertEquals(1, AppActivityTest.count("VivoAdManager", "mediaId=MEDIA_SP"));
    }
}
