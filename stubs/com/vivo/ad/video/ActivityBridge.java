// Stand-in for the vivo ad service's bridge to the video's screen (not served).
package com.vivo.ad.video;

public class ActivityBridge {

    boolean mPlaying;

    /** Whether the video's screen took the back press: only while it plays. */
    public boolean onBackPressed() {
        return mPlaying;
    }
}
