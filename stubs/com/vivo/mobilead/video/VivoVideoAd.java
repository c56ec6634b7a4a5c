// Stand-in for the vivo ad service's reward video (not served). A request without a position id
// fails.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;

public class VivoVideoAd {

    private final String mPositionId;
    private final VideoAdListener mListener;
    private final ActivityBridge mActivityBridge = new ActivityBridge();

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        mPositionId = params.mPositionId;
        mListener = listener;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(mPositionId)) {
            mListener.onAdFailed("no position id");
            return;
        }
        Log.i("VivoVideoAd", "load positionId=" + mPositionId);
        // Answers at once, on the caller's thread; the vivo ad service first loads over the
        // network.
        mListener.onAdLoad(new VideoAdResponse(mListener, mActivityBridge));
    }

    public ActivityBridge getActivityBridge() {
        return mActivityBridge;
    }
}
