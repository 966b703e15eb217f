/*
 * Bridges the native library "nativemodule" and the Java side of the app. Thin wrappers over
 * private native methods drive the engine through init, resize, render, sensor, lifecycle, key and
 * settings calls. The jni_call_* methods forward either to the shared jniGLSurfaceView or to
 * static StartActivity helpers. The static gl_view is set by each constructor, so the most
 * recently built instance's view gets every view-bound call. Two static helpers give native code
 * the files directory and copy bundled assets into it.
 */
package com.solbelia;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.util.Log;

import com.fenrorio.jniGLSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import jp.co.ixrorio.s_taba.StartActivity;

public class jnicall {
	/**
	 * Static, so every instance shares it, and each constructor overwrites it.
	 */
	public static jniGLSurfaceView gl_view;
	private static native void  nativeSetAppPath(String path);
	static {
		// Runs once at class initialisation, before any native method of this class can be called.
		System.loadLibrary("nativemodule");
	}
	private native void  nativeInit();
	private native void  nativeResize(int w, int h);
	private native void  nativeRender(int no_draw, int fx, int fy, int lx, int ly, boolean touch);
	private native void  nativeUpdateGsensor(float x, float y, float z);
	private native void  nativeSuspend();
	private native void  nativeResume();
	private native void  nativePause();
	private native void  nativePressMenu(int num);
	private native void  nativePressBack(int num);
	private native void nativeSetBGMEnable(boolean arg);
	private native void nativeSetSEEnable(boolean arg);
	private native void nativeReturnTitleScene();
	private native void nativeUpdateAccID(String accCode, String ticket);

	public jnicall( jniGLSurfaceView view ){
		gl_view = view;

	}

	/**
	 * Only forwards to native code. No ordering between init, resize and render is checked on the
	 * Java side.
	 */
	public final void init(){
		this.nativeInit();
	}

	public final void pause(){
		this.nativePause();
	}

	public final void resize( int w, int h ){
		this.nativeResize( w, h );
	}

	public final void jni_call_play_bgm( int num ){
		gl_view.jni_play_bgm(num);
	}
	public final void jni_call_stop_bgm(){
		this.gl_view.jni_stop_bgm();
	}
	public final void jni_call_play_se( int num ){
		gl_view.jni_play_se(num);
	}
	public final void jni_call_set_gl_context(){
		gl_view.jni_set_gl_context();
	}

	public final void jni_call_show_alert( String title, String str, String yes ){
		gl_view.jni_show_alert(title, str, yes );
	}

	public final void jni_call_show_confirm( String title, String str, String yes, String no ){
		gl_view.jni_show_confirm(title, str, yes, no);
	}

	/**
	 * Passes the view's value through unchanged.
	 */
	public final int jni_call_get_dialog_button(){
		return this.gl_view.jni_get_dialog_button();
	}
	public void jni_call_put_string( String a ){
		this.gl_view.jni_put_string(a);
	}
	public void jni_call_splash_disp_off(){
		this.gl_view.jni_splash_disp_off();
	}
	public void jni_call_resorce_install(){
		this.gl_view.jni_resorce_install();
	}
	/**
	 * Logs, then hands off to StartActivity's static method, so no view is needed.
	 */
	public void jni_call_start_single_play(){
		Log.i("### J N I ###","single play");
		StartActivity.startSinglePlay();
	}
	public void jni_call_start_multi_play(){
		Log.i("### J N I ###","multi play");
		StartActivity.startMultiPlay();
	}

	public final void render(int no_draw, int fx, int fy, int lx, int ly, boolean touch ){
		this.nativeRender(no_draw, fx, fy, lx, ly, touch );
	}

	public final void update_g_sensor( float x, float y, float z ){
		this.nativeUpdateGsensor(x, y, z);
	}

	public final void resume(){
    nativeResume();
  }
	public final void suspend(){
    nativeSuspend();
  }
	public final void pressMenu(int state){
		nativePressMenu(state);
	}
	public final void pressBack(int state){
		nativePressBack(state);
	}
	public void jni_call_set_back_mode( int num ){
		this.gl_view.jni_set_back_mode(num);
	}
	/**
	 * Gives native code the app's private files directory, which is also where copy_resource
	 * writes the assets.
	 */
	public static final void set_native_app_path( Activity act ){
		nativeSetAppPath(act.getFilesDir().getPath());
	}

