/*
 * Displays one text entry, with the title in bold blue above its formatted description, a
 * favourite toggle, an ad banner and menu actions for sharing, font, text size and going home.
 * onCreateView reads the page arguments from the adapter, applies the font and size stored in
 * default SharedPreferences, and calls showFavoriteIcon, which creates the DatabaseAdapter that
 * the favourite click handler later uses. Font and size changes made from the menu are written
 * back to the same preference keys, so pages created afterwards start with them.
 */
package com.Quarevex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.Miralio.DatabaseAdapter;
import com.Miralio.FormatText;
import com.Miralio.MainInterface;
import com.Miralio.R;
import com.Miralio.sendmessage;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Text_activity_Fragment extends Fragment {
	public View layout;
	public TextView DescriptionView;
	private String Description;
	private String Title;
	public SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private String activityTyep;
	private PopupWindow popupwindow;
	private CharSequence facename;
	public String getfont, getfontsize;
	private float fontsize;
	private Typeface face;
	private ImageView favoratimg;
	private ArrayList<ArrayList<Object>> getAllFavorates;
	 DatabaseAdapter daMaster;
	/**
	 * Item id as text, compared against favourite rows. itemID holds the same value parsed to int
	 * for insert and delete.
	 */
	private String itemIDS;
	private ArrayList<ArrayList<Object>> getAllchildforarray;
	private ArrayList<ArrayList<Object>> getAllchildDescription;
	private int itemID;
	Context context;
	private String tablename;
	private String flag;
	
	public FormatText formattext;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The pager shows menu items only for its current page, so menu actions apply to the
		// visible page.
		setHasOptionsMenu(true);
		Bundle bundle = getArguments();
		activityTyep = bundle.getString("activityTyep");
		layout = inflater.inflate(R.layout.textviewlayoutfragment, container,
				false);
		AdView mAdView = (AdView) layout.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		DescriptionView = (TextView) layout
				.findViewById(R.id.description_fragment);
		
		// Both branches read the same four keys and build the same text.
		if (activityTyep.equals("F")) {
			Description = bundle.getString("description");
			Title = bundle.getString("title");
			itemIDS = bundle.getString("itemID");
			tablename = bundle.getString("getTableName");
			// Integer.valueOf throws NumberFormatException if the item id is not numeric.
			itemID = Integer.valueOf(itemIDS);
			// The description goes through getformat and is then joined as text after the HTML
			// title. Html.fromHtml parses the combined string.
			DescriptionView.setText(Html
					.fromHtml("<font  color=blue><b>" + Title + "</b></font> <br>"+getformat(Description).toString()));

		} else {
			Description = bundle.getString("description");
			Title = bundle.getString("title");
			itemIDS = bundle.getString("itemID");
			tablename = bundle.getString("getTableName");
			itemID = Integer.valueOf(itemIDS);
			DescriptionView.setText(Html
					.fromHtml("<font  color=blue><b>" + Title + "</b></font> <br>"+getformat(Description)));
		}

	
		favoratimg = (ImageView) layout.findViewById(R.id.favoratimg);
		getAllFavorates = new ArrayList<ArrayList<Object>>();
		preferences = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		editor = preferences.edit();
		// Both keys give an empty string when nothing has been saved yet.
		getfont = preferences.getString("getfont", "");
		getfontsize = preferences.getString("getfontsize", "");
		getfont = preferences.getString("getfont", "");
		// With no saved size, the view's current text size, which TextView reports in pixels, is
		// converted to dp so that it can be reapplied as a dp value below.
		if (getfontsize == "") {
			fontsize = pxToDp(DescriptionView.getTextSize(), getActivity());
		} else {
			fontsize = Float.valueOf(getfontsize);
		}
		// Tahoma is the default face. A saved name must match an asset file fonts/<name>.TTF.
		if (getfont == "") {
			face = Typeface.createFromAsset(getActivity().getAssets(),
					"fonts/TAHOMA.TTF");
		} else {
			face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/"
					+ getfont + ".TTF");
		}
		DescriptionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontsize);
		DescriptionView.setTypeface(face);
		// Needs itemIDS, tablename and favoratimg, all of which are set above.
		showFavoriteIcon();
		favoratimg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Re-reads the favourites on each tap so that the toggle reflects the database
				// rather than the state at creation.
				getAllFavorates.clear();
				getAllFavorates.addAll(daMaster.getAllfavorats());
				int listlength = getAllFavorates.size();
				if (listlength > 0) {
					flag = "0";
					// Scans every row. A row matches only when both its item id at column 1 and
					// its table name at column 2 equal this page's values.
					for (int i = 0; i < listlength; i++) {
						String getdatafromlist = getAllFavorates.get(i).get(1).toString();
						String getdatatablename = getAllFavorates.get(i).get(2).toString();
						if (getdatafromlist.equals(itemIDS)&& getdatatablename.equals(tablename) ) {

							flag = "1";
						}
					}
					// With no match the entry is inserted and the on icon is shown. With a match
					// it is deleted and the off icon is shown, so each tap flips the state.
					if (flag=="0") {
					
						daMaster.insertrow(itemID,tablename);
						favoratimg
								.setImageDrawable(getResources()
										.getDrawable(
												com.Miralio.R.drawable.favoon));
					} else {
						daMaster.deleterow(itemID,tablename);
						flag="0";
						favoratimg
								.setImageDrawable(getResources()
										.getDrawable(
												com.Miralio.R.drawable.favooff));
					}

				} else {
					// An empty favourites table cannot contain this entry, so it is inserted
					// directly.
					daMaster.insertrow(itemID,tablename);
					favoratimg.setImageDrawable(getResources().getDrawable(
							com.Miralio.R.drawable.favoon));
				}
			}
		});
		return layout;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handle item selection
		switch (item.getItemId()) {
		// Passes the raw description, without the display formatting, to sendmessage.
		case R.id.menu_message:
			Intent intentmessage = new Intent(getActivity(),
					sendmessage.class);
			intentmessage.putExtra("title", Title);
			intentmessage.putExtra("message", Description);
			startActivity(intentmessage);
			return true;

		case R.id.menu_font:
			View popupView = getActivity()
					.getLayoutInflater()
					.inflate(com.Miralio.R.layout.popup, null);

			// The popup is rebuilt on every selection, and the four buttons below follow one
			// pattern.
			popupwindow = new PopupWindow(popupView,
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			final TextView setfontname = (TextView) popupView
					.findViewById(com.Miralio.R.id.fontname);
			setfontname.setText(getfont);
			final Button fontone = (Button) popupView
					.findViewById(com.Miralio.R.id.fontone);
			fontone.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// The button's own label is the font name. It selects the asset
					// fonts/<label>.TTF, is saved under getfont for later pages and is shown in
					// the popup before the popup closes.
					facename = fontone.getText();
					Typeface face = Typeface.createFromAsset(getActivity()
							.getAssets(), "fonts/" + facename + ".TTF");
					DescriptionView.setTypeface(face);
					getfont = facename.toString();
					setfontname.setText(getfont);
					editor.putString("getfont", getfont);
					editor.commit();
					popupwindow.dismiss();
				}

			});

			final Button fonttwo = (Button) popupView
					.findViewById(com.Miralio.R.id.fonttwo);
			fonttwo.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					facename = fonttwo.getText();
					Typeface face = Typeface.createFromAsset(getActivity()
							.getAssets(), "fonts/" + facename + ".TTF");
					DescriptionView.setTypeface(face);
					getfont = facename.toString();
					setfontname.setText(getfont);
					editor.putString("getfont", getfont);
					editor.commit();
					popupwindow.dismiss();
				}

			});

			final Button fontthree = (Button) popupView
					.findViewById(com.Miralio.R.id.fontthree);
			fontthree.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					facename = fontthree.getText();
					Typeface face = Typeface.createFromAsset(getActivity()
							.getAssets(), "fonts/" + facename + ".TTF");
					DescriptionView.setTypeface(face);
					getfont = facename.toString();
					setfontname.setText(getfont);
					editor.putString("getfont", getfont);
					editor.commit();
					popupwindow.dismiss();
				}

			});
			final Button fontfour = (Button) popupView
					.findViewById(com.Miralio.R.id.fontfour);

			fontfour.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					facename = fontfour.getText();
					Typeface face = Typeface.createFromAsset(getActivity()
							.getAssets(), "fonts/" + facename + ".TTF");
					DescriptionView.setTypeface(face);
					getfont = facename.toString();
					setfontname.setText(getfont);
					editor.putString("getfont", getfont);
					editor.commit();
					popupwindow.dismiss();
				}

			});

			// Centered over the description view. Each font button dismisses it after applying its
			// choice.
			popupwindow.showAtLocation(DescriptionView, Gravity.CENTER, 0, 0);

			return true;

		case R.id.menu_zoomout:
			// Raises the size by 1 dp. The float is saved as text such as "15.0", which
			// Float.valueOf parses back when a page is next created.
			fontsize = fontsize + 1;
			DescriptionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontsize);
			editor.putString("getfontsize", String.valueOf(fontsize));
			editor.commit();
			return true;

		case R.id.menu_zoomin:
			// Lowers the size by 1 dp and saves it the same way.
			fontsize = fontsize - 1;
			DescriptionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontsize);
			editor.putString("getfontsize", String.valueOf(fontsize));
			editor.commit();
			return true;
		case R.id.menu_homepage:
			Intent intent = new Intent(getActivity(), MainInterface.class);
			// CLEAR_TOP finishes the activities above an existing MainInterface in the task, so
			// the task returns to it instead of stacking another copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}

	}

	/**
	 * Passes the text through FormatText.setSpanBetweenTokens once per token, in the fixed order
	 * listed, with each call receiving the previous result.
	 */
	CharSequence  getformat(CharSequence  textdata){
		formattext = new FormatText();
		 // The first token carries a trailing space, so it does not match the start of "/16" or
		 // "/11".
		 CharSequence  replaceword= formattext.setSpanBetweenTokens(textdata, "/1 ");
		replaceword = formattext.setSpanBetweenTokens(replaceword, "/16");
		replaceword = formattext.setSpanBetweenTokens(replaceword, "/69");
		replaceword = formattext.setSpanBetweenTokens(replaceword, "/4");
		replaceword = formattext.setSpanBetweenTokens(replaceword, "/75");
		replaceword = formattext.setSpanBetweenTokens(replaceword, "/11");
		replaceword = formattext.setSpanBetweenTokens(replaceword, "/2");
		replaceword = formattext.setSpanBetweenTokens(replaceword, "/3");
	
		
		return replaceword;
	}
	/**
	 * Divides by the density scale, densityDpi / 160: 42 px at 480 dpi gives 42 / 3 = 14 dp.
	 */
	public static float pxToDp(float px, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float dp = px / (metrics.densityDpi / 160f);
		return dp;
	}

	/**
	 * Sets favoon and stops at the first row whose item id and table name match this page. Each
	 * non-matching row before it sets favooff, so with no match the icon ends as off. With no
	 * favourites the layout's own icon stays.
	 */
	public void showFavoriteIcon() {
		// The click handler reuses this adapter, so this method must run before any tap.
		daMaster = new DatabaseAdapter(getActivity());
		getAllFavorates.clear();
		getAllFavorates.addAll(daMaster.getAllfavorats());
		int listlength = getAllFavorates.size();
		if (listlength > 0) {
			
			for (int i = 0; i < listlength; i++) {
				String getdatafromlist = getAllFavorates.get(i).get(1)
						.toString();
				String getdatatablename = getAllFavorates.get(i).get(2)
						.toString();
				if (getdatafromlist.equals(itemIDS) && getdatatablename.equals(tablename)) {

					favoratimg
							.setImageDrawable(getResources()
									.getDrawable(
											com.Miralio.R.drawable.favoon));
					return;
				} else {
					
					favoratimg
							.setImageDrawable(getResources()
									.getDrawable(
											com.Miralio.R.drawable.favooff));

				}
			}
		}
		
	}
}
