/*
 * Checks the gun list screen's adapter and click handling with Robolectric. The first test walks
 * every position, feeding each getView call the row from the one before. It checks the titles, the
 * text and icon of the position-6 row, the last row's second line, and that no two rows share an
 * icon resource. The second test taps position 6 and checks the intent it starts.
 */
package com.GaldeNia.BetterCsGuns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.GaldeNia.CounterStrikeGOGuns.R;

@RunWith(RobolectricTestRunner.class)
public class GunListTest {

	@Test
	public void listsEveryGunInOrderAndSetsAReusedRowAgain() {
		ListMobileActivity activity = Robolectric.buildActivity(ListMobileActivity.class).setup().get();
		ListAdapter adapter = activity.getListAdapter();
		assertEquals(ListMobileActivity.gunNames.length, adapter.getCount());

		Set<Integer> icons = new HashSet<>();
		View row = null;
		for (int i = 0; i < adapter.getCount(); i++) {
			// The same row is handed back each time, as a recycling list does.
			row = adapter.getView(i, row, activity.getListView());
			// startsWith, not equals, because a title may add to the name, as the "(Semi-Auto)" at
			// position 6 shows.
			assertTrue(title(row).startsWith(ListMobileActivity.gunNames[i]));
			// Icon resource IDs go into a set; equal counts at the end mean every row got its own
			// icon, even with one row view reused for all.
			icons.add(shadowOf(((ImageView) row.findViewById(R.id.logo)).getDrawable()).getCreatedFromResId());
			if (i == 6) {
				assertEquals("Tec-9 (Semi-Auto)", title(row));
				assertEquals("Pistol  Terrorist", ((TextView) row.findViewById(R.id.secondLine)).getText().toString());
				assertEquals(R.drawable.ga, shadowOf(((ImageView) row.findViewById(R.id.logo)).getDrawable()).getCreatedFromResId());
			}
		}
		// After the loop, row holds the last position's view, so this checks the final gun's
		// second line.
		assertEquals("Machine Gun", ((TextView) row.findViewById(R.id.secondLine)).getText().toString());
		assertEquals(adapter.getCount(), icons.size());
	}

	@Test
	public void tappingARowOpensTheFiringScreenWithThePlainKey() {
		ListMobileActivity activity = Robolectric.buildActivity(ListMobileActivity.class).setup().get();
		ListView list = activity.getListView();
		// Position and id are both 6, the same row checked in the first test.
		list.performItemClick(list.getAdapter().getView(6, null, list), 6, 6);

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainWand.class.getName(), started.getComponent().getClassName());
		// The extra is the bare name, without the "(Semi-Auto)" that the row title shows.
		assertEquals("Tec-9", started.getStringExtra("gunname"));
	}

	private static String title(View row) {
		return ((TextView) row.findViewById(R.id.label)).getText().toString();
	}
}
