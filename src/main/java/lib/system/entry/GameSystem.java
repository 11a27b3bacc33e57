/*
 * run invalidates the view and posts itself again every _frame_ms, so each frame calls onDraw,
 * which draws the scene under UtilPos's offset and scale, with the ADmanager child drawn over it.
 * pause removes the posted frame; destroy also drops the scene, after which resume starts nothing.
 */
package lib.system.entry;

import android.graphics.Canvas;
import android.os.Handler;
import android.widget.FrameLayout;

import lib.system.ad.ADmanager;

//
// The game view: draws the scene each frame, with the ad layer over it
//
public class GameSystem extends FrameLayout implements Runnable
{
  //################### Member ####################
  private Scene   _scene   = null;
  private Handler _handler = new Handler();
  private long    _frame_ms = 0;

  //################## Constractor ################
  public GameSystem(BaseActivity prm_act, ADmanager prm_ad, Scene prm_scene)
  {
    super(prm_act);
    _scene = prm_scene;
    // Integer division: 60 fps gives 16 ms, and an fps of 0 throws.
    _frame_ms = 1000 / prm_act._fps;
    // FrameLayout skips onDraw unless this is cleared.
    setWillNotDraw(false);
    addView(prm_ad);
  }

  //##### one frame
  public void run()
  {
    invalidate();
    _handler.postDelayed(this, _frame_ms);
  }

  @Override
  protected void onDraw(Canvas prm_canvas)
  {
    if(_scene != null)
    {
      prm_canvas.save();
      prm_canvas.translate(UtilPos.ox(), UtilPos.oy());
      prm_canvas.scale(UtilPos.rg(), UtilPos.rg());
      _scene.draw(prm_canvas);
      prm_canvas.restore();
    }
  }

  public void pause()
  {
    _handler.removeCallbacks(this);
  }

  public void resume()
  {
    if(_scene != null)
    {
      // Removing the posted frame first keeps two loops from running at once.
      pause();
      run();
    }
  }

  public void destroy()
  {
    pause();
    _scene = null;
  }
}
