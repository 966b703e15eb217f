/*
 * Stand-in for the game platform SDK's avatar data, which no registry serves. Only the type that
 * the avatar callback names.
 */
package jp.co.ixrorio.hcsdk.api;

public class DataAvatar {
	public static class Response {
	}
}
