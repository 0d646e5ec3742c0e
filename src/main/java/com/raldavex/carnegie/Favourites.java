/*
 * Screen that lists every saved favourite from all five collections as rows built by RowBuilder,
 * or a placeholder text when there are none. Toggling a star on any screen sets the static isDirty
 * flag, and onResume then reloads the saved state and rebuilds the table before choosing between
 * an interstitial and the banner.
 */
package com.raldavex.carnegie;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public class Favourites extends Activity {

	private AdView ad;
	private ArrayManager arrayManager;
	private RowBuilder rowBuilder;
	private TableLayout table;
	private FavouritesManager favouritesManager;
	/**
	 * FavouritesManager.toggle sets this anywhere in the app, and it is cleared here after the
	 * rebuild.
	 */
	public static boolean isDirty;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favourites);
		arrayManager = new ArrayManager(this);
		rowBuilder = new RowBuilder(this);
		favouritesManager = new FavouritesManager(this);
		ad = findViewById(R.id.ad);
		table = findViewById(R.id.quotes_table);
		fillTable();
	}

	@Override
	public void onResume(){
		super.onResume();
		if(isDirty){
			// The toggle went through the rows' own manager, so the saved favourites are read afresh.
			favouritesManager = new FavouritesManager(this);
			fillTable();
			isDirty = false;
		}
		if(AdUtil.timeToShowInterstitialAd()){
			AdUtil.showInterstitialAd();
			// The banner is hidden while an interstitial is shown and is restored on the next
			// resume.
			ad.setVisibility(View.GONE);
		}else{
			ad.setVisibility(View.VISIBLE);
			ad.loadAd(AdUtil.getAdRequest(this));
		}
	}

	private void fillTable() {
		// Old rows are removed first, so a rebuild does not append duplicates.
		table.removeAllViews();
		boolean hasOne = false;
		// Rows appear grouped by collection in this order, then by ascending index.
		for (ArraysEnum type : new ArraysEnum[]{ArraysEnum.WISDOM_1, ArraysEnum.WISDOM_2, ArraysEnum.WISDOM_3, ArraysEnum.WISDOM_4, ArraysEnum.QUOTES}) {
			for (int index = 0; index < arrayManager.getArray(type).length; index++) {
				if(favouritesManager.isFavourite(type, index)){
					TableRow row = rowBuilder.row(type, index);
					table.addView(row);
					hasOne = true;
				}
			}
		}
		
		if(!hasOne){
			TextView empty = new TextView(this);
			empty.setTextColor(Color.BLACK);
			empty.setText("No favourites saved yet.");
			table.addView(empty);
		}
	}
}
