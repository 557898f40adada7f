/*
 * Takes a search word and opens SingleMenuItemList with that word and a fixed table name as
 * extras, or shows a titled alert when the field is empty.
 */
package com.Miralio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class SearchWordActivity extends Activity {

	private Context context;
	private EditText searchword;
	private Button searchGenralButton;
	private Button FakhalmaamlatButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.searchactivity);
		// The activity is kept as the context for the alert builder inside the click listener.
		context = this;
		
		 this.searchword = (EditText)findViewById(R.id.searchword);
		 this.searchGenralButton = (Button)findViewById(R.id.searchGenralButton);
		 
		 this.searchGenralButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Only an exactly empty field is rejected. Text made of spaces passes and is
					// sent as is.
					if(searchword.getText().toString().equals("")){

						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
						alertDialogBuilder.setTitle("يرجي ادخال كلمات البحث");
						AlertDialog alertDialog = alertDialogBuilder.create();		
						alertDialog.show();
					}else{
						
					String searchwordtext = searchword.getText().toString();
					
				    Intent IN = new Intent();
					IN.setClass(SearchWordActivity.this,SingleMenuItemList.class);		
					IN.putExtra("searchword", searchwordtext);
					// The table name is fixed, so every search from this screen targets the same
					// table.
					IN.putExtra("tablename",  "AzeziElmolhed");
					startActivity(IN);
					
					 
					}


				  }
			    });
	}

}
