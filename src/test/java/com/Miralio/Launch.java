/*
 * Starts whatever activity the manifest marks as launcher, under Robolectric and with the intent
 * the package manager returns. It then prints the text of every shown TextView on that screen,
 * walking the views depth first. main lets it run as a plain program through JUnitCore.
 */
package com.Miralio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app under Robolectric: creates the LAUNCHER activity and prints its screen's texts. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	public static void main(String[] args) {
		JUnitCore.main(Launch.class.getName());
	}

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Class.forName fails if the component names no class on the classpath; asSubclass rejects
		// a class that is not an Activity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		print(Robolectric.buildActivity(launcher, intent).setup().get().getWindow().getDecorView());
	}

	private static void print(View view) {
		// isShown skips views that are hidden themselves or sit under a hidden parent.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		}
		// Children are visited in index order, so the output follows the layout order.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
