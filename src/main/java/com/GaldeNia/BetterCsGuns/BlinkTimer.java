package com.GaldeNia.BetterCsGuns;

import android.os.CountDownTimer;
import android.view.View;

/**
 * A one-shot blink that shows lightView, then hides it.
 */
final class BlinkTimer extends CountDownTimer {
	final MainWand wand;
	
	BlinkTimer(MainWand wand) {
		// 100 ms total with one tick: the tick shows the light and onFinish hides it. (An interval of 0
		// made the timer tick again and again at once, and 1 ms was too short for a frame to show.)
		super(100, 100);
		this.wand = wand;
	}
	
	@Override
	public final void onFinish() {
		wand.lightView.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		wand.lightView.setVisibility(View.VISIBLE);

	}
}
