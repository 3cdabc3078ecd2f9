// Stand-in for the B4A runtime's List: a java.util.List that stays uninitialized until Initialize.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
	private java.util.List<Object> list;

	public void Initialize() {
		list = new ArrayList<Object>();
	}

	public boolean IsInitialized() {
		return list != null;
	}

	public void Add(Object item) {
		list.add(item);
	}

	public Object Get(int index) {
		return list.get(index);
	}

	public int IndexOf(Object item) {
		return list.indexOf(item);
	}

	public int getSize() {
		return list.size();
	}
}
