// Stand-in for the Google Mobile Ads SDK's AdRequest, which no registry here serves. It holds
// nothing and makes no network calls.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		/**
		 * The device id is ignored here, while the SDK's builder records it as a test device.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
