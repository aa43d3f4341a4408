/*
 * Drives MainWand under Robolectric, opened through the intent the gun list itself starts. Sound
 * loading is simulated through the SoundPool shadows, and shots are counted as recorded playbacks
 * of the gun's sound resource. The automatic-fire test sleeps in real time because the repeat runs
 * on other threads, then idles the main looper to run what they posted. Together the tests cover
 * the MediaPlayer fallback and flash, held versus single fire, shakes and the sensor listener's
 * lifetime, and the one-time reload sound.
 */
package com.GaldeNia.BetterCsGuns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.GaldeNia.CounterStrikeGOGuns.R;

@RunWith(RobolectricTestRunner.class)
public class MainWandTest {

	/** Opens the firing screen the way the gun list does when the gun's row is tapped. */
	static ActivityController<MainWand> open(String gun) {
		// A fresh list activity for each call; the intent its click starts carries the "gunname"
		// extra that MainWand reads.
		ListMobileActivity list = Robolectric.buildActivity(ListMobileActivity.class).setup().get();
		int position = Arrays.asList(ListMobileActivity.gunNames).indexOf(gun);
		list.getListView().performItemClick(null, position, position);
		// setup() carries the activity through resume, so the shake listener is registered and the
		// tips dialog, if due, is showing.
		return Robolectric.buildActivity(MainWand.class, shadowOf(list).getNextStartedActivity()).setup();
	}

	private static void touch(MainWand wand, int action) {
		// A finger on the middle of the screen, below the title bar.
		wand.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 160, 300, 0));
	}

	private static ShadowLooper mainLooper() {
		return shadowOf(Looper.getMainLooper());
	}

	private static int shots(MainWand wand, int sound) {
		// Playbacks are recorded by resource ID, so callers pass the gun's raw sound, not the
		// pool's sound ID.
		return shadowOf(wand.shotPool).getResourcePlaybacks(sound).size();
	}

	/** Lets real time pass for the fire threads, then runs what they posted. */
	private static void waitAndRun(long ms) throws InterruptedException {
		Thread.sleep(ms);
		mainLooper().idle();
	}

	@Test
	public void aTouchFlashesAndPlaysThroughAPlayerUntilThePoolHasLoaded() {
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Every player reports a 50 ms length and no preparation delay, so the first one finishes
		// within the 100 ms idled below.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
		// Collects each created player's shadow, to count the shots that went through MediaPlayer.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		MainWand wand = open("Glock-18").get();
		assertEquals("Glock-18", wand.getTitle().toString());

		touch(wand, MotionEvent.ACTION_DOWN);
		mainLooper().idle();
		assertEquals(View.VISIBLE, wand.lightView.getVisibility());
		assertEquals(1, players.size());
		assertTrue(players.get(0).isReallyPlaying());
		// 100 ms is past both the flash and the 50 ms sound.
		mainLooper().idleFor(Duration.ofMillis(100));
		assertEquals(View.INVISIBLE, wand.lightView.getVisibility());
		// END is the state after release(), so the completion listener released the player.
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

		// Once the shot sound reports loaded, later shots use the pool: the next touch is one pool
		// playback and no new player.
		shadowOf(wand.shotPool).notifyResourceLoaded(R.raw.aa, true);
		touch(wand, MotionEvent.ACTION_DOWN);
		assertEquals(1, shots(wand, R.raw.aa));
		assertEquals(1, players.size());
	}

	@Test
	public void holdingAnAutomaticGunFiresUntilLiftedAndASemiAutomaticOnceATouch() throws Exception {
		MainWand rifle = open("AK-47").get();
		shadowOf(rifle.shotPool).notifyResourceLoaded(R.raw.va, true);
		touch(rifle, MotionEvent.ACTION_DOWN);
		// 200 ms lets the touch's thread post its work; idling then runs it, and the next line
		// sees a running executor.
		waitAndRun(200);
		assertNotNull(rifle.fireExecutor);
		waitAndRun(5 * AppConstants.kAutoFireIntervalMs);
		// At least three over five intervals leaves room for thread timing.
		assertTrue(shots(rifle, R.raw.va) >= 3);

		touch(rifle, MotionEvent.ACTION_UP);
		// Lifting stops fire at once, without waiting on the looper.
		assertNull(rifle.fireExecutor);
		int fired = shots(rifle, R.raw.va);
		waitAndRun(3 * AppConstants.kAutoFireIntervalMs);
		// Nothing fires after lifting, even from work posted just before.
		assertEquals(fired, shots(rifle, R.raw.va));

		MainWand sniper = open("AWP").get();
		shadowOf(sniper.shotPool).notifyResourceLoaded(R.raw.xa, true);
		touch(sniper, MotionEvent.ACTION_DOWN);
		waitAndRun(3 * AppConstants.kAutoFireIntervalMs);
		// A semi-automatic gun never gets an executor and fires exactly once per touch.
		assertNull(sniper.fireExecutor);
		assertEquals(1, shots(sniper, R.raw.xa));
	}

	@Test
	public void shakesFireOnlyWhileNoExecutorRunsAndOnlyInFront() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		ShadowSensorManager shadowSensors = shadowOf(sensors);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The sensor must exist before open() so onResume finds a default accelerometer to
		// register.
		shadowSensors.addSensor(accelerometer);
		ActivityController<MainWand> controller = open("Nova");
		MainWand wand = controller.get();
		shadowOf(wand.shotPool).notifyResourceLoaded(R.raw.ha, true);

		Runnable burst = () -> {
			// z alternates 0 and 10: three changes of 10, each over the threshold that
			// ShakeDetectorTest shows, make one shake.
			for (float z : new float[] {0, 10, 0, 10}) {
				shadowSensors.sendSensorEventToListeners(
						SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {0, 0, z}).build());
			}
		};
		burst.run();
		assertEquals(1, shots(wand, R.raw.ha));

		// A non-null fireExecutor, set by hand, makes the same burst fire nothing.
		wand.fireExecutor = Executors.newSingleThreadScheduledExecutor();
		burst.run();
		assertEquals(1, shots(wand, R.raw.ha));
		// Only frees the hand-made executor's thread; it never had a task.
		wand.fireExecutor.shutdown();

		controller.pause();
		// No listener is left after pause, so shakes can't fire off screen.
		assertTrue(shadowSensors.getListeners().isEmpty());
	}

	@Test
	public void theReloadPlaysOnceWithTheNextShotAfterItLoads() {
		MainWand wand = open("Desert-Eagle").get();
		shadowOf(wand.shotPool).notifyResourceLoaded(R.raw.da, true);
		touch(wand, MotionEvent.ACTION_DOWN);
		// Before the reload sound loads, shots play without it.
		assertEquals(0, shadowOf(wand.reloadPool).getResourcePlaybacks(R.raw.reload).size());

		shadowOf(wand.reloadPool).notifyResourceLoaded(R.raw.reload, true);
		touch(wand, MotionEvent.ACTION_DOWN);
		touch(wand, MotionEvent.ACTION_DOWN);
		// Two shots after loading but one reload: the flag clears on the first.
		assertEquals(1, shadowOf(wand.reloadPool).getResourcePlaybacks(R.raw.reload).size());
		assertEquals(3, shots(wand, R.raw.da));
	}
}
