/*
 * Shows the aboutus layout as the whole screen; it reads no intent extras and keeps no state.
 */
package com.Miralio;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows a short text about the app.
 */
public class AboutUs extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus);
	}
}
