/*
 * Stand-in for the game platform SDK's API object, which no registry serves. Its sign-in, records
 * server, shop (billing), header bar and launcher are not rebuilt: the player signs in on this
 * device only, records go nowhere but the log, the shop never sells, the device has no location,
 * and the screens that are not here report themselves through android.util.Log under "IxrorioAPI".
 */
package jp.co.ixrorio.hcsdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

public class IxrorioAPI {
	private static final String TAG = "IxrorioAPI";
	private static final int RESULT_OK = 1;
	private static final int RESULT_NOT_LOGIN = 0;
	private static final int RESULT_NOT_PURCHASED = 2;
	private final String gameId;
	/** The signed-in player's account code; null while nobody is signed in. */
	private String accCode = null;

	public IxrorioAPI(Activity activity, String gameId, String gameKey) {
		this.gameId = gameId;
	}

	public void hideIxrorioBar() {
		Log.i(TAG, "hideIxrorioBar");
	}

	public void showIxrorioBar() {
		Log.i(TAG, "showIxrorioBar");
	}

	public void setOnOutsideLoginCallBack(InterfaceSdkCallback.CBSDKLogout callback) {
		Log.i(TAG, "setOnOutsideLoginCallBack");
	}

	public boolean isLogin() {
		return accCode != null;
	}

	public void login(InterfaceSdkCallback.CBSDKLogin callback) {
		accCode = UUID.randomUUID().toString();
		callback.onResultLogin(RESULT_OK, null);
	}

	public void startGame(InterfaceSdkCallback.CBSDKStartGame callback) {
		if (accCode == null)
			callback.onResultGameStart(RESULT_NOT_LOGIN, "ログインしていません", null, null);
		else
			callback.onResultGameStart(RESULT_OK, null, accCode, gameId + ":" + UUID.randomUUID());
	}

	public void startSinglePlay() {
		Log.i(TAG, "startSinglePlay");
	}

	public void startMultiPlay() {
		Log.i(TAG, "startMultiPlay");
	}

	public void finishGame(InterfaceSdkCallback.CBSDKFinishGame callback, String... values) {
		if (accCode == null) {
			callback.onResultFinishGame(RESULT_NOT_LOGIN, "ログインしていません");
			return;
		}
		Log.i(TAG, "finishGame " + accCode + " " + Arrays.toString(values));
		callback.onResultFinishGame(RESULT_OK, null);
	}

	public void finishGame(InterfaceSdkCallback.CBSDKFinishGame callback, String v0, String v1, String v2, String v3,
			String v4, String v5, String v6, String v7, String v8, String v9, String v10, double longitude, double latitude) {
		finishGame(callback, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, String.valueOf(longitude), String.valueOf(latitude));
	}

	/** No location on this stand-in. */
	public double getLocationLongitude() {
		return Double.NaN;
	}

	public double getLocationLatitude() {
		return Double.NaN;
	}

	/** The いまコレ screen is not here: it closes as soon as the UI thread gets to it. */
	public void showImakore(Activity activity, final InterfaceSdkCallback.CBSDKImakore callback) {
		Log.i(TAG, "showImakore");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onResultImakore();
			}
		});
	}

	public void callLuncher() {
		Log.i(TAG, "callLuncher");
	}

	public void showShop(InterfaceSdkCallback.CBSDKShop callback) {
		Log.i(TAG, "showShop");
		callback.onResultShop(RESULT_NOT_PURCHASED, null);
	}

	public void anotherGame(InterfaceSdkCallback.CBSDKAnotherGame callback) {
		Log.i(TAG, "anotherGame");
		callback.onResultAnotherGame(RESULT_OK, null);
	}
}
