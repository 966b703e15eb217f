/*
 * Hosts a native GL surface view and connects it to the IxrorioAPI SDK for login, game start,
 * score sending, shop and other SDK screens. The static do* methods are the entry points: they set
 * static flags and post SDK calls to a shared Handler. The SDK reports back through the onResult*
 * callbacks, which clear those flags or advance the send state. Callers then poll doStartingLogin,
 * doIsStartingGame and doIsSendRecordsComplete to learn when each request has finished. All of
 * this state is static and reaches the instance through g_self, so onCreate must run before any
 * do* method.
 */
package jp.co.ixrorio.s_taba;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.fenrorio.jniGLSurfaceView;
import com.solbelia.jnicall;

import java.util.List;

import jp.co.ixrorio.hcsdk.api.DataAvatar;
import jp.co.ixrorio.hcsdk.api.DataWeather;
import jp.co.ixrorio.hcsdk.api.IxrorioAPI;
import jp.co.ixrorio.hcsdk.api.HgActivity;
import jp.co.ixrorio.hcsdk.api.InterfaceSdkCallback;

public class StartActivity extends HgActivity implements
	InterfaceSdkCallback.CBSDKLogin,
	InterfaceSdkCallback.CBSDKLogout,
	InterfaceSdkCallback.CBSDKStartGame,
	InterfaceSdkCallback.CBSDKShop,
	InterfaceSdkCallback.CBSDKFinishGame,
	InterfaceSdkCallback.CBSDKImakore,
	InterfaceSdkCallback.CBSDKGetAvater,
	InterfaceSdkCallback.CBSDKGetWeather,
	InterfaceSdkCallback.CBSDKFeedImapiko,
	InterfaceSdkCallback.CBSDKAnotherGame
{
	public static final boolean _DEBUG = false;
	private static final String GAME_ID  = "YOUR_GAME_ID";
	private static final String GAME_KEY = "YOUR_GAME_KEY";
	/**
	 * Set in onCreate; static methods and posted runnables reach the view and the SDK callbacks
	 * through it.
	 */
	private static StartActivity g_self = null;
	/**
	 * Created in onCreate; almost every static method dereferences it, so those methods need
	 * onCreate to have run first.
	 */
	private static IxrorioAPI hgApi;
	/**
	 * The order of these values matters: showReturnTitle compares nowSceneType with LOGIN_SCENE,
	 * so anything above 1 gets a confirm dialog, and anything below 1 swallows the back key.
	 */
	public static final int NONE_SCENE   = -1;
	public static final int STARTUP_SCENE       = 0;
	public  static final int LOGIN_SCENE         = 1;
	public static final int TITLE_SCENE         = 2;
	public static final int AIR_CIGARETTE_SCENE   = 3;
	public static final int REAL_CIGARETTE_SCENE  = 4;
	public static final int HISTORY_SCENE   = 5;
	public static final int HELP_SCENE      = 6;
	public static final int CONFIG_SCENE    = 7;
	private static SharedPreferences pref;
	public static boolean enableBGM = true;
	public static boolean enableSE  = true;
	/**
	 * Snapshots taken each time the menu opens; Cancel restores enableBGM and enableSE from them.
	 */
	private static boolean oldEnableBGM = enableBGM;
	private static boolean oldEnableSE  = enableSE;
	private static int nowSceneType = NONE_SCENE;
	/**
	 * Handler() binds to the looper of the thread that first initializes this class; posted
	 * runnables run there, not on the thread that called the do* method.
	 */
	private static Handler handler = new Handler();
	private static boolean g_login = false;
	/**
	 * True from doLogin until onResultLogin or onResultLogout clears it.
	 */
	private static boolean g_startingLogin = false;
	private static boolean g_showWebView = false;
	/**
	 * True from doStartGame until onResultGameStart clears it.
	 */
	private static boolean g_startingGame = false;
	private static boolean g_addLocation = false;
	private static boolean g_startedLocation = false;
	private static boolean g_sendComplete = false;
	private static boolean g_sendErr = false;
	/**
	 * 1 while the post-send SDK screen from showImakore is open, 0 otherwise; the send state
	 * machine holds at step 2 until this returns to 0.
	 */
	private static int g_imakoreStep = 0;
	/**
	 * Send states: 0 idle, 1 waiting for onResultFinishGame, 2 result received, 3 error check, 4
	 * waiting on the error dialog, 999 finishing.
	 */
	private static int g_sendStep = 0;
	private static String g_sendErrMsg = null;
	/**
	 * Written before the runnable is posted, so the runnable reads the most recent value when it
	 * runs.
	 */
	private static int showFlag = 0;
	private static String g_Keys[];
	/**
	 * Held statically so the posted runnable in doSendRecords can read indices 0 to 10.
	 */
	private static String g_Values[];
	private jniGLSurfaceView mView = null;
	private FrameLayout base_layout = null;
	private AlertDialog m_alert = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		g_self = this;

        // requestWindowFeature must come before setContentView, or Android throws, so both window
        // settings precede it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);			

		//Native app path
        jnicall.set_native_app_path(this);

		setContentView(R.layout.main);
		// The GLFrame container is passed to the surface view's constructor and also becomes its
		// parent.
		base_layout = findViewById(R.id.GLFrame);

		//SurfaceView
		mView = new jniGLSurfaceView(this, base_layout);
		base_layout.addView(mView);

		// 初期化.
		hgApi = new IxrorioAPI(this, GAME_ID, GAME_KEY);
		// The SDK bar starts hidden; doShowIxrorioHeader toggles it later.
		hgApi.hideIxrorioBar();
		// Registers this activity to receive login results the SDK reports through its
		// outside-login callback.
		hgApi.setOnOutsideLoginCallBack(this);

		// BGMもSEもSTREAMも同じVOlUME
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	private boolean getEnableBGM() {
		// Returns true when the key is absent.
		return pref.getBoolean("bgm_enable", true);
	}

	private void setEnableBGM(boolean value) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("bgm_enable", value);
		// commit writes synchronously and returns whether it succeeded; that result is ignored
		// here.
		editor.commit();
	}

	private boolean getEnableSE() {
		return pref.getBoolean("se_enable", true);
	}

	private void setEnableSE(boolean value) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("se_enable", value);
		editor.commit();
	}

	@Override
	public void onRestart() {
		System.gc();

		super.onRestart();

		// Forwards each lifecycle step to the GL view, guarded because mView may not have been
		// created yet.
		if(mView != null)
			mView.onRestart();

		System.gc();
	}

	@Override
	public void onDestroy() {
		// The view is torn down before the activity's own onDestroy runs.
		if(mView != null)
			mView.onDestroy();

		super.onDestroy();
	}

	@Override
	public void onResume() {
		System.gc();

		super.onResume();

		if(mView != null)
			mView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();

		if(mView != null)
			mView.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();

		if(mView != null)
			mView.onStop();
	}

	//特殊キーの処理
	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
	    //バックキーの処理
		if(e.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Only the key-down is checked; when showReturnTitle returns false, the event falls
			// through to default handling.
			if(e.getAction() == KeyEvent.ACTION_DOWN && showReturnTitle())
				return true;
		} else if(e.getKeyCode() == KeyEvent.KEYCODE_MENU) {
			if(e.getAction() == KeyEvent.ACTION_DOWN && showMenu())
				return true;
		}
		return super.dispatchKeyEvent(e);
	}

	//戻るか否か処理
	private boolean showReturnTitle() {
		// Example: TITLE_SCENE (2) opens the dialog, STARTUP_SCENE (0) and NONE_SCENE (-1) consume
		// the key silently, and LOGIN_SCENE (1) returns false.
		if(nowSceneType > LOGIN_SCENE) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.app_back_title)
			       .setIcon(R.drawable.icon)
			       .setMessage(R.string.app_back)
				   .setCancelable(false)
				   .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					   public void onClick(DialogInterface dialog, int id) {
						   dialog.cancel();
				   }})
				   .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					   public void onClick(DialogInterface dialog, int id) {
						   // Confirming asks the native view to switch back to the title scene.
						   mView.returnTitleScene();
				   }});

			m_alert = builder.create();
			m_alert.show();

			return true;
		} else if(nowSceneType < LOGIN_SCENE)
			return true;

		return false;
	}

	//設定メニュー
	private boolean showMenu() {
		// The dialog lists only the sound-effect entry, with its check taken from enableSE.
		CharSequence[] items = { "効果音" };
		boolean[] checks = { enableSE };

		oldEnableBGM = enableBGM;
		oldEnableSE  = enableSE;

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.app_menu_title)
		       .setIcon(R.drawable.icon)
			   .setCancelable(false)
			   .setMultiChoiceItems(items, checks, new DialogInterface.OnMultiChoiceClickListener() {
				   public void onClick(DialogInterface dialog, int whichButton, boolean isChecked) {
					   if(whichButton == 1)
						   enableBGM = isChecked;
					   else
						   enableSE = isChecked;
			   }})
			   .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				   public void onClick(DialogInterface dialog, int id) {
					   // Cancel undoes any checkbox changes made while the dialog was open.
					   enableBGM = oldEnableBGM;
					   enableSE =  oldEnableSE;
					   dialog.cancel();
			   }})
			   .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				   // OK passes only the SE flag to the native view.
				   public void onClick(DialogInterface dialog, int id){
					   //設定をNativeに反映する。
					   mView.setSEEnable(enableSE);
					   dialog.cancel();
			   }});

		m_alert = builder.create();
		m_alert.show();

		return true;
	}

	//サウンド設定の更新
	public static void doUpdateSoundEnable(boolean bgm, boolean se) {
		// Lets the caller push its sound state, which becomes the initial checkbox state the next
		// time the menu opens.
		enableBGM = bgm;
		enableSE  = se;
	}

	//現在のシーンタイプ
	public static void doUpdateSceneType(int type) {
		// Read by showReturnTitle to decide how the back key behaves.
		nowSceneType = type;
	}

	/**
	 * Location support reports disabled; the start and end methods below post runnables that do
	 * nothing.
	 */
	public static boolean doIsLocationEnabled() {
		return false;
	}

	public static void doGetLocationStart() {
		handler.post(new Runnable() {
			public void run() {
			}
		});
	}

	public static void doGetLocationEnd() {
		handler.post(new Runnable() {
			public void run() {
			}
		});
	}

	public static boolean doIsGetLocation() {
		return false;
	}

	public static void doGetLocation() {
	}

	//ハンゲームヘッダの表示
	public static void doShowIxrorioHeader(int xy) {
		showFlag = xy;

		handler.post(new Runnable() {
			public void run() {
				// A nonzero xy shows the SDK bar, and zero hides it.
				if(showFlag != 0)
					hgApi.showIxrorioBar();
				else
				    hgApi.hideIxrorioBar();
			}
		});
	}

	// ログイン画面か否か
	public static boolean doIsShowWebView() {
		return g_showWebView;
	}

	// ログイン中か否か
	public static boolean doIsLogin() {
		// When logged out, clears the account ID and ticket in the view before returning false.
		boolean ret = hgApi.isLogin();
		if(!ret)
			g_self.mView.updateAccID("", "");
		return ret;
	}

	public static void doLogin() {
		// Flags are set before posting, so a poll made right after this call already sees the
		// login as pending.
		g_showWebView = true;
		g_startingLogin = true;
		handler.post(new Runnable() {
			public void run() {
				hgApi.login(g_self);
			}
		});
	}

	public static void doAutoLogin() {
	}

	// ログイン待ちか否か
	public static boolean doStartingLogin() {
		return g_startingLogin;
	}

    //ハンゲーム処理開始
	public static void doStartGame() {
		g_startingGame = true;
		handler.post(new Runnable() {
			public void run() {
				// g_login is refreshed on the handler thread just before startGame;
				// onResultGameStart later clears g_startingGame.
				g_login = hgApi.isLogin();
				hgApi.startGame(g_self);
			}
		});
	}

	// ゲーム開始待ちか否か
	public static boolean doIsStartingGame() {
		return g_startingGame;
	}

	// 1人でプレー押下
	public static void startSinglePlay() {
	    Log.i("### StartActivity ###", "startSinglePlay");
		// Called directly rather than posted, so it runs on the caller's thread.
		hgApi.startSinglePlay();
	}

	// 2人以上でプレイ押下
	public static void startMultiPlay() {
	    Log.i("### StartActivity ###", "startMultiPlay");
		hgApi.startMultiPlay();
	}

	// 戦績送信開始
	public static void doSendRecords(String value[], boolean addLocation) {
		// Resets the result flags and enters step 1 until onResultFinishGame moves the state to 2.
		g_sendErr = false;
		g_sendComplete = false;
		g_sendStep = 1;
		g_Values = value;
		g_addLocation = addLocation;

		handler.post(new Runnable() {
			public void run() {

				// With addLocation, longitude and latitude are appended from the SDK; both
				// branches index g_Values 0 through 10, so the array needs at least 11 entries.
				if (g_addLocation) {
					hgApi.finishGame(g_self,
							g_Values[0],
							g_Values[1],
							g_Values[2],
							g_Values[3],
							g_Values[4],
							g_Values[5],
							g_Values[6],
							g_Values[7],
							g_Values[8],
							g_Values[9],
							g_Values[10],
							hgApi.getLocationLongitude(),	//  経度.
							hgApi.getLocationLatitude());  //  緯度.
				} else {
				    hgApi.finishGame(g_self,
							g_Values[0],
							g_Values[1],
							g_Values[2],
							g_Values[3],
							g_Values[4],
							g_Values[5],
							g_Values[6],
							g_Values[7],
							g_Values[8],
							g_Values[9],
							g_Values[10]
							);
				}
				}
		});
	}

	// 戦績送信中か否か
	public static boolean doIsSendRecordsComplete() {
		// Once complete, stays true until the next doSendRecords resets it.
		if(g_sendComplete) {
			return g_sendComplete;
		}

		// Success trace: 1, then callback sets 2; holds at 2 while the post-send screen is open;
		// then 3, 999, then complete with step reset to 0. Failure with a message: 2, 3 shows an
		// alert, 4 waits for a button, then 999.
		switch(g_sendStep) {
		case 0:
			// Polling with no send in progress reports complete at once.
			g_sendComplete = true;
			break;
		case 1:
			// 送信中.
			break;
		case 2:
			// 送信後.
			if(g_imakoreStep == 0)
				++g_sendStep;
			break;
		case 3:
			if(!g_sendErr)
				g_sendStep = 999;
			else if (g_sendErrMsg != null && g_sendErrMsg.length() > 0) {
				// Step 3 runs only after the post-send screen has finished; a failure shows the
				// SDK's message through the native alert.
				g_self.mView.jni_show_alert("", g_sendErrMsg, "OK");
				++g_sendStep; 					
			} else
				g_sendStep = 999;
			break;
		case 4:
			// 失敗時ダイアログで選択待ち.
			if(g_self.mView.jni_get_dialog_button() != 0) {
				// A dialog button clears g_sendErr, so doSendRecordsResult then reports true.
				g_sendStep = 999;
				g_sendErr = false;
			}
			break;
		case 999:
			g_sendComplete = true;
			g_sendStep = 0;
			break;
		}

		return g_sendComplete;
	}

	// 戦績送信時エラーの件
	public static boolean doSendRecordsResult() {
		return (!g_sendErr);
	}

	// ハンゲームトップへ移動
	public static void doOpenHome() {
		handler.post(new Runnable() {
			public void run() {
				hgApi.callLuncher();
			}
		});
	}

	// ハンゲーム SDKショップAPI呼び出し
	public static void doOpenShop()
	{
		handler.post(new Runnable() {
			public void run() {
				hgApi.showShop(g_self);
			}
		});
	}

	// いまコレ表示中か否か.
	public static int doCheckImakoreState()
	{
		// Returns 1 while the post-send screen is showing and 0 otherwise.
		return g_imakoreStep;
	}

	public static void doAnotherGame()
	{
		handler.post(new Runnable() {
			public void run() {
				hgApi.anotherGame(g_self);
			}
		});
	}

	/** SDKログインAPI  結果コールバック */
	 @Override
	 public void onResultLogin(int responseCode, String errorMessage) {
		Log.i("### StartActivity ###", "onResultLogin");
        g_showWebView = false;
		g_startingLogin = false;
		// A response code of 1 means success; any other value leaves the user logged out.
		if(responseCode == 1) {
     		g_login = true;
     	} else {
    		g_login = false;
    	}
	 }

	 /** SDKログアウトAPI  結果コールバック */
	 @Override
	 public void onResultLogout(int responceCode, String errorMessage) {
	    Log.i("### StartActivity ###", "onResultLogout");
	    g_login = false;
	    g_startingLogin = false;
	    // Clears the account ID and ticket held by the native view.
	    mView.updateAccID("", "");
	 }

	 /** ハンゲームSDK ゲーム開始 */
	 @Override
	 public void onResultGameStart(int responceCode, String errorMessage, String accCode, String ticket) {
	    Log.i("### StartActivity ###", "onResultGameStart");
	    // Nulls become empty strings before they are passed to the native view.
	    if(accCode == null)
	    	accCode = "";
	    if(ticket == null)
	    	ticket = "";

	    // After storing the IDs, it moves straight to single play and then ends the game-start
	    // wait.
	    mView.updateAccID(accCode, ticket);

        //１人でプレイへ自動遷移させる
	    hgApi.startSinglePlay();

	    g_startingGame = false;
	 }

	 /** SDKショップAPI  結果コールバック */
	 @Override
	 public void onResultShop(int responceCode, String errorMessage) {
	    Log.i("### StartActivity ###", "onResultShop");
	 }

	 /** SDK成績送信API  結果コールバック */
	 @Override
	 public void onResultFinishGame(int responceCode, String errorMessage) {
	    Log.i("### StartActivity ###", "onResultFinishGame");
	    // Result code 1 is success; errorMessage is kept for the step 3 alert.
	    g_sendErr = (responceCode != 1);
	    g_sendErrMsg = errorMessage;
	    g_sendStep = 2;

		if (!g_sendErr)
			{
			// いまコレを開始
			g_imakoreStep = 1;
			// The post-send screen opens only after a successful send; this activity receives its
			// completion through onResultImakore.
			hgApi.showImakore(this, this);
			}
		else
			{
			g_imakoreStep = 0;
			}
	 }

	 /** いまコレAPI 結果コールバック */
	 @Override
	 public void onResultImakore() {
	    Log.i("### StartActivity ###", "onResultImakore");
		// Releases the send state machine from step 2.
		g_imakoreStep = 0; // いまコレが終わった
	 }

	 /** SDK アバター取得API  結果コールバック */
	 @Override
	 public void onResultGetAvatar(int responceCode, String errorMessage, List<DataAvatar.Response> avatarDatas) {
	    // The avatar, weather, feed and other-game results are logged only, with no state change.
	    Log.i("### StartActivity ###", "onResultGetAvatar");
	 }

	 /** SDK 天気予報取得API  結果コールバック */
	 @Override
	 public void onResultGetWeather(int responceCode, String errorMessage, DataWeather.Response weatherData) {
	    Log.i("### StartActivity ###", "onResultGetWeather");
	 }

	 /** SDK イマピコエサAPI  結果コールバック */
	 @Override
	 public void onResultFeedImapiko(int responceCode, String errorMessage) {
	    Log.i("### StartActivity ###", "onResultFeedImapiko");
	 }

	 /** ほかゲームAPI  結果コールバック */
	 @Override
	 public void onResultAnotherGame(int responseCode, String errorMessage) {
	     Log.i("### StartActivity ###", "onResultAnotherGame");
	 }


}
