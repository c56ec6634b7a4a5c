// Stand-in for the vivo ad service's loaded reward video (not served): playing runs it through.
package com.vivo.ad.video;

import android.app.Activity;
import android.util.Log;

public class VideoAdResponse {

    private final VideoAdListener mListener;
    private final ActivityBridge mActivityBridge;

    public VideoAdResponse(VideoAdListener listener, ActivityBridge activityBridge) {
        mListener = listener;
        mActivityBridge = activityBridge;
    }

    public void playVideoAD(Activity activity) {
        Log.i("VideoAdResponse", "play");
        mActivityBridge.mPlaying = true;
        mListener.onVideoStart();
        mListener.onVideoCompletion();
        mActivityBridge.mPlaying = false;
        mListener.onVideoCloseAfterComplete();
    }
}
