// Stand-in for the ad library's interstitial: no network and no ad content. Status follows the
// library's values that main reads: 2 once loaded, 3 while shown, 5 once closed.
package mobi.mindware.admob.interstitial;

import anywheresoftware.b4a.BA;

public class AdmobInterstitialsAds {
	public int Status;

	public void Initialize(BA ba, String eventName, String adUnitId) {
		Status = 0;
	}

	/**
	 * Status is set to loaded at once, where the real library only gets there after a network
	 * request.
	 */
	public void LoadAd(BA ba) {
		Status = 2;
	}

	public void Show(BA ba) {
		Status = 3;
		// there is nothing to show, so the ad closes on the next turn of the message loop
		BA.handler.post(() -> Status = 5);
	}
}
