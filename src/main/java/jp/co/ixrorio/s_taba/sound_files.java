/*
 * Maps sound-effect numbers to raw resource IDs from the generated R class, and declares a
 * background-music table that has no entries.
 */
package jp.co.ixrorio.s_taba;

public class sound_files {
	/**
	 * The index is the number noted on each row, 0 to 31, and several numbers share one resource.
	 * For example, 0 and 1 both give se_add_coins, and 8 and 22 both give se_geofe0.
	 */
	public static int[] SE_LIST = new int[] {
		R.raw.se_add_coins,			//	0
		R.raw.se_add_coins,			//	1
		R.raw.se_alert,				//	2
		R.raw.se_beep,				//	3
		R.raw.se_click1,			//	4
		R.raw.se_daifugo_another,	//	5
		R.raw.se_drawed,			//	6
		R.raw.se_endround,			//	7
		R.raw.se_geofe0,			//	8
		R.raw.se_fail,				//	9
		R.raw.se_float1,			//	10
		R.raw.se_float2,			//	11
		R.raw.se_drawed,			//	12
		R.raw.se_drawed,			//	13
		R.raw.se_drawed,			//	14
		R.raw.se_drawed,			//	15
		R.raw.se_drawed,			//	16
		R.raw.se_drawed,			//	17
		R.raw.se_drawed,			//	18
		R.raw.se_drawed,			//	19
		R.raw.se_drawed,			//	20
		R.raw.se_drawed,			//	21
		R.raw.se_geofe0,			//	22
		R.raw.se_geofe1,			//	23
		R.raw.se_geofe2,			//	24
		R.raw.se_geofe3,			//	25
		R.raw.se_geofe4,			//	26
		R.raw.se_drawed,			//	27
		R.raw.se_drawed,			//	28
		R.raw.se_drawed,			//	29
		R.raw.se_drawed,			//	30
		R.raw.se_drawed				//	31
	};
	
	// bgm音
	public static int[] BGM_LIST = new int[] { 
	};
	
}
