// Stand-in for the B4A runtime's ViewWrapper: holds one Android view, set by LoadLayout or Initialize.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ViewWrapper<T extends View> {
	public static int lastId;
	protected T view;

	public T getObject() {
		return view;
	}

	public void setObject(T view) {
		this.view = view;
	}

	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		view.setEnabled(enabled);
	}
}
