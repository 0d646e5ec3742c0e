/*
 * Checks paging in the quotes list and the row taps. Pages hold five rows each, and the page
 * survives a new activity. Tapping a row offers to send its text through a chooser, while tapping
 * its star opens no dialog.
 */
package com.raldavex.carnegie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

	@Test
	public void pagesForwardAndBackAndKeepsThePage() {
		Quotes quotes = Robolectric.buildActivity(Quotes.class).setup().get();
		View previous = quotes.findViewById(R.id.previous_btn);
		// The page is kept from any earlier visit, so the test first walks back to the start.
		while (previous.getVisibility() == View.VISIBLE) {
			previous.performClick();
		}
		// With eleven quotes at five per page, the pages are "1 - 5", "6 - 10" and "11". Previous
		// is hidden on the first page and next on the last, using INVISIBLE rather than GONE.
		assertPage(quotes, "1 - 5", 5, View.INVISIBLE, View.VISIBLE);
		quotes.findViewById(R.id.next_btn).performClick();
		assertPage(quotes, "6 - 10", 5, View.VISIBLE, View.VISIBLE);
		quotes.findViewById(R.id.next_btn).performClick();
		assertPage(quotes, "11", 1, View.VISIBLE, View.INVISIBLE);

		// A new activity opens on the page left by the old one, here the last.
		quotes = Robolectric.buildActivity(Quotes.class).setup().get();
		assertPage(quotes, "11", 1, View.VISIBLE, View.INVISIBLE);
		quotes.findViewById(R.id.previous_btn).performClick();
		assertPage(quotes, "6 - 10", 5, View.VISIBLE, View.VISIBLE);
	}

	/**
	 * Checks the interval label, the row count and the visibility of both buttons.
	 */
	private void assertPage(Quotes quotes, String label, int rows, int previous, int next) {
		assertEquals(label, ((TextView) quotes.findViewById(R.id.quotes_interval)).getText().toString());
		assertEquals(rows, ((TableLayout) quotes.findViewById(R.id.quotes_table)).getChildCount());
		assertEquals(previous, quotes.findViewById(R.id.previous_btn).getVisibility());
		assertEquals(next, quotes.findViewById(R.id.next_btn).getVisibility());
	}

	@Test
	public void rowTapOffersToEmailItsTextButStarTapDoesNot() {
		Quotes quotes = Robolectric.buildActivity(Quotes.class).setup().get();
		TableRow row = (TableRow) ((TableLayout) quotes.findViewById(R.id.quotes_table)).getChildAt(0);
		String text = ((TextView) row.getChildAt(0)).getText().toString();
		row.getChildAt(1).performClick();
		// Robolectric resets its dialog record between tests, so null means the star tap showed
		// none.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		row.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(text, shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog posts the button's handler to the main looper, so it must run before the
		// chooser is recorded as started.
		shadowOf(Looper.getMainLooper()).idle();
		Intent chooser = shadowOf(quotes).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent in its EXTRA_INTENT extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
