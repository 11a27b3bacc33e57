// Stand-in for the i-mobile ad SDK's icon settings (see ImobileSdkAd): the placeholder takes the
// layout width; the title and icon-count settings have nothing to act on in a placeholder.
package jp.co.imobile.sdkads.android;

public class ImobileIconParams
{
  int _iconViewLayoutWidth = 0;

  /**
   * Ignored here; the real SDK sets how many icons it shows.
   */
  public void setIconNumber(int prm_number)
  {
  }

  public void setIconTitleShadowEnable(boolean prm_enable)
  {
  }

  public void setIconTitleFontColor(String prm_color)
  {
  }

  public void setIconTitleEnable(boolean prm_enable)
  {
  }

  public void setIconViewLayoutWidth(int prm_width)
  {
    _iconViewLayoutWidth = prm_width;
  }
}
