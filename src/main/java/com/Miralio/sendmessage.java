/*
 * Prepares a text message for sharing, with its title taken from the "title" extra. The body comes
 * from the clipboard on API levels above 10, or from the "message" extra on older ones, and a
 * fixed signature line is appended to it. Both fields stay editable, and the share button sends
 * their contents as plain text through a chooser.
 */
package com.Miralio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

public class sendmessage extends Activity {
	static final int PICK_CONTACT = 1;
	static final String textCopy = "textcopy";
	private String textdata;
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.messagesend);
		final EditText messageTitle, editcopytext;
		int myVersion = Build.VERSION.SDK_INT;
		Intent in = getIntent();
		final String messagetitle = in.getStringExtra("title");
		messageTitle = ((EditText) findViewById(R.id.messagetitle));
		messageTitle.setText(messagetitle);
		// Keeps the soft keyboard closed when the screen opens, even though it starts with
		// editable fields.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// android.content.ClipboardManager exists from API 11, so older devices depend on the
		// caller passing the text in the "message" extra.
		if (myVersion > 10) {
			ClipboardManager clipboard = (ClipboardManager)
					getSystemService(CLIPBOARD_SERVICE);
			if (clipboard.hasText()) {
				textdata = clipboard.getText().toString();
			}
			else {
				// When the clipboard holds no text, the box gets a fixed prompt string in its
				// place.
				textdata = "قم بتحديد ونسخ النص المراد ارساله";
			}	
			
		} else {
			String getmessagefromoldversion = in.getStringExtra("message");
			textdata = getmessagefromoldversion;
		}
		editcopytext = (EditText) findViewById(R.id.messagebox);
		editcopytext.setText(textdata + "\n \n \n"
				+ "تم الإرسال عن طريق برنامج قصص الصحابيات -شركة المثال");
		Button sharemessage = (Button) findViewById(R.id.sharmessage);
		sharemessage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				// Both fields are read at click time, so any edits the user made are what gets
				// sent.
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						editcopytext.getText().toString());
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						messageTitle.getText().toString());
				startActivity(Intent.createChooser(sharingIntent,
						"اختر وسيلة الاتصال"));
			}
		});
	}	
}
