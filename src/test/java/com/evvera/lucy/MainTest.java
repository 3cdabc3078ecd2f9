/*
 * Checks main's screen apart from the camera itself: the intro pictures on the first start, the
 * answer picture and sentence after the take-picture button, the clear button, the zoom slider's
 * place and value, the menu item, and the back key. Each test launches main through Start, finds
 * views by their resource names in layout "1", and advances the main looper by fixed times so that
 * main's delayed steps happen. @Before sets isFirst, so every test starts as a first start.
 */
package com.evvera.lucy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The screen's jobs, with main started as Start starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Before
	public void phone() {
		main.isFirst = true;
		Start.phone(true);
	}

	/** The view of layout "1" with that name. */
	static View view(main m, String name) {
		// An unknown name gives id 0, and findViewById then returns null.
		return m.findViewById(m.getResources().getIdentifier(name, "id", m.getPackageName()));
	}

	/** A key pressed and let go, as the window hands it on. */
	static void key(main m, int code) {
		// Sends both the press and the release, then runs the looper so anything main posts in
		// response happens.
		m.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		m.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		Start.run(100);
	}

	@Test
	public void startShowsTheIntroOnTheFirstStartOnly() {
		main m = Start.launch().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, m.getRequestedOrientation());
		for (int i = 2; i <= 20; i++)
			assertEquals(View.GONE, view(m, "imageview" + i).getVisibility());
		assertEquals(View.GONE, view(m, "label1").getVisibility());
		assertEquals(View.VISIBLE, view(m, "imageview21").getVisibility());
		// Gives main time to hide the intro picture.
		Start.run(6000);
		assertEquals(View.GONE, view(m, "imageview21").getVisibility());
		// The first launch cleared isFirst, so a second launch shows no intro.
		assertEquals(View.GONE, view(Start.launch().get(), "imageview21").getVisibility());
	}

	@Test
	public void loveAnswerShowsOnePictureAndItsSentence() {
		main m = Start.launch().get();
		view(m, "btntakepicture").performClick();
		assertFalse(view(m, "btntakepicture").isEnabled());
		// The button stays disabled for a while after a click and is enabled again by 2.5 seconds.
		Start.run(2500);
		assertTrue(view(m, "btntakepicture").isEnabled());
		Start.run(1500);
		int shown = 0;
		for (int i = 2; i <= 20; i++)
			if (view(m, "imageview" + i).getVisibility() == View.VISIBLE)
				shown = shown * 100 + i;
		assertTrue("picture " + shown, shown >= 2 && shown <= 19);
		assertEquals(View.VISIBLE, view(m, "label1").getVisibility());
		assertNotEquals("", m._label1.getObject().getText().toString().trim());
	}

	@Test
	public void clearHidesThePicturesAndTheSentence() {
		main m = Start.launch().get();
		view(m, "btntakepicture").performClick();
		Start.run(4000);
		view(m, "button5").performClick();
		for (int i = 2; i <= 21; i++)
			assertEquals(View.GONE, view(m, "imageview" + i).getVisibility());
		assertEquals(View.GONE, view(m, "label1").getVisibility());
	}

	@Test
	public void zoomSliderGivesItsValueToTheCamera() {
		main m = Start.launch().get();
		// The density is cut to a whole number, which matches only whole-number screen densities.
		int dip = (int) m.getResources().getDisplayMetrics().density, height = m._activity.getHeight();
		View slider = m._is1._view, zoom = m._labelzoom.getObject();
		assertEquals(10 * dip, slider.getLeft());
		assertEquals(height - 40 * dip, slider.getTop());
		assertEquals(230 * dip, slider.getWidth());
		assertEquals(slider.getTop() - 20 * dip, zoom.getTop());
		assertEquals("Zoom", m._labelzoom.getObject().getText().toString());
		// A touch just right of the slider's middle should give a value of about 15, give or take
		// 1.
		slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, slider.getWidth() / 2 + 3, 5, 0));
		float value = Float.parseFloat(m._val1.getObject().getText().toString());
		assertEquals(15, value, 1);
		// The camera's zoom is the whole-number part of the value the label shows.
		assertEquals((int) value, m._camera1._nativecam.getParameters().getZoom());
		// A touch at x = 2 puts the thumb's centre left of the track's start, so the value is held
		// at 0.
		slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, 5, 0));
		assertEquals("0.0", m._val1.getObject().getText().toString());
		assertEquals(0, m._camera1._nativecam.getParameters().getZoom());
	}

	@Test
	public void menuItemOpensTheStoreLink() {
		main m = Start.launch().get();
		key(m, KeyEvent.KEYCODE_MENU);
		Menu menu = shadowOf(m).getOptionsMenu();
		assertEquals("Get the SELFIE CAMERA ", menu.getItem(0).getTitle());
		menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
		Intent started = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		// The menu item's intent opens the store page of the package named in the link.
		assertEquals("market://details?id=com.example.selfiecamera", started.getDataString());
	}

	@Test
	public void backShowsTheInterstitialAndFinishes() {
		ActivityController<main> controller = Start.launch();
		main m = controller.get();
		assertEquals(2, m._interstitialad.Status);
		key(m, KeyEvent.KEYCODE_BACK);
		assertEquals(5, m._interstitialad.Status);
		assertTrue(m.isFinishing());
	}
}
