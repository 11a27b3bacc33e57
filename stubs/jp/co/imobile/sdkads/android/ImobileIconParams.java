// Stand-in for the i-mobile ad SDK's icon settings (see ImobileSdkAd): the placeholder takes the
// layout width; the other settings are kept as given.
package jp.co.imobile.sdkads.android;

public class ImobileIconParams
{
  int _iconNumber = 1;
  boolean _iconTitleShadowEnable = true;
  String _iconTitleFontColor = "#000000";
  boolean _iconTitleEnable = true;
  int _iconViewLayoutWidth = 0;

  public void setIconNumber(int prm_number)
  {
    _iconNumber = prm_number;
  }

  public void setIconTitleShadowEnable(boolean prm_enable)
  {
    _iconTitleShadowEnable = prm_enable;
  }

  public void setIconTitleFontColor(String prm_color)
  {
    _iconTitleFontColor = prm_color;
  }

  public void setIconTitleEnable(boolean prm_enable)
  {
    _iconTitleEnable = prm_enable;
  }

  public void setIconViewLayoutWidth(int prm_width)
  {
    _iconViewLayoutWidth = prm_width;
  }
}
