/*
 * Robolectric tests, on native graphics, of the game view: the first frames show the splash
 * centred under the ad layer, and the frame loop follows pause, resume and destroy.
 */
package lib.system.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.app.inuniwa.__Game;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import lib.system.ad.ADmanager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

// Also the start: `mvn -B test -Dtest=GameSystemTest` writes what the screen shows to target/screen.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameSystemTest
{
  private static final int SPLASH = Color.rgb(255, 140, 0);

  private static GameSystem system(__Game prm_game)
  {
    // GameSystem is the content view's first child.
    return (GameSystem)((ViewGroup)prm_game.findViewById(android.R.id.content)).getChildAt(0);
  }

  private static boolean redraws(View prm_view)
  {
    // Clears the invalidated flag, lets 50 ms of main-looper time pass, enough for a loop of 20
    // fps or more to post a frame, and reports whether a redraw was asked for.
    shadowOf(prm_view).clearWasInvalidated();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    return shadowOf(prm_view).wasInvalidated();
  }

  @Test
  public void launchShowsTheSplashCentredUnderTheAdsAndRedrawsEachFrame() throws Exception
  {
    __Game game = Robolectric.buildActivity(__Game.class).setup().get();
    // Half a second lets the first frames run before the screen is captured.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    View screen = game.getWindow().getDecorView();
    Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    // Drawing the decor view renders the whole window, ads included.
    screen.draw(new Canvas(shot));
    try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png")))
    {
      shot.compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    // the splash is 400 x 240 game units, centred on the screen
    int cx = screen.getWidth() / 2;
    int cy = screen.getHeight() / 2;
    float rate = UtilPos.rg();
    // UtilPos centres the game screen, so its centre is the screen's; 190 and 110 units lie inside
    // the 200 by 120 half-extents, and 210 and 130 lie outside.
    assertEquals(SPLASH, shot.getPixel(cx, cy));
    assertEquals(SPLASH, shot.getPixel(cx + (int)(190 * rate), cy - (int)(110 * rate)));
    assertNotEquals(SPLASH, shot.getPixel(cx + (int)(210 * rate), cy));
    assertNotEquals(SPLASH, shot.getPixel(cx, cy - (int)(130 * rate)));

    GameSystem system = system(game);
    // The ADmanager is the last child, so it is drawn over the scene.
    assertTrue(system.getChildAt(system.getChildCount() - 1) instanceof ADmanager);
    assertTrue(redraws(system));
    // Checked twice so the loop is seen to repost itself rather than draw once.
    assertTrue(redraws(system));
  }

  @Test
  public void pauseStopsTheLoopResumeStartsItAgainDestroyEndsIt()
  {
    ActivityController<__Game> controller = Robolectric.buildActivity(__Game.class).setup();
    GameSystem system = system(controller.get());
    controller.pause();
    assertFalse(redraws(system));
    controller.resume();
    assertTrue(redraws(system));
    controller.destroy();
    assertFalse(redraws(system));
    system.resume();
    // After destroy the scene is gone, so resume starts nothing.
    assertFalse(redraws(system));
  }
}
