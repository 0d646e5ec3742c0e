/*
 * Clicks each control on Main and checks the activity it starts or the dialog it opens. For the
 * about dialog, the test checks its text, where the market button leads, and that both buttons
 * close it. That holds even when no app can handle the market link.
 */
package com.raldavex.carnegie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * Each test gets a new Main, since setUp builds one before every test.
	 */
	private Main main;

	@Before
	public void setUp() {
		main = Robolectric.buildActivity(Main.class).setup().get();
	}

	@Test
	public void buttonsOpenTheirScreens() {
		assertEquals(WisdomMenu.class.getName(), clickAndTakeIntent(R.id.main_wisdom_img).getComponent().getClassName());
		assertEquals(Quotes.class.getName(), clickAndTakeIntent(R.id.main_quotes_img).getComponent().getClassName());
		assertEquals(Favourites.class.getName(), clickAndTakeIntent(R.id.main_favourites_img).getComponent().getClassName());
	}

	@Test
	public void biographyShowsItsPageWithLinks() {
		Intent intent = clickAndTakeIntent(R.id.main_biography_img);
		// Biography is built with the intent Main started, so it sees the same extras.
		Biography biography = Robolectric.buildActivity(Biography.class, intent).setup().get();
		TextView html = biography.findViewById(R.id.htmlField);
		assertTrue(html.getText().toString().contains("born on a farm in Missouri"));
		// The page text must contain exactly one link span.
		assertEquals(1, ((Spanned) html.getText()).getSpans(0, html.length(), URLSpan.class).length);
		// Without LinkMovementMethod the span would show but taps would not open it.
		assertTrue(html.getMovementMethod() instanceof LinkMovementMethod);
	}

	@Test
	public void aboutShowsItsPageAndClosesByEitherButton() {
		Dialog about = openAbout();
		TextView html = about.findViewById(R.id.about_html);
		assertTrue(html.getText().toString().contains("in the spirit of Dale Carnegie"));
		about.findViewById(R.id.market_btn).performClick();
		// This takes the started intent off the queue, so a later call does not see it again.
		Intent market = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pub:\"Sample Apps\"", market.getDataString());
		assertFalse(about.isShowing());

		about = openAbout();
		about.findViewById(R.id.about_close_btn).performClick();
		assertFalse(about.isShowing());

		// With no store app the market button still closes the dialog.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		about = openAbout();
		about.findViewById(R.id.market_btn).performClick();
		assertFalse(about.isShowing());
	}

	/**
	 * Clicks the about button and returns the newest dialog, after checking that it is an
	 * AboutDialog and showing.
	 */
	private Dialog openAbout() {
		main.findViewById(R.id.main_about_img).performClick();
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about instanceof AboutDialog && about.isShowing());
		return about;
	}

	/**
	 * Returns null if the click started no activity.
	 */
	private Intent clickAndTakeIntent(int id) {
		main.findViewById(id).performClick();
		return shadowOf(main).getNextStartedActivity();
	}
}
