/*
 * Stand-in for the game platform SDK's callback interfaces, which no registry serves: the ones the
 * game's activity implements, each with the one method that it overrides.
 */
package jp.co.ixrorio.hcsdk.api;

import java.util.List;

public interface InterfaceSdkCallback {
	interface CBSDKLogin {
		void onResultLogin(int responseCode, String errorMessage);
	}
	interface CBSDKLogout {
		void onResultLogout(int responceCode, String errorMessage);
	}
	interface CBSDKStartGame {
		void onResultGameStart(int responceCode, String errorMessage, String accCode, String ticket);
	}
	interface CBSDKShop {
		void onResultShop(int responceCode, String errorMessage);
	}
	interface CBSDKFinishGame {
		void onResultFinishGame(int responceCode, String errorMessage);
	}
	interface CBSDKImakore {
		void onResultImakore();
	}
	interface CBSDKGetAvater {
		void onResultGetAvatar(int responceCode, String errorMessage, List<DataAvatar.Response> avatarDatas);
	}
	interface CBSDKGetWeather {
		void onResultGetWeather(int responceCode, String errorMessage, DataWeather.Response weatherData);
	}
	interface CBSDKFeedImapiko {
		void onResultFeedImapiko(int responceCode, String errorMessage);
	}
	interface CBSDKAnotherGame {
		void onResultAnotherGame(int responseCode, String errorMessage);
	}
}
