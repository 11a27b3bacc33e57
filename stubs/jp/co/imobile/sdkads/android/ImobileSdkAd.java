// Stand-in for the i-mobile ad SDK, which no registry here serves; ads are not rebuilt.
// It keeps the spots and listeners that lib.system.ad registers. An inline showAd puts a plain
// placeholder view into the container and tells the spot's listener; a full-screen ad shows nothing.
package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ImobileSdkAd
{
  private static final Set<String> _spots = new HashSet<String>();
  private static final HashMap<String, ImobileSdkAdListener> _listeners = new HashMap<String, ImobileSdkAdListener>();

  public static void registerSpotFullScreen(Activity prm_act, String prm_publisher, String prm_media, String prm_spot)
  {
    _spots.add(prm_spot);
  }

  public static void registerSpotInline(Activity prm_act, String prm_publisher, String prm_media, String prm_spot)
  {
    _spots.add(prm_spot);
  }

  /**
   * Empty here; the real SDK starts loading the spot's ads.
   */
  public static void start(String prm_spot)
  {
  }

  public static void setImobileSdkAdListener(String prm_spot, ImobileSdkAdListener prm_listener)
  {
    _listeners.put(prm_spot, prm_listener);
  }

  /**
   * Shows nothing here, unlike the real SDK, which shows a full-screen ad.
   */
  public static void showAd(Activity prm_act, String prm_spot)
  {
  }

  public static void showAd(Activity prm_act, String prm_spot, ViewGroup prm_container)
  {
    showAd(prm_act, prm_spot, prm_container, null);
  }

  public static void showAd(Activity prm_act, String prm_spot, ViewGroup prm_container, ImobileIconParams prm_params)
  {
    if(!_spots.contains(prm_spot))
    {
      return;
    }
    // A coloured view in place of the ad that the real SDK would load.
    View placeholder = new View(prm_act);
    placeholder.setBackgroundColor(Color.rgb(70, 110, 170));
    int size = (prm_params == null) ? ViewGroup.LayoutParams.MATCH_PARENT : prm_params._iconViewLayoutWidth;
    prm_container.addView(placeholder, new ViewGroup.LayoutParams(size, size));
    ImobileSdkAdListener listener = _listeners.get(prm_spot);
    if(listener != null)
    {
      listener.onAdReadyCompleted();
    }
  }

  public static void activityDestory()
  {
    _spots.clear();
    _listeners.clear();
  }
}
