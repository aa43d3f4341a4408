package com.GaldeNia.BetterCsGuns;

/**
 * <p>Receives notifications when shakes are detected by a {@link ShakeDetector}.</p>
 */
public interface ShakeListener {

  /**
   * This method is invoked when a shake is detected.
   */
  void onShake();

}
