package com.evvera.lucy;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: main runs in Robolectric, which plays Android and the phone, on a landscape screen
 * (robolectric.properties) with a back camera (flash and zoom) and a front one (no flash). Run it with
 * {@code mvn -B test -Dtest=Start}: it writes target/start.png and prints the views that show.
 * Only the host's part is here; the tests start main through it too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	/**
	 * A weak set, so views of finished activities drop out, and each surface is created only once.
	 */
	private static final Set<SurfaceView> created = Collections.newSetFromMap(new WeakHashMap<SurfaceView, Boolean>());

	/** The phone's cameras as a phone reports them, and media that the player accepts. */
	static void phone(boolean withFrontCamera) {
		// Clearing first keeps repeated calls from piling up camera info.
		ShadowCamera.clearCameraInfo();
		camera(0, Camera.CameraInfo.CAMERA_FACING_BACK, true);
		if (withFrontCamera)
			camera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, false);
		// Every media source reports 300 ms long and prepares without delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
	}

	private static void camera(int id, int facing, boolean flashAndZoom) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = facing;
		ShadowCamera.addCameraInfo(id, info);
		// The tests rely on the parameters set here still being there when main opens the same id;
		// the release leaves the camera free for main.
		Camera camera = Camera.open(id);
		Camera.Parameters p = camera.getParameters();
		p.set("focal-length", "4.3");
		p.set("horizontal-view-angle", "63.5");
		p.set("vertical-view-angle", "49.6");
		p.set("focus-mode-values", "auto,macro,continuous-picture");
		p.setPictureSize(640, 480);
		// Robolectric gives flash defaults, so they are removed; the front camera then reports no
		// flash modes at all.
		p.remove("flash-mode-values");
		p.remove("flash-mode");
		if (flashAndZoom) {
			p.set("flash-mode-values", "off,auto,on,torch");
			p.setFlashMode("off");
			p.set("zoom-supported", "true");
			p.set("max-zoom", "30");
		}
		camera.release();
	}

	/** Creates, starts and resumes main, lets its first layout run and creates its preview surface. */
	static ActivityController<main> launch() {
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		// This lets the first layout and the work main posts at start run before surfaces are
		// created.
		run(500);
		surfaces();
		return controller;
	}

	/** Android creates the surface of each SurfaceView that the window shows; Robolectric leaves it to us. */
	static void surfaces() {
		for (View v : views(main.mostCurrent.getWindow().getDecorView()))
			if (v instanceof SurfaceView && created.add((SurfaceView) v)) {
				SurfaceHolder holder = ((SurfaceView) v).getHolder();
				for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) v).getFakeSurfaceHolder().getCallbacks())
					callback.surfaceCreated(holder);
			}
	}

	static void run(long millis) {
		// idleFor moves the looper's clock forward and runs everything that falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static java.util.List<View> views(View v) {
		java.util.List<View> all = new java.util.ArrayList<>(Collections.singletonList(v));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				all.addAll(views(((ViewGroup) v).getChildAt(i)));
		return all;
	}

	@Test
	public void start() throws Exception {
		phone(true);
		launch();
		run(7000);
		View root = main.mostCurrent.getWindow().getDecorView();
		// The root has to be laid out here; createBitmap throws on a width or height of 0.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		for (View v : views(root))
			if (v.isShown() && v.getWidth() > 0) {
				int[] at = new int[2];
				v.getLocationInWindow(at);
				System.out.println(v.getClass().getName().substring(v.getClass().getName().lastIndexOf('.') + 1) + (v.getId() > 0 ? " " + v.getResources().getResourceEntryName(v.getId()) : "")
						+ " at " + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight()
						+ (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
			}
	}
}
