/*
 * save stamps the current time in milliseconds and writes it to _PlayerData's preferences; load
 * reads it back, giving 0 if none was saved, for NotifyService to measure time away from.
 */
package com.app.inuniwa;

import android.content.Context;

/**
 * The time of the last save, which is when the player left the game; kept beside _PlayerData.
 */
public class Common {
  public static long _saveTime = 0;

  public static void load( Context context ) {
    _saveTime = _PlayerData.preferences( context ).getLong("_saveTime", 0);
  }

  public static void save( Context context ) {
    _saveTime = System.currentTimeMillis();
    _PlayerData.preferences( context ).edit().putLong("_saveTime", _saveTime).commit();
  }
}
