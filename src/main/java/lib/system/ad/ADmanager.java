/*
 * Stacks all ad and help layers on top of the activity in one full-screen FrameLayout. The
 * constructor creates every layer hidden. update() then picks which layers show and where, from
 * three mode values. pause() and resume() pass lifecycle events to the two web-based layers.
 * destroy() releases the SDK and layers and nulls each field, so later update, pause or resume
 * calls skip the missing layers.
 */
package lib.system.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import jp.co.imobile.sdkads.android.ImobileSdkAd;

import lib.system.entry.UtilPos;

//
// in unizwa AD Manager
//
public class ADmanager extends FrameLayout
{
  //################### Member ####################	
  //lowerLayer
  private ViewIconAdFrame1 _iconAdFrame = null;
  private ViewIconAdFrame2 _iconAdFrame2 = null;
  private ViewBannerAdFrame _bannerAdFrame = null;
  private ViewInnerWebView _helpFrame = null;
  private ViewImobileAdBig _imobile_big = null;
  private ViewImobileIcon _imobile_icon = null;
  /**
   * Only the three Imobile layers are built from the activity; the other layers' constructors take
   * no arguments.
   */
  private ViewImobileBanner _imobile_banner = null;
  
  

  //################## Constractor ################
  public ADmanager(Activity prm_act)
  {
    super(prm_act);
    
    LayoutParams lyp;
    //FrameLayoutの設定
    lyp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
    // FILL_PARENT makes this layout cover the whole parent, so each child's padding or translation
    // is measured from that parent's edges.
    this.setLayoutParams(lyp);

    
    //Image Base Layer -::---------------
    _iconAdFrame = new ViewIconAdFrame1();
    // Every layer starts GONE; nothing shows until update() selects it.
    _iconAdFrame.setVisibility(View.GONE);
    addView(_iconAdFrame);

    //Icon AD 2
    _iconAdFrame2 = new ViewIconAdFrame2();
    _iconAdFrame2.setVisibility(View.GONE);
    addView(_iconAdFrame2);
    
    //Banner AD
    _bannerAdFrame = new ViewBannerAdFrame();
    _bannerAdFrame.setVisibility(View.GONE);
    // The banner page is loaded here at construction; update() modes 1 and 2 set this same URL
    // again before showing it.
    _bannerAdFrame.changeURL("http://ads.example/apps/inuniwa_android/ad.html");
    addView(_bannerAdFrame);


    //Help Layer -::---------------
    _helpFrame = new ViewInnerWebView();
    _helpFrame.setVisibility(View.GONE);
    _helpFrame.changeURL("http://ads.example/apps/inuniwa_android/webview.html");
    addView(_helpFrame);


    //Imobile Layer -::---------------
    _imobile_big = new ViewImobileAdBig(prm_act);
    // ViewImobileAdBig ignores the one-argument setVisibility, so the activity form is needed;
    // GONE hides it without requesting an ad.
    _imobile_big.setVisibility(prm_act, View.GONE);
    addView(_imobile_big);

    _imobile_icon = new ViewImobileIcon(prm_act);
    _imobile_icon.setVisibility(View.GONE);
    addView(_imobile_icon);
    
    _imobile_banner = new ViewImobileBanner(prm_act);
    _imobile_banner.setVisibility(View.GONE);
    addView(_imobile_banner);
  }

