/*
 * init, called by BaseActivity, picks the largest scale at which the game screen fits the real
 * one, and the pixel offsets that centre it.
 */
package lib.system.entry;

//
// Game units to screen pixels: the whole game screen fits the real screen, centred
//
public class UtilPos
{
  private static int   _game_w = 0;
  private static int   _game_h = 0;
  private static float _rate   = 1.f;
  private static float _ox     = 0.f;
  private static float _oy     = 0.f;

  static void init(int prm_game_w, int prm_game_h, int prm_screen_w, int prm_screen_h)
  {
    _game_w = prm_game_w;
    _game_h = prm_game_h;
    // Example: game 800 x 480 on 1920 x 1080 gives rate min(2.4, 2.25) = 2.25, ox (1920 - 1800) /
    // 2 = 60 and oy 0.
    _rate = Math.min((float)prm_screen_w / prm_game_w, (float)prm_screen_h / prm_game_h);
    _ox = (prm_screen_w - prm_game_w * _rate) / 2;
    _oy = (prm_screen_h - prm_game_h * _rate) / 2;
  }

  public static float rg()
  {
    return _rate;
  }
  public static float ox()
  {
    return _ox;
  }
  public static float oy()
  {
    return _oy;
  }
  public static int gameScreenW()
  {
    return _game_w;
  }
  public static int gameScreenH()
  {
    return _game_h;
  }
}
