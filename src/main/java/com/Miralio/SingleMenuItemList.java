/*
 * Shows every row from DatabaseAdapter as a searchable list of names and opens
 * Activity_Main_Fregment for the row tapped. onCreate loads all rows into DataList, copies column
 * 1 of each row into a map in menuItems at the same index, and binds menuItems to the list through
 * a SimpleAdapter. Each change in the search box rebuilds array_sort from menuItems and puts a new
 * adapter on the list, so the click handler has to map the shown row back to menuItems to find its
 * DataList row. The incoming search word is set last, which runs the filter once during onCreate.
 */
package com.Miralio;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.Quarevex.Activity_Main_Fregment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class SingleMenuItemList extends ListActivity {
    static final String KEY_moName = "moName";
    static final String KEY_DESC = "description";
    /**
     * Rows as returned by getAllRowsAsArrays; column 0 is read as the item id and column 1 as the
     * name shown.
     */
    public ArrayList<ArrayList<Object>> DataList;
	public ArrayList<ArrayList<Object>> SearchListdata;
	public ListAdapter adapter;
	public ListView lv;
	private EditText et;
	public String subjectName, serahdescraption, setfontface;
	DatabaseAdapter daMaster;
	 /**
	  * Filtered subset of menuItems, cleared and refilled on each text change; it holds the same
	  * map objects that are in menuItems.
	  */
	 private ArrayList<HashMap<String, String>> array_sort=new ArrayList<HashMap<String, String>>();
	int textlength=0;
	/**
	 * Built in the same loop as DataList is read, one map per row and in the same order, so an
	 * index here is also an index into DataList.
	 */
	private ArrayList<HashMap<String, String>> menuItems =new ArrayList<HashMap<String, String>>();
	public Set<String> set = new HashSet<String>();
		@Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.main);
	        AdView mAdView = (AdView) findViewById(R.id.adView);

			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
	        
	        
	       
	        daMaster = new DatabaseAdapter(SingleMenuItemList.this);

			DataList = new ArrayList<ArrayList<Object>>();
			DataList.addAll(daMaster.getAllRowsAsArrays());
	        
	        for (int r = 0; r < DataList.size() ; r++) {
	            HashMap<String, String> map = new HashMap<String, String>();
	            subjectName= DataList.get(r).get(1).toString();

	            map.put(KEY_moName, subjectName);

	            menuItems.add(map);
	        }
	 
	        // Adding menuItems to ListView
	        adapter = new SimpleAdapter(this, menuItems,
	                R.layout.sublist_item, new String[] { KEY_moName }, new int[] {
	                        R.id.moName});
	  
	        setListAdapter(adapter);
	          lv=getListView();
	       // selecting single ListView item
	        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// getting values from selected ListItem
					String name = ((TextView) view.findViewById(R.id.moName))
							.getText().toString();
					// the shown list may be filtered, so map the row back to its data row
					int dataIndex = menuItems.indexOf(parent.getItemAtPosition(position));
					// indexOf compares maps by their contents; if no map matches, the shown
					// position is used, which lines up with DataList only while the list is
					// unfiltered.
					if (dataIndex < 0) {
						dataIndex = position;
					}
					String itemID = DataList.get(dataIndex).get(0)
							.toString();
					Intent intent = new Intent();
					intent.setClass(SingleMenuItemList.this,
							Activity_Main_Fregment.class);
					intent.putExtra("activitytye", "A");
					// The position in the list as shown, filtered or not, is passed on unchanged.
					intent.putExtra("clickNU", String.valueOf(position));
					intent.putExtra("titlename", name);
					intent.putExtra("getTableName", "Miralio");
					intent.putExtra("itemID", itemID);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
					return;

				}
	        });
	        et = (EditText)findViewById(R.id.search);
	   
	        et.addTextChangedListener(new TextWatcher() {

				@Override
	            public void afterTextChanged(Editable s) {
	            }

	            @Override
	            public void beforeTextChanged(CharSequence s, int start,
	                    int count, int after) {
	            }
						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
	            	 // With an empty box the length is 0 and every name contains the empty string,
	            	 // so every item is kept.
	            	 textlength = et.getText().length();
	                 array_sort.clear();
	                 for (int i = 0; i < menuItems.size(); i++) {
	                     // A name shorter than the query cannot contain it, so this check only
	                     // skips calls that would fail; the contains test is case-sensitive.
	                     if (textlength <= menuItems.get(i).get(KEY_moName).length()) {
	                         if (menuItems
	                                 .get(i)
	                                 .get(KEY_moName)
	                                 .contains(
	                                   et.getText().toString()
	                                       )) {
	                                 
	                             array_sort.add(menuItems.get(i));
	                              
	                             }
	                         
	                         }
	                     }
	                  // A new adapter is built on every change instead of filtering the existing
	                  // one, and the adapter field then refers to the filtered list.
	                  adapter = new SimpleAdapter(SingleMenuItemList.this, array_sort,
	                             R.layout.sublist_item, new String[] { KEY_moName, KEY_DESC }, new int[] {
	                             R.id.moName, });
	                  
	                 lv.setAdapter(adapter);  
	            }

	        });
	        // A search word from SearchWordActivity goes through the filter box above.
	        et.setText(getIntent().getStringExtra("searchword"));
	    }

}
