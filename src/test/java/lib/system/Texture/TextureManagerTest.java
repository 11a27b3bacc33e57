/*
 * Checks that an image loaded at half scale is stored at half size yet drawn at full size in game
 * units, on native graphics so that pixels can be read back.
 */
package lib.system.Texture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.app.inuniwa.__Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextureManagerTest
{
  @Test
  public void anImageLoadedAtAnotherScaleIsDrawnAtItsSizeInGameUnits()
  {
    Robolectric.buildActivity(__Game.class).create();
    TextureManager textures = TextureManager.instance();
    // Drops any full-size splash cached earlier, since the load scale applies only when loading.
    textures.destroy();
    textures.setTexState(false, 0.5f);
    try
    {
      assertEquals(200, textures.texture("splash.png").getWidth());
      Bitmap screen = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
      textures.draw(new Canvas(screen), "splash.png", 320, 200);
      int splash = Color.rgb(255, 140, 0);
      // The splash spans 320 ± 200 by 200 ± 120, so +190,+110 is inside and +210 or +130 is
      // outside.
      assertEquals(splash, screen.getPixel(320 + 190, 200 + 110));
      assertNotEquals(splash, screen.getPixel(320 + 210, 200));
      assertNotEquals(splash, screen.getPixel(320, 200 + 130));
    }
    finally
    {
      textures.destroy();
      // Restores the default state so that later tests load at full scale.
      textures.setTexState(true, 1.f);
    }
  }
}
