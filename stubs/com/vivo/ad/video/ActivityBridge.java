// Stand-in for the vivo ad service's bridge to the video's screen (not served).
package com.vivo.ad.video;

public class ActivityBridge {

    VideoAdResponse mPlaying;

    /** Whether the video's screen took the back press: only while it plays, and it closes it. */
    public boolean onBackPressed() {
        if (mPlaying == null) {
            return false;
        }
        mPlaying.close();
        return true;
    }
}
