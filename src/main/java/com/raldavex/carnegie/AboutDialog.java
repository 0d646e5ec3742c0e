/*
 * Shows an About dialog whose body is the HTML asset about.html, rendered into a text view with
 * clickable links, plus a button that opens a store search and a close button. onCreate sets up
 * the window, finds the views and attaches both listeners, and only then fills the text, since
 * injectHtml writes into the view found there.
 */
package com.raldavex.carnegie;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Dialog which shows information about the application from a HTML file from the
 * assets directory
 *
 */
public class AboutDialog extends Dialog {
	
	private Button closeBtn;
	private Button marketBtn;
	private TextView htmlField;
	
	private Context ctx;
	
	public AboutDialog(Context context) {
		super(context);
		ctx = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView on the next line, or the
		// platform rejects the request.
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.about);
		setTitle("About");
		// The left icon can only be set because its feature was requested above.
		setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.icon);
		setCancelable(true);
		htmlField = findViewById(R.id.about_html);
		marketBtn = findViewById(R.id.market_btn);
		closeBtn = findViewById(R.id.about_close_btn);
		marketBtn.setOnClickListener(marketBtnClickListener());
		closeBtn.setOnClickListener(closeBtnClickListener());
		injectHtml();
	}

	private void injectHtml() {
		try{
		    InputStream fin = ctx.getAssets().open("about.html");
		    // The buffer is sized from available(), and new String decodes the bytes with the
		    // platform default charset.
		    byte[] buffer = new byte[fin.available()];
		    fin.read(buffer);
		    fin.close();
            Spanned spannedContent = Html.fromHtml(new String(buffer));
            htmlField.setText(spannedContent, TextView.BufferType.SPANNABLE);
            // Without the link movement method, links in the HTML would render but not respond to
            // taps.
            htmlField.setMovementMethod(LinkMovementMethod.getInstance());
		} catch (IOException e) {
			// If the read fails, the error is logged and the dialog still opens, with the text
			// view as the layout defines it.
			Log.e("HN", e.getMessage(), e);
		}
	}

	private View.OnClickListener marketBtnClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the store search through a market URI and then closes the dialog, so
				// returning leaves the dialog gone; without a store app only the dialog closes.
				try {
					ctx.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:\"Sample Apps\"")));
				} catch (ActivityNotFoundException e) {
					Log.e("HN", e.getMessage(), e);
				}
				dismiss();
			}
		};
	}

	private View.OnClickListener closeBtnClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		};
	}
}
