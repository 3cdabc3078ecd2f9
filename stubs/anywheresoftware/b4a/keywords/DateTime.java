// Stand-in for the B4A runtime's DateTime: the time now and its date and time as text.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTime {
	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static String Date(long ticks) {
		return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date(ticks));
	}

	public static String Time(long ticks) {
		return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date(ticks));
	}
}
