/*
 * Follows a user through the screens that list stories: the plain list with its search box, the
 * favourites list, the dialog for empty favourites, the search form and the grouped list. The
 * tests rely on the shipped database holding three top-level stories, قصة الصبر, قصة الكرم and قصة
 * الأمانة, with ids 1 to 3, and two sub-stories under قصة الكرم. Each test calls Screens.start
 * first because MainInterface copies that database.
 */
package com.Miralio;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.Quarevex.Activity_Main_Fregment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoryListsTest {

	@Test
	public void listFiltersAndOpensTheClickedStory() {
		MainInterface main = Screens.start();
		main.findViewById(R.id.enterButton).performClick();
		SingleMenuItemList list = Screens.next(main, SingleMenuItemList.class);
		// Rows appear in id order.
		assertEquals(asList("قصة الصبر", "قصة الكرم", "قصة الأمانة"), Screens.rows(list.lv));

		((EditText) list.findViewById(R.id.search)).setText("الأمانة");
		// The list filters as the text changes, with no button press.
		assertEquals(asList("قصة الأمانة"), Screens.rows(list.lv));
		Screens.click(list.lv, 0);
		Intent intent = shadowOf(list).peekNextStartedActivity();
		// The clicked row's database id goes along as the string extra itemID: here 3, although
		// the row sits at position 0 of the filtered list.
		assertEquals("3", intent.getStringExtra("itemID"));
		assertEquals("قصة الأمانة", Screens.title(Screens.next(list, Activity_Main_Fregment.class)));
	}

	@Test
	public void filterWidensWhenTextIsDeletedAndCanMatchNothing() {
		MainInterface main = Screens.start();
		main.findViewById(R.id.enterButton).performClick();
		SingleMenuItemList list = Screens.next(main, SingleMenuItemList.class);
		EditText search = (EditText) list.findViewById(R.id.search);
		// قصة الك matches one title. Going back to the shorter قصة restores all three, so each
		// filter runs on the full list and not on the last result. قصص matches nothing and leaves
		// an empty list rather than failing.
		search.setText("قصة الك");
		assertEquals(asList("قصة الكرم"), Screens.rows(list.lv));
		search.setText("قصة");
		assertEquals(3, list.lv.getAdapter().getCount());
		search.setText("قصص");
		assertEquals(0, list.lv.getAdapter().getCount());
	}

	@Test
	public void favouritesListFiltersAndOpensPagesInFavouritesMode() {
		MainInterface main = Screens.start();
		DatabaseAdapter database = new DatabaseAdapter(main);
		database.insertrow(3, "Miralio");
		database.insertrow(1, "Miralio");
		main.findViewById(R.id.favoratButton).performClick();
		SingleMenuItemFavorate favourites = Screens.next(main, SingleMenuItemFavorate.class);
		// Favourites are listed in the order they were added, not by story id: 3 before 1.
		assertEquals(asList("قصة الأمانة", "قصة الصبر"), Screens.rows(favourites.lv));

		((EditText) favourites.findViewById(R.id.search)).setText("الصبر");
		assertEquals(asList("قصة الصبر"), Screens.rows(favourites.lv));
		Screens.click(favourites.lv, 0);
		// Opening a favourite finishes the favourites screen, so back does not return to it.
		assertTrue(favourites.isFinishing());
		Intent opened = shadowOf(favourites).peekNextStartedActivity();
		// The story text travels as the extra serahDes, and activitytye F marks the pager as
		// opened from favourites.
		assertTrue(opened.getStringExtra("serahDes").startsWith("عاشت امرأة"));
		Activity_Main_Fregment pages = Screens.next(favourites, Activity_Main_Fregment.class);
		assertEquals("F", pages.getIntent().getStringExtra("activitytye"));
		assertEquals("قصة الصبر", Screens.title(pages));
	}

	@Test
	public void emptyFavouritesDialogReturnsToTheMenu() {
		MainInterface main = Screens.start();
		main.findViewById(R.id.favoratButton).performClick();
		SingleMenuItemFavorate favourites = Screens.next(main, SingleMenuItemFavorate.class);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// idle runs whatever is queued on the main looper, so the click's effects are complete
		// before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(favourites.isFinishing());
		Intent home = shadowOf(favourites).getNextStartedActivity();
		assertEquals(MainInterface.class.getName(), home.getComponent().getClassName());
		// CLEAR_TOP returns to the menu already in the task instead of stacking a new one.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void searchFormOpensTheListFilteredByTheWord() {
		Screens.start();
		SearchWordActivity search = Robolectric.buildActivity(SearchWordActivity.class).setup().get();
		search.findViewById(R.id.searchGenralButton).performClick();
		// An empty search word brings up an alert whose title asks for words.
		assertEquals("يرجي ادخال كلمات البحث",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		((EditText) search.findViewById(R.id.searchword)).setText("الكرم");
		search.findViewById(R.id.searchGenralButton).performClick();
		SingleMenuItemList list = Screens.next(search, SingleMenuItemList.class);
		assertEquals(asList("قصة الكرم"), Screens.rows(list.lv));
		Screens.click(list.lv, 0);
		assertEquals("قصة الكرم", Screens.title(Screens.next(list, Activity_Main_Fregment.class)));
	}

	@Test
	public void groupedListOpensStoriesAndSubStories() {
		Screens.start();
		Intent intent = new Intent().putExtra("getTableName", "Miralio");
		Fakhalabadatlist groups = Robolectric.buildActivity(Fakhalabadatlist.class,
				intent.setClassName("com.Miralio", Fakhalabadatlist.class.getName())).setup().get();
		ExpandableListView view = (ExpandableListView) groups.findViewById(R.id.laptop_list);
		ExpandableListAdapter adapter = view.getExpandableListAdapter();
		assertEquals(3, adapter.getGroupCount());
		// The first story has no sub-stories, so its group has no children, yet clicking it still
		// opens a page.
		assertEquals(0, adapter.getChildrenCount(0));
		assertEquals("قصة الكرم", adapter.getGroup(1));
		assertEquals(asList("الكرم مع الجار", "الكرم مع الضيف"),
				asList(adapter.getChild(1, 0), adapter.getChild(1, 1)));

		// performItemClick takes flat positions over the visible rows. With nothing expanded,
		// position 0 is group 0. Once group 1 is expanded, its children take positions 2 and 3, so
		// position 3 is its second child and group 2 moves to position 4.
		view.performItemClick(null, 0, 0);
		assertEquals("قصة الصبر", Screens.title(Screens.next(groups, Activity_Main_Fregment.class)));

		view.performItemClick(null, 1, 1);
		assertTrue(view.isGroupExpanded(1));
		view.performItemClick(null, 3, 1);
		// A child click also shows the child's title as a toast.
		assertEquals("الكرم مع الضيف", ShadowToast.getTextOfLatestToast());
		assertEquals("الكرم مع الضيف", Screens.title(Screens.next(groups, Activity_Main_Fregment.class)));
	}
}
