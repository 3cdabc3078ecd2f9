/*
 * Wraps android.hardware.Camera for one caller. _initialize picks a camera id by facing side, puts
 * a SurfaceView over the whole panel, and opens the camera only when that surface is created; it
 * then raises the ready event with success or failure. The other methods act on the opened camera
 * and on the Camera.Parameters copy in _parameters, so they need a successful ready event first.
 * Setters change only that copy until _applyparameters hands it to the camera. Pictures come back
 * as bytes through the picture-taken event, and _savefile writes them to a file.
 */
package com.evvera.lucy;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.io.FileOutputStream;

// The camera of one side: its preview is shown in a panel, and <EventName>_Ready and
// <EventName>_PictureTaken are raised to the module that initialized it.
public class cameraexclass {
public static class _camerasize {
/**
 * Filled from a Camera.Size, so both are in pixels.
 */
public int Width = 0;
public int Height = 0;
}
/**
 * The side actually chosen, which can differ from the one asked for after the fallback.
 */
public boolean _frontcamera = false;
public BA ba = null;
public String _event = "";
public PanelWrapper _panel = null;
public SurfaceView _sv = null;
/**
 * Null until surfaceCreated opens a camera, and null again after _release.
 */
public Camera _nativecam = null;
/**
 * Fetched once when the camera opens; every setter below edits this copy and nothing else.
 */
public Camera.Parameters _parameters = null;

public String  _initialize(BA _ba,PanelWrapper _panel,boolean _frontcamera,Object _targetmodule,String _eventname) throws Exception{
int _id = 0;
ba = _ba;
this._panel = _panel;
_event = _eventname;
_id = _findcamera(_frontcamera);
// a device with no camera on the requested side opens the other one
if (_id==-1) { 
_frontcamera = !_frontcamera;
_id = _findcamera(_frontcamera);
 };
this._frontcamera = _frontcamera;
// No camera on either side: ready is raised with false at once, and no surface view is added.
if (_id==-1) { 
ba.raiseEvent(null,_event+"_ready",false);
return "";
 };
// The anonymous callback needs a final copy of the id.
final int _cameraid = _id;
// The camera is opened on the preview surface once that surface exists.
_sv = new SurfaceView(ba.context);
_sv.getHolder().addCallback(new SurfaceHolder.Callback() {
@Override
public void surfaceCreated(SurfaceHolder _holder) {
boolean _success = false;
try {
// A failure in any of these three steps is logged, and ready then carries false.
_nativecam = Camera.open(_cameraid);
_nativecam.setPreviewDisplay(_holder);
_parameters = _nativecam.getParameters();
_success = true;
} catch (Exception e) {
BA.LogInfo("Camera " + _cameraid + ": " + e);
}
ba.raiseEvent(null,_event+"_ready",_success);
}
@Override
public void surfaceChanged(SurfaceHolder _holder,int _format,int _width,int _height) {
}
@Override
public void surfaceDestroyed(SurfaceHolder _holder) {
}
});
// Adding the view is what leads to surfaceCreated once the window shows it.
_panel.getObject().addView(_sv,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
return "";
}
private int _findcamera(boolean _front) {
Camera.CameraInfo _info = new Camera.CameraInfo();
// Returns the lowest id whose facing matches. With a back camera 0 and a front camera 1, true
// gives 1 and false gives 0; any camera that is not front-facing counts as back.
for (int _i = 0;_i < Camera.getNumberOfCameras();_i++) {
Camera.getCameraInfo(_i,_info);
if ((_info.facing==Camera.CameraInfo.CAMERA_FACING_FRONT)==_front) return _i;
 }
return -1;
}
public String  _release() throws Exception{
// The null check means a second call, or a call before opening, does no harm; the preview is
// stopped before the camera is freed.
if (_nativecam!=null) { 
_nativecam.stopPreview();
_nativecam.release();
_nativecam = null;
 };
// _sv stays null when _initialize found no camera.
if (_sv!=null) _panel.getObject().removeView(_sv);
return "";
}
public String  _startpreview() throws Exception{
_nativecam.startPreview();
return "";
}
public String  _takepicture() throws Exception{
// Only the JPEG callback is given, with no shutter or raw callback. Android stops the preview
// after a picture, so the caller must call _startpreview again.
_nativecam.takePicture(null,null,new Camera.PictureCallback() {
@Override
public void onPictureTaken(byte[] _data,Camera _camera) {
ba.raiseEvent(null,_event+"_picturetaken",_data);
}
});
return "";
}
public String  _savefile(byte[] _data,String _dir,String _filename) throws Exception{
// Any file already at that path is overwritten.
FileOutputStream _out = new FileOutputStream(new java.io.File(_dir,_filename));
_out.write(_data);
_out.close();
return "";
}
public String  _setdisplayorientation(int _degrees) throws Exception{
_nativecam.setDisplayOrientation(_degrees);
return "";
}
public String  _configure() throws Exception{
// pictures are saved as .jpg files
_parameters.setPictureFormat(ImageFormat.JPEG);
return "";
}
public String  _applyparameters() throws Exception{
// Android's setParameters throws a RuntimeException when the camera rejects a value.
_nativecam.setParameters(_parameters);
return "";
}
public String  _setfocusmode(String _mode) throws Exception{
_parameters.setFocusMode(_mode);
return "";
}
public List _getflashmodes() throws Exception{
List _modes = new List();
// the list stays uninitialized when the camera has no flash
if (_parameters.getSupportedFlashModes()!=null) { 
_modes.Initialize();
for (String _m : _parameters.getSupportedFlashModes()) _modes.Add(_m);
 };
return _modes;
}
public String  _getflashmode() throws Exception{
return _parameters.getFlashMode();
}
public String  _setflashmode(String _mode) throws Exception{
_parameters.setFlashMode(_mode);
return "";
}
public _camerasize[] _getpicturesizes() throws Exception{
java.util.List<Camera.Size> _list = _parameters.getSupportedPictureSizes();
_camerasize[] _sizes = new _camerasize[_list.size()];
for (int _i = 0;_i < _sizes.length;_i++) _sizes[_i] = _tocamerasize(_list.get(_i));
return _sizes;
}
public _camerasize _getpicturesize() throws Exception{
return _tocamerasize(_parameters.getPictureSize());
}
private _camerasize _tocamerasize(Camera.Size _size) {
_camerasize _cs = new _camerasize();
_cs.Width = _size.width;
_cs.Height = _size.height;
return _cs;
}
public String  _setpicturesize(int _width,int _height) throws Exception{
_parameters.setPictureSize(_width,_height);
return "";
}
public float[] _getcameraparams() throws Exception{
// Focal length in millimetres, then the horizontal and vertical view angles in degrees.
return new float[] {_parameters.getFocalLength(),_parameters.getHorizontalViewAngle(),_parameters.getVerticalViewAngle()};
}
public String  _setzoom(int _zoom) throws Exception{
_parameters.setZoom(_zoom);
return "";
}
public String  _setsensitivity(int _iso) throws Exception{
// ISO has no setter of its own in Camera.Parameters
_parameters.set("iso",_iso);
return "";
}
}
