// Stand-in for the vivo ad service's interstitial request (not served).
package com.vivo.mobilead.interstitial;

public class InterstitialAdParams {

    final String mPositionId;

    private InterstitialAdParams(String positionId) {
        mPositionId = positionId;
    }

    public static class Builder {
        private final String mPositionId;

        public Builder(String positionId) {
            mPositionId = positionId;
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams(mPositionId);
        }
    }
}
