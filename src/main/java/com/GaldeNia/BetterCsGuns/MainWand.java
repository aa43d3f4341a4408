/*
 * Runs the firing screen for the gun named by the launching intent's "gunname" extra. onCreate
 * finds that name's position in ListMobileActivity.gunNames and reads the gun's shot sound and
 * automatic flag at that position. It then starts loading the shot and reload sounds into two
 * SoundPools, wires the shake detector and may show a tips dialog. A touch goes to shoot(), and
 * for an automatic gun it also starts a thread running SendMessageRunnable; ACTION_UP,
 * ACTION_CANCEL and onPause end any repeat through stopFireExecutor(). The accelerometer listener
 * lives from onResume to onPause, and both pools are released in onDestroy.
 */
package com.GaldeNia.BetterCsGuns;

import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.GaldeNia.CounterStrikeGOGuns.R;

/**
 * The firing screen for one gun: a touch fires, holding an automatic gun keeps firing, and a
 * burst of shakes fires too.
 */
public class MainWand extends Activity {
	/**
	 * The view that each shot's BlinkTimer works on for the flash.
	 */
	View lightView;
	/**
	 * False until set from outside this class; while false, shoot() plays through a new
	 * MediaPlayer instead of shotPool.
	 */
	boolean soundEnabled;
	/**
	 * When true, the next shot also plays the reload sound once.
	 */
	boolean reloadPending;
	/**
	 * Non-null only between setupFireExecutor() and stopFireExecutor(), which nulls it so a later
	 * hold builds a new one.
	 */
	ScheduledExecutorService fireExecutor;
	WandHandler handler;

	private int shotRes;
	private boolean automatic;
	SoundPool shotPool;
	SoundPool reloadPool;
	private int shotSound;
	private int reloadSound;
	private SensorManager sensorManager;
	private ShakeDetector shakeDetector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity needs a "gunname" extra; without extras getExtras() is null and this line
		// throws.
		String gunName = getIntent().getExtras().getString("gunname");
		setTitle(gunName);
		setContentView(R.layout.wand);
		lightView = findViewById(R.id.light);
		handler = new WandHandler(this);

		// Both arrays are in ListMobileActivity.gunNames order.
		int gun = Arrays.asList(ListMobileActivity.gunNames).indexOf(gunName);
		TypedArray sounds = getResources().obtainTypedArray(R.array.gun_sounds);
		shotRes = sounds.getResourceId(gun, 0);
		sounds.recycle();
		// A 1 in the automatic array marks a gun whose hold keeps firing; any other value gives
		// one shot per touch.
		automatic = getResources().getIntArray(R.array.automatic)[gun] == 1;

		// Up to four shots can sound at once so rapid fire overlaps, and the reload has its own
		// single-stream pool so it never takes a shot's stream.
		shotPool = new SoundPool.Builder().setMaxStreams(4).build();
		shotPool.setOnLoadCompleteListener(new SoundLoadedListener(this));
		// load() returns an ID at once, but the sound only plays once its load completes, which is
		// reported to the listener set above.
		shotSound = shotPool.load(this, shotRes, 1);
		reloadPool = new SoundPool.Builder().setMaxStreams(1).build();
		reloadPool.setOnLoadCompleteListener(new ExtraSoundLoadedListener(this));
		reloadSound = reloadPool.load(this, R.raw.reload, 1);

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		shakeDetector = new ShakeDetector();
		shakeDetector.setShakeListener(new FallbackShakeListener(this));

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The tips show on each opening until the "dontshowagain" preference is true.
		if (!prefs.getBoolean("dontshowagain", false)) {
			Dialog dialog = new Dialog(this);
			dialog.setTitle(R.string.tips_title);
			dialog.setContentView(R.layout.tips);
			dialog.findViewById(R.id.dontShowAgain).setOnClickListener(new DontShowAgainListener(prefs.edit(), dialog));
			dialog.findViewById(R.id.close).setOnClickListener(new DialogCloseListener(dialog));
			dialog.show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(shakeDetector,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(shakeDetector);
		// Ends automatic fire when the screen leaves the front, since the touch's ACTION_UP may
		// never arrive.
		stopFireExecutor();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A released pool can play nothing more, so this waits for the end of the activity's life.
		shotPool.release();
		reloadPool.release();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// The first shot fires at once on the down event; the repeat only adds later shots.
			shoot();
			if (automatic) {
				new Thread(new SendMessageRunnable(this, true)).start();
			}
			// Returning true on ACTION_DOWN claims the gesture, so the matching ACTION_UP or
			// ACTION_CANCEL is delivered here and can stop the fire.
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			stopFireExecutor();
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	// Fire one shot: flash the light and play the gun's sound:
	void shoot() {
		new BlinkTimer(this).start();
		if (soundEnabled) {
			// Full volume on both channels, priority 1, no loop and normal rate.
			shotPool.play(shotSound, 1f, 1f, 1, 0, 1f);
		} else {
			// Each fallback shot creates its own player, released by its completion listener, so
			// quick shots can have several players alive at once.
			MediaPlayer player = MediaPlayer.create(this, shotRes);
			player.setOnCompletionListener(new ReleasePlayerListener(this));
			player.start();
		}
		if (reloadPending) {
			reloadPool.play(reloadSound, 1f, 1f, 1, 0, 1f);
			// Cleared right after playing, so only one shot carries the reload.
			reloadPending = false;
		}
	}

	// Keep firing while an automatic gun is held:
	void setupFireExecutor() {
		fireExecutor = Executors.newSingleThreadScheduledExecutor();
		// The first repeat comes one interval after this call, then one every interval.
		fireExecutor.scheduleAtFixedRate(new SendMessageRunnable(this, false),
				AppConstants.kAutoFireIntervalMs, AppConstants.kAutoFireIntervalMs, TimeUnit.MILLISECONDS);
	}

	private void stopFireExecutor() {
		if (fireExecutor != null) {
			// shutdownNow also interrupts a run in progress; the null marks that no automatic fire
			// is running.
			fireExecutor.shutdownNow();
			fireExecutor = null;
		}
		// Drop a shot that was already on its way.
		handler.removeMessages(1);
	}
}
