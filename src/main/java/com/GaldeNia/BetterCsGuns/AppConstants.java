package com.GaldeNia.BetterCsGuns;

public final class AppConstants {
	
	/**
	 * Shakes needed, each under 200 ms apart, all within 400 ms.
	 */
	public final static int kRefireAfterShakeCount = 3;
	public final static long kRefireMinMsBetweenShakes = 200;
	public final static long kRefireTimeToReachXShakes = 400;
	/**
	 * Threshold on the change in x+y+z between readings.
	 */
	public final static float kShakeThreshold = 7.0f;
	/**
	 * Time between shots while an automatic gun is held.
	 */
	public final static long kAutoFireIntervalMs = 100;

}
