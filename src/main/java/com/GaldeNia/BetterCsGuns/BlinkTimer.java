package com.GaldeNia.BetterCsGuns;

import android.os.CountDownTimer;
import android.view.View;

/**
 * A one-shot blink that shows lightView, then hides it.
 */
final class BlinkTimer extends CountDownTimer {
	final MainWand wand;
	
	BlinkTimer(MainWand wand) {
		// 1 ms total, so one tick shows the light and onFinish hides it almost at once.
		super(1, 0);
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
