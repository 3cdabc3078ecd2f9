// Stand-in for the B4A runtime's File: the assets folder, the external storage root and paths in them.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

public class File {
	public static String getDirAssets() {
		return "AssetsDir";
	}

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).toString();
	}
}
