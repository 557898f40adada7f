// Stand-in for the Google Mobile Ads SDK's AdView, which no registry here serves. It is an empty
// view that layouts can hold, and it makes no network calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty here, while the SDK's AdView requests and displays an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
