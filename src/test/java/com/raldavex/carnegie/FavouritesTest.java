/*
 * Stars favourites and unstars them, and reads saved strings back through the preferences file the
 * app uses. The first test stars a quote and a row of the second wisdom section. It then checks
 * the saved list and how Favourites shows and removes entries. The other tests cover an empty list
 * and decoding, including an unknown code.
 */
package com.raldavex.carnegie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

	@Test
	public void starsSaveFavouritesThatFavouritesListsAndRemoves() {
		Quotes quotes = Robolectric.buildActivity(Quotes.class).setup().get();
		// Column 0 of a row holds the text and column 1 the star, as the helpers below assume.
		TableRow quoteRow = row(quotes.findViewById(R.id.quotes_table), 0);
		quoteRow.getChildAt(1).performClick();
		assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
		// The section is a static field set before the activity is built, not an intent extra.
		Wisdom.wisdom = ArraysEnum.WISDOM_2;
		Wisdom wisdom = Robolectric.buildActivity(Wisdom.class).setup().get();
		TableRow wisdomRow = row(wisdom.findViewById(R.id.quotes_table), 2);
		wisdomRow.getChildAt(1).performClick();
		String saved = prefs().getString("favourites", "");
		// Each entry is a code followed by a comma and a space. The pattern allows exactly two,
		// and the contains check pins one to WB2, the third row of the second section. For
		// example, "QQ3, WB2, " passes.
		assertTrue(saved, saved.matches("((WB2|QQ\\d+), ){2}") && saved.contains("WB2, "));

		ActivityController<Favourites> controller = Robolectric.buildActivity(Favourites.class).setup();
		TableLayout table = controller.get().findViewById(R.id.quotes_table);
		assertEquals(2, table.getChildCount());
		// Wisdom entries are listed before quotes, whatever order they were saved in.
		assertEquals(text(wisdomRow), text(row(table, 0)));
		assertEquals(text(quoteRow), text(row(table, 1)));

		// Tapping the star on a favourites row removes that entry.
		row(table, 0).getChildAt(1).performClick();
		assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
		// The table is only rebuilt on resume, so the count is checked after a pause and resume.
		controller.pause().resume();
		assertEquals(1, table.getChildCount());
		assertEquals(text(quoteRow), text(row(table, 0)));
	}

	@Test
	public void withNoneSavedSaysSo() {
		// Robolectric clears preferences between tests, so nothing is saved here.
		Favourites favourites = Robolectric.buildActivity(Favourites.class).setup().get();
		TableLayout table = favourites.findViewById(R.id.quotes_table);
		// With no entries, the table holds a single TextView instead of rows.
		assertEquals(1, table.getChildCount());
		assertEquals("No favourites saved yet.", ((TextView) table.getChildAt(0)).getText().toString());
	}

	@Test
	public void savedStringIsReadBackAndUnknownCodeRefused() {
		// Going by the assertions, "WA0" is row 0 of the first wisdom section and "QQ10" is quote
		// 10.
		prefs().edit().putString("favourites", "WA0, QQ10, ").commit();
		FavouritesManager manager = new FavouritesManager(RuntimeEnvironment.getApplication());
		assertTrue(manager.isFavourite(ArraysEnum.WISDOM_1, 0));
		assertTrue(manager.isFavourite(ArraysEnum.QUOTES, 10));
		assertFalse(manager.isFavourite(ArraysEnum.QUOTES, 0));

		prefs().edit().putString("favourites", "XX1, ").commit();
		// The try covers both construction and lookup, so the exception may come from either.
		try {
			new FavouritesManager(RuntimeEnvironment.getApplication()).isFavourite(ArraysEnum.QUOTES, 1);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("CarnegiePrefsFile", Context.MODE_PRIVATE);
	}

	private TableRow row(TableLayout table, int index) {
		return (TableRow) table.getChildAt(index);
	}

	/**
	 * Reads the text column that the assertions compare.
	 */
	private String text(TableRow row) {
		return ((TextView) row.getChildAt(0)).getText().toString();
	}
}
