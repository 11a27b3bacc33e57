// Stand-in for the i-mobile ad SDK's listener (see ImobileSdkAd): the events a spot reports.
package jp.co.imobile.sdkads.android;

public class ImobileSdkAdListener
{
  public void onAdReadyCompleted()
  {
  }

  public void onFailed(FailNotificationReason prm_reason)
  {
  }
}
