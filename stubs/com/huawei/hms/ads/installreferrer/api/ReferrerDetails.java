// Stand-in for the store's install referrer details: referrer, click time and install time.
package com.huawei.hms.ads.installreferrer.api;

public class ReferrerDetails {
    private final String installReferrer;
    private final long referrerClickTimestampMillisecond;
    private final long installBeginTimestampMillisecond;

    public ReferrerDetails(String installReferrer, long referrerClickTimestampMillisecond,
            long installBeginTimestampMillisecond) {
        this.installReferrer = installReferrer;
        this.referrerClickTimestampMillisecond = referrerClickTimestampMillisecond;
        this.installBeginTimestampMillisecond = installBeginTimestampMillisecond;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public long getReferrerClickTimestampMillisecond() {
        return referrerClickTimestampMillisecond;
    }

    public long getInstallBeginTimestampMillisecond() {
        return installBeginTimestampMillisecond;
    }
}
