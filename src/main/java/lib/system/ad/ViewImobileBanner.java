/*
 * Inline Imobile banner that the SDK fills into this view. It is sized to gameScreenW() times rg()
 * wide and 100 times rg() high, with a white background. The constructor registers, starts and
 * requests the ad at once. The SDK listener then shows the view on readiness only if setVisibility
 * last asked for VISIBLE, and hides it on failure.
 */
package lib.system.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;

import lib.system.entry.UtilPos;

public class ViewImobileBanner extends FrameLayout
{

  private final String PUBLISHER_ID   = "YOUR_PUBLISHER_ID";
  private final String MEDIA_ID       = "YOUR_MEDIA_ID";
  private final String SPOT_ID        = "YOUR_BANNER_SPOT_ID";
  
  /**
   * Holds the last requested visibility, separate from the real one; it starts GONE so a ready ad
   * stays hidden until requested.
   */
  private int _visibility = View.GONE;
  
  
  public ViewImobileBanner(Activity prm_activity)
  {
    super(prm_activity);
    
    float rate     = UtilPos.rg();
    int width  = (int)(UtilPos.gameScreenW() * rate);
    int height = (int)(100 * rate);
    LayoutParams param = new FrameLayout.LayoutParams(width,height);
    setLayoutParams(param);
    setBackgroundColor(Color.WHITE);

    ImobileSdkAd.registerSpotInline(prm_activity, PUBLISHER_ID, MEDIA_ID, SPOT_ID);
    ImobileSdkAd.start(SPOT_ID);
    ImobileSdkAd.setImobileSdkAdListener(SPOT_ID, new ImobileSdkAdListener()
    {
      @Override
      public void onAdReadyCompleted()
      {
        // Ready to display AD.
        super.onAdReadyCompleted();

        if(_visibility == View.VISIBLE)
        {
          // ViewImobileBanner.super bypasses the override, so the real visibility changes while
          // _visibility is left as requested.
          ViewImobileBanner.super.setVisibility(VISIBLE);
        }
      }
      public void onFailed(FailNotificationReason error)
      {
        //AD取得失敗
        ViewImobileBanner.super.setVisibility(GONE);
      }
    }
    );
    ImobileSdkAd.showAd(prm_activity, SPOT_ID, this);
  }
  
  @Override
  public void setVisibility(int visibility)
  {
    super.setVisibility(visibility);
    _visibility = visibility;
  }
}
