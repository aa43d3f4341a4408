/*
 * Runs the wand's actions on the handler's thread: message 0 sets up the fire executor, 1 fires
 * one shot; other codes go to Handler.
 */
package com.GaldeNia.BetterCsGuns;

import android.os.Handler;
import android.os.Message;

final class WandHandler extends Handler {
	final MainWand wand;
	
	WandHandler(MainWand wand) {
		this.wand = wand;
	}
	
	@Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
          case 0:
            wand.setupFireExecutor();
            break;
          case 1:
            wand.shoot();
            break;
          default:
            super.handleMessage(msg);
        }
    }
}
