/*
 * Runs a landscape camera screen whose shutter button also starts a random fortune reveal, and
 * passes Android activity callbacks to handler methods through the BA runtime. onCreate installs a
 * BALayout and polls until it has a size. Then afterFirstLayout builds the activity-level BA, runs
 * the process and activity globals, and raises activity_create followed by activity_resume. Key
 * presses, menu clicks, pause and resume become named events that processBA dispatches to the
 * static underscore methods below. Those methods share state through static fields and through
 * fields of mostCurrent, so they depend on an instance being current. Taking a picture starts two
 * timers: one re-enables the shutter button, and the other steps through twenty random image
 * flashes before showing a message label.
 */
package com.evvera.lucy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import mobi.mindware.admob.interstitial.AdmobInterstitialsAds;

public class main extends Activity implements B4AActivity{
	/**
	 * Instance that is being created or is resumed. It is set in onCreate and onResume and cleared
	 * in onPause, and every handler reaches its views through it.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a nonzero width, and reset to false in each
	 * onCreate so that a new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout finishes, so the process-level setup in onCreate and
	 * the SHELL event happen once per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * that instance, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * Cached result of subExists for activity_keypress; it stays null until the first key press.
	 * onKeyUpSubExist follows the same pattern for activity_keyup.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	public Common __c = null;
public static boolean _frontcamera = false;
public static MediaPlayerWrapper _soundplayer = null;
public static Timer _timer1 = null;
public static Timer _timer2 = null;
public static Timer _timerintro = null;
/**
 * Counts the Timer2 ticks of one reveal, from 0 up to 20.
 */
public static int _tickcount = 0;
public static int _unusedcounter = 0;
public static int _zoomvalue = 0;
public static int _sensvalue = 0;
public static int _unusedindex = 0;
public AdmobInterstitialsAds _interstitialad = null;
/**
 * Panel handed to cameraexclass in _initialize as the place for the camera preview.
 */
public PanelWrapper _panel1 = null;
public cameraexclass _camera1 = null;
public AdViewWrapper _ad1 = null;
/**
 * Zoom slider, configured in _setupzoomslider, whose events use the prefix is1.
 */
public inputslider _is1 = null;
public LabelWrapper _val1 = null;
public LabelWrapper _labelzoom = null;
public LabelWrapper _labelsens = null;
public ButtonWrapper _button3 = null;
public ButtonWrapper _btntakepicture = null;
public ImageViewWrapper _imageview1 = null;
public ImageViewWrapper _imageview2 = null;
public ButtonWrapper _button5 = null;
public ImageViewWrapper _preview = null;
public ImageViewWrapper _imageview3 = null;
public ImageViewWrapper _imageview4 = null;
public ImageViewWrapper _imageview5 = null;
public ImageViewWrapper _imageview6 = null;
public ImageViewWrapper _imageview7 = null;
public ImageViewWrapper _imageview8 = null;
public ImageViewWrapper _imageview9 = null;
public ImageViewWrapper _imageview10 = null;
public ImageViewWrapper _imageview11 = null;
public ImageViewWrapper _imageview12 = null;
public ImageViewWrapper _imageview13 = null;
public ImageViewWrapper _imageview14 = null;
public ImageViewWrapper _imageview15 = null;
public ImageViewWrapper _imageview16 = null;
public ImageViewWrapper _imageview17 = null;
public ImageViewWrapper _imageview18 = null;
public ImageViewWrapper _imageview19 = null;
public ImageViewWrapper _imageview20 = null;
public LabelWrapper _label1 = null;
public ImageViewWrapper _imageview21 = null;

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // On the first creation in the process, this builds the process-wide BA and loads the handler
    // methods from this class. Later creations instead finish a previous instance still held in
    // previousOne, unless that instance is this one.
    if (isFirst) {
			processBA = new BA(getApplicationContext(), null, null, "com.evvera.lucy", "com.evvera.lucy.main");
		processBA.loadHtSubs(this.getClass());
	    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	    BALayout.setDeviceScale(deviceScale);
	    
        } else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		if (!includeTitle) {
        	// requestFeature has to run before setContentView, so the no-title request comes
        	// before the layout is set.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        mostCurrent = this;
		// Clears the shared weak link to the activity BA until afterFirstLayout sets a new one for
		// this instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Views have no size yet at this point, so setup continues in WaitForLayout after the
        // first layout pass.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, pins the layout params to the measured width
	 * and height, and then calls afterFirstLayout. It stops early if layout already completed or
	 * if no instance is current, for example after a pause during startup.
	 */
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one during the wait, and in that case setup is
        // skipped.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.evvera.lucy", "com.evvera.lucy.main");
        
        // Other code reaches the current activity BA only through this weak link, so it does not
        // keep the activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.shellMode) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			// In shell mode, the CREATE event hands over both BAs and the activity wrapper, and
			// the wrapper is then re-initialized.
			processBA.raiseEvent2(null, true, "CREATE", true, "com.evvera.lucy.main", processBA, activityBA, _activity, Common.Density);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run once per process and activity globals run on every creation. Both
        // run before activity_create, so the fields it uses are already non-null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);

        isFirst = false;
		// The create handler can cause a pause, which nulls mostCurrent, so resume is raised only
		// if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called by reflection, so menu items
        // added during activity_create are shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        
	}
	 @Override
	 public void addMenuItem(B4AMenuItem item) {
			// The list is created lazily; items collected here are turned into real menu entries
			// only in onCreateOptionsMenu.
			if (menuItems == null)
				menuItems = new ArrayList<B4AMenuItem>();
			menuItems.add(item);
		}
	 @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		 super.onCreateOptionsMenu(menu);
		// Returning false when no items were added means no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				// The show-if-room action flag is set by reflection because
				// setShowAsAction does not exist below API 11.
				MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so an item added as mnuInfo raises
			// mnuinfo_click, which matches _mnuinfo_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	 
 @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
 /**
  * Raises eventName plus _click with the item title as the sender, and always reports the click as
  * handled.
  */
 private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
    /**
     * Returns this class as the target that cameraexclass and inputslider receive together with
     * their event prefixes.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
            if (onKeySubExist) {
            	// On API 18 and later, the back key is handled by posting to the handler and is
            	// reported as consumed right away. Other keys, and all keys on older versions, are
            	// handled synchronously.
            	if (keyCode == KeyCodes.KEYCODE_BACK &&
            			Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            		HandleKeyDelayed hke = new HandleKeyDelayed();
            		hke.kc = keyCode;
            		BA.handler.post(hke);
            		return true;
            	}
            	else {
		            if (new HandleKeyDelayed().runDirectly(keyCode))
		                return true;
            	}
            }
	    	return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result from activity_keypress consumes the key. A false result
			// finishes the activity on the back key, and for any other key it lets the system
			// handle the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
	}
	@Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The sub lookup is cached on the first key up, and a null or true result consumes the
        // key.
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
            if (onKeyUpSubExist) {
	            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
	            if (res == null || res == true)
	                return true;
            }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(Intent intent) {
		// Only replaces the stored intent; no event is raised.
		this.setIntent(intent);
    }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null if the pause comes before afterFirstLayout, and then no pause event is
        // raised.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes isAnyActivityVisible return false, and pending ResumeMessage
        // and WaitForLayout runs then return early.
        mostCurrent = null;

        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
    
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised later through the handler. ResumeMessage holds only a weak
        	// reference and skips the event if the activity paused or was replaced before it ran.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results are forwarded to processBA, which routes them to whoever started the request.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and creates fresh view wrappers for this
		// instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static boolean isAnyActivityVisible() {
    return mostCurrent != null;
}

/**
 * Forces landscape, starts loading the interstitial, loads layout 1, and hides the fortune images
 * and the label. It then builds the zoom slider, the menu item and a 320x50 dip banner at the top
 * left.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
Phone _phone = null;
_phone = new Phone();
// The screen is fixed to landscape; camera display orientation is set separately in
// Camera1_Ready.
_phone.SetScreenOrientation(processBA,ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"mwadi","YOUR_INTERSTITIAL_AD_UNIT_ID");
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("1",mostCurrent.activityBA);
mostCurrent._label1.setVisible(false);
mostCurrent._imageview2.setVisible(false);
mostCurrent._imageview3.setVisible(false);
mostCurrent._imageview4.setVisible(false);
mostCurrent._imageview5.setVisible(false);
mostCurrent._imageview6.setVisible(false);
mostCurrent._imageview7.setVisible(false);
mostCurrent._imageview8.setVisible(false);
mostCurrent._imageview9.setVisible(false);
mostCurrent._imageview10.setVisible(false);
mostCurrent._imageview11.setVisible(false);
mostCurrent._imageview12.setVisible(false);
mostCurrent._imageview13.setVisible(false);
mostCurrent._imageview14.setVisible(false);
mostCurrent._imageview15.setVisible(false);
mostCurrent._imageview16.setVisible(false);
mostCurrent._imageview17.setVisible(false);
mostCurrent._imageview18.setVisible(false);
mostCurrent._imageview19.setVisible(false);
mostCurrent._imageview20.setVisible(false);
// The player is re-initialized on each creation, and each sound is loaded just before it plays.
_soundplayer.Initialize();
// These labels are initialized in code, and labelzoom is added to the activity in
// _setupzoomslider.
mostCurrent._val1.Initialize(mostCurrent.activityBA,"Val1");
mostCurrent._labelzoom.Initialize(mostCurrent.activityBA,"labelzoom");
mostCurrent._labelsens.Initialize(mostCurrent.activityBA,"labelsens");
_setupzoomslider();
mostCurrent._activity.AddMenuItem("Get the SELFIE CAMERA ","mnuInfo");
mostCurrent._ad1.Initialize(mostCurrent.activityBA,"Ad","YOUR_BANNER_AD_UNIT_ID");
mostCurrent._activity.AddView(mostCurrent._ad1.getObject(),Common.DipToCurrent(0),Common.DipToCurrent(0),Common.DipToCurrent(320),Common.DipToCurrent(50));
mostCurrent._ad1.LoadAd();
if (_firsttime) { 
// the intro image is shown only on the first start and hidden by Timerintro
mostCurrent._imageview21.setVisible(true);
// Timerintro fires after 6000 ms, and its tick stops the timer and hides imageview21.
_timerintro.Initialize(processBA,"Timerintro",6000);
_timerintro.setEnabled(true);
 }else {
// On a recreation the intro image is hidden right away.
mostCurrent._imageview21.setVisible(false);
 };
return "";
}
/**
 * On the back key, shows the interstitial when Status is 2 or reloads it when Status is 5.
 * Returning false lets runDirectly finish the activity on back and pass other keys on to the
 * system.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._interstitialad.Status==2) { 
mostCurrent._interstitialad.Show(mostCurrent.activityBA);
 };
if (mostCurrent._interstitialad.Status==5) { 
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
 };
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The camera is released on every pause, and _activity_resume builds a new one.
mostCurrent._camera1._release();
return "";
}
public static String  _activity_resume() throws Exception{
// A new cameraexclass is built on each resume because the pause released the old one. _frontcamera
// is then read back from it after _initialize.
mostCurrent._camera1 = new cameraexclass();
mostCurrent._camera1._initialize(mostCurrent.activityBA,mostCurrent._panel1,_frontcamera,main.getObject(),"Camera1");
_frontcamera = mostCurrent._camera1._frontcamera;
return "";
}
public static String  _btnflash_click() throws Exception{
float[] _cparam = null;
List _modes = null;
String _newmode = "";
// Logs the first three values returned by _getcameraparams, separated by commas.
_cparam = mostCurrent._camera1._getcameraparams();
Common.Log(BA.NumberToString(_cparam[0])+", "+BA.NumberToString(_cparam[1])+", "+BA.NumberToString(_cparam[2]));
_modes = mostCurrent._camera1._getflashmodes();
// A list that is not initialized means no flash modes were returned.
if (!_modes.IsInitialized()) { 
Common.ToastMessageShow("Flash not supported.",false);
 }else {
// switch to the next supported flash mode
_newmode = BA.ObjectToString(_modes.Get((_modes.IndexOf(mostCurrent._camera1._getflashmode())+1)%_modes.getSize()));
// For example, with the modes off, auto and on and the current mode on, index 2 plus 1 gives 3,
// and 3 mod 3 is 0, so off is chosen. A current mode missing from the list gives IndexOf -1, so
// the first mode is chosen.
mostCurrent._camera1._setflashmode(_newmode);
Common.ToastMessageShow(_newmode,false);
mostCurrent._camera1._applyparameters();
 };
return "";
}
public static String  _btnfocus_click() throws Exception{
// Focus mode changes take effect only after _applyparameters.
mostCurrent._camera1._setfocusmode("auto");
mostCurrent._camera1._applyparameters();
return "";
}
public static String  _btnpicturesize_click() throws Exception{
cameraexclass._camerasize[] _sizes = null;
cameraexclass._camerasize _cs = null;
int _currentidx = 0;
int _i = 0;
cameraexclass._camerasize _sz = null;
_sizes = mostCurrent._camera1._getpicturesizes();
_cs = mostCurrent._camera1._getpicturesize();
// Finds the current size by matching width and height. If none matches, _currentidx stays 0 and
// the next size chosen is at index 1.
for (_i = 0;_i < _sizes.length;_i++) {
if (_cs.Width==_sizes[_i].Width && _cs.Height==_sizes[_i].Height) { 
_currentidx = _i;
break;
 };
 }
// switch to the next supported picture size
_sz = _sizes[(_currentidx+1)%_sizes.length];
// With 4 sizes and the current one at index 3, (3 + 1) mod 4 gives 0, which wraps to the first
// size. An empty array makes the modulo divide by zero and throws ArithmeticException.
mostCurrent._camera1._setpicturesize(_sz.Width,_sz.Height);
Common.ToastMessageShow(BA.NumberToString(_sz.Width)+"x"+BA.NumberToString(_sz.Height),false);
mostCurrent._camera1._applyparameters();
return "";
}
/**
 * Plays the shutter sound and requests a picture; the image bytes arrive later in
 * _camera1_picturetaken. It then starts both timers.
 */
public static String  _btntakepicture_click() throws Exception{
_soundplayer.Load(File.getDirAssets(),"shutter.mp3");
_soundplayer.Play();
mostCurrent._camera1._takepicture();
// the button stays disabled until Timer1 ticks
_timer1.Initialize(processBA,"Timer1",2500);
mostCurrent._btntakepicture.setEnabled(false);
_timer1.setEnabled(true);
// _tickcount is reset before Timer2 starts, so each reveal runs all 20 ticks, with the first tick
// after 200 ms.
_tickcount = 0;
_timer2.Initialize(processBA,"Timer2",200);
_timer2.setEnabled(true);
return "";
}
public static String  _button3_click() throws Exception{
// Macro focus, like auto focus in _btnfocus_click, is applied only through _applyparameters.
mostCurrent._camera1._setfocusmode("macro");
mostCurrent._camera1._applyparameters();
return "";
}
/**
 * Hides images 2 to 21 and the label, which also removes the intro image if it is still showing.
 */
public static String  _button5_click() throws Exception{
mostCurrent._imageview2.setVisible(false);
mostCurrent._imageview3.setVisible(false);
mostCurrent._imageview4.setVisible(false);
mostCurrent._imageview5.setVisible(false);
mostCurrent._imageview6.setVisible(false);
mostCurrent._imageview7.setVisible(false);
mostCurrent._imageview8.setVisible(false);
mostCurrent._imageview9.setVisible(false);
mostCurrent._imageview10.setVisible(false);
mostCurrent._imageview11.setVisible(false);
mostCurrent._imageview12.setVisible(false);
mostCurrent._imageview13.setVisible(false);
mostCurrent._imageview14.setVisible(false);
mostCurrent._imageview15.setVisible(false);
mostCurrent._imageview16.setVisible(false);
mostCurrent._imageview17.setVisible(false);
mostCurrent._imageview18.setVisible(false);
mostCurrent._imageview19.setVisible(false);
mostCurrent._imageview20.setVisible(false);
mostCurrent._imageview21.setVisible(false);
mostCurrent._label1.setVisible(false);
return "";
}
public static String  _camera1_picturetaken(byte[] _data) throws Exception{
String _filename = "";
String _folder = "";
Phone _phone = null;
IntentWrapper _scanintent = null;
// Date and time strings can contain slashes and colons, which are replaced with dashes so the name
// stays a single file name inside the folder.
_filename = "pic"+DateTime.Date(DateTime.getNow())+DateTime.Time(DateTime.getNow())+".jpg";
_filename = _filename.replace("/","-");
_filename = _filename.replace(":","-");
_folder = File.getDirRootExternal();
mostCurrent._camera1._savefile(_data,_folder,_filename);
// The preview is restarted after the save, so the next picture can be taken.
mostCurrent._camera1._startpreview();
_phone = new Phone();
_scanintent = new IntentWrapper();
// let the media scanner add the new picture to the gallery
_scanintent.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+File.Combine(_folder,_filename));
// The broadcast uses a file URI built from the same folder and name that were used for the save.
_phone.SendBroadcastIntent(_scanintent.getObject());
return "";
}
public static String  _camera1_ready(boolean _success) throws Exception{
if (_success) { 
// On success, sets display orientation 90, configures the camera, applies the parameters and
// starts the preview. On failure it shows a long toast.
mostCurrent._camera1._setdisplayorientation(90);
mostCurrent._camera1._configure();
mostCurrent._camera1._applyparameters();
mostCurrent._camera1._startpreview();
 }else {
Common.ToastMessageShow("Check camera",true);
 };
return "";
}
public static String  _changecamera_click() throws Exception{
// Releases the current camera, flips _frontcamera and reinitializes the same cameraexclass object
// through _initcamera.
mostCurrent._camera1._release();
_frontcamera = Common.Not(_frontcamera);
_initcamera();
return "";
}

