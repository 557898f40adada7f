/*
 * Shows database rows as an expandable list of groups and children, and opens
 * Activity_Main_Fregment for the chosen entry. onCreate loads every group row first.
 * createGroupList then builds the titles, and createCollection maps each title to its child names.
 * That order matters because createCollection reads groupList by index. A click passes the group
 * index, child index, titles and table name on as intent extras, and a group with no children
 * opens the screen directly with child index 0.
 */
package com.Miralio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.Quarevex.Activity_Main_Fregment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Fakhalabadatlist extends Activity {
	
	
	
	/**
	 * Rows from getAllRowsAsArrays. Column 1 of each row is the group title, and the row's index
	 * is the group number sent back to the database.
	 */
	public ArrayList<ArrayList<Object>> groupRows;
	public ArrayList<ArrayList<Object>> getAllchildforarray;
	public ArrayList<ArrayList<Object>> getnumberofchild;
	public String groupTitle;
	 



	public String arrayname;

	ExpandableListView expListView;


	List<String> groupList;
	List<String> childList;
	Map<String, List<String>> childCollection;
	
	 private String tableName;
	 DatabaseAdapter daMaster;
	    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 
		setContentView(R.layout.list_main_interface);
		//Get data from bundle
		this.tableName = getIntent().getStringExtra("getTableName");
		
		  daMaster = new DatabaseAdapter(this);
			groupRows = new ArrayList<ArrayList<Object>>();
			
			
            groupRows.addAll(daMaster.getAllRowsAsArrays());
       
            
		createGroupList();
		 

		createCollection();

		expListView = (ExpandableListView) findViewById(R.id.laptop_list);
		final ExpandableListAdapter expListAdapter = new ExpandableListAdapter(
				this, groupList, childCollection);
		
		expListView.setAdapter(expListAdapter);
		
		expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				
				getnumberofchild = new ArrayList<ArrayList<Object>>();
				
				getnumberofchild.addAll(daMaster.getAllchildforarray(groupPosition, tableName));
			     
			     // groups without children open the detail screen directly
			     if(getnumberofchild.size()==0){
			    	 
			    	
						String selectedtitle;
						 selectedtitle = (String)expListAdapter.getGroup(groupPosition);
						
						 
						Intent IN = new Intent();
						IN.setClass(Fakhalabadatlist.this,Activity_Main_Fregment.class);
					
						IN.putExtra("IDpressedgroup", String.valueOf(groupPosition));
						IN.putExtra("clickNU", String.valueOf(0));
						IN.putExtra("titlename", selectedtitle);
						IN.putExtra("getTableName", tableName);
						IN.putExtra("activitytye", "A");
						startActivity(IN);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
					
			    	 
			     }
				
				// Returning false leaves the default expand or collapse handling in place, so a
				// click on a childless group launches the screen and is still processed by the
				// list.
				return false;
				
			}
		});
		
		expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				final String selected = (String) expListAdapter.getChild(
						groupPosition, childPosition);
				final String selectedtitle = (String) expListAdapter.getGroup(
						groupPosition);
				
				// Do something when a list item is clicked
				Toast.makeText(getBaseContext(), selected, Toast.LENGTH_LONG)
				.show();
				

				Intent IN = new Intent();
				IN.setClass(Fakhalabadatlist.this,Activity_Main_Fregment.class);
			
				IN.putExtra("IDpressedgroup", String.valueOf(groupPosition));
				IN.putExtra("clickNU", String.valueOf(childPosition));
				IN.putExtra("title",selectedtitle);
				IN.putExtra( "titlename",   selected);
				IN.putExtra("getTableName", tableName);
				IN.putExtra("activitytye", "A");
				startActivity(IN);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
				
				// Returning true marks the child click as handled.
				return true;
			}
		});
	}

	private void createGroupList() {
        this.groupList = new ArrayList<String>();
		for(int i=0;i<this.groupRows.size();i++){
			 groupList.add(groupRows.get(i).get(1).toString());
			 
			}
		
	}
	
	 private void createCollection() {
   
        this.childCollection = new LinkedHashMap<String, List<String>>();
        
    
    	for(int i=0;i<this.groupRows.size();i++ )	{
     
    	 this.getAllchildforarray = new ArrayList<ArrayList<Object>>();
   	
		// Children are fetched by group index i, and column 0 of each child row becomes its
		// display name.
		this.getAllchildforarray.addAll(this.daMaster.getAllchildforarray(i, tableName));
		
		String[] arraydata = new String[this.getAllchildforarray.size()];
		this.groupTitle=groupList.get(i);
		for(int g=0;g<this.getAllchildforarray.size();g++){
			
				
			arraydata[g]=this.getAllchildforarray.get(g).get(0).toString();
		    
		}
	
		loadChild(arraydata);	
    	
    		// The map is keyed by title, so two groups with the same title leave only the later
    		// group's children under that key. LinkedHashMap keeps the groups in insertion order.
    		this.childCollection.put(this.groupTitle, this.childList);
    	
    	}
       
    }
	 
    private void loadChild(String[] childNames) {
        this.childList = new ArrayList<String>();
        for (String childName : childNames)
            this.childList.add(childName);
    }
	

	/**
	 * Rounds dips times screen density to the nearest pixel. At density 1.5, 5 dips gives 7.5 +
	 * 0.5 = 8.0, which is cast to 8.
	 */
	public int getPixelsFromDips(float dips)
	{
		// Get the screen's density scale
		final float scale = getResources().getDisplayMetrics().density;
		// Convert the dps to pixels, based on density scale
		return (int) (dips * scale + 0.5f);
	}

}
