/*
 * Stand-in for the ad SDK's request slot. It keeps what the stand-in answers with (code id,
 * express size, reward); the other settings are taken and ignored.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Each Builder fills a single AdSlot that it creates up front, and build returns that same object
 * on every call, so setters called after build still change it.
 */
public class AdSlot {

    String codeId;
    float expressWidth;
    float expressHeight;
    String rewardName;
    int rewardAmount;

    public static class Builder {

        private final AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mSlot.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            mSlot.expressWidth = width;
            mSlot.expressHeight = height;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            mSlot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            mSlot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
