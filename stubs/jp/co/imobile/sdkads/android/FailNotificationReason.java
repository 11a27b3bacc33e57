// Stand-in for the i-mobile ad SDK's failure reason (see ImobileSdkAd); the stand-in never fails.
package jp.co.imobile.sdkads.android;

public enum FailNotificationReason
{
}