	/**
	 * Copies each file under the asset folder "resource" into the files directory when it is
	 * missing or stamped for another app version. Any IOException from listing, reading or writing
	 * propagates to the caller.
	 */
	public static final void copy_resource( Activity act ) throws IOException
	{
		String[] filelist;
		int DEFAULT_BUFFER_SIZE = 1024 * 4;
		byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
		InputStream is;
		FileOutputStream output;
		int n;
		int cnt ;
		boolean copy_me;

		//バージョンチェック
		long version_number = 0;
		try
		{
			String pkgName = act.getPackageName();
			PackageInfo packageInfo = act.getPackageManager().getPackageInfo(pkgName,PackageManager.GET_META_DATA );
			// Scaled so the version can serve as a millisecond modification time. For example,
			// versionCode 12 gives 12000.
			version_number = packageInfo.versionCode * 1000;
		}
		catch( PackageManager.NameNotFoundException e )
		{
			// With 0, every file is copied on each run: a missing file reads as 0, any existing
			// stamp differs from 0, and no stamp is written afterwards.
			version_number = 0;		//取り得ないはず
		}

		//assets
		AssetManager as = act.getAssets();
		// Each listed name serves both as the asset path suffix and as the target file name.
		filelist = as.list("resource");
		for( cnt=0; cnt<filelist.length; cnt++ )
		{
			File ifexist = new File(act.getFilesDir().getPath() + "/" + filelist[cnt]);
			copy_me = false;

			// lastModified returns 0 for a file that does not exist, so a first install always
			// copies.
			long tm = ifexist.lastModified();
			if( tm==0 ) copy_me = true;
			else if( tm!=version_number ) copy_me = true;

			if( copy_me )
			{
				Log.i("### copy_resource ###", "Install :" + filelist[cnt]);

				is = as.open("resource/" + filelist[cnt]);
				output = act.openFileOutput(filelist[cnt], Context.MODE_PRIVATE);
				// Copies in 4 KB chunks until read returns -1 at end of stream.
				for ( ; ; ) {
					n = is.read(buffer);
					if (n == -1)
						break;
					output.write(buffer, 0, n);
				}
				output.close();
				is.close();

				// The stamp is set after writing because writing would reset the modification time
				// to the current time. The next run then sees tm equal to version_number and skips
				// the file.
				if( version_number>0 ) ifexist.setLastModified(version_number);
			}
		}
	}
	/**
	 * Pushes the setting into native code. jni_call_updateSoundEnable instead forwards to
	 * StartActivity.
	 */
	public void setBGMEnable(boolean arg){
		nativeSetBGMEnable(arg);
	}
	public void setSEEnable(boolean arg){
		nativeSetSEEnable(arg);
	}

	public void returnTitleScene(){
		nativeReturnTitleScene();
	}

	/**
	 * Routes to StartActivity rather than to the view, unlike the dialog and sound forwarders.
	 */
	public void jni_call_updateSoundEnable( boolean bgm, boolean se )
	{
		StartActivity.doUpdateSoundEnable(bgm,se);
	}

	public void jni_call_updateSceneType( int type )
	{
		StartActivity.doUpdateSceneType(type);
	}

	/**
	 * Overload taking a number. The other takes an app path and an activity name, and both only
	 * forward to the view.
	 */
	public final void jni_call_startApplication(int urlnum){
		gl_view.startApplication(urlnum);
	}
	public final void jni_call_startApplication(String appPath, String activityName){
		gl_view.startApplication(appPath, activityName);
	}

	public final void jni_call_openURL(String urlStr){
		gl_view.openURL(urlStr);
	}

	public final void jni_call_showIxrorioHeader( int show ){
		StartActivity.doShowIxrorioHeader(show);
	}

	public final boolean jni_call_isShowWebView(){
		return StartActivity.doIsShowWebView();
	}

	public final boolean jni_call_isLogin(){
		return StartActivity.doIsLogin();
	}

	public final void jni_call_login() {
		StartActivity.doLogin();
	}

	public final void jni_call_autoLogin() {
		StartActivity.doAutoLogin();
	}

	public final boolean jni_call_startingLogin(){
		return StartActivity.doStartingLogin();
	}

	public final void jni_call_startGame() {
		StartActivity.doStartGame();
	}

	public final boolean jni_call_isStartingGame() {
		return StartActivity.doIsStartingGame();
	}

	/**
	 * Passes both strings to native code without checks.
	 */
	public void updateAccID(String accCode, String ticket){
		nativeUpdateAccID(accCode, ticket);
	}

	/**
	 * Completion and result are later read through jni_call_isSendRecordsComplete and
	 * jni_call_sendRecordsResult, both of which only query StartActivity.
	 */
	public final void jni_call_sendRecords(String[] params, boolean addLocation) {
		StartActivity.doSendRecords(params, addLocation);
	}

	public final boolean jni_call_isSendRecordsComplete() {
		return StartActivity.doIsSendRecordsComplete();
	}

	public final boolean jni_call_sendRecordsResult() {
		return StartActivity.doSendRecordsResult();
	}

	public final void jni_call_openHome(){
		StartActivity.doOpenHome();
	}
	public final void jni_call_openShop(){
		StartActivity.doOpenShop();
	}

	public final int  jni_call_checkImakoreState(){
		return StartActivity.doCheckImakoreState();
	}

	public final boolean  jni_call_isLocationEnabled(){
		return  StartActivity.doIsLocationEnabled();
	}

	/**
	 * Like the other location calls, this only forwards to StartActivity.
	 */
	public final void jni_call_getLocationStart(){
		StartActivity.doGetLocationStart();
	}

	public final void jni_call_getLocationEnd(){
		StartActivity.doGetLocationEnd();
	}

	public final boolean jni_call_isGetLocation(){
		return StartActivity.doIsGetLocation();
	}

	public final void jni_call_getLocation(){
		StartActivity.doGetLocation();
	}

	/**
	 * Forwards to StartActivity and touches neither the view nor native code.
	 */
	public final void jni_call_anotherGame()
	{
		StartActivity.doAnotherGame();
	}
}
