package com.GaldeNia.BetterCsGuns;

import android.media.MediaPlayer;

/**
 * Frees each player when playback ends; the player can't be reused after this.
 */
final class ReleasePlayerListener implements MediaPlayer.OnCompletionListener {
	final MainWand wand;
	
	ReleasePlayerListener(MainWand wand) {	
		this.wand = wand;
	}

	// Release the player once playback has finished:
	@Override
	public final void onCompletion(MediaPlayer mp) {
		// Release only after completion, not while audio is still playing.
		mp.release();
    }
}