  //---------------------------------------------------------------
  // Image Layer control
  //---------------------------------------------------------------
  //##### onPause()
  public void pause()
  {
    //Help
    if(_helpFrame != null)
    {
      // Only the help and banner layers receive pause; the icon and Imobile layers get no
      // lifecycle call.
      _helpFrame.pause();
    }
    //BannerAd
    if(_bannerAdFrame != null)
    {
      _bannerAdFrame.pause();
    }
  }
  //##### onResume()
  public void resume(Activity prm_act)
  {
    //BannerAd
    if(_bannerAdFrame != null)
    {
      _bannerAdFrame.resume();
    }
    //Help
    if(_helpFrame != null)
    {
      // Position scales with UtilPos.rg() plus UtilPos.ox()/oy(), while the three sizes stay
      // fixed. For example, rg 1.5 and ox 0 give x = 600.
      float rate = UtilPos.rg();
      //Help用素材の位置と縦横の大きさ
      int help_frame_x = (int)(400 * rate + UtilPos.ox());
      int help_frame_y = (int)(283 * rate + UtilPos.oy());
      int help_frame_w = 240;
      int help_frame_h = 240;
      int help_frame_sz = 320;
      _helpFrame.resume(help_frame_x,help_frame_y,help_frame_w,help_frame_h,help_frame_sz);
    }
  }
  //--------------------------------------------------------
  // 不要になったメモリの開放
  //--------------------------------------------------------
  public void destroy()
  {
    // The SDK is shut down first. The Imobile views are only dereferenced here and stay attached
    // as children of this layout.
    ImobileSdkAd.activityDestory();
    
    if(_imobile_banner != null)
    {
      _imobile_banner = null;
    }
    if(_imobile_icon != null)
    {
      _imobile_icon = null;
    }
    if(_imobile_big != null)
    {
      _imobile_big = null;
    }
    //Web view
    if(_helpFrame != null)
    {
      // Web and icon layers get their own destroy() before their field is cleared, so a second
      // destroy() call skips them.
      _helpFrame.destroy();
      _helpFrame = null;
    }
    //banner
    if(_bannerAdFrame != null)
    {
      _bannerAdFrame.destroy();
      _bannerAdFrame = null;
    }
    //icon ad 2
    if(_iconAdFrame2 != null)
    {
      _iconAdFrame2.destroy();
      _iconAdFrame2 = null;
    }
    //icon ad 1
    if(_iconAdFrame != null)
    {
      _iconAdFrame.destroy();
      _iconAdFrame = null;
    }
  }
  //-------------------------------------------------------------------
  // AD Update
  //-------------------------------------------------------------------
  public void update(final Activity prm_act,final int prm_bannerAD,final int prm_iconAD,boolean prm_webview,boolean prm_interstitial)
  {
    //Banner ad
    // 0 : 非表示
    // 1 : ホーム用表示
    // 2 : カード用表示
    
    //--------------------- Icon ad ----------------------
    {
      final ViewIconAdFrame1 iconAD = _iconAdFrame;
      final ViewIconAdFrame2 iconAD2 = _iconAdFrame2;
      final ViewImobileIcon iconAD3 = _imobile_icon;
      
      // The icon section runs only while all three icon layers exist, so after destroy() it is
      // skipped entirely.
      if( (iconAD != null) && (iconAD2 != null)&& (iconAD3 != null) )
      {
        // Everything is hidden first. Any prm_iconAD other than 1, 3, 4 or 5 (for example 0 or 2)
        // therefore leaves all icon ads hidden.
        iconAD.setVisibility(GONE);
        iconAD2.setVisibility(GONE);
        iconAD3.changeAd(0,0);

        if( 1 == prm_iconAD )
        {
          // Example: rg 2 and oy 10 give padding_y = 365*2 + 10 = 740, which is passed on to
          // ViewImobileIcon as its vertical inset.
          int padding_y = (int)(365 * UtilPos.rg() + UtilPos.oy());
          
          iconAD3.changeAd(prm_iconAD, padding_y);
        }
        //home lower
        if( 3 == prm_iconAD )
        {
          int padding_x = (int)( 60 * UtilPos.rg() + UtilPos.ox());
          int padding_y = (int)(290 * UtilPos.rg() + UtilPos.oy());

          // Modes 3 and 4 differ only in the vertical base (290 versus 345). Both show iconAD2 and
          // the two-icon Imobile row.
          iconAD2.changePadding(padding_x, padding_y);
          iconAD2.setVisibility(VISIBLE);
          iconAD3.changeAd(prm_iconAD,padding_y);
        }
        //home lower
        if( 4 == prm_iconAD )
        {
          int padding_x = (int)( 60 * UtilPos.rg() + UtilPos.ox());
          int padding_y = (int)(345 * UtilPos.rg() + UtilPos.oy());

          iconAD2.changePadding(padding_x, padding_y);
          iconAD2.setVisibility(VISIBLE);
          iconAD3.changeAd(prm_iconAD,padding_y);
        }
        
        //home lower
        if( 5 == prm_iconAD )
        {
          // Mode 5 shows only the Imobile icons, with no iconAD2 frame.
          int padding_y = (int)(345 * UtilPos.rg() + UtilPos.oy());

          iconAD3.changeAd(prm_iconAD,padding_y);
        }
        
      }
    }
    //-------------------- Banner ad ---------------------
    {
      final ViewBannerAdFrame bannerAD = _bannerAdFrame;
      
      // Unlike the icon section, a banner value other than 0, 1 or 2 leaves the banner's current
      // visibility unchanged.
      if(bannerAD != null)
      {
        //home ad
        if( 1 == prm_bannerAD )
        {
          bannerAD.changeURL("http://ads.example/apps/inuniwa_android/ad.html");

          float rate = UtilPos.rg();
          // The two parts are truncated separately. For example, rate 2 and oy 10.7 give 206 + 10
          // = 216.
          int padding_y = (int)(103 * rate);
                padding_y += (int)UtilPos.oy();
          bannerAD.changeUnderPadding(padding_y);

          //Visible
          bannerAD.setVisibility(VISIBLE);
        } 
        //home under
        if( 2 == prm_bannerAD )
        {
          bannerAD.changeURL("http://ads.example/apps/inuniwa_android/ad.html");

          // Mode 2 uses only UtilPos.oy(), with no scaled inset.
          int padding_y = (int)UtilPos.oy();
          bannerAD.changeUnderPadding(padding_y);
          //Visible
          bannerAD.setVisibility(VISIBLE);
        }
        //Dispose
        if( 0 == prm_bannerAD )
        {
          bannerAD.setVisibility(GONE);
        } 
      }
     }
    {
      final ViewImobileAdBig imobileAD = _imobile_big;
      
      if(imobileAD != null)
      {
        // A true value asks the SDK to show the full-screen ad on every update() call, not only
        // the first.
        if(prm_interstitial == true )
        {
          imobileAD.setVisibility(prm_act, VISIBLE);
        }
        else
        {
          imobileAD.setVisibility(prm_act, GONE);
        }
      }
    }
    
    //------------------------------------------
  }

}
