/*
 * When run, sends an empty message to the wand's handler: what 0 if sendOn, else what 1, codes
 * WandHandler maps to fire-executor setup and a shot.
 */
package com.GaldeNia.BetterCsGuns;

final class SendMessageRunnable implements Runnable {
	private boolean sendOn;
	final MainWand wand;
	
	public SendMessageRunnable(MainWand wand, boolean sendOn) {
		this.wand = wand;
		this.sendOn = sendOn;
	}
	
	@Override
	public final void run() {
		if (sendOn)
		this.wand.handler.sendEmptyMessage(0);
		else
		this.wand.handler.sendEmptyMessage(1);	
	}
}
