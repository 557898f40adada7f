/*
 * Helpers the Robolectric tests share: starting MainInterface, following the intent an activity
 * has just started, reading and clicking list rows, and reading the page that the ViewPager of
 * Activity_Main_Fregment is showing.
 */
package com.Miralio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.Quarevex.Activity_Main_Fregment;
import com.Quarevex.Text_activity_Fragment;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Moves through the app's screens as a user does. */
class Screens {

	static MainInterface start() {
		return Robolectric.buildActivity(MainInterface.class).setup().get();
	}

	/** Starts the screen that from has just asked for, which must be a cls. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		// getNextStartedActivity takes the intent off the shadow's queue, so each started screen
		// can be followed only once; tests that only look at it use peekNextStartedActivity.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static List<String> rows(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each adapter item must be a Map holding the row title under moName; any other item
			// throws ClassCastException.
			names.add(((Map<?, ?>) list.getAdapter().getItem(i)).get("moName").toString());
		}
		return names;
	}

	static void click(ListView list, int position) {
		// getView builds a fresh row view, and position is passed as both the position and the id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	static Text_activity_Fragment page(Activity_Main_Fregment pages) {
		ViewPager pager = (ViewPager) pages.findViewById(R.id.view_pager);
		// Finds the fragment by the tag form FragmentPagerAdapter gives its pages,
		// android:switcher:<pager id>:<item id>, taking the current position as the item id.
		return (Text_activity_Fragment) pages.getSupportFragmentManager().findFragmentByTag(
				"android:switcher:" + R.id.view_pager + ":" + pager.getCurrentItem());
	}

	/** The first line of the page that the pager shows. */
	static String title(Activity_Main_Fregment pages) {
		// Keeps only the text before the first newline, so a title must sit on the page's first
		// line.
		return page(pages).DescriptionView.getText().toString().split("\n")[0].trim();
	}

	static String font(Typeface typeface) {
		// Gives the family name Robolectric recorded when the typeface was made; for an asset font
		// that is the asset path, such as fonts/DejaVuSerif.TTF.
		return shadowOf(typeface).getFontDescription().getFamilyName();
	}
}
