package com.GaldeNia.BetterCsGuns;

/**
 * Shakes shoot only when no fire executor exists, so shots are not doubled.
 */
final class FallbackShakeListener implements ShakeListener {
	final MainWand wand;

	FallbackShakeListener(MainWand wand) {
		this.wand = wand;
	}

	// Shoot on a shake only while no fire executor is running:
	@Override
	public final void onShake() {
		if (wand.fireExecutor == null) {
			wand.shoot();
		}
	}
}
