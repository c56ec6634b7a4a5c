// Stand-in for the vivo ad service's reward-video request (not served).
package com.vivo.mobilead.video;

public class VideoAdParams {

    final String mPositionId;

    private VideoAdParams(String positionId) {
        mPositionId = positionId;
    }

    public static class Builder {
        private final String mPositionId;

        public Builder(String positionId) {
            mPositionId = positionId;
        }

        public VideoAdParams build() {
            return new VideoAdParams(mPositionId);
        }
    }
}
