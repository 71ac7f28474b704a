// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: a request with no
// content, since no ad server is asked.
package com.google.android.gms.ads;

public class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {

        // Test devices only matter to a real ad server.
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            // Keeps no test devices, unlike the SDK's request.
            return new AdRequest();
        }
    }
}
