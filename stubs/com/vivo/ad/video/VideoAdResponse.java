// Stand-in for the vivo ad service's loaded reward video (not served): it plays once, for
// VIDEO_MILLIS on the main looper, unless a back press through its ActivityBridge closes it early.
package com.vivo.ad.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

public class VideoAdResponse {

    static final long VIDEO_MILLIS = 15000;

    private final VideoAdListener mListener;
    private final ActivityBridge mActivityBridge;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mPlayed;
    private long mStartedAt;

    private final Runnable mEnd = new Runnable() {
        @Override
        public void run() {
            mActivityBridge.mPlaying = null;
            mListener.onVideoCompletion();
            mListener.onVideoCloseAfterComplete();
        }
    };

    public VideoAdResponse(VideoAdListener listener, ActivityBridge activityBridge) {
        mListener = listener;
        mActivityBridge = activityBridge;
    }

    public void playVideoAD(Activity activity) {
        if (mPlayed) {
            mListener.onVideoError("this video has been played");
            return;
        }
        mPlayed = true;
        Log.i("VideoAdResponse", "play");
        mStartedAt = SystemClock.uptimeMillis();
        mActivityBridge.mPlaying = this;
        mListener.onVideoStart();
        // This stub only waits VIDEO_MILLIS on the main looper, whereas the vivo SDK plays a real
        // video on its own screen.
        mHandler.postDelayed(mEnd, VIDEO_MILLIS);
    }

    void close() {
        mHandler.removeCallbacks(mEnd);
        mActivityBridge.mPlaying = null;
        mListener.onVideoClose((int) (SystemClock.uptimeMillis() - mStartedAt));
    }
}
