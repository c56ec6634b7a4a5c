// Stand-in for the vivo ad service's banner (not served): its ad view is a plain placeholder, one
// solid colour with the word "AD". A request without a position id fails.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {

    private static final String TAG = "VivoBannerAd";
    private TextView mAdView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        if (TextUtils.isEmpty(params.mPositionId)) {
            listener.onAdFailed(new VivoAdError(402, "no position id"));
            return;
        }
        Log.i(TAG, "load positionId=" + params.mPositionId + " refresh=" + params.mRefreshIntervalSeconds);
        mAdView = new TextView(activity);
        mAdView.setText("AD");
        mAdView.setTextColor(Color.BLACK);
        mAdView.setGravity(Gravity.CENTER);
        mAdView.setBackgroundColor(Color.rgb(0xFF, 0xC1, 0x07));
        mAdView.setMinimumWidth(600);
        mAdView.setMinimumHeight(150);
        // This stub reports ready at once, inside the constructor, with no network request,
        // whereas the vivo SDK fetches the banner from its servers first.
        listener.onAdReady();
    }

    public View getAdView() {
        return mAdView;
    }

    public void setShowClose(boolean showClose) {
        Log.i(TAG, "showClose=" + showClose);
    }

    public void setRefresh(int seconds) {
        Log.i(TAG, "refresh=" + seconds);
    }

    public void destroy() {
        if (mAdView != null && mAdView.getParent() != null) {
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
        }
        mAdView = null;
    }
}
