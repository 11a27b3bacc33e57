/*
 * A WebView as wide as the game screen and 100 game units tall, both turned into pixels, pinned
 * bottom-centre in its FrameLayout parent; it reloads only on a new URL and is lifted by
 * translation.
 */
package lib.system.ad;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.FrameLayout;

import lib.system.entry.UtilPos;
import lib.system.entry.UtilWithConext;

//
// Web-view banner at the bottom of the screen
//
@SuppressLint("ViewConstructor")
public class ViewBannerAdFrame extends WebView
{
  //################### Member ##################
  private String _url = null;

  //################### Constructor ###############
  public ViewBannerAdFrame()
  {
    // Built from UtilWithConext's context, so only after BaseActivity.onCreate.
    super(UtilWithConext.staticContext());

    float rate = UtilPos.rg();
    setLayoutParams(new FrameLayout.LayoutParams((int)(UtilPos.gameScreenW() * rate), (int)(100 * rate), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
  }

  public void changeURL(String prm_url)
  {
    // prm_url must not be null; repeating the current URL does not reload the page.
    if(!prm_url.equals(_url))
    {
      _url = prm_url;
      loadUrl(prm_url);
    }
  }

  //##### the banner stands prm_y pixels off the bottom
  public void changeUnderPadding(int prm_y)
  {
    setTranslationY(-prm_y);
  }

  public void pause()
  {
    onPause();
  }

  public void resume()
  {
    onResume();
  }
}
