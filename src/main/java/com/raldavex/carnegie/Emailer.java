/*
 * Shows a confirmation dialog holding the given text. Only the Send button builds a plain-text
 * ACTION_SEND intent, with the app name as subject and the text as body, and starts it through the
 * system chooser so the user picks the receiving app. Cancel only dismisses.
 */
package com.raldavex.carnegie;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog which offers to send a text by email
 *
 */
public class Emailer {

	/**
	 * The same context builds the dialog, looks up the subject string and starts the chooser, so
	 * it must be one that can show dialogs and start activities.
	 */
	private Context ctx;

	public Emailer(Context context) {
		ctx = context;
	}

	public void showDialog(final String text) {
		new AlertDialog.Builder(ctx)
			.setTitle("Send by email?")
			.setMessage(text)
			.setPositiveButton("Send", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The intent is built only when Send is pressed.
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_SUBJECT, ctx.getString(R.string.app_name));
					intent.putExtra(Intent.EXTRA_TEXT, text);
					ctx.startActivity(Intent.createChooser(intent, "Send by email"));
				}
			})
			.setNegativeButton("Cancel", null)
			.show();
	}
}
