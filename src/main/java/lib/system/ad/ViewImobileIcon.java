/*
 * Builds two rows of Imobile icon slots. The first row holds three slots at 50, 160 and 270 times
 * rg(); the second holds two slots at 440 and 550 times rg(). Each slot is its own showAd call
 * with one icon. changeAd(mode, padding_y) shows one row, or none, and sets y to
 * gameScreenH()*rg() minus padding_y minus 100*rg(). Mode 0 hides all; modes 1 and 5 show the
 * first row at x 40*rg() or 5*rg(); modes 3 and 4 show the second row at x 0; other modes change
 * nothing. changeAd must not follow destroy(), since it uses _f1 and _f2 without checks.
 */
package lib.system.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import jp.co.imobile.sdkads.android.ImobileIconParams;
import jp.co.imobile.sdkads.android.ImobileSdkAd;

import lib.system.entry.UtilPos;

public class ViewImobileIcon extends FrameLayout
{

  private final String PUBLISHER_ID   = "YOUR_PUBLISHER_ID";
  private final String MEDIA_ID       = "YOUR_MEDIA_ID";
  private final String SPOT_ID        = "YOUR_ICON_SPOT_ID";
  
  private FrameLayout _f1 = null;
  private FrameLayout _f2 = null;
    

  public ViewImobileIcon(Activity prm_activity)
  {
    super(prm_activity);
    
    ImobileSdkAd.registerSpotInline(prm_activity, PUBLISHER_ID, MEDIA_ID, SPOT_ID);
    ImobileSdkAd.start(SPOT_ID);
    
    
    float rate     = UtilPos.rg();
    int size = (int)(110 * rate);
    // Both start one icon size before UtilPos.ox()/oy(). With rate 1 and ox 0, size is 110 and x
    // is -110, so the first slot sits at -110 + 50 = -60.
    int x = (int)UtilPos.ox() - size; 
    int y = (int)UtilPos.oy() - size; 
  
    ImobileIconParams params = new ImobileIconParams();
    // Each showAd container gets one untitled icon laid out at width size.
    params.setIconNumber(1);
    params.setIconTitleShadowEnable(false);
    params.setIconTitleFontColor("#000000");
    params.setIconTitleEnable(false);
    params.setIconViewLayoutWidth(size);

    _f1 = new FrameLayout(prm_activity);
    _f1.setVisibility(View.GONE);
    // This starting translation is replaced by changeAd whenever a row is shown.
    _f1.setTranslationY(y+(150 * rate) );

    // Slots are twice the icon size square; rate 1 gives 220 by 220.
    _f1.addView( createIcon(prm_activity,size*2,x+(50 * rate),params) );
    _f1.addView( createIcon(prm_activity,size*2,x+(160 * rate),params) );
    _f1.addView( createIcon(prm_activity,size*2,x+(270 * rate),params) );
    
    
    addView(_f1);
    
    
    _f2 = new FrameLayout(prm_activity);
    _f2.setVisibility(View.GONE);
    _f2.setTranslationY(y+(155 * rate) );
    _f2.addView( createIcon(prm_activity,size*2,x+(440 * rate),params) );
    _f2.addView( createIcon(prm_activity,size*2,x+(550 * rate),params) );
    addView(_f2);
    
  }
  
  private FrameLayout createIcon(Activity prm_activity,int prm_size,float prm_padding,ImobileIconParams params)
  {
    FrameLayout base = new FrameLayout(prm_activity);
    base.setLayoutParams( new FrameLayout.LayoutParams(prm_size, prm_size) );
    base.setTranslationX( (int)prm_padding);
    
    // Icon View is registered specified Media and AD-Spot.
    ImobileSdkAd.showAd(prm_activity, SPOT_ID, base, params);
    
    return base;
  }
  
  //----------------- AD Update ---------------
  public void changeAd(int prm_mode,int prm_padding_y)
  {
    float rate     = UtilPos.rg();

    if(prm_mode == 0)
    {
      //ALL ClearView
      this.setVisibility(View.GONE);
      _f1.setVisibility(View.GONE);
      _f2.setVisibility(View.GONE);
    }
    else
    if( 1 == prm_mode )
    {
      this.setVisibility(View.VISIBLE);
      // bringToFront draws the selected row above the other.
      _f1.bringToFront();

      _f2.setVisibility(View.GONE);
      _f1.setVisibility(View.VISIBLE);
      
      //home friend left
      
      float x =  40 * rate;
      _f1.setTranslationX(x);
      // Example: gameScreenH 640, rate 1, padding 365 gives y = 640 - 365 - 100 = 175.
      float y = (UtilPos.gameScreenH() * rate) - prm_padding_y - (100*rate);
      _f1.setTranslationY(y);
    }
    else
    if( 3 == prm_mode )
    {
      this.setVisibility(View.VISIBLE);
      _f2.bringToFront();

      _f1.setVisibility(View.GONE);
      _f2.setVisibility(View.VISIBLE);

      //home lobby all
      int x = 0;
      _f2.setTranslationX(x);
      float y = (UtilPos.gameScreenH() * rate) - prm_padding_y - (100*rate);
      _f2.setTranslationY(y);
    }
    else
    if( 4 == prm_mode )
    {
      this.setVisibility(View.VISIBLE);
      _f2.bringToFront();

      _f1.setVisibility(View.GONE);
      _f2.setVisibility(View.VISIBLE);

      //home lobby all
      int x = 0;
      _f2.setTranslationX(x);
      float y = (UtilPos.gameScreenH() * rate) - prm_padding_y - (100*rate);
      _f2.setTranslationY(y);
    }
    else
    if( 5 == prm_mode )
    {
      this.setVisibility(View.VISIBLE);
      _f1.bringToFront();

      _f2.setVisibility(View.GONE);
      _f1.setVisibility(View.VISIBLE);

      //home lobby all
      float x = 5 * rate;
      _f1.setTranslationX(x);
      float y = (UtilPos.gameScreenH() * rate) - prm_padding_y - (100*rate);
      _f1.setTranslationY(y);
    }
  }
  
  public void destroy()
  {
    if(_f1 != null)
    {
      // Views are removed before the fields are cleared; the SDK is shut down last.
      _f1.removeAllViews();
      _f1 = null;
    }
    if(_f2 != null)
    {
      _f2.removeAllViews();
      _f2 = null;
    }
    
    ImobileSdkAd.activityDestory();
  }
  
}
