package com.GaldeNia.BetterCsGuns;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * <p>Detects phone shaking.</p>
 */
public final class ShakeDetector implements SensorEventListener {

  /**
   * Must be set before a shake fires, or onShake throws on null.
   */
  private ShakeListener listener;
  /**
   * 0 means no shake sequence is in progress.
   */
  private long firstShakeTime = 0;
  private int shakeCount = 0;
  private long lastShakeTime;
  private float lastX = 0;
  private float lastY = 0;
  private float lastZ = 0;

  public final void setShakeListener(ShakeListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    // do nothing
  }

  @Override
  public final void onSensorChanged(SensorEvent event) {
    float x = event.values[0];
    float y = event.values[1];
    float z = event.values[2];

    // Compares sums, so changes on two axes that cancel out are not seen. Example: last 0+0+9.8,
    // now 5+0+12 gives change 7.2 > 7.
    float change = Math.abs(x + y + z - lastX - lastY - lastZ);

    // Shake detected: a sufficiently large change in the summed axes of motion:
    if (change > AppConstants.kShakeThreshold) {
      long currTime = System.currentTimeMillis();
      // The first shake also sets lastShakeTime, so its gap is 0 and it counts.
      if (firstShakeTime == 0) {
        firstShakeTime = currTime;
        lastShakeTime = currTime;
      }
      // A gap of 200 ms or more skips counting and goes to the reset below.
      if (currTime - lastShakeTime < AppConstants.kRefireMinMsBetweenShakes) {
        lastShakeTime = currTime;
        shakeCount++;

        // The baseline moves only on counted shakes, and to the last reading on a reset.
        lastX = x;
        lastY = y;
        lastZ = z;

        // Keep counting until enough shakes happen in a short enough time period:
        if (shakeCount < AppConstants.kRefireAfterShakeCount ||
            currTime - firstShakeTime >= AppConstants.kRefireTimeToReachXShakes) {
          // Too few shakes, or 400 ms already passed; once past 400 ms the count never fires until
          // a reset.
          return;
        }

        // Tell the wand to fire again:
        listener.onShake();
      }

      // Shake fired or time between shakes was too long: start counting from scratch:
      firstShakeTime = 0;
      // Runs after a fire or a gap that was too long, so each burst of 3 shakes fires at most
      // once.
      shakeCount = 0;
      lastShakeTime = 0;
      lastX = x;
      lastY = y;
      lastZ = z;
    }

  }
}
