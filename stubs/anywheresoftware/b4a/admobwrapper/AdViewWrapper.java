// Stand-in for the ad library's banner: a plain grey view that loads nothing and has no network.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	public void Initialize(BA ba, String eventName, String adUnitId) {
		setObject(new View(ba.context));
		view.setBackgroundColor(Color.LTGRAY);
	}

	public void LoadAd() {
	}
}
