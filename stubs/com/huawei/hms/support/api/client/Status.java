// Stand-in for the store's call status: a code, an optional message and an optional screen to resolve it.
package com.huawei.hms.support.api.client;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class Status {
    private final int statusCode;
    private final String statusMessage;
    private final Intent resolution;

    public Status(int statusCode) {
        this(statusCode, null, null);
    }

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null);
    }

    public Status(int statusCode, String statusMessage, Intent resolution) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getErrorString() {
        return "status " + statusCode + (statusMessage == null ? "" : ": " + statusMessage);
    }

    public boolean hasResolution() {
        return resolution != null;
    }

    public Intent getResolution() {
        return resolution;
    }

    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (resolution == null) {
            throw new IntentSender.SendIntentException("status " + statusCode + " has no resolution");
        }
        activity.startActivityForResult(resolution, requestCode);
    }
}
