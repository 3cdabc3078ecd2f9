// Stand-in for the B4A runtime's Phone: screen orientation (Android's values: 0 landscape,
// 1 portrait, -1 unspecified) and broadcasts.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import anywheresoftware.b4a.BA;

public class Phone {
	public void SetScreenOrientation(BA ba, int orientation) {
		ba.sharedProcessBA.activityBA.get().activity.setRequestedOrientation(orientation);
	}

	public void SendBroadcastIntent(Object intent) {
		BA.applicationContext.sendBroadcast((Intent) intent);
	}
}
