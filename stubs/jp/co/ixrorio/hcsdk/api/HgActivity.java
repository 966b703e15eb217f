/*
 * Stand-in for the game platform SDK's base activity, which no registry serves. The game's
 * activity extends it; it adds nothing to Activity.
 */
package jp.co.ixrorio.hcsdk.api;

import android.app.Activity;

public class HgActivity extends Activity {
}
