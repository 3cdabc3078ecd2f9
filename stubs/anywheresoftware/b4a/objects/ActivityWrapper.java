// Stand-in for the B4A runtime's ActivityWrapper: the activity's root view, its layouts and menu.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private final BA ba;

	public ActivityWrapper(BA ba, String name) {
		this.ba = ba;
		setObject(ba.vg);
	}

	public void reinitializeForShell(BA ba, String name) {
	}

	public int getHeight() {
		return view.getHeight();
	}

	public void AddView(View child, int left, int top, int width, int height) {
		view.addView(child, new BALayout.LayoutParams(left, top, width, height));
	}

	public void AddMenuItem(String title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
	}

	/** Fills the activity with the layout and binds each of its views by name. */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		Context c = ba.context;
		// aapt takes no resource named "1": layout "1" is the resource layout1.
		View root = LayoutInflater.from(c).inflate(c.getResources().getIdentifier("layout" + layoutFile.toLowerCase(BA.cul), "layout", c.getPackageName()), null);
		AddView(root, 0, 0, view.getWidth(), view.getHeight());
		bind(root, ba);
	}

	private static void bind(View v, final BA ba) throws IllegalAccessException {
		if (v.getId() != View.NO_ID) {
			final String name = v.getResources().getResourceEntryName(v.getId());
			try {
				((ViewWrapper) ba.activity.getClass().getField("_" + name).get(ba.activity)).setObject(v);
			} catch (NoSuchFieldException e) {
				// the module has no variable for this view; it still raises its events
			}
			v.setOnClickListener(clicked -> ba.raiseEvent(clicked, name + "_click"));
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(((ViewGroup) v).getChildAt(i), ba);
	}
}
