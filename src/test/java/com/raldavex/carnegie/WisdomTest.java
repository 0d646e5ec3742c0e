/*
 * Checks that a wisdom menu header stores its section in the static Wisdom.wisdom and opens
 * Wisdom. That screen shows the matching header, with one row per string of that section's array
 * and a star image in each. With no section chosen, the first section is shown.
 */
package com.raldavex.carnegie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WisdomTest {

	@Test
	public void headerOpensItsSectionWithAStarOnEveryRow() {
		WisdomMenu menu = Robolectric.buildActivity(WisdomMenu.class).setup().get();
		// The resource names are spelled widwom in the code.
		assertEquals(menu.getString(R.string.widwom_3_header), ((TextView) menu.findViewById(R.id.wmenu_header3)).getText().toString());
		menu.findViewById(R.id.wmenu_header3).performClick();
		// The click sets the static field before the next activity is built, which is how Wisdom
		// learns the section.
		assertEquals(ArraysEnum.WISDOM_3, Wisdom.wisdom);
		Intent intent = shadowOf(menu).getNextStartedActivity();
		Wisdom wisdom = Robolectric.buildActivity(Wisdom.class, intent).setup().get();

		assertEquals(wisdom.getString(R.string.widwom_3_header), ((TextView) wisdom.findViewById(R.id.wisdom_header)).getText().toString());
		String[] items = wisdom.getResources().getStringArray(R.array.wisdom_3);
		TableLayout table = wisdom.findViewById(R.id.quotes_table);
		// There is one row per array item and no extra header row in the table.
		assertEquals(items.length, table.getChildCount());
		for (int i = 0; i < items.length; i++) {
			TableRow row = (TableRow) table.getChildAt(i);
			assertEquals(items[i], ((TextView) row.getChildAt(0)).getText().toString());
			assertTrue(row.getChildAt(1) instanceof ImageView);
		}
	}

	@Test
	public void withNoSectionChosenShowsTheFirst() {
		// Null stands for no choice made and must fall back to the first section.
		Wisdom.wisdom = null;
		Wisdom wisdom = Robolectric.buildActivity(Wisdom.class).setup().get();
		assertEquals(wisdom.getString(R.string.widwom_1_header), ((TextView) wisdom.findViewById(R.id.wisdom_header)).getText().toString());
		TableLayout table = wisdom.findViewById(R.id.quotes_table);
		assertEquals(wisdom.getResources().getStringArray(R.array.wisdom_1).length, table.getChildCount());
	}
}
