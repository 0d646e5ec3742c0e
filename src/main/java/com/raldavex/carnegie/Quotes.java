/*
 * Pages through the quotes collection, a fixed number per page taken from a resource integer,
 * showing a range label, previous and next arrows, and one row per quote built by RowBuilder. The
 * arrows move the shared offset by one page, then refresh the label and rows; fillTable hides each
 * arrow when the page reaches that end. On resume, the screen shows either an interstitial or the
 * banner.
 */
package com.raldavex.carnegie;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public class Quotes extends Activity {

	private AdView ad;
	private ArrayManager arrayManager;
	private RowBuilder rowBuilder;
	private TextView intervalField;
	private ImageView previousBtn;
	private ImageView nextBtn;
	private TableLayout table;
	/**
	 * Static field: offset survives leaving and re-entering this screen, so the last page viewed
	 * is shown again.
	 */
	private static int offset;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quotes);
		arrayManager = new ArrayManager(this);
		rowBuilder = new RowBuilder(this);
		table = findViewById(R.id.quotes_table);
		intervalField = findViewById(R.id.quotes_interval);
		previousBtn = findViewById(R.id.previous_btn);
		nextBtn = findViewById(R.id.next_btn);
		ad = findViewById(R.id.ad);
		previousBtn.setOnClickListener(onPreviousBtnClicked());
		nextBtn.setOnClickListener(onNextBtnClicked());
		intervalField.setText(getIntervalStr());
		fillTable();
	}

	@Override
	public void onResume(){
		super.onResume();
		if(AdUtil.timeToShowInterstitialAd()){
			AdUtil.showInterstitialAd();
			ad.setVisibility(View.GONE);
		}else{
			ad.setVisibility(View.VISIBLE);
			ad.loadAd(AdUtil.getAdRequest(this));
		}
	}

	private void fillTable() {
		table.removeAllViews();
		// The result is clipped to the last index, so the final page may hold fewer rows.
		int inclusiveTo = arrayManager.getInclusiveTo(ArraysEnum.QUOTES, numberOfQuotes(), offset);
		for (int index = offset; index <= inclusiveTo; index++) {
			TableRow row = rowBuilder.row(ArraysEnum.QUOTES, index);
			table.addView(row);
		}
        previousBtn.setVisibility(offset == 0 ? View.INVISIBLE : View.VISIBLE);
        boolean isLast = (arrayManager.getArray(ArraysEnum.QUOTES).length - 1) == inclusiveTo;
        nextBtn.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);
		
	}

	private View.OnClickListener onPreviousBtnClicked() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				offset = offset - numberOfQuotes();
			    intervalField.setText(getIntervalStr());
				fillTable();
			}
		};
	}

	private int numberOfQuotes() {
		return getResources().getInteger(R.integer.quotes_per_page);
	}

	private View.OnClickListener onNextBtnClicked() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both the label and the rows read the static offset, so it is changed first.
				offset = offset + numberOfQuotes();
				intervalField.setText(getIntervalStr());
				fillTable();
			}
		};
	}

	private String getIntervalStr() {
		int from = offset+1;
		int to = (offset+numberOfQuotes());
		if(to > arrayManager.getArray(ArraysEnum.QUOTES).length){
			to = arrayManager.getArray(ArraysEnum.QUOTES).length;
		}
		// The label is 1-based: with offset 20, 10 per page and 23 quotes, it reads "21 - 23"; a
		// page holding only quote 23 reads "23".
		return (from == to) ? ""+from : from+" - "+to;
	}
	
}
