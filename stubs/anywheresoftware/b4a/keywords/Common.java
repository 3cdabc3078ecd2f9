// Stand-in for the B4A runtime's Common keywords that main and its classes call, each handed on to
// Android (Toast, Intent, BitmapFactory, Log).
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class Common {
	public static float Density = 1;
	private static final Random random = new Random();

	public static void Log(String text) {
		Log.i("B4A", text);
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	/** A random number from min up to, but not including, max. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static int DipToCurrent(int length) {
		return (int) (length * Density);
	}

	public static void StartActivity(BA ba, Object intent) {
		ba.context.startActivity((Intent) intent);
	}

	public static Bitmap LoadBitmap(String dir, String fileName) throws IOException {
		if (!dir.equals(File.getDirAssets()))
			return BitmapFactory.decodeFile(File.Combine(dir, fileName));
		InputStream in = BA.applicationContext.getAssets().open(fileName);
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}
}
