/*
 * Checks the ad logic across screens. While the banner on the quotes screen is visible, each of
 * its requests carries the device's last known location. It hides once an interstitial is shown,
 * which happens within seven resumes. After the wisdom menu loads the next one, the banner stays
 * visible for six resumes and is gone on the seventh.
 */
package com.raldavex.carnegie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@Test
	public void bannerCarriesLocationUntilLoadedInterstitialIsDueEverySeventhResume() {
		// Only the latitude is set, and it is the value the loop below checks.
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(48.5);
		LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// Every provider gets the same fix, so the test holds whichever provider the app asks.
		for (String provider : locationManager.getAllProviders()) {
			shadowOf(locationManager).setLastKnownLocation(provider, here);
		}
		// Main is started once before any quotes screen, as the launcher would.
		Robolectric.buildActivity(Main.class).setup();

		// The counter starts at a random 0..5 and is shared by all screens, so the first interstitial
		// may come before the seventh resume.
		ActivityController<Quotes> quotes = Robolectric.buildActivity(Quotes.class).setup();
		AdView ad = quotes.get().findViewById(R.id.ad);
		int resumes = 1;
		// The loop ends either when the banner hides or after seven resumes, so a counter that
		// never fires cannot loop forever.
		while (ad.getVisibility() == View.VISIBLE && resumes <= 7) {
			assertEquals(48.5, ad.getRequest().getLocation().getLatitude(), 0);
			// Each pause and resume cycle counts as one more resume.
			quotes.pause().resume();
			resumes++;
		}
		assertTrue("shown after " + resumes, resumes <= 7);

		// WisdomMenu loads the next interstitial, which again waits for seven resumes.
		Robolectric.buildActivity(WisdomMenu.class).setup();
		quotes = Robolectric.buildActivity(Quotes.class).setup();
		ad = quotes.get().findViewById(R.id.ad);
		// The setup is resume 1, and six cycles bring the count to 7. The banner is visible before
		// each cycle and hidden only after the last.
		for (resumes = 1; resumes < 7; resumes++) {
			assertEquals(View.VISIBLE, ad.getVisibility());
			quotes.pause().resume();
		}
		assertEquals(View.GONE, ad.getVisibility());
	}
}
