/*
 * Holds the activity that BaseActivity.onCreate stores; null before then.
 */
package lib.system.entry;

import android.content.Context;

//
// The context of the running game activity, for views built without one
//
public class UtilWithConext
{
  static Context _context = null;

  public static Context staticContext()
  {
    return _context;
  }
}
