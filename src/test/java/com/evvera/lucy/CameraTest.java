/*
 * Runs main under Robolectric on Start's fake phone and checks the camera's jobs. Each test clicks
 * layout buttons by name, raises events, or pauses the activity, and then reads the shadow
 * camera's state and the latest toast. The camera opens only when its SurfaceView's surface is
 * created, and Robolectric does not create one. Tests that make a new preview view, by switching
 * camera or resuming, therefore call Start.surfaces before they check the camera.
 */
package com.evvera.lucy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

/** The camera's jobs, with main started as Start starts it. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
	@Before
	public void phone() {
		// These are statics on main, so without this reset one test's values would carry into the
		// next.
		main.isFirst = true;
		main._frontcamera = false;
		// Registers a back camera with flash and zoom as id 0 and a front camera without flash as
		// id 1.
		Start.phone(true);
	}

	static Camera camera() {
		// The camera object of the main now shown; it is null until Start.surfaces creates its
		// surface.
		return main.mostCurrent._camera1._nativecam;
	}

	static void click(String name) {
		MainTest.view(main.mostCurrent, name).performClick();
	}

	@Test
	public void readyStartsThePreviewTurnedNinetyDegrees() {
		Start.launch();
		// The only child is the preview SurfaceView.
		assertEquals(1, main.mostCurrent._panel1.getObject().getChildCount());
		assertTrue(shadowOf(camera()).isPreviewing());
		assertEquals(90, shadowOf(camera()).getDisplayOrientation());
	}

	@Test
	public void noCameraShowsCheckCamera() {
		// Removes the cameras phone() registered, so _findcamera finds none on either side.
		ShadowCamera.clearCameraInfo();
		Start.launch();
		assertEquals("Check camera", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void takePictureSavesItAndTellsTheMediaScanner() {
		Start.launch();
		click("btntakepicture");
		File[] saved = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.startsWith("pic"));
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName(), saved[0].getName().matches("pic[0-9-]+\\.jpg"));
		// The first broadcast sent is the media-scanner request for the new file.
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
		assertEquals("file://" + saved[0].getPath(), scan.getDataString());
		// The preview runs again after the picture, although Android stops it on takePicture.
		assertTrue(shadowOf(camera()).isPreviewing());
	}

	@Test
	public void focusButtonsSetMacroAndAuto() {
		Start.launch();
		click("button3");
		assertEquals("macro", camera().getParameters().getFocusMode());
		click("btnfocus");
		assertEquals("auto", camera().getParameters().getFocusMode());
	}

	@Test
	public void flashGoesToTheNextModeOrSaysItIsNotSupported() {
		Start.launch();
		click("btnflash");
		// The back camera lists off,auto,on,torch with off current, so one click moves to auto.
		assertEquals("auto", camera().getParameters().getFlashMode());
		assertEquals("auto", ShadowToast.getTextOfLatestToast());
		click("changecamera");
		Start.surfaces();
		click("btnflash");
		// The front camera lists no flash modes, so _getflashmodes returns an uninitialized list.
		assertEquals("Flash not supported.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pictureSizeGoesToTheNextSize() {
		Start.launch();
		click("btnpicturesize");
		assertEquals(800, camera().getParameters().getPictureSize().width);
		assertEquals("800x600", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void switchCameraOpensTheOtherSide() {
		Start.launch();
		Camera back = camera();
		click("changecamera");
		Start.surfaces();
		assertTrue(shadowOf(back).isReleased());
		assertTrue(main._frontcamera);
		// Id 1 is the front camera that phone(true) registered.
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		assertEquals(1, main.mostCurrent._panel1.getObject().getChildCount());
		click("changecamera");
		Start.surfaces();
		assertFalse(main._frontcamera);
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
	}

	@Test
	public void switchCameraStaysOnTheBackWithoutAFrontCamera() {
		// Registers only the back camera, replacing what @Before set up.
		Start.phone(false);
		Start.launch();
		click("changecamera");
		Start.surfaces();
		assertFalse(main._frontcamera);
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
		assertTrue(shadowOf(camera()).isPreviewing());
	}

	@Test
	public void sensitivityIsAppliedAsAnInteger() {
		Start.launch();
		main.processBA.raiseEvent(null, "is2_valuechanged", 12.7f);
		// 12.7 is stored as "12": the fraction is cut off, not rounded.
		assertEquals("12", camera().getParameters().get("iso"));
	}

	@Test
	public void pauseReleasesTheCameraAndResumeOpensANewOne() {
		ActivityController<main> controller = Start.launch();
		cameraexclass before = main.mostCurrent._camera1;
		Camera camera = camera();
		controller.pause();
		assertTrue(shadowOf(camera).isReleased());
		controller.resume();
		// Lets the resumed activity's queued work run before its new surface is created.
		Start.run(100);
		Start.surfaces();
		assertNotSame(before, main.mostCurrent._camera1);
		assertTrue(shadowOf(camera()).isPreviewing());
	}
}
