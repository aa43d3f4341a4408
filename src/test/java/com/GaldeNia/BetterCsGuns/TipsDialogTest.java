/*
 * Checks the tips dialog that MainWand shows on opening, using MainWandTest.open and the last
 * dialog Robolectric recorded. Closing only hides the current dialog, so the next opening builds
 * and shows a new one. The don't-show-again button stores "dontshowagain" in the default
 * preferences, and after that an opening creates no dialog.
 */
package com.GaldeNia.BetterCsGuns;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.preference.PreferenceManager;

import com.GaldeNia.CounterStrikeGOGuns.R;

@RunWith(RobolectricTestRunner.class)
public class TipsDialogTest {

	@Test
	public void closeHidesTheTipsUntilTheNextOpening() {
		// Robolectric starts each test with empty preferences, so the flag is unset and the tips
		// show.
		MainWandTest.open("P250");
		Dialog tips = ShadowDialog.getLatestDialog();
		assertTrue(tips.isShowing());
		tips.findViewById(R.id.close).performClick();
		assertFalse(tips.isShowing());

		MainWandTest.open("P250");
		// A new dialog object means this opening built its own.
		assertNotSame(tips, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void dontShowAgainStoresTheFlagAndNoLaterOpeningShowsTheTips() {
		MainWandTest.open("P250");
		Dialog tips = ShadowDialog.getLatestDialog();
		tips.findViewById(R.id.dontShowAgain).performClick();
		assertFalse(tips.isShowing());
		// The click both dismisses the dialog and stores the flag.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getBoolean("dontshowagain", false));

		MainWandTest.open("P250");
		// The latest dialog is still the old one, so the second opening built none.
		assertSame(tips, ShadowDialog.getLatestDialog());
	}
}
