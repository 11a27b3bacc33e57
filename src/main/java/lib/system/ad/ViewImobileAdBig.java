/*
 * Wraps an Imobile full-screen spot. The constructor registers and starts it; showing happens only
 * through setVisibility(Activity, int), which calls showAd when VISIBLE. The one-argument override
 * is empty.
 */
package lib.system.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import jp.co.imobile.sdkads.android.ImobileSdkAd;

public class ViewImobileAdBig extends FrameLayout
{

  private final String PUBLISHER_ID = "YOUR_PUBLISHER_ID";
  private final String MEDIA_ID     = "YOUR_MEDIA_ID";
  private final String SPOT_ID      = "YOUR_FULLSCREEN_SPOT_ID";
  
    
  public ViewImobileAdBig(Activity prm_activity)
  {
    super(prm_activity);

    ImobileSdkAd.registerSpotFullScreen(prm_activity, PUBLISHER_ID, MEDIA_ID, SPOT_ID);
    ImobileSdkAd.start(SPOT_ID);
  }
  
  @Override
  @Deprecated
  public void setVisibility(int visibility)
  {

  }
  public void setVisibility(Activity prm_activity,int visibility)
  {
    super.setVisibility(visibility);
    
    // Only VISIBLE requests an ad; GONE just hides this view.
    if(visibility == VISIBLE )
    {
      //表示
      ImobileSdkAd.showAd(prm_activity, SPOT_ID);
    }
  }
}
