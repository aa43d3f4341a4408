/*
 * Caches a row's three views, found once at inflation, for later getView calls.
 */
package com.GaldeNia.BetterCsGuns;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	TextView titleView;
	TextView subtitleView;
	ImageView iconView;
}
