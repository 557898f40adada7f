/*
 * Lists the saved favorites, lets the user filter them by name, and opens Activity_Main_Fregment
 * for the one tapped. onCreate reads the favorite rows, looks up each one's name and description
 * with a second query, and stores them as maps in menuItems, in the same order as favorateList.
 * Each keystroke in the search field replaces the adapter with a filtered copy. The click handler
 * maps the filtered row back to its menuItems index to find the matching favorite row.
 */
package com.Miralio;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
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

import org.w3c.dom.Document;

public class SingleMenuItemFavorate extends ListActivity {

	public  String subjectName;
	public   String serahdescraption;
	public  String setfontface;
	
	static final String KEY_ITEM = "item";
	static final String KEY_ID = "id";
	static final String KEY_NAME = "name";
	static final String KEY_DESC = "description";
	static final String KEY_MO = "mo";
	static final String KEY_moName = "moName";
	public  ListView lv;
	
	public  ListAdapter adapter;
	public  Set<String> set = new HashSet<String>();
	
	public Document doc;
	public Document Mydoc;
	

	
	
	  // ArrayList for Listview
	  private ArrayList<HashMap<String, String>> array_sort = new ArrayList<HashMap<String, String>>();
	  private EditText                           et;
	  int                                        textlength         = 0;
	  

		private ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
		
		/**
		 * Rows from getAllfavorats. Column 0 is the item ID, column 1 a number used in the lookup,
		 * and column 2 the table name.
		 */
		public ArrayList<ArrayList<Object>> favorateList;
		public ArrayList<ArrayList<Object>> favorateListdata;

		
		 DatabaseAdapter daMaster;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		 AdView mAdView = (AdView) findViewById(R.id.adView);
		    AdRequest adRequest = new AdRequest.Builder().build();
		    mAdView.loadAd(adRequest);
		// Loading favorites from the database
		 daMaster = new DatabaseAdapter(this);
		    
			this.favorateList = new ArrayList<ArrayList<Object>>();
			this.favorateList.addAll(daMaster.getAllfavorats());
		
				for(int r=0;r<this.favorateList.size();r++){
					HashMap<String, String> map = new HashMap<String, String>();
					this.favorateListdata = new ArrayList<ArrayList<Object>>();
	            // Column 1 is parsed with Integer.parseInt, so a non-numeric value throws
	            // NumberFormatException and stops onCreate.
	            this.favorateListdata.addAll(daMaster.getAllfavoratsdata(favorateList.get(r).get(2).toString(), Integer.parseInt(favorateList.get(r).get(1).toString())) );
	        
	            // Only the first row of the lookup is used, and an empty result throws
	            // IndexOutOfBoundsException here.
	            subjectName = favorateListdata.get(0).get(0).toString();
	            this.serahdescraption = favorateListdata.get(0).get(1).toString();
					map.put(KEY_moName, subjectName);
					map.put(KEY_DESC, serahdescraption);
					menuItems.add(map);
					
				}
				

				// Adding menuItems to ListView
				adapter = new SimpleAdapter(this, menuItems,
						R.layout.sublist_item, new String[] { KEY_moName }, new int[] {
								R.id.moName });

				setListAdapter(adapter);
				// With no favorites, an alert is shown. Its OK button closes this screen and
				// returns to MainInterface, clearing activities above it if it is already in the
				// stack.
				if(menuItems.size() ==0){
					
				

					AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(this);
					  
					  
					  dlgAlert.setMessage("لا يوجد أحاديث في المفضلة");
					  dlgAlert.setTitle("نتيجة المفضلة");
					  dlgAlert.setPositiveButton("موافق",
					    new DialogInterface.OnClickListener() {
					     public void onClick(DialogInterface dialog,
					       int which) {
					        Intent IN = new Intent();
							IN.setClass(SingleMenuItemFavorate.this, MainInterface.class);
							IN.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							
							finish();
							startActivity(IN);
					     overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
					      
					     
					       
					     
					    }
					   });
					  
					  dlgAlert.setCancelable(true);
					  dlgAlert.create().show();
				}
				// Selecting single menuItem on listitemclick
				lv = getListView();
				
lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	
	// indexOf compares maps by content, so two favorites with equal name and description both
	// resolve to the first one's index.
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	
		// The shown list may be filtered, so map the row back to its index in menuItems, which
		// shares order with favorateList because the same loop filled both.
		int dataIndex = menuItems.indexOf(parent.getItemAtPosition(position));
		
		// getting values from selected ListItem
		final String descr = menuItems.get(dataIndex).get(KEY_DESC);
		// The name is read from the tapped row's view rather than from the map, so it is the text
		// as displayed.
		final String name = ((TextView) view.findViewById(R.id.moName)).getText().toString();
		final String itemID = favorateList.get(dataIndex).get(0).toString();
		final String tablename = favorateList.get(dataIndex).get(2).toString();
		
		
		

        Intent intent = new Intent();
		intent.setClass(SingleMenuItemFavorate.this, Activity_Main_Fregment.class);
		intent.putExtra("activitytye","F");
        intent.putExtra("title", name);
        intent.putExtra("serahDes", descr);
        // The whole unfiltered list is passed, and clickNU is this entry's index in that list, not
        // its position on screen.
        intent.putExtra("myarraylist", menuItems);
        intent.putExtra("itemID", itemID);
        intent.putExtra("getTableName", tablename);
        intent.putExtra("clickNU", String.valueOf(dataIndex));
       

        // This screen is finished before the next one starts, so going back from the detail screen
        // does not return here.
        finish();
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
		
		
	}
});
				et = (EditText) findViewById(R.id.search);

				et.addTextChangedListener(new TextWatcher() {

					@Override
					public void afterTextChanged(Editable arg0) {

					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {

					}

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						// Filtering is a case-sensitive substring match of the typed text against
						// each name. The length check only skips names shorter than the text,
						// which could not contain it anyway.
						textlength = et.getText().length();
						array_sort.clear();
						
						for (int i = 0; i < menuItems.size(); i++) {
							if (textlength <= menuItems.get(i).get(KEY_moName).length()
									) {
								if (menuItems.get(i).get(KEY_moName).contains(et.getText()
										.toString())
										) {
									array_sort.add(menuItems.get(i));
								}
							}
						}

						// A new adapter is built over array_sort and set on the list, replacing
						// the full list shown at start.
						adapter = new SimpleAdapter(SingleMenuItemFavorate.this,
								array_sort, R.layout.sublist_item,

								new String[] {KEY_moName, KEY_DESC }, new int[] {
										R.id.moName, });

						lv.setAdapter(adapter);
					}

				});

	}
	

}
