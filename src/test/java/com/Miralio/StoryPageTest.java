/*
 * Checks the story pager, Activity_Main_Fregment, opened from the story list. It covers the marked
 * story text in the saved font and size, swiping to other stories, the favourite image that adds
 * and removes the shown story, the options menu for size, font and home, and the screen that
 * shares text. JUnit makes a new instance for each test and runs the field initialisers first, so
 * every test gets a fresh MainInterface and a copied database before its body runs.
 */
package com.Miralio;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.ImageView;

import com.Quarevex.Activity_Main_Fregment;
import com.Quarevex.Text_activity_Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoryPageTest {
	private MainInterface main = Screens.start();
	/**
	 * These are the same default preferences the app uses, so values set here reach the screens,
	 * and values the screens save show up here.
	 */
	private SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(main);

	/** Opens the story at position in the list of stories. */
	private Activity_Main_Fregment open(int position) {
		main.findViewById(R.id.enterButton).performClick();
		SingleMenuItemList list = Screens.next(main, SingleMenuItemList.class);
		// position indexes the unfiltered list: 0 is قصة الصبر, 1 is قصة الكرم and 2 is قصة
		// الأمانة.
		Screens.click(list.lv, position);
		return Screens.next(list, Activity_Main_Fregment.class);
	}

	private static int icon(Text_activity_Fragment page) {
		// getCreatedFromResId gives the resource the image's drawable was made from, which tells
		// favoon from favooff.
		return shadowOf(((ImageView) page.layout.findViewById(R.id.favoratimg))
				.getDrawable()).getCreatedFromResId();
	}

	private List<String> favourites() {
		List<String> items = new ArrayList<String>();
		for (ArrayList<Object> row : new DatabaseAdapter(main).getAllfavorats()) {
			// Each favourite becomes its item id and table name in stored order, for example "1
			// Miralio".
			items.add(row.get(1) + " " + row.get(2));
		}
		return items;
	}

	@Test
	public void pageShowsFormattedStoryInSavedFontAndSizeAndSwipes() {
		// commit writes at once, so the page created next reads these values; sizes are stored as
		// strings of floats.
		preferences.edit().putString("getfont", "DejaVuSansMono").putString("getfontsize", "21.0").commit();
		Activity_Main_Fregment pages = open(2);
		Spanned text = (Spanned) Screens.page(pages).DescriptionView.getText();
		assertTrue(text.toString().startsWith("قصة الأمانة"));
		// Formatting must leave no /4 or /2 token in the shown text.
		assertFalse(text.toString().contains("/4") || text.toString().contains("/2"));
		List<String> marked = new ArrayList<String>();
		for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
			// Html.fromHtml turns the #8B0000 font tag into a ForegroundColorSpan with full alpha,
			// 0xFF8B0000; spans of any other colour are skipped.
			if (span.getForegroundColor() == 0xFF8B0000) {
				marked.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().trim());
			}
		}
		assertEquals(asList("حتى وجدته", "الأمانة كنز لا يفنى"), marked);
		assertEquals(21f, Screens.page(pages).DescriptionView.getTextSize(), 0.01f);
		assertEquals("fonts/DejaVuSansMono.TTF", Screens.font(Screens.page(pages).DescriptionView.getTypeface()));

		ViewPager pager = (ViewPager) pages.findViewById(R.id.view_pager);
		// The pager holds every story, sub-stories included: three stories plus two sub-stories
		// make 5 pages, so page 3 is the fourth story by id, الكرم مع الجار.
		assertEquals(5, pager.getAdapter().getCount());
		pager.setCurrentItem(3);
		assertEquals("الكرم مع الجار", Screens.title(pages));
	}

	@Test
	public void favouriteImageTogglesTheStoryAndReopenedPageShowsIt() {
		Text_activity_Fragment page = Screens.page(open(0));
		page.layout.findViewById(R.id.favoratimg).performClick();
		// Clicking the off image stores the story as the favourite "1 Miralio" and swaps the image
		// to favoon.
		assertEquals(R.drawable.favoon, icon(page));
		assertEquals(asList("1 Miralio"), favourites());

		page = Screens.page(open(0));
		// A newly opened page shows favoon, so the page reads the favourites table when it is
		// built; a second click removes the row again.
		assertEquals(R.drawable.favoon, icon(page));
		page.layout.findViewById(R.id.favoratimg).performClick();
		assertEquals(R.drawable.favooff, icon(page));
		assertTrue(favourites().isEmpty());
	}

	@Test
	public void favouriteImageAddsBesideOtherFavourites() {
		new DatabaseAdapter(main).insertrow(3, "Miralio");
		Text_activity_Fragment page = Screens.page(open(0));
		// Although story 3 is already a favourite, story 1 starts off, so the page checks its own
		// id and not merely whether any row exists; the new row is stored after the old one.
		assertEquals(R.drawable.favooff, icon(page));
		page.layout.findViewById(R.id.favoratimg).performClick();
		assertEquals(R.drawable.favoon, icon(page));
		assertEquals(asList("3 Miralio", "1 Miralio"), favourites());
	}

	@Test
	public void optionsMenuChangesFontAndSizeAndGoesHome() {
		Activity_Main_Fregment pages = open(0);
		Text_activity_Fragment page = Screens.page(pages);
		assertEquals(5, shadowOf(pages).getOptionsMenu().size());
		shadowOf(pages).clickMenuItem(R.id.menu_zoomout);
		// With fresh preferences, zoom out gives 19.0 and two zoom-ins then give 17.0, so each
		// zoom-in lowers the size by 1 here; the new size is saved as a float string and applied
		// to the shown page at once.
		assertEquals("19.0", preferences.getString("getfontsize", ""));
		assertEquals(19f, page.DescriptionView.getTextSize(), 0.01f);
		shadowOf(pages).clickMenuItem(R.id.menu_zoomin);
		shadowOf(pages).clickMenuItem(R.id.menu_zoomin);
		assertEquals("17.0", preferences.getString("getfontsize", ""));

		shadowOf(pages).clickMenuItem(R.id.menu_font);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.fontfour).performClick();
		assertEquals("DejaVuSansCondensed", preferences.getString("getfont", ""));
		assertEquals("fonts/DejaVuSansCondensed.TTF", Screens.font(page.DescriptionView.getTypeface()));

		shadowOf(pages).clickMenuItem(R.id.menu_homepage);
		Intent home = shadowOf(pages).getNextStartedActivity();
		assertEquals(MainInterface.class.getName(), home.getComponent().getClassName());
		// The home item goes back to MainInterface with CLEAR_TOP set.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void sendShowsTitleAndClipboardTextAndSharesTheEditedText() {
		Activity_Main_Fregment pages = open(1);
		shadowOf(pages).clickMenuItem(R.id.menu_message);
		Intent intent = shadowOf(pages).getNextStartedActivity();
		assertEquals(sendmessage.class.getName(), intent.getComponent().getClassName());
		sendmessage send = Robolectric.buildActivity(sendmessage.class, intent).setup().get();
		EditText title = (EditText) send.findViewById(R.id.messagetitle);
		EditText box = (EditText) send.findViewById(R.id.messagebox);
		// sendmessage receives the shown page's title as the message title.
		assertEquals("قصة الكرم", title.getText().toString());
		assertTrue(box.getText().toString().startsWith("قم بتحديد ونسخ النص المراد ارساله\n"));

		((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE))
				.setPrimaryClip(ClipData.newPlainText("", "الكرم يزرع المحبة"));
		send = Robolectric.buildActivity(sendmessage.class, intent).setup().get();
		box = (EditText) send.findViewById(R.id.messagebox);
		assertTrue(box.getText().toString().startsWith("الكرم يزرع المحبة\n"));
		box.setText("نص");
		send.findViewById(R.id.sharmessage).performClick();
		// Share wraps an ACTION_SEND text/plain intent in a chooser, carrying the box's edited
		// text as the text and the title as the subject.
		Intent chooser = shadowOf(send).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent sharing = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, sharing.getAction());
		assertEquals("text/plain", sharing.getType());
		assertEquals("نص", sharing.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("قصة الكرم", sharing.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
