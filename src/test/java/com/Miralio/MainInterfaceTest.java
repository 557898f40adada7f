/*
 * Checks the start menu of MainInterface under Robolectric: its button labels, the database copy
 * made at start, the two interstitial ads it requests, the settings popup that saves a font, the
 * about screen and the back key. Back shows the exit ad once and only then closes the screen. The
 * ad classes used here count an ad as loaded as soon as it is requested, which is why isLoaded is
 * true straight after start.
 */
package com.Miralio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainInterfaceTest {

	@Test
	public void startShowsMenuCopiesDatabaseAndRequestsAds() {
		MainInterface main = Screens.start();
		assertEquals("الدخول", ((Button) main.findViewById(R.id.enterButton)).getText().toString());
		assertEquals("المفضلة", ((Button) main.findViewById(R.id.favoratButton)).getText().toString());
		assertEquals("الإعدادات", ((Button) main.findViewById(R.id.settingButton)).getText().toString());
		assertEquals("عن البرنامج", ((Button) main.findViewById(R.id.aboutButton)).getText().toString());
		assertTrue(main.getDatabasePath("Miralio.db").exists());
		assertTrue(main.listInterstitialAd.isLoaded());
		assertTrue(main.exitInterstitialAd.isLoaded());
	}

	@Test
	public void laterStartKeepsTheCopyAndItsFavourites() {
		MainInterface main = Screens.start();
		new DatabaseAdapter(main).insertrow(2, "Miralio");
		// The second start must not overwrite the copied file; otherwise the favourite inserted in
		// between would be lost and the count would be 0.
		Screens.start();
		assertEquals(1, new DatabaseAdapter(main).getAllfavorats().size());
	}

	@Test
	public void settingsSavesTheChosenFont() {
		MainInterface main = Screens.start();
		main.findViewById(R.id.settingButton).performClick();
		// The settings button opens a PopupWindow, and Robolectric records the latest one on the
		// application's shadow.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View view = popup.getContentView();
		// Picking fonttwo shows its family in fontname, closes the popup and stores the name under
		// the key getfont.
		view.findViewById(R.id.fonttwo).performClick();
		assertEquals("DejaVuSerif", ((TextView) view.findViewById(R.id.fontname)).getText().toString());
		assertFalse(popup.isShowing());
		assertEquals("DejaVuSerif", PreferenceManager.getDefaultSharedPreferences(main).getString("getfont", ""));
	}

	@Test
	public void aboutShowsItsText() {
		MainInterface main = Screens.start();
		main.findViewById(R.id.aboutButton).performClick();
		AboutUs about = Screens.next(main, AboutUs.class);
		// The about layout's root is the first child of the content frame, and here it is the
		// TextView itself.
		TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(about.getString(R.string.about_text), text.getText().toString());
	}

	@Test
	public void backShowsTheLoadedExitAdThenCloses() {
		MainInterface main = Screens.start();
		// The first press shows the loaded exit ad, which uses it up, and keeps the activity; the
		// second press finds no loaded ad and finishes.
		main.onBackPressed();
		assertFalse(main.isFinishing());
		assertFalse(main.exitInterstitialAd.isLoaded());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
}
