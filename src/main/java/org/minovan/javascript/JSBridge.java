package org.minovan.javascript;

import android.app.Activity;

/**
 * Java side of the game's script calls, reached through the engine.
 */
public class JSBridge {

    // Set by AppActivity.onCreate; the ad and exit code hand it to the SDKs.
    public static Activity mMainActivity = null;

    /**
     * The game calls this once its first screen is up; nothing else hides the splash.
     */
    public static void hideSplash() {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.mSplashDialog.dismiss();
            }
        });
    }
}
