// Stand-in for the B4A runtime's LabelWrapper: a TextView, from the layout or made by Initialize.
package anywheresoftware.b4a.objects;

import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {
	/**
	 * Unlike B4A, this stub ignores eventName, so the label raises no events.
	 */
	public void Initialize(BA ba, String eventName) {
		setObject(new TextView(ba.context));
	}

	public void setText(Object text) {
		view.setText(String.valueOf(text));
	}
}
