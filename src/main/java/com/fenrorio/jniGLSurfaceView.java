/*
 * Bridges an Android GL surface to the native engine held in jnicall. The view is its own
 * GLSurfaceView renderer and accelerometer listener. It forwards GL surface events, touches, tilt,
 * keys and the lifecycle calls it receives from its activity into jni. The engine calls back
 * through the jni_* methods for sound, dialogs, the splash, resource install and launching other
 * apps. The touch fields and no_draw are written on the UI thread and read on the GL thread in
 * every onDrawFrame. Engine dialogs need a fixed order: jni_show_alert or jni_show_confirm first,
 * then polling with jni_get_dialog_button until it is non-zero.
 */
package com.fenrorio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solbelia.jnicall;

import java.io.IOException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.co.ixrorio.s_taba.R;
import jp.co.ixrorio.s_taba.appPathList;

public class jniGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer, SensorEventListener {
	private Activity act;
	private FrameLayout base_layout;
	private ImageView splash;
	private jnicall jni;
	private sound snd;
	private SensorManager sensor_manager;
	/** Built on the UI thread, so everything posted here runs there. */
	private Handler handler = new Handler();
	String dialog_title;
	String dialog_body;
	String dialog_yes;
	String dialog_no;
	/** 0 until a dialog button is pressed, then 1 for yes, 2 for no. */
	private volatile int dialog_button = 0;
	/** 0 keeps Back and Menu from the engine. */
	private int back_mode = 0;
	/**
	 * Set to 1 in onPause and back to 0 in onResume, and handed to jni.render with every frame.
	 */
	private int no_draw = 0;
	/**
	 * fx and fy hold where the current press began and are set only on ACTION_DOWN. lx and ly hold
	 * the latest position from any touch event.
	 */
	private int fx, fy, lx, ly;
	/**
	 * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL. Up and cancel leave the coordinates
	 * as they were, so the engine still sees the last positions.
	 */
	private boolean touch = false;

	public jniGLSurfaceView( Activity act, FrameLayout base_layout ){
		super(act);
		this.act = act;
		this.base_layout = base_layout;
		jni = new jnicall(this);
		snd = new sound(act);
		sensor_manager = (SensorManager)act.getSystemService(Activity.SENSOR_SERVICE);
		// setRenderer starts the GL thread, which then calls onSurfaceCreated, onSurfaceChanged
		// and onDrawFrame below. GLSurfaceView allows it only once per view.
		setRenderer(this);
		setFocusableInTouchMode(true);
		requestFocus();

		// The splash goes over this view once the activity has added it to base_layout.
		splash = new ImageView(act);
		splash.setImageResource(R.drawable.splash_logo);
		// addView appends, so the splash is drawn above the GL view until jni_splash_disp_off
		// removes it.
		handler.post(new Runnable() {
			public void run() {
				jniGLSurfaceView.this.base_layout.addView(splash);
			}
		});
	}

	public void onSurfaceCreated( GL10 gl, EGLConfig config ){
		jni.init();
	}

	public void onSurfaceChanged( GL10 gl, int w, int h ){
		jni.resize(w, h);
	}

	public void onDrawFrame( GL10 gl ){
		// The engine gets the whole touch state each frame rather than separate events. For
		// example, a press at (10,20) dragged to (30,40) gives render(0, 10, 20, 30, 40, true).
		jni.render(no_draw, fx, fy, lx, ly, touch);
	}

	@Override
	public boolean onTouchEvent( MotionEvent e ){
		lx = (int)e.getX();
		ly = (int)e.getY();
		switch( e.getActionMasked() ){
		case MotionEvent.ACTION_DOWN:
			fx = lx;
			fy = ly;
			touch = true;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touch = false;
			break;
		}
		// Consuming every event, including ACTION_DOWN, is what keeps the later move and up events
		// of the gesture coming to this view.
		return true;
	}

	public void onSensorChanged( SensorEvent e ){
		// values[0..2] are the accelerometer's x, y and z. Only the accelerometer is registered,
		// in onResume.
		jni.update_g_sensor(e.values[0], e.values[1], e.values[2]);
	}

	public void onAccuracyChanged( Sensor sensor, int accuracy ){
		// The engine takes the values alone.
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent e ){
		// With a non-zero mode, Back and Menu are consumed here and go to the engine along with
		// the mode value. Every other key, and any key in mode 0, falls through to the default
		// handling.
		if( back_mode != 0 ){
			if( keyCode == KeyEvent.KEYCODE_BACK ){
				jni.pressBack(back_mode);
				return true;
			}
			if( keyCode == KeyEvent.KEYCODE_MENU ){
				jni.pressMenu(back_mode);
				return true;
			}
		}
		return super.onKeyDown(keyCode, e);
	}

