/*
 * The same frame for icons 4 and 5, moved by translation from its bottom-left place; a positive
 * prm_y lifts it.
 */
package lib.system.ad;

import android.annotation.SuppressLint;

//
// Row of icon ads 4 and 5, placed by changePadding
//
@SuppressLint("ViewConstructor")
public class ViewIconAdFrame2 extends ViewIconAdFrame1
{
  public ViewIconAdFrame2()
  {
    super(4, 5);
  }

  //##### the row stands prm_x pixels from the left and prm_y pixels off the bottom
  public void changePadding(int prm_x, int prm_y)
  {
    setTranslationX(prm_x);
    setTranslationY(-prm_y);
  }
}
