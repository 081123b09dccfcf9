// Stand-in for the Google Mobile Ads SDK: ad services are not served here, so it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
	/**
	 * Does nothing here, unlike the SDK, which starts ad initialization.
	 */
	public static void initialize(Context context) {
	}
}