public static void initializeProcessGlobals() {
    // The flag makes this run once per process. Checked exceptions from _process_globals are
    // rethrown unchecked.
    if (!processGlobalsRun) {
        processGlobalsRun = true;
             try {
                _process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
    }

/**
 * Creates new wrappers for every activity field and resets the static counters on each activity
 * creation. The timers, the sound player and _frontcamera are created only in _process_globals and
 * survive a recreation.
 */
public static String  _globals() throws Exception{
_tickcount = 0;
_unusedcounter = 0;
mostCurrent._interstitialad = new AdmobInterstitialsAds();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._camera1 = new cameraexclass();
_zoomvalue = 0;
_sensvalue = 0;
mostCurrent._ad1 = new AdViewWrapper();
mostCurrent._is1 = new inputslider();
mostCurrent._val1 = new LabelWrapper();
mostCurrent._labelzoom = new LabelWrapper();
mostCurrent._labelsens = new LabelWrapper();
mostCurrent._button3 = new ButtonWrapper();
mostCurrent._btntakepicture = new ButtonWrapper();
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._imageview2 = new ImageViewWrapper();
mostCurrent._button5 = new ButtonWrapper();
mostCurrent._preview = new ImageViewWrapper();
mostCurrent._imageview3 = new ImageViewWrapper();
mostCurrent._imageview4 = new ImageViewWrapper();
_unusedindex = 0;
mostCurrent._imageview5 = new ImageViewWrapper();
mostCurrent._imageview6 = new ImageViewWrapper();
mostCurrent._imageview7 = new ImageViewWrapper();
mostCurrent._imageview8 = new ImageViewWrapper();
mostCurrent._imageview9 = new ImageViewWrapper();
mostCurrent._imageview10 = new ImageViewWrapper();
mostCurrent._imageview11 = new ImageViewWrapper();
mostCurrent._imageview12 = new ImageViewWrapper();
mostCurrent._imageview13 = new ImageViewWrapper();
mostCurrent._imageview14 = new ImageViewWrapper();
mostCurrent._imageview15 = new ImageViewWrapper();
mostCurrent._imageview16 = new ImageViewWrapper();
mostCurrent._imageview17 = new ImageViewWrapper();
mostCurrent._imageview18 = new ImageViewWrapper();
mostCurrent._imageview19 = new ImageViewWrapper();
mostCurrent._imageview20 = new ImageViewWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._imageview21 = new ImageViewWrapper();
return "";
}
public static String  _initcamera() throws Exception{
mostCurrent._camera1._initialize(mostCurrent.activityBA,mostCurrent._panel1,_frontcamera,main.getObject(),"Camera1");
// _initialize may change the requested camera, so the flag is read back from the camera object.
_frontcamera = mostCurrent._camera1._frontcamera;
return "";
}
public static String  _is1_valuechanged(float _value) throws Exception{
// The float from the slider is shown in val1 and truncated to an int for the zoom, so 12.7 becomes
// 12. The slider runs from 0 to 30.
mostCurrent._val1.setText(_value);
_zoomvalue = (int) _value;
mostCurrent._camera1._setzoom(_zoomvalue);
mostCurrent._camera1._applyparameters();
return "";
}
public static String  _is2_valuechanged(float _value) throws Exception{
// Truncates the same way as zoom before setting the sensitivity and applying the parameters.
_sensvalue = (int) _value;
mostCurrent._camera1._setsensitivity(_sensvalue);
mostCurrent._camera1._applyparameters();
return "";
}
public static String  _mnuinfo_click() throws Exception{
IntentWrapper _in = null;
_in = new IntentWrapper();
// Opens a market details page with an ACTION_VIEW intent started from the activity BA.
_in.Initialize("android.intent.action.VIEW","market://details?id=com.example.selfiecamera");
Common.StartActivity(mostCurrent.activityBA,_in.getObject());
return "";
}
/**
 * Runs once per process through initializeProcessGlobals, so the timers and player outlive
 * activity recreations.
 */
public static String  _process_globals() throws Exception{
_frontcamera = false;
_soundplayer = new MediaPlayerWrapper();
_timer1 = new Timer();
_timer2 = new Timer();
_timerintro = new Timer();
return "";
}
public static String  _setupzoomslider() throws Exception{
// Needs the activity height, which is known because creation waits for the first layout. For a 400
// dip tall activity, the slider spans y 360 to 386 dip and the zoom label y 340 to 366 dip, both
// 10 dip from the left.
mostCurrent._is1._initialize(mostCurrent.activityBA,main.getObject(),"is1",mostCurrent._activity.getObject(),Common.DipToCurrent(10),mostCurrent._activity.getHeight()-Common.DipToCurrent(40),Common.DipToCurrent(230),Common.DipToCurrent(26));
mostCurrent._is1._setmax(30);
mostCurrent._is1._setvalue(0.0);
mostCurrent._is1._setbackground(Common.LoadBitmap(File.getDirAssets(),"sliderbg.jpg"));
mostCurrent._is1._setthumb(Common.LoadBitmap(File.getDirAssets(),"sliderbtn.png"));
mostCurrent._is1._setlayout(-1,-1,Common.DipToCurrent(26),-1);
mostCurrent._activity.AddView(mostCurrent._labelzoom.getObject(),Common.DipToCurrent(10),mostCurrent._activity.getHeight()-Common.DipToCurrent(60),Common.DipToCurrent(100),Common.DipToCurrent(26));
mostCurrent._labelzoom.setText("Zoom");
return "";
}
public static String  _timer1_tick() throws Exception{
// Timer1 is one-shot: it stops itself and re-enables the shutter button 2500 ms after the click.
_timer1.setEnabled(false);
mostCurrent._btntakepicture.setEnabled(true);
return "";
}
/**
 * Each tick stops Timer2 and hides the label and images 2 to 20. It then picks Common.Rnd(2,20)
 * and shows the image whose number matches the result.
 */
public static String  _timer2_tick() throws Exception{
int _result = 0;
_timer2.setEnabled(false);
mostCurrent._label1.setVisible(false);
mostCurrent._imageview2.setVisible(false);
mostCurrent._imageview3.setVisible(false);
mostCurrent._imageview4.setVisible(false);
mostCurrent._imageview5.setVisible(false);
mostCurrent._imageview6.setVisible(false);
mostCurrent._imageview7.setVisible(false);
mostCurrent._imageview8.setVisible(false);
mostCurrent._imageview9.setVisible(false);
mostCurrent._imageview10.setVisible(false);
mostCurrent._imageview11.setVisible(false);
mostCurrent._imageview12.setVisible(false);
mostCurrent._imageview13.setVisible(false);
mostCurrent._imageview14.setVisible(false);
mostCurrent._imageview15.setVisible(false);
mostCurrent._imageview16.setVisible(false);
mostCurrent._imageview17.setVisible(false);
mostCurrent._imageview18.setVisible(false);
mostCurrent._imageview19.setVisible(false);
mostCurrent._imageview20.setVisible(false);
_result = Common.Rnd(2,20);
if (_result==2) { 
mostCurrent._imageview2.setVisible(true);
 };
if (_result==3) { 
mostCurrent._imageview3.setVisible(true);
 };
if (_result==4) { 
mostCurrent._imageview4.setVisible(true);
 };
if (_result==5) { 
mostCurrent._imageview5.setVisible(true);
 };
if (_result==6) { 
mostCurrent._imageview6.setVisible(true);
 };
if (_result==7) { 
mostCurrent._imageview7.setVisible(true);
 };
if (_result==8) { 
mostCurrent._imageview8.setVisible(true);
 };
if (_result==9) { 
mostCurrent._imageview9.setVisible(true);
 };
if (_result==10) { 
mostCurrent._imageview10.setVisible(true);
 };
if (_result==11) { 
mostCurrent._imageview11.setVisible(true);
 };
if (_result==12) { 
mostCurrent._imageview12.setVisible(true);
 };
if (_result==13) { 
mostCurrent._imageview13.setVisible(true);
 };
if (_result==14) { 
mostCurrent._imageview14.setVisible(true);
 };
if (_result==15) { 
mostCurrent._imageview15.setVisible(true);
 };
if (_result==16) { 
mostCurrent._imageview16.setVisible(true);
 };
if (_result==17) { 
mostCurrent._imageview17.setVisible(true);
 };
if (_result==18) { 
mostCurrent._imageview18.setVisible(true);
 };
if (_result==19) { 
mostCurrent._imageview19.setVisible(true);
 };
if (_result==20) { 
mostCurrent._imageview20.setVisible(true);
 };
_tickcount = _tickcount+1;
// Ticks 1 to 19 re-arm Timer2 with an interval of 100 + 5 × _tickcount ms, so tick 1 waits 105 ms
// and tick 19 waits 195 ms.
if (_tickcount<20) { 
// each tick waits a little longer than the previous one
_timer2.Initialize(processBA,"Timer2",100+_tickcount*5);
_soundplayer.Load(File.getDirAssets(),"tick.mp3");
_soundplayer.Play();
_timer2.setEnabled(true);
 };
// On the 20th tick Timer2 stays off. The blup sound plays, and the label shows the text for the
// last number picked.
if (_tickcount==20) { 
_soundplayer.Load(File.getDirAssets(),"blup.mp3");
_soundplayer.Play();
if (_result==2) { 
mostCurrent._label1.setText("  mmmm...may be..stay ready");
 };
if (_result==3) { 
mostCurrent._label1.setText("  oh...not for tonight");
 };
if (_result==4) { 
mostCurrent._label1.setText("  yes !...you could dance !");
 };
if (_result ==5) { 
mostCurrent._label1.setText("  no no..but don't lose hope");
 };
if (_result ==6) { 
mostCurrent._label1.setText("  not for tonight..sorry");
 };
if (_result ==7) { 
mostCurrent._label1.setText("  my little monkey ! love is coming");
 };
if (_result==8) { 
mostCurrent._label1.setText("  ehy what ?? try again");
 };
if (_result==9) { 
mostCurrent._label1.setText("  lol, that's not good.. try again");
 };
if (_result==10) { 
mostCurrent._label1.setText("  50 % YES..LOVE, 50 % NO LOVE");
 };
if (_result==11) { 
mostCurrent._label1.setText("  There is a liar in front of you");
 };
if (_result==12) { 
mostCurrent._label1.setText("..you're a little devil !");
 };
if (_result==13) { 
mostCurrent._label1.setText("..she/he can't say the truth..be careful");
 };
if (_result==14) { 
mostCurrent._label1.setText("..her/his mind is away..far away");
 };
if (_result==15) { 
mostCurrent._label1.setText("  YES.. THIS IS LOVE !");
 };
if (_result==16) { 
mostCurrent._label1.setText("  There is love..and sadness too");
 };
if (_result==17) { 
mostCurrent._label1.setText("  She/He would say yes but...be patient");
 };
if (_result==18) { 
mostCurrent._label1.setText("  Ehhhh....mmmm...what you say ??");
 };
if (_result==19) { 
mostCurrent._label1.setText("  She/He is in love with someone else");
 };
mostCurrent._label1.setVisible(true);
 };
return "";
}
public static String  _timerintro_tick() throws Exception{
// One-shot: it stops itself and hides the intro image.
_timerintro.setEnabled(false);
mostCurrent._imageview21.setVisible(false);
return "";
}
}
