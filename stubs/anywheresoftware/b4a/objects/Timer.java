// Stand-in for the B4A runtime's Timer: raises <name>_tick on the main looper every interval while
// enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String eventName;
	private long interval;
	private Runnable tick;

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.eventName = eventName + "_tick";
		this.interval = interval;
	}

	public void setEnabled(boolean enabled) {
		BA.handler.removeCallbacks(tick);
		tick = null;
		if (enabled) {
			tick = new Runnable() {
				@Override
				public void run() {
					ba.raiseEvent(Timer.this, eventName);
					// the tick event may have stopped or restarted this timer
					if (tick == this)
						BA.handler.postDelayed(this, interval);
				}
			};
			BA.handler.postDelayed(tick, interval);
		}
	}
}
