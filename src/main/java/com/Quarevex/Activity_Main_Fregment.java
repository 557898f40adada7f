/*
 * Shows a swipeable pager of text pages, either the user's favourites or every description row,
 * opening at the entry the launching intent names. onCreate builds the FragmentPageAdapter, then
 * getdataList reads the intent, loads rows through DatabaseAdapter, sets the adapter's page
 * arguments and stores the start index in clickNU. onCreate applies that index once the adapter is
 * attached. getclick and getclickDescription turn the title from the intent into a page index.
 */
package com.Quarevex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.PopupWindow;

import com.Miralio.DatabaseAdapter;
import com.Miralio.R;

import java.util.ArrayList;

public class Activity_Main_Fregment extends FragmentActivity {

	private ViewPager mPager;
	private int idchild;

	private ArrayList<ArrayList<Object>> getAllgroubDescription;

	private ArrayList<ArrayList<Object>> getAllDescription;
	private ArrayList<ArrayList<Object>> getAllchildforarray;
	private String titleName;
	/**
	 * Start page index, written by getdataList and read by onCreate after the pager has its
	 * adapter.
	 */
	private int clickNU;
	private String gettitle;
	DatabaseAdapter daMaster;
	private FragmentPageAdapter adapter;
	private String gettableName;
	public ArrayList<ArrayList<Object>> favorateList;
	private String grouptitle;
	private String idgroup;
	private ArrayList<ArrayList<Object>> getAllFavorates;
	private String activitytye;
	public SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private CharSequence facename;
	private int fontsize;
	public String getfont, getfontsize;
	private PopupWindow popupwindow;
	private ArrayList<ArrayList<Object>> getsearchwordList;
	private String itemId;
	private int myListSize;

	private ArrayList<String> myList;
	Context context;
	private String childName = null;


	FragmentManager fm;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		mPager = (ViewPager) findViewById(R.id.view_pager);
		fm = getSupportFragmentManager();
		// The adapter must exist before getdataList runs, because that method calls
		// setPageArguments on it. setCurrentItem comes last so that clickNU already holds the
		// computed index.
		adapter = new FragmentPageAdapter(fm);
		adapter.addAll(getdataList());
		mPager.setAdapter(adapter);
		mPager.setCurrentItem(clickNU);

	}
	/**
	 * Selections from this menu are handled by the visible Text_activity_Fragment page, which
	 * registers for options-menu callbacks.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.layout.menu, menu);

		return super.onCreateOptionsMenu(menu);
	}

	private ArrayList<ArrayList<Object>> getdataList() {

		getAllDescription = new ArrayList<ArrayList<Object>>();
		daMaster = new DatabaseAdapter(this);
		getAllchildforarray = new ArrayList<ArrayList<Object>>();
		getAllgroubDescription = new ArrayList<ArrayList<Object>>();
		getAllFavorates = new ArrayList<ArrayList<Object>>();
		getsearchwordList = new ArrayList<ArrayList<Object>>();
		Intent in = getIntent();
		activitytye = in.getStringExtra("activitytye");

		// The activitytye extra is required, because a missing value makes equals throw a
		// NullPointerException. Favourite rows hold the item id at column 1 and the table name at
		// column 2.
		if (activitytye.equals("F")) {
			favorateList = new ArrayList<ArrayList<Object>>();
			favorateList.addAll(daMaster.getAllfavorats());

			// Walks the favourites backwards, so the last favourite becomes page 0: favourites A,
			// B, C give pages C, B, A.
			for (int r = favorateList.size() - 1; r >= 0; r--) {

				getAllFavorates.addAll(daMaster.getAllfavoratsdata(
						favorateList.get(r).get(2).toString(), Integer
								.parseInt(favorateList.get(r).get(1).toString())));

			}
			 gettableName = in.getStringExtra("getTableName");
			 itemId = in.getStringExtra("itemID");
			 gettitle = in.getStringExtra("title");
			 clickNU=getclick();
			adapter.setPageArguments(null, gettableName, activitytye,itemId);
			return getAllFavorates;
		} else {
			// Integer.valueOf throws NumberFormatException if the clickNU extra is missing or not
			// numeric.
			idchild = Integer.valueOf(in.getStringExtra("clickNU"));
			gettableName = in.getStringExtra("getTableName");
			 itemId = in.getStringExtra("itemID");
			getAllDescription.addAll(daMaster.getalldata());
			 titleName = in.getStringExtra("titlename");
			clickNU=getclickDescription();
			adapter.setPageArguments(grouptitle, gettableName, activitytye,itemId);
			return getAllDescription;

		}
	}
	/**
	 * Linear search over column 0, where favourite rows keep their title, for the first row equal
	 * to gettitle. No match, or an empty list, gives page 0. For example, titles X, Y, Z with
	 * gettitle Y give 1.
	 */
	public int getclick(){

		for (int i = 0; i < getAllFavorates.size(); i++) {

			if (getAllFavorates.get(i).get(0).toString().equals(gettitle)) {
				
				return i;
			}
		}	return 0;

	}
	/**
	 * Same search as getclick, but on column 1, where description rows keep their title.
	 */
	public int getclickDescription(){

		for (int i = 0; i < getAllDescription.size(); i++) {

			if (getAllDescription.get(i).get(1).toString().equals(titleName)) {
				
				return i;
			}
		}	
		return 0;

	}
	
}
