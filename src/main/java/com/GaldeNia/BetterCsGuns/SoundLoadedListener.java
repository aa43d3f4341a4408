package com.GaldeNia.BetterCsGuns;

import android.media.SoundPool;

/**
 * Turns sound on once the pool reports a finished load, whatever the sample or status.
 */
final class SoundLoadedListener implements SoundPool.OnLoadCompleteListener {
	final MainWand wand;
	
	SoundLoadedListener(MainWand wand) {
		this.wand = wand;
	}

	// Set sound enabled to true when one of the soundpool sounds is loaded:
	@Override
	public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		// Set on any completion, even one with a nonzero failure status.
		wand.soundEnabled = true;
	}

}
