package jp.co.ixrorio.s_taba;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.fenrorio.jniGLSurfaceView;
import com.solbelia.jnicall;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/** Starts StartActivity as Android does and plays the engine's part through jnicall's jni_call_* methods. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	/**
	 * Eleven record values, matching the v0 to v10 parameters of the finishGame overload that also
	 * takes a longitude and a latitude.
	 */
	private static final String[] RECORDS = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11" };
	/**
	 * Filled in creation order, so the tests treat index n as the player for sound effect n.
	 */
	private final List<MediaPlayer> players = new ArrayList<>();
	private ActivityController<StartActivity> controller;
	private StartActivity activity;
	private jniGLSurfaceView view;
	private jnicall engine;

	@Before
	public void start() {
		// The host's part: media for every sound, and an accelerometer.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		controller = Robolectric.buildActivity(StartActivity.class).create();
		activity = controller.get();
		// The sensor is added after create but before resume, so getDefaultSensor in the view's
		// onResume finds an accelerometer to register.
		shadowOf(activity.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		controller.start().postCreate(null).resume().visible();
		// Runs work posted during startup, such as adding the splash to the frame.
		shadowOf(getMainLooper()).idle();
		view = jnicall.gl_view;
		engine = new jnicall(view);
		// Every test starts with no scene and both sound flags on. The second flag gates sound
		// effects, as seIndexPlaysItsSoundUnlessOffAndBgmIsIgnored shows.
		engine.jni_call_updateSceneType(StartActivity.NONE_SCENE);
		engine.jni_call_updateSoundEnable(true, true);
	}

	private static boolean logged(String tag, String msg) {
		// Needs an exact match of the whole message under the tag, not a substring.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(msg));
	}

	private static boolean engineGot(String call) {
		return logged("nativemodule", call);
	}

	private static boolean sdkGot(String call) {
		return logged("IxrorioAPI", call);
	}

	private void press(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		// Idling after the key-up lets a dialog or other work posted by the key show up before the
		// test checks it.
		shadowOf(getMainLooper()).idle();
	}

	private static AlertDialog dialog() {
		// Gives the most recent dialog shown by any code, or null if none has been shown in this
		// test.
		return (AlertDialog)ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(int button) {
		dialog().getButton(button).performClick();
		shadowOf(getMainLooper()).idle();
	}

	private boolean sendComplete() {
		// The looper is never idled here, so true means completion was reached by work that has
		// already run. The ten reads only repeat the check.
		for (int i = 0; i < 10; i++)
			if (engine.jni_call_isSendRecordsComplete())
				return true;
		return false;
	}

	@Test
	public void startShowsTheGameFullScreenWithTheSdk() {
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(engineGot("nativeSetAppPath(" + activity.getFilesDir().getPath() + ")"));
		FrameLayout frame = activity.findViewById(R.id.GLFrame);
		assertSame(view, frame.getChildAt(0));
		assertTrue(sdkGot("hideIxrorioBar"));
		assertTrue(sdkGot("setOnOutsideLoginCallBack"));
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
	}

	@Test
	public void lifecycleReachesEngineAndSound() {
		assertTrue(engineGot("nativeResume()"));
		controller.pause();
		assertTrue(engineGot("nativePause()"));
		controller.stop();
		assertTrue(engineGot("nativeSuspend()"));
		ShadowLog.clear();
		controller.restart().resume();
		assertTrue(engineGot("nativeResume()"));
		controller.pause().stop().destroy();
		// The first player created ends in the END state once the activity is destroyed, which
		// shows the sound was released.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
	}

	@Test
	public void rendererTouchesAndAccelerometerReachEngine() {
		// The renderer callbacks are called directly on the test thread with null GL arguments.
		view.onSurfaceCreated(null, null);
		view.onSurfaceChanged(null, 480, 800);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 30, 40, 0));
		view.onDrawFrame(null);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 30, 40, 0));
		view.onDrawFrame(null);
		SensorManager sensors = activity.getSystemService(SensorManager.class);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { 1, 2, 3 }).build());
		assertTrue(engineGot("nativeInit()"));
		assertTrue(engineGot("nativeResize(480,800)"));
		// Down at (10,20) and a move to (30,40) give start 10,20, last 30,40 and touch 1. After
		// up, the same coordinates come with 0.
		assertTrue(engineGot("nativeRender(0,10,20,30,40,1)"));
		assertTrue(engineGot("nativeRender(0,10,20,30,40,0)"));
		assertTrue(engineGot("nativeUpdateGsensor(1.0,2.0,3.0)"));
	}

	@Test
	public void backAfterLoginAsksToReturnToTitle() {
		// In the title scene Back asks first. The negative button closes the dialog without
		// returning; the positive one sends nativeReturnTitleScene.
		engine.jni_call_updateSceneType(StartActivity.TITLE_SCENE);
		press(KeyEvent.KEYCODE_BACK);
		AlertDialog asked = dialog();
		assertEquals(activity.getString(R.string.app_back), shadowOf(asked).getMessage());
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(asked.isShowing());
		assertFalse(engineGot("nativeReturnTitleScene()"));

		press(KeyEvent.KEYCODE_BACK);
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(engineGot("nativeReturnTitleScene()"));
	}

	@Test
	public void backBeforeLoginIsSwallowedAndAtLoginGoesToTheSystem() {
		// Back is swallowed in the startup scene. In the login scene it reaches the system, which
		// finishes the activity.
		engine.jni_call_updateSceneType(StartActivity.STARTUP_SCENE);
		press(KeyEvent.KEYCODE_BACK);
		assertNull(dialog());
		assertFalse(activity.isFinishing());

		engine.jni_call_updateSceneType(StartActivity.LOGIN_SCENE);
		press(KeyEvent.KEYCODE_BACK);
		assertNull(dialog());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuCancelRestoresTheFlagsAndOkHandsSeToEngine() {
		press(KeyEvent.KEYCODE_MENU);
		// Picking the first item turns sound effects off at once. Cancel puts the flag back and
		// the engine is never told. OK sends nativeSetSEEnable(0).
		shadowOf(dialog()).clickOnItem(0);
		assertFalse(StartActivity.enableSE);
		click(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(StartActivity.enableSE);
		assertFalse(engineGot("nativeSetSEEnable(0)"));

		press(KeyEvent.KEYCODE_MENU);
		shadowOf(dialog()).clickOnItem(0);
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(engineGot("nativeSetSEEnable(0)"));
	}

	@Test
	public void seIndexPlaysItsSoundUnlessOffAndBgmIsIgnored() {
		engine.jni_call_play_se(26);
		// The 27th player created has the resource at SE_LIST[26] and is playing. The calls after
		// it have no assertions, so they pass as long as they return without throwing.
		assertEquals(sound_files.SE_LIST[26], shadowOf(players.get(26)).getSourceResId());
		assertTrue(players.get(26).isPlaying());
		engine.jni_call_play_se(32);
		engine.jni_call_play_bgm(0);
		engine.jni_call_stop_bgm();

		engine.jni_call_updateSoundEnable(true, false);
		engine.jni_call_play_se(3);
		// With the effect flag off, player 3 is never started.
		assertFalse(players.get(3).isPlaying());
	}

	@Test
	public void engineDialogsReadBackTheButtonPressed() {
		engine.jni_call_show_confirm("確認", "続けますか", "はい", "いいえ");
		// The dialog is shown only when the looper idles, so the button still reads 0 right after
		// the call. Negative gives 2, positive gives 1, and a new alert resets it to 0.
		assertEquals(0, engine.jni_call_get_dialog_button());
		shadowOf(getMainLooper()).idle();
		assertEquals("続けますか", shadowOf(dialog()).getMessage());
		assertEquals("確認", shadowOf(dialog()).getTitle());
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(2, engine.jni_call_get_dialog_button());

		engine.jni_call_show_alert("", "通信エラー", "OK");
		assertEquals(0, engine.jni_call_get_dialog_button());
		shadowOf(getMainLooper()).idle();
		assertEquals("通信エラー", shadowOf(dialog()).getMessage());
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, engine.jni_call_get_dialog_button());
	}

	@Test
	public void resourceInstallCopiesOnlyMissingOrRestampedFiles() throws Exception {
		String asset = new String(activity.getAssets().open("resource/placeholder.txt").readAllBytes(), StandardCharsets.UTF_8);
		File copy = new File(activity.getFilesDir(), "placeholder.txt");
		// Platform versions from N on refuse world-readable files.
		activity.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		// The first install copies the asset because no copy exists yet.
		engine.jni_call_resorce_install();
		assertEquals(asset, Files.readString(copy.toPath()));

		long stamp = copy.lastModified();
		Files.writeString(copy.toPath(), "changed");
		// The content is changed but the old timestamp is put back, and the copy survives. That
		// shows the install compares timestamps, not content.
		copy.setLastModified(stamp);
		engine.jni_call_resorce_install();
		assertEquals("changed", Files.readString(copy.toPath()));

		// Moving the timestamp by 1000 ms is enough to make the install copy the asset over again.
		copy.setLastModified(stamp + 1000);
		engine.jni_call_resorce_install();
		assertEquals(asset, Files.readString(copy.toPath()));
	}

	@Test
	public void loginFollowsTheSdksAnswer() {
		assertFalse(engine.jni_call_isLogin());
		// Before login the engine was handed an empty account and ticket.
		assertTrue(engineGot("nativeUpdateAccID(,)"));
		engine.jni_call_login();
		// Both flags stay set until the looper runs the login work that was posted.
		assertTrue(engine.jni_call_startingLogin());
		assertTrue(engine.jni_call_isShowWebView());
		shadowOf(getMainLooper()).idle();
		assertFalse(engine.jni_call_startingLogin());
		assertFalse(engine.jni_call_isShowWebView());
		ShadowLog.clear();
		assertTrue(engine.jni_call_isLogin());
		// A logout result of 1 sends the empty account to the engine again.
		activity.onResultLogout(1, null);
		assertTrue(engineGot("nativeUpdateAccID(,)"));
	}

	@Test
	public void startGameHandsAccountAndTicketToEngine() {
		engine.jni_call_startGame();
		shadowOf(getMainLooper()).idle();
		// Without a login, startGame leaves the engine with an empty account.
		assertTrue(engineGot("nativeUpdateAccID(,)"));

		engine.jni_call_login();
		engine.jni_call_startGame();
		assertTrue(engine.jni_call_isStartingGame());
		ShadowLog.clear();
		shadowOf(getMainLooper()).idle();
		assertFalse(engine.jni_call_isStartingGame());
		// After login, the first native call carries the account and a ticket made of the game id
		// "YOUR_GAME_ID", a colon and a random UUID.
		assertTrue(ShadowLog.getLogsForTag("nativemodule").get(0).msg.matches("nativeUpdateAccID\\(.+,YOUR_GAME_ID:.+\\)"));
		assertTrue(sdkGot("startSinglePlay"));
	}

	@Test
	public void playModeReachesTheSdk() {
		engine.jni_call_start_single_play();
		assertTrue(sdkGot("startSinglePlay"));
		engine.jni_call_start_multi_play();
		assertTrue(sdkGot("startMultiPlay"));
	}

	@Test
	public void sentRecordsGoThroughImakoreToComplete() {
		engine.jni_call_login();
		engine.jni_call_sendRecords(RECORDS, true);
		assertFalse(engine.jni_call_isSendRecordsComplete());
		shadowOf(getMainLooper()).runOneTask();
		shadowOf(getMainLooper()).runOneTask();
		assertTrue(ShadowLog.getLogsForTag("IxrorioAPI").stream()
				.anyMatch(l -> l.msg.endsWith("[1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, NaN, NaN]")));
		// State 1 while the いまコレ screen's posted close is still waiting, and completion is not yet
		// reported. Idling runs the close, which gives 0, completion and a true result.
		assertEquals(1, engine.jni_call_checkImakoreState());
		assertFalse(sendComplete());
		shadowOf(getMainLooper()).idle();
		assertEquals(0, engine.jni_call_checkImakoreState());
		assertTrue(sendComplete());
		assertTrue(engine.jni_call_sendRecordsResult());
	}

	@Test
	public void failedRecordsWithAMessageWaitForTheAlert() {
		// Not signed in, so the send fails with a message. Completion waits until that message's
		// alert is dismissed with OK.
		engine.jni_call_sendRecords(RECORDS, false);
		shadowOf(getMainLooper()).idle();
		assertFalse(sendComplete());
		shadowOf(getMainLooper()).idle();
		assertEquals("ログインしていません", shadowOf(dialog()).getMessage());
		assertFalse(sendComplete());
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(sendComplete());
		assertTrue(engine.jni_call_sendRecordsResult());
	}

	@Test
	public void failedRecordsWithNoMessageCompleteAsFailed() {
		engine.jni_call_sendRecords(RECORDS, false);
		// A failure result with no message completes at once, shows no dialog and reports false.
		activity.onResultFinishGame(0, null);
		assertTrue(sendComplete());
		assertNull(dialog());
		assertFalse(engine.jni_call_sendRecordsResult());
	}

	@Test
	public void platformScreensReachTheSdk() {
		// Clears the hideIxrorioBar logged at startup, so a later hideIxrorioBar can only come
		// from showIxrorioHeader(0).
		ShadowLog.clear();
		engine.jni_call_openHome();
		engine.jni_call_openShop();
		engine.jni_call_anotherGame();
		engine.jni_call_showIxrorioHeader(1);
		shadowOf(getMainLooper()).idle();
		engine.jni_call_showIxrorioHeader(0);
		shadowOf(getMainLooper()).idle();
		assertTrue(sdkGot("callLuncher"));
		assertTrue(sdkGot("showShop"));
		assertTrue(logged("### StartActivity ###", "onResultShop"));
		assertTrue(sdkGot("anotherGame"));
		assertTrue(sdkGot("showIxrorioBar"));
		assertTrue(sdkGot("hideIxrorioBar"));
	}

	@Test
	public void otherAppsAndLinksAreStarted() {
		// Index 3 starts the activity from appPathList at that index. appMax is one past the end
		// and starts nothing.
		engine.jni_call_startApplication(3);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals("jp.co.ixrorio.daifugo.DaifugoActivity", started.getComponent().getClassName());
		engine.jni_call_startApplication(appPathList.appMax);
		assertNull(shadowOf(activity).getNextStartedActivity());
		engine.jni_call_startApplication("jp.example.game", ".MainActivity");
		// The short form drops the package from the class name because the class starts with the
		// package name.
		assertEquals("jp.example.game/.MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().flattenToShortString());
		engine.jni_call_openURL("https://example.com/");
		started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://example.com/", started.getDataString());
	}

	@Test
	public void housekeepingReachesLogSplashKeysAndGlContext() {
		engine.jni_call_put_string("engine text");
		assertTrue(logged("### J N I ###", "engine text"));

		FrameLayout frame = activity.findViewById(R.id.GLFrame);
		// The GL view and the splash above it. One child is left once the splash is removed.
		assertEquals(2, frame.getChildCount());
		engine.jni_call_splash_disp_off();
		shadowOf(getMainLooper()).idle();
		assertEquals(1, frame.getChildCount());

		engine.jni_call_updateSceneType(StartActivity.LOGIN_SCENE);
		engine.jni_call_set_back_mode(1);
		// With back mode 1 the view consumes Back and sends nativePressBack(1), so even the login
		// scene does not finish.
		press(KeyEvent.KEYCODE_BACK);
		assertTrue(engineGot("nativePressBack(1)"));
		assertFalse(activity.isFinishing());

		engine.jni_call_set_gl_context();
		assertTrue(view.getPreserveEGLContextOnPause());
	}

	@Test
	public void locationIsOff() {
		assertFalse(engine.jni_call_isLocationEnabled());
		engine.jni_call_getLocationStart();
		engine.jni_call_getLocation();
		engine.jni_call_getLocationEnd();
		shadowOf(getMainLooper()).idle();
		assertFalse(engine.jni_call_isGetLocation());
	}
}
