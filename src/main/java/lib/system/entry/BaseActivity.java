/*
 * A subclass's onCreate calls this variant before building views: it stores the frame rate for
 * GameSystem, applies orientation and keep-screen-on, publishes the activity as UtilWithConext's
 * context, and sets UtilPos from the game size and the display's pixel size.
 */
package lib.system.entry;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

//
// Game activity: sets the game screen size and frame rate before the game is built
//
public class BaseActivity extends Activity
{
  //################### Member ####################
  int _fps = 60;

  //--------------------------------------------------------
  // prm_landscape: landscape orientation; prm_keep_screen_on: the screen stays on while shown
  //--------------------------------------------------------
  protected void onCreate(Bundle prm_state, int prm_width, int prm_height, int prm_fps, boolean prm_landscape, boolean prm_keep_screen_on)
  {
    super.onCreate(prm_state);
    _fps = prm_fps;
    if(prm_landscape) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    if(prm_keep_screen_on) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    UtilWithConext._context = this;
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    UtilPos.init(prm_width, prm_height, metrics.widthPixels, metrics.heightPixels);
  }
}
