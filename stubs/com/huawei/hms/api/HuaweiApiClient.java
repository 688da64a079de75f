// Stand-in for the store's API client: connecting succeeds and reports onConnected.
package com.huawei.hms.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class HuaweiApiClient {
    private final List<String> apis;
    private final ConnectionCallbacks connectionCallbacks;
    private boolean connected;

    private HuaweiApiClient(Builder builder) {
        apis = new ArrayList<>(builder.apis);
        connectionCallbacks = builder.connectionCallbacks;
    }

    public void connect(Activity activity) {
        Log.d("HMS", "HuaweiApiClient.connect apis=" + apis);
        connected = true;
        if (connectionCallbacks != null) {
            connectionCallbacks.onConnected();
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final List<String> apis = new ArrayList<>();
        private ConnectionCallbacks connectionCallbacks;

        public Builder(Context context) {
        }

        public Builder addApi(String api) {
            apis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            // The listener is dropped and connecting never fails, so it is never called; the real
            // builder registers it.
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(this);
        }
    }
}
