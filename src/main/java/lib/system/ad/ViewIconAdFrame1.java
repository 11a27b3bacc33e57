/*
 * Builds one ViewIconAdButton for each number from prm_first to prm_last, starts each at once, and
 * lays them out left to right in a frame at the bottom-left of its parent; destroy passes on to
 * every button.
 */
package lib.system.ad;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.widget.FrameLayout;

import lib.system.entry.UtilPos;
import lib.system.entry.UtilWithConext;

//
// Row of icon ads 1 to 3 at the bottom left, 110 game units apart
//
@SuppressLint("ViewConstructor")
public class ViewIconAdFrame1 extends FrameLayout
{
  //################### Member ##################
  private ViewIconAdButton[] _buttons = null;

  //################### Constructor ###############
  public ViewIconAdFrame1()
  {
    this(1, 3);
  }

  protected ViewIconAdFrame1(int prm_first, int prm_last)
  {
    super(UtilWithConext.staticContext());
    setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));

    float rate = UtilPos.rg();
    // prm_last below prm_first gives a negative size and a NegativeArraySizeException; 1 to 3
    // gives three buttons.
    _buttons = new ViewIconAdButton[prm_last - prm_first + 1];
    for(int idx = 0; idx < _buttons.length; ++idx)
    {
      _buttons[idx] = new ViewIconAdButton(prm_first + idx, rate);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(_buttons[idx].getLayoutParams());
      // Example: at rate 1.5 the third button (idx 2) starts 330 pixels from the frame's left
      // edge.
      params.leftMargin = (int)(110 * rate * idx);
      addView(_buttons[idx], params);
      _buttons[idx].start();
    }
  }

  public void destroy()
  {
    for(ViewIconAdButton button : _buttons)
    {
      button.destroy();
    }
  }
}
