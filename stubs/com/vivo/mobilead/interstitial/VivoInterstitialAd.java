// Stand-in for the vivo ad service's interstitial (not served): the ad is a plain dialog. A request
// without a position id fails.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {

    private static final String TAG = "VivoInterstitialAd";
    private final Activity mActivity;
    private final String mPositionId;
    private final IAdListener mListener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        mActivity = activity;
        mPositionId = params.mPositionId;
        mListener = listener;
    }

    public void load() {
        if (TextUtils.isEmpty(mPositionId)) {
            mListener.onAdFailed(new VivoAdError(402, "no position id"));
            return;
        }
        Log.i(TAG, "load positionId=" + mPositionId);
        // This stub reports ready at once with no network request, whereas the vivo SDK fetches
        // the interstitial from its servers first.
        mListener.onAdReady();
    }

    public void showAd() {
        new AlertDialog.Builder(mActivity)
                .setTitle("AD")
                .setMessage(mPositionId)
                .setPositiveButton("关闭", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mListener.onAdClosed();
                    }
                })
                .show();
        Log.i(TAG, "show positionId=" + mPositionId);
        mListener.onAdShow();
    }
}
