/*
 * Shows a table of quotes for the group held in the static field wisdom, under a header matching
 * that group. WisdomMenu sets this field before starting this activity. When it is still null, the
 * first group is used. Each onResume shows either an interstitial ad or the banner.
 */
package com.raldavex.carnegie;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public class Wisdom extends Activity {

    private AdView ad;
    /**
     * Written by WisdomMenu.onClick before it starts this activity, and read here in onCreate;
     * being static, it keeps the last choice across instances.
     */
    public static ArraysEnum wisdom;

    private ArrayManager arrayManager;
    private TableLayout table;
    private RowBuilder rowBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wisdom);

        table = findViewById(R.id.quotes_table);
        ad = findViewById(R.id.ad);
        arrayManager = new ArrayManager(this);
        rowBuilder = new RowBuilder(this);

        // Falls back to the first group when the activity starts before any menu choice, which
        // also keeps the switch in header() from hitting a null value.
        if(wisdom == null) {
            wisdom = ArraysEnum.WISDOM_1;
        }

        TextView header = findViewById(R.id.wisdom_header);
        header.setText(header());

        fillTable();
    }

    @Override
    public void onResume() {
        super.onResume();

        // When an interstitial is due it is shown and the banner is hidden, otherwise the banner
        // is shown and loads a new request.
        if (AdUtil.timeToShowInterstitialAd()){
            AdUtil.showInterstitialAd();
            ad.setVisibility(View.GONE);
        } else {
            ad.setVisibility(View.VISIBLE);
            ad.loadAd(AdUtil.getAdRequest(this));
        }
    }

    private String header(){
        String result;
        switch (wisdom) {
            case WISDOM_1:
                result = getString(R.string.widwom_1_header);
                break;
            case WISDOM_2:
                result = getString(R.string.widwom_2_header);
                break;
            case WISDOM_3:
                result = getString(R.string.widwom_3_header);
                break;
            case WISDOM_4:
                result = getString(R.string.widwom_4_header);
                break;
            default:
                // Reached only by enum constants other than the four handled groups.
                result = "Unknown";
        }
        return result;
    }

    private void fillTable(){
        // Clears the table before adding rows, so the rows always match the current array.
        table.removeAllViews();
        // One row per array index, so an array of 10 quotes yields rows 0 through 9.
        for (int i = 0; i < arrayManager.getArray(wisdom).length; i++) {
            table.addView(rowBuilder.row(wisdom, i));
        }
    }
}
