/*
 * Draws the splash image centred on the game screen; the coordinates are game units because
 * GameSystem has already shifted and scaled the canvas.
 */
package jp.game.scene;

import android.graphics.Canvas;

import lib.system.Texture.TextureManager;
import lib.system.entry.Scene;
import lib.system.entry.UtilPos;

//
// The first scene: the splash image in the middle of the game screen
//
public class Scene00Splash implements Scene
{
  public void draw(Canvas prm_canvas)
  {
    TextureManager.instance().draw(prm_canvas, "splash.png", UtilPos.gameScreenW() / 2, UtilPos.gameScreenH() / 2);
  }
}
