/*
 * Drives each job through the app's own screens under Robolectric: it builds activities, fakes
 * taps and touches, and advances the main looper's clock so that timed work runs one second at a
 * time. The scan-screen tests share button, scanArea and scan, which startMain fills, so startMain
 * must run before press or before any of those fields is read. The ad classes in play are the
 * stubs, so banner text and interstitial load timing come from them.
 */
package com.evnenia.dnatestlite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** One test a job of ../shared/JOBS.md, each through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/**
	 * Tests AND an intent's flags with this mask, so extra flags don't matter but each flag in the
	 * mask must be present or absent as asserted.
	 */
	private static final int NEW_TASK_CLEAR_TOP = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;

	/**
	 * idle() runs tasks that are already due; idleFor advances the clock and runs delayed posts,
	 * such as the scan's one-second steps.
	 */
	private final ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
	private View button;
	private ViewGroup scanArea;
	private TextView scan;

	/** J1, and the README's start command: the manifest's launcher activity opens the gender screen. */
	@Test
	public void launcherSplashOpensCheckGender() throws Exception {
		// Resolves the manifest's launcher activity, so the test follows the manifest rather than
		// a fixed class name.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.evnenia.dnatestlite");
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		assertFalse(splash.isFinishing());
		// Splash sleeps 2 s in real time on its own thread, which ends with finish().
		for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
			Thread.sleep(50);
		}
		assertTrue(splash.isFinishing());
		// Takes the oldest intent the shadow recorded; it is null if nothing was started.
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("Launcher started " + splash.getLocalClassName() + ", which opened " + next.getComponent().getShortClassName());
		assertEquals(CheckGender.class.getName(), next.getComponent().getClassName());
	}

	/** J2 */
	@Test
	public void genderTapSelectsItAndOpensScan() {
		CheckGender gender = Robolectric.buildActivity(CheckGender.class).setup().get();
		View male = gender.findViewById(R.id.btnmale), female = gender.findViewById(R.id.btnfamle);
		// Neither button starts selected.
		assertFalse(male.isSelected() || female.isSelected());
		male.performClick();
		assertTrue(male.isSelected() && !female.isSelected());
		Intent next = shadowOf(gender).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(NEW_TASK_CLEAR_TOP, next.getFlags() & NEW_TASK_CLEAR_TOP);
		// A second tap after a screen has opened must still move the selection across.
		female.performClick();
		assertTrue(female.isSelected() && !male.isSelected());
	}

	/** J3, with a second press during analysing. */
	@Test
	public void heldScanCountsUpAndOpensResult() {
		// Built first so a gender screen exists for the scan to finish once it reaches 100%.
		CheckGender gender = Robolectric.buildActivity(CheckGender.class).setup().get();
		MainActivity main = startMain();
		// At rest the button is selected, and a press clears that.
		assertTrue(button.isSelected());
		press(button, MotionEvent.ACTION_DOWN);
		// Runs what the press posted with no delay: vibration and sound start at once.
		mainLooper.idle();
		assertFalse(button.isSelected());
		assertTrue(shadowOf(main.vibrator).isVibrating());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(main.song).getState());
		// One step per second: 25% after 1 s, 50% after 2 s, 75% after 3 s, with the YourView as
		// the scan area's only child throughout.
		for (String text : new String[] {"scanning 25%", "scanning 50%", "scanning 75%"}) {
			mainLooper.idleFor(Duration.ofSeconds(1));
			assertEquals(1, scanArea.getChildCount());
			assertTrue(scanArea.getChildAt(0) instanceof YourView);
			assertEquals(text, scan.getText().toString());
		}
		// The fourth second reaches 100%, which removes the view, ends the sound, stops the
		// vibration, finishes the gender screen and reselects the button.
		mainLooper.idleFor(Duration.ofSeconds(1));
		assertTrue(gender.isFinishing());
		assertEquals(0, scanArea.getChildCount());
		assertEquals("scanning 100%", scan.getText().toString());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(main.song).getState());
		assertFalse(shadowOf(main.vibrator).isVibrating());
		assertTrue(button.isSelected());
		// Pressing again during analysing must add no scan view, start no vibration and not
		// restart the count.
		press(button, MotionEvent.ACTION_DOWN);
		mainLooper.idle();
		assertEquals(0, scanArea.getChildCount());
		assertFalse(shadowOf(main.vibrator).isVibrating());
		for (String text : new String[] {"Analyzing 25%", "Analyzing 50%", "Analyzing 75%", "Analyzing 100%"}) {
			mainLooper.idleFor(Duration.ofSeconds(1));
			assertEquals(text, scan.getText().toString());
		}
		// Analysing 100% does not open the result yet; it opens within the next 2 s.
		assertNull(shadowOf(main).getNextStartedActivity());
		mainLooper.idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(LastActivity.class.getName(), next.getComponent().getClassName());
		// Only CLEAR_TOP is set here; NEW_TASK must be absent.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & NEW_TASK_CLEAR_TOP);
		assertTrue(main.isFinishing());
	}

	/** J3, after the process was restored straight into the scan screen, so no CheckGender was created. */
	@Test
	public void heldScanOpensResultWithoutGenderScreen() {
		// Clears the static instance, as after a restored process.
		CheckGender.instance = null;
		MainActivity main = startMain();
		press(button, MotionEvent.ACTION_DOWN);
		// 4 s scanning + 4 s analysing + 2 s wait = 10 s, just enough to reach the result.
		mainLooper.idleFor(Duration.ofSeconds(10));
		assertEquals(LastActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/** J4 */
	@Test
	public void liftingEarlyCancelsAndPressStartsOver() {
		CheckGender gender = Robolectric.buildActivity(CheckGender.class).setup().get();
		MainActivity main = startMain();
		press(button, MotionEvent.ACTION_DOWN);
		mainLooper.idleFor(Duration.ofSeconds(1));
		assertEquals("scanning 25%", scan.getText().toString());
		// Lifting after one step cancels everything and restores the resting state.
		press(button, MotionEvent.ACTION_UP);
		assertEquals("", scan.getText().toString());
		assertFalse(shadowOf(main.vibrator).isVibrating());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(main.song).getState());
		assertEquals(0, scanArea.getChildCount());
		assertTrue(button.isSelected());
		// Ten more seconds prove that no delayed step from the cancelled scan still fires.
		mainLooper.idleFor(Duration.ofSeconds(10));
		assertEquals("", scan.getText().toString());
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(gender.isFinishing());
		// A new press counts from 25% again rather than resuming.
		press(button, MotionEvent.ACTION_DOWN);
		mainLooper.idleFor(Duration.ofSeconds(1));
		assertEquals(1, scanArea.getChildCount());
		assertTrue(shadowOf(main.vibrator).isVibrating());
		assertEquals("scanning 25%", scan.getText().toString());
	}

	/** J5 */
	@Test
	public void scanLineMovesDownAndWraps() {
		// Built and drawn by hand, outside any layout, so each onDraw is one step.
		YourView line = new YourView(RuntimeEnvironment.getApplication());
		Bitmap frame = Bitmap.createBitmap(300, 1100, Bitmap.Config.ARGB_8888);
		// Each draw moves lineY down by 12, here from 0 to 12.
		line.onDraw(new Canvas(frame));
		assertEquals(12, line.lineY, 0);
		// The line is drawn at the old lineY of 0, before the step, with its left edge at x 10;
		// column 9 stays transparent.
		assertEquals(line.neonLine.getPixel(0, 0), frame.getPixel(10, 0));
		assertEquals(0, frame.getPixel(9, 0));
		// From 996, a draw gives 1008, which is kept; the next, which would give 1020, wraps to 0.
		line.lineY = 996;
		line.onDraw(new Canvas(frame));
		assertEquals(1008, line.lineY, 0);
		line.onDraw(new Canvas(frame));
		assertEquals(0, line.lineY, 0);
	}

	/** J6 */
	@Test
	public void resultShowsPictureAndTextOfOneAnimal() {
		// names and pictures match by index; the loop takes the first name found in the text and
		// fails past the end if none matches.
		String[] names = {"Cats", "Dogs", "Cow", "Elephants", "Fox", "Goat", "Lion", "snakes", "Rabbits", "Rats", "Wolves"};
		int[] pictures = {R.drawable.cat1, R.drawable.dog2, R.drawable.cow2, R.drawable.elephant2, R.drawable.fox2,
				R.drawable.goat2, R.drawable.lion2, R.drawable.snake2, R.drawable.rabbit2, R.drawable.rat2, R.drawable.wolf2};
		Set<String> seen = new HashSet<>();
		// The animal is chosen at random, so 20 builds should show more than one text.
		for (int n = 0; n < 20; n++) {
			LastActivity last = Robolectric.buildActivity(LastActivity.class).setup().get();
			String text = ((TextView) last.findViewById(R.id.text)).getText().toString();
			int animal = 0;
			while (!text.contains(names[animal])) {
				animal++;
			}
			Bitmap expected = BitmapFactory.decodeStream(last.getResources().openRawResource(pictures[animal]));
			Bitmap shown = ((BitmapDrawable) ((ImageView) last.findViewById(R.id.img)).getDrawable()).getBitmap();
			// Only the top-left pixel is compared, which is enough to tell the pictures apart.
			assertEquals(expected.getPixel(0, 0), shown.getPixel(0, 0));
			seen.add(text);
		}
		assertTrue(seen.size() > 1);
	}

	/** J7: with no interstitial loaded yet, then with one loaded. */
	@Test
	public void tryAgainReturnsToGenderWithOrWithoutAd() {
		// Clicked before any idling, so the stub's interstitial has not loaded yet.
		LastActivity early = Robolectric.buildActivity(LastActivity.class).setup().get();
		early.findViewById(R.id.tryagain).performClick();
		assertReturnedToGender(early);

		LastActivity last = Robolectric.buildActivity(LastActivity.class).setup().get();
		// Lets the stub's one-second load complete before the click.
		mainLooper.idleFor(Duration.ofSeconds(1));
		last.findViewById(R.id.tryagain).performClick();
		assertReturnedToGender(last);
		// Showing unloads the ad, and a second later it is loaded again, so closing it leads to a
		// new load.
		assertFalse(last.mInterstitialAd.isLoaded());
		mainLooper.idleFor(Duration.ofSeconds(1));
		assertTrue(last.mInterstitialAd.isLoaded());
	}

	/** J8 */
	@Test
	public void bannersAreLoaded() {
		Activity gender = Robolectric.buildActivity(CheckGender.class).setup().get();
		// The banner stub shows "Ad" only after loadAd, so this text proves that the screen loaded
		// its banner.
		assertEquals("Ad", ((TextView) gender.findViewById(R.id.adView)).getText().toString());
		Activity main = startMain();
		assertEquals("Ad", ((TextView) main.findViewById(R.id.adView)).getText().toString());
	}

	/** Opens the scan screen, with its sound's data source known to the host. */
	private MainActivity startMain() {
		// Registers the sound's resource URI with a 4000 ms duration and no preparation delay
		// before the activity builds its player.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.evnenia.dnatestlite/" + R.raw.sound),
				new ShadowMediaPlayer.MediaInfo(4000, 0));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		button = main.findViewById(R.id.button1);
		scanArea = main.findViewById(R.id.Re);
		scan = main.findViewById(R.id.scan);
		return main;
	}

	private static void press(View view, int action) {
		// Sends a touch at (0, 0) with zero times through the view's normal dispatch, so its touch
		// listener sees it.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	private static void assertReturnedToGender(Activity last) {
		Intent next = shadowOf(last).getNextStartedActivity();
		assertEquals(CheckGender.class.getName(), next.getComponent().getClassName());
		assertEquals(NEW_TASK_CLEAR_TOP, next.getFlags() & NEW_TASK_CLEAR_TOP);
		assertTrue(last.isFinishing());
	}
}
