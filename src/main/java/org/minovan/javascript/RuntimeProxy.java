package org.minovan.javascript;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * Answers what the engine asks of its host, from the game's activity.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {

    private Activity mActivity;

    public RuntimeProxy(Activity activity) {
        mActivity = activity;
    }

    @Override
    public String getCacheDir() {
        // The engine keeps the game's files in the app's own cache folder.
        return mActivity.getCacheDir().getAbsolutePath();
    }
}
