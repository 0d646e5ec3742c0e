/*
 * Static ad helper that builds ad requests tagged with a cached last-known location, keeps one
 * interstitial for the process and paces how often it is shown. Screens call loadInterstitialAd
 * first, then on each resume call showInterstitialAd only when timeToShowInterstitialAd returns
 * true.
 */
package com.raldavex.carnegie;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class AdUtil {

	private static InterstitialAd interstitialAd;
	private static int showInterstitialCounter = 0;
	private static final int SHOW_INTERSTITIAL_EVERY = 6;
	private static Location location;
	private static long lastLocationUpdate;
	private static final int ONE_HOUR_IN_MILLIS = 1 * 60 * 60 * 1000;
	private static Random rnd = new Random(System.currentTimeMillis());
	static {
		// The random start in 0..5 makes the first interstitial come after 2 to 7 checks instead
		// of always after 7.
		showInterstitialCounter = rnd.nextInt(SHOW_INTERSTITIAL_EVERY);
	}

	public static AdRequest getAdRequest(Context ctx) {
		return new AdRequest.Builder().setLocation(getLocation(ctx)).build();
	}
	
	private static Location getLocation(Context ctx) {
		// A refresh happens when nothing is cached or the value is over an hour (3,600,000 ms)
		// old; with no enabled provider, the old value, possibly null, is kept and the next call
		// tries again.
		if(location == null || lastLocationUpdate < (System.currentTimeMillis() - ONE_HOUR_IN_MILLIS)) {
			LocationManager locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
			String provider = locationManager.getBestProvider(new Criteria(), true);
			if(provider != null) {
				location = locationManager.getLastKnownLocation(provider);
				lastLocationUpdate = System.currentTimeMillis();
			}
		}
		return location;
	}

	public static void loadInterstitialAd(Context ctx) {
		if (interstitialAd == null){
			interstitialAd = new InterstitialAd(ctx);
			interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		}
		interstitialAd.loadAd(getAdRequest(ctx));
	}

	public static void showInterstitialAd() {
		showInterstitialCounter = 0;
		interstitialAd.show();
	}
	
	public static boolean timeToShowInterstitialAd() {
		showInterstitialCounter++;
		// The counter rises even while no ad is loaded, so a late-loading ad shows at the first
		// check after that.
		return interstitialAd != null && interstitialAd.isLoaded() && showInterstitialCounter > SHOW_INTERSTITIAL_EVERY;
	}

}
