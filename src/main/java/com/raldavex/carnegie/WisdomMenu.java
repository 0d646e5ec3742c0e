/*
 * Offers four header views that each pick a quote group. A click stores the choice in
 * Wisdom.wisdom and then starts Wisdom, which reads the field in onCreate, so the assignment must
 * come first. Each resume of the menu loads an interstitial ad through AdUtil.
 */
package com.raldavex.carnegie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class WisdomMenu extends Activity implements View.OnClickListener {


    private TextView header1Btn;
    private TextView header2Btn;
    private TextView header3Btn;
    private TextView header4Btn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wisdom_menu);

        header1Btn = findViewById(R.id.wmenu_header1);
        header2Btn = findViewById(R.id.wmenu_header2);
        header3Btn = findViewById(R.id.wmenu_header3);
        header4Btn = findViewById(R.id.wmenu_header4);


        header1Btn.setOnClickListener(this);
        header2Btn.setOnClickListener(this);
        header3Btn.setOnClickListener(this);
        header4Btn.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the foreground, including coming back from Wisdom.
        AdUtil.loadInterstitialAd(getApplicationContext());
    }

    public void onClick(View v){
        // A view id outside these cases leaves Wisdom.wisdom unchanged, so the previous group, or
        // the default, is shown.
        switch (v.getId()) {
            case R.id.wmenu_header1:
                Wisdom.wisdom = ArraysEnum.WISDOM_1;
                break;
            case R.id.wmenu_header2:
                Wisdom.wisdom = ArraysEnum.WISDOM_2;
                break;
            case R.id.wmenu_header3:
                Wisdom.wisdom = ArraysEnum.WISDOM_3;
                break;
            case R.id.wmenu_header4:
                Wisdom.wisdom = ArraysEnum.WISDOM_4;
                break;
        }

        // Every click launches the screen.
        startActivity(new Intent(this, Wisdom.class));
    }
}
