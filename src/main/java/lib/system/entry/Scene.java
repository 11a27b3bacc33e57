/*
 * Implementations draw in game units; GameSystem applies the offset and scale.
 */
package lib.system.entry;

import android.graphics.Canvas;

//
// A scene of the game: GameSystem draws it each frame, in game units
//
public interface Scene
{
  public void draw(Canvas prm_canvas);
}
