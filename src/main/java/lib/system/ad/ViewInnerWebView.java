/*
 * A WebView whose resume both restarts it and places it: layout params without gravity leave it at
 * the parent's top-left, translation moves it to a pixel position, and the initial scale fits the
 * page to its width.
 */
package lib.system.ad;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.widget.FrameLayout;

import lib.system.entry.UtilPos;
import lib.system.entry.UtilWithConext;

//
// Help page web view
//
@SuppressLint("ViewConstructor")
public class ViewInnerWebView extends WebView
{
  //################### Constructor ###############
  public ViewInnerWebView()
  {
    super(UtilWithConext.staticContext());
  }

  public void changeURL(String prm_url)
  {
    loadUrl(prm_url);
  }

  //##### placed at pixel prm_x, prm_y, prm_w x prm_h game units; the page, prm_size pixels wide, fits the width
  public void resume(int prm_x, int prm_y, int prm_w, int prm_h, int prm_size)
  {
    onResume();

    float rate = UtilPos.rg();
    setLayoutParams(new FrameLayout.LayoutParams((int)(prm_w * rate), (int)(prm_h * rate)));
    setTranslationX(prm_x);
    setTranslationY(prm_y);
    // setInitialScale takes a percentage; example: prm_w 240 at rate 1.5 is 360 pixels, so a
    // 480-pixel page gets 75.
    setInitialScale((int)(100 * prm_w * rate / prm_size));
  }

  public void pause()
  {
    onPause();
  }
}
