package com.evvera.lucy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

// A horizontal slider: a track drawn with the background picture and a thumb drawn with the thumb
// picture. Dragging the thumb raises <EventName>_ValueChanged with a value from 0 to the maximum.
public class inputslider {
public BA ba = null;
public String _event = "";
public View _view = null;
public Bitmap _background = null;
public Bitmap _thumb = null;
public float _max = 100;
public float _value = 0;
public int _thumbwidth = 0;

public String  _initialize(BA _ba,Object _module,String _eventname,Object _parent,int _left,int _top,int _width,int _height) throws Exception{
ba = _ba;
_event = _eventname;
// The thumb starts as wide as the slider is high, a square.
_thumbwidth = _height;
_view = new View(ba.context) {
@Override
protected void onDraw(Canvas _canvas) {
if (_background!=null) _canvas.drawBitmap(_background,null,new Rect(0,0,getWidth(),getHeight()),null);
// Example: width 230, thumb 40, value 50 of 100 gives x = 190*50/100 = 95.
int _x = (int) ((getWidth()-_thumbwidth)*_value/_max);
if (_thumb!=null) _canvas.drawBitmap(_thumb,null,new Rect(_x,0,_x+_thumbwidth,getHeight()),null);
}
@Override
public boolean onTouchEvent(MotionEvent _e) {
// the thumb's centre follows the finger, held between the two ends of the track
float _x = (_e.getX()-_thumbwidth/2f)/(getWidth()-_thumbwidth);
_value = _max*Math.max(0,Math.min(1,_x));
invalidate();
// The event is raised on every touch event (down, each move and up), even when the value is
// unchanged.
ba.raiseEvent(inputslider.this,_event+"_valuechanged",_value);
return true;
}
};
((ViewGroup) _parent).addView(_view,new BALayout.LayoutParams(_left,_top,_width,_height));
return "";
}
public String  _setmax(float _newmax) throws Exception{
_max = _newmax;
_view.invalidate();
return "";
}
public String  _setvalue(double _newvalue) throws Exception{
// only places the thumb: no event is raised
_value = (float) _newvalue;
_view.invalidate();
return "";
}
public String  _setbackground(Bitmap _bitmap) throws Exception{
_background = _bitmap;
_view.invalidate();
return "";
}
public String  _setthumb(Bitmap _bitmap) throws Exception{
_thumb = _bitmap;
_view.invalidate();
return "";
}
public String  _setlayout(int _left,int _top,int _thumbsize,int _height) throws Exception{
// The four values are the slider's left and top, the thumb's width and the slider's height; -1
// keeps a value as it is, and the slider's width never changes here.
BALayout.LayoutParams _lp = (BALayout.LayoutParams) _view.getLayoutParams();
if (_left!=-1) _lp.left = _left;
if (_top!=-1) _lp.top = _top;
// The thumb width is not a layout value; it takes effect on the next draw.
if (_thumbsize!=-1) _thumbwidth = _thumbsize;
if (_height!=-1) _lp.height = _height;
_view.setLayoutParams(_lp);
return "";
}
}
