/*
 * Feeds a ShakeDetector accelerometer events directly, varying only z, and counts how often its
 * listener fires. The tests show that only changes larger than the threshold count, and that three
 * counted changes fire once and reset the count. They also show that a pause longer than
 * AppConstants.kRefireMinMsBetweenShakes drops the count.
 */
package com.GaldeNia.BetterCsGuns;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import android.hardware.Sensor;

@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {
	private final ShakeDetector detector = new ShakeDetector();
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	private int shakes;

	@Before
	public void listen() {
		// Each fire increments shakes; each test gets a new detector and count.
		detector.setShakeListener(() -> shakes++);
	}

	private void readings(float... zs) {
		for (float z : zs) {
			detector.onSensorChanged(
					SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {0, 0, z}).build());
		}
	}

	@Test
	public void threeQuickChangesOverTheThresholdFireOnceThenTheCountStartsAgain() {
		// A change of exactly the threshold is no shake.
		readings(7, 0, 7, 0, 7, 0);
		// Six changes of exactly 7 count for nothing.
		assertEquals(0, shakes);
		readings(10, 0, 10);
		// From 0, the readings 10, 0, 10 are three changes of 10, so one shake.
		assertEquals(1, shakes);
		// The same reading again is no shake, so the two changes after it don't fire yet; a third does.
		readings(10, 0, 10);
		assertEquals(1, shakes);
		readings(0);
		assertEquals(2, shakes);
	}

	@Test
	public void aLongPauseBetweenShakesStartsTheCountAgain() throws InterruptedException {
		readings(10, 0);
		// Sleeping 50 ms past the refire gap makes the next change start a new count.
		Thread.sleep(AppConstants.kRefireMinMsBetweenShakes + 50);
		readings(10);
		assertEquals(0, shakes);
		readings(0, 10, 0);
		// Only readings after the pause count toward this shake.
		assertEquals(1, shakes);
	}
}
