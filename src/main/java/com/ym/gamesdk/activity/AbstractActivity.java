package com.ym.gamesdk.activity;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * Base of the game's activity: the ad and exit hooks it must give, toasts, and back press.
 */
public abstract class AbstractActivity extends Activity {

    public abstract void quit();

    protected abstract void pay(int payType, String priceParams);

    protected abstract void preloadedBannerAd();

    protected abstract void preloadedInterstitialAd(int adPosId);

    protected abstract void preloadedRewardVideoAd(int adPosId);

    /**
     * Also called from the game's calls off the UI thread, so the toast is made on the UI thread.
     */
    public void showToast(final Context context, final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // 返回键弹出退出框
        quit();
    }
}
