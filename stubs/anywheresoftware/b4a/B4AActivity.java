// Stand-in for the B4A runtime's B4AActivity: what an activity offers to the runtime's wrappers.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