	/**
	 * onRestart, onStop and onDestroy are not View callbacks, so they run only when the owning
	 * activity calls them.
	 */
	public void onRestart(){
		snd.continue_bgm();
	}

	@Override
	public void onResume(){
		// super.onResume runs first so the GL thread is running again before the engine resumes
		// and the accelerometer starts.
		super.onResume();
		no_draw = 0;
		jni.resume();
		sensor_manager.registerListener(this, sensor_manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	public void onPause(){
		// The sensor is unregistered first so no tilt reaches the engine once it is paused.
		// super.onPause comes last, which pauses the GL thread only after the engine has been
		// told.
		sensor_manager.unregisterListener(this);
		no_draw = 1;
		jni.pause();
		snd.pause_bgm();
		super.onPause();
	}

	public void onStop(){
		jni.suspend();
	}

	public void onDestroy(){
		snd.release();
	}

	public void jni_play_bgm( int num ){
		snd.play_bgm(num);
	}

	public void jni_stop_bgm(){
		snd.stop_bgm();
	}

	public void jni_play_se( int num ){
		snd.play_se(num);
	}

	public void jni_set_gl_context(){
		// Keeps the engine's GL context, and so its textures, while the activity is paused.
		setPreserveEGLContextOnPause(true);
	}

	public void jni_set_back_mode( int num ){
		back_mode = num;
	}

	public void jni_put_string( String s ){
		Log.i("### J N I ###", s);
	}

	public void jni_splash_disp_off(){
		// The removal is posted so it runs on the UI thread, whatever thread the engine calls
		// from.
		handler.post(new Runnable() {
			public void run() {
				base_layout.removeView(splash);
			}
		});
	}

	public void jni_resorce_install(){
		// A failed copy is only logged, and the caller gets no result either way.
		try {
			jnicall.copy_resource(act);
		} catch( IOException e ){
			Log.e("### copy_resource ###", "Install failed", e);
		}
	}

	public void jni_show_alert( String title, String str, String yes ){
		// The strings are stored on this view, which is handed to the posted runnable. The button
		// is reset to 0 before the post, so a poll made before the new dialog is answered never
		// reads an earlier press.
		dialog_title = title;
		dialog_body = str;
		dialog_yes = yes;
		dialog_button = 0;
		handler.post(new ShowAlertRunnable(this));
	}

	public void jni_show_confirm( String title, String str, String yes, String no ){
		dialog_title = title;
		dialog_body = str;
		dialog_yes = yes;
		dialog_no = no;
		dialog_button = 0;
		handler.post(new ShowConfirmRunnable(this));
	}

	public int jni_get_dialog_button(){
		return dialog_button;
	}

	/**
	 * Each button stores its own number, so the polled value tells which one was pressed.
	 * setCancelable(false) means the dialog can be closed only with a button.
	 */
	private DialogInterface.OnClickListener button( final int num ){
		return new DialogInterface.OnClickListener() {
			public void onClick( DialogInterface dialog, int id ){
				dialog_button = num;
			}
		};
	}

	void show_alert( String title, String str, String yes ){
		new AlertDialog.Builder(act).setTitle(title).setMessage(str).setCancelable(false)
			.setPositiveButton(yes, button(1)).show();
	}

	void show_confirm( String title, String str, String yes, String no ){
		new AlertDialog.Builder(act).setTitle(title).setMessage(str).setCancelable(false)
			.setPositiveButton(yes, button(1)).setNegativeButton(no, button(2)).show();
	}

	public void startApplication( int num ){
		// An index outside 0 to appMax-1 is ignored without starting anything.
		if( num < 0 || num >= appPathList.appMax ) return;
		startApplication(appPathList.appList[num][0], appPathList.appList[num][1]);
	}

	public void startApplication( String appPath, String activityName ){
		Intent intent = new Intent(Intent.ACTION_MAIN);
		// The class name is the package name with activityName appended, so activityName must
		// begin with a dot. For example, "jp.example.game" and ".MainActivity" give
		// jp.example.game.MainActivity.
		intent.setClassName(appPath, appPath + activityName);
		act.startActivity(intent);
	}

	public void openURL( String url ){
		act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * These three only pass their arguments on to jnicall.
	 */
	public void updateAccID( String accCode, String ticket ){
		jni.updateAccID(accCode, ticket);
	}

	public void returnTitleScene(){
		jni.returnTitleScene();
	}

	public void setSEEnable( boolean b ){
		jni.setSEEnable(b);
	}
}
