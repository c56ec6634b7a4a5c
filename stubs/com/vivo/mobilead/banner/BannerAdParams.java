// Stand-in for the vivo ad service's banner request (not served).
package com.vivo.mobilead.banner;

public class BannerAdParams {

    final String mPositionId;
    final int mRefreshIntervalSeconds;

    private BannerAdParams(Builder builder) {
        mPositionId = builder.mPositionId;
        mRefreshIntervalSeconds = builder.mRefreshIntervalSeconds;
    }

    public static class Builder {
        private final String mPositionId;
        private int mRefreshIntervalSeconds;

        public Builder(String positionId) {
            mPositionId = positionId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            mRefreshIntervalSeconds = seconds;
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams(this);
        }
    }
}
