/*
 * Supplies the pager with one Text_activity_Fragment per stored row, packing the row's title,
 * description and item id, plus the shared table name and type, into the fragment's argument
 * bundle. The activity fills the rows with addAll and sets the shared values with setPageArguments
 * before it attaches the adapter.
 */
package com.Quarevex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentPageAdapter extends FragmentPagerAdapter {
	private ArrayList<ArrayList<Object>> mList;
	private String itemId;
	private String Grouptitle;
	

	private String getTableName;

	private String activityTyep;

	public FragmentPageAdapter(FragmentManager fm) {
		super(fm);
		mList = new ArrayList<ArrayList<Object>>();
	}

	@Override
	public Fragment getItem(int position) {
		Bundle bundle = new Bundle();
		// activityTyep is set only by setPageArguments, which must be called before the pager
		// requests pages. "F" rows are (title, description, item id). Other rows are (item id,
		// title, description).
		if (activityTyep.equals("F")) {
			bundle.putInt("page", position);
			bundle.putString("activityTyep", "F");
			bundle.putString("title", mList.get(position).get(0)
					.toString());
			bundle.putString("getTableName", getTableName);
			bundle.putString("description", mList.get(position).get(1).toString());
			bundle.putString("itemID", mList.get(position).get(2).toString());
			
			
		} else {
			bundle.putInt("page", position);
			bundle.putString("title", mList.get(position).get(1)
					.toString());
			bundle.putString("itemID", mList.get(position).get(0).toString());
			bundle.putString("getTableName", getTableName );
			bundle.putString("description", mList.get(position).get(2).toString());
			// Any type other than "F" reaches the page as "A", so the page sees only these two
			// values.
			bundle.putString("activityTyep", "A");

		}
		Text_activity_Fragment frag = new Text_activity_Fragment();
		frag.setArguments(bundle);
		return frag;
	}

	@Override
	public int getCount() {
		// The page count is the row count. Rows added after the pager is attached need
		// notifyDataSetChanged before the pager sees them.
		return mList.size();
	}

	public void add(ArrayList<Object> item) {
		mList.add(item);
	}

	public void addAll(ArrayList<ArrayList<Object>> arrayList) {
		mList.addAll(arrayList);
	}

	public void setPageArguments(String grouptitle,String gettablename,String activitytyep,String ItemId) {

		this.Grouptitle = grouptitle;
		this.getTableName=gettablename;
		this.activityTyep=activitytyep;
		this.itemId=ItemId;
	}


	/**
	 * Returning POSITION_NONE tells the pager, on each notifyDataSetChanged, that every current
	 * page is gone. Pages are then rebuilt instead of being reused at their old positions.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
