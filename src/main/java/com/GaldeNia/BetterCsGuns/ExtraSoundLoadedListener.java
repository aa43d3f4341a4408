package com.GaldeNia.BetterCsGuns;

import android.media.SoundPool;

/**
 * Marks a reload as pending when this pool finishes a load.
 */
final class ExtraSoundLoadedListener implements SoundPool.OnLoadCompleteListener {
	final MainWand wand;
	
	ExtraSoundLoadedListener(MainWand wand) {
		this.wand = wand;
	}

	// Flag that a sound of this pool has finished loading:
	@Override
	public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		// The status is ignored, so a failed load also sets the flag.
		this.wand.reloadPending = true;
	}
}
