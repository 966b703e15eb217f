/*
 * Stand-in for the game platform SDK's weather data, which no registry serves. Only the type that
 * the weather callback names.
 */
package jp.co.ixrorio.hcsdk.api;

public class DataWeather {
	public static class Response {
	}
}
