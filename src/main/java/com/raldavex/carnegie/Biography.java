/*
 * Screen that shows the biography.html asset as formatted text with clickable links, above a
 * banner ad. The text is loaded once in onCreate, while the banner gets a fresh location-tagged
 * request from AdUtil on every resume.
 */
package com.raldavex.carnegie;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class Biography extends Activity {

	private AdView ad;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.biography);
		ad = findViewById(R.id.ad);
		injectHtml();
	}

	@Override
	public void onResume(){
		super.onResume();
		ad.loadAd(AdUtil.getAdRequest(this));
	}

	private void injectHtml() {
		try{
		    InputStream fin = getAssets().open("biography.html");
		    byte[] buffer = new byte[fin.available()];
		    fin.read(buffer);
		    fin.close();
            Spanned spannedContent = Html.fromHtml(new String(buffer));
            TextView htmlField = findViewById(R.id.htmlField);
            htmlField.setText(spannedContent, TextView.BufferType.SPANNABLE);
            htmlField.setMovementMethod(LinkMovementMethod.getInstance());
		} catch (IOException e) {
		    // If the read fails, the error is logged and the screen stays without the biography
		    // text.
		    Log.e("HN", e.getMessage(), e);
		}
	}

}
