/*
 * Holds a fixed table of twenty package and activity-name pairs, looked up by row index 0 to 19,
 * together with a count of its rows. Every row currently names the same package and the same
 * activity.
 */
package jp.co.ixrorio.s_taba;

/**
 * Has only static members, so the table is shared by every caller without creating an instance;
 * each row holds the package first and then an activity name that begins with a dot.
 */
public class appPathList {
	
	/**
	 * Holds 20, the number of rows in appList; nothing in the code links the two values. It is
	 * public and not final, so any class can reassign it.
	 */
	public static int appMax = 20;
	
	// アクティビティ指定用クラス
	public static String[][] appList = {
		{"jp.co.ixrorio.daifugo", ".DaifugoActivity"},		//	0
		{"jp.co.ixrorio.daifugo", ".DaifugoActivity"},		//	1
		{"jp.co.ixrorio.daifugo", ".DaifugoActivity"},		//	2
		{"jp.co.ixrorio.daifugo", ".DaifugoActivity"},		//	3
		{"jp.co.ixrorio.daifugo", ".DaifugoActivity"},		//	4
		{"jp.co.ixrorio.daifugo", ".DaifugoActivity"},		//	5
		{"jp.co.ixrorio.daifugo", ".DaifugoActivity"},		//	6
		{"jp.co.ixrorio.daifugo", ".DaifugoActivity"},		//	7
		{"jp.co.ixrorio.daifugo", ".DaifugoActivity"},		//	8
		{"jp.co.ixrorio.daifugo", ".DaifugoActivity"},		//	9
		{"jp.co.ixrorio.daifugo", ".DaifugoActivity"},		//	10
		{"jp.co.ixrorio.daifugo", ".DaifugoActivity"},		//	11
		{"jp.co.ixrorio.daifugo", ".DaifugoActivity"},		//	12
		{"jp.co.ixrorio.daifugo", ".DaifugoActivity"},		//	13
		{"jp.co.ixrorio.daifugo", ".DaifugoActivity"},		//	14
		{"jp.co.ixrorio.daifugo", ".DaifugoActivity"},		//	15
		{"jp.co.ixrorio.daifugo", ".DaifugoActivity"},		//	16
		{"jp.co.ixrorio.daifugo", ".DaifugoActivity"},		//	17
		{"jp.co.ixrorio.daifugo", ".DaifugoActivity"}, 		//	18
		{"jp.co.ixrorio.daifugo", ".DaifugoActivity"}		//	19
	};
}
