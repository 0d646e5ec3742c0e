/*
 * Start screen whose five buttons share one click handler, which switches on the view id to open
 * the wisdom menu, quotes, biography or favourites screen, or to show the About dialog. Each
 * resume also requests a new interstitial, so one can be ready when another screen asks to show
 * it.
 */
package com.raldavex.carnegie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Main extends Activity implements View.OnClickListener {

	private Button wisdomBtn;
	private Button quotesBtn;
	private Button biographyBtn;
	private Button favouritesBtn;
	private Button aboutBtn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		wisdomBtn = findViewById(R.id.main_wisdom_img);
		quotesBtn = findViewById(R.id.main_quotes_img);
		biographyBtn = findViewById(R.id.main_biography_img);
		favouritesBtn = findViewById(R.id.main_favourites_img);
		aboutBtn = findViewById(R.id.main_about_img);
		wisdomBtn.setOnClickListener(this);
		quotesBtn.setOnClickListener(this);
		biographyBtn.setOnClickListener(this);
		favouritesBtn.setOnClickListener(this);
		aboutBtn.setOnClickListener(this);
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// The application context is passed because AdUtil keeps the interstitial in a static
		// field that outlives this activity.
		AdUtil.loadInterstitialAd(getApplicationContext());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.main_wisdom_img:
				startActivity(new Intent(this, WisdomMenu.class));
				break;
			case R.id.main_quotes_img:
				startActivity(new Intent(this, Quotes.class));
				break;
			case R.id.main_biography_img:
				startActivity(new Intent(this, Biography.class));
				break;
			case R.id.main_favourites_img:
				startActivity(new Intent(this, Favourites.class));
				break;
			case R.id.main_about_img:
				new AboutDialog(this).show();
				break;
			default:
				break;
		}
	}

}
