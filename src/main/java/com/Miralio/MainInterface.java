/*
 * Runs the home screen. It sets up two interstitial ads, prepares the database through
 * DatabaseAdapter.createDataBase, and wires four buttons to the list, favorites, font and about
 * screens. Both ads are loaded once in onCreate with the same request. The list ad is shown when
 * entering the list, and the exit ad on back. The font popup stores the chosen button's label in
 * the default SharedPreferences under the key getfont.
 */
package com.Miralio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

@SuppressLint("NewApi")
public class MainInterface extends Activity{
	
   private Button enterButton;
   private Button favoriatButton;
   private Button settingButton;
   private Button aboutButton;
   private PopupWindow popupwindow;
   /**
    * Last font chosen in this activity instance. It starts empty and is not read back from
    * preferences, so the popup label is blank until a font button is pressed.
    */
   public String getfont="";
   private SharedPreferences.Editor editor;
   public SharedPreferences preferences;
   private CharSequence facename;
   //
   private DatabaseAdapter daMaster;
   //ads
   InterstitialAd listInterstitialAd;
   InterstitialAd exitInterstitialAd;
  
  

   
	@SuppressLint("ResourceAsColor")
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main_interface);
		
		  listInterstitialAd = new InterstitialAd(this);
		  listInterstitialAd.setAdUnitId("YOUR_SINGLE_LIST_AD_UNIT_ID");//single list interfase
		
		  exitInterstitialAd =new InterstitialAd(this);
		  exitInterstitialAd.setAdUnitId("YOUR_EXIT_AD_UNIT_ID");//exit interfacse

		  
			// Both ads must exist with their unit IDs set before requestNewInterstitial loads
			// them.
			requestNewInterstitial();
			//
			daMaster = new DatabaseAdapter(this);
			
			
			
			try {

				// An IOException is only printed, so onCreate goes on building the UI even if the
				// database could not be prepared.
				daMaster.createDataBase();

			} catch (IOException e) {

				e.printStackTrace();

			}
			 
			
			 this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
			 // One editor is kept and reused by every font button, and each commit writes
			 // synchronously.
			 this.editor = preferences.edit();
			 
   
    LinearLayout layout = (LinearLayout) findViewById(R.id.mainlayout);
      

   this.enterButton = (Button)findViewById(R.id.enterButton);
   this.favoriatButton = (Button)findViewById(R.id.favoratButton);
   this.settingButton = (Button)findViewById(R.id.settingButton);
   this.aboutButton = (Button)findViewById(R.id.aboutButton);

   // Shows the list interstitial, then starts SingleMenuItemList with no extras, unlike
   // SearchWordActivity, which passes a word and a table name.
   this.enterButton.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		
    	 listInterstitialAd.show();
		Intent IN = new Intent();
		IN.setClass(MainInterface.this,SingleMenuItemList.class);		
		startActivity(IN);
		
	overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);	
	   }
    });
   
   
   // Favorites open without showing any ad.
   this.favoriatButton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent IN = new Intent();
			IN.setClass(MainInterface.this,SingleMenuItemFavorate.class);		
			startActivity(IN);
			
		overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);	
		   }
	    });
   
   this.settingButton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			  // inflate the layout of the popup window
			   LayoutInflater inflater = getLayoutInflater();
			   // A new popup is inflated on each press and replaces the popupwindow field, so the
			   // font listeners below dismiss the most recent popup.
			   View popupView = inflater.inflate(R.layout.popup, null);

			   // create the popup window
			   popupwindow= new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			   //get font title
			   final TextView setfontname = (TextView)popupView.findViewById(R.id.fontname);
			   
			   setfontname.setText(getfont);
			  //set font one
			   
			   final Button fontone = (Button)popupView.findViewById(R.id.fontone);
			   //font one
			   fontone.setOnClickListener(new View.OnClickListener() {
				   public void onClick(View v) {
					   	// The button's own label is the font name that gets stored, so the label
					   	// text in the layout is the saved value.
					   	facename = fontone.getText();
						getfont = facename.toString();
						
						setfontname.setText(getfont);
						
						editor.putString("getfont",getfont );
						editor.commit();
					   popupwindow.dismiss();
					 
				   }
			   });
			   
			   //set font two
			   
			   final Button fonttwo = (Button)popupView.findViewById(R.id.fonttwo);
			   //font two
			   fonttwo.setOnClickListener(new View.OnClickListener() {
				   public void onClick(View v) {
					   	facename = fonttwo.getText();
						getfont = facename.toString();
						
						setfontname.setText(getfont);
						
						editor.putString("getfont",getfont );
						editor.commit();
					   popupwindow.dismiss();
					  
				   }
			   });
			   
			   final Button fontthree = (Button)popupView.findViewById(R.id.fontthree);
			   //font three
			   fontthree.setOnClickListener(new View.OnClickListener() {
				   public void onClick(View v) {
					   	facename = fontthree.getText();
						getfont = facename.toString();
						
						setfontname.setText(getfont);
						
						editor.putString("getfont",getfont );
						editor.commit();
					   popupwindow.dismiss();
					   
				   }
			   });
			   final Button fontfour = (Button)popupView.findViewById(R.id.fontfour);
			   //font four
			   fontfour.setOnClickListener(new View.OnClickListener() {
				   public void onClick(View v) {
					   	facename = fontfour.getText();
						getfont = facename.toString();
						
						setfontname.setText(getfont);
						
						editor.putString("getfont",getfont );
						editor.commit();
					   popupwindow.dismiss();			   
				   }
			   });
			   

			   // show the popup centered on the screen
			   popupwindow.showAtLocation(enterButton, Gravity.CENTER, 0, 0);
			
			
			 
	   }
    });
   

	this.aboutButton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent IN = new Intent();
			IN.setClass(MainInterface.this, AboutUs.class);
			startActivity(IN);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
			
	   }
    });





	}
	
// show the exit ad on back button
	 @Override
	    public void onBackPressed() {
		
		 
			// The exit ad is shown only when it has finished loading. Otherwise the back press
			// finishes the activity at once.
			if (exitInterstitialAd.isLoaded()) {
				
				exitInterstitialAd.show();
				
			}
			else{
				
				finish();
				
			}
		 
	  
	   
	    }
	 /**
	  * Builds a single request, marked as a test request for the listed device, and starts loading
	  * both interstitials with it. In this class, ads are loaded only from onCreate.
	  */
	 private void requestNewInterstitial() {
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

			listInterstitialAd.loadAd(adRequest);
			exitInterstitialAd.loadAd(adRequest);
		
		}

	 
}
