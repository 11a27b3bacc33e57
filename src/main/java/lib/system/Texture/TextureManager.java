/*
 * Loads an image from the app's assets on its first request by name, scales it by _scale and
 * caches it; draw divides that scale back out, so an image keeps its size in game units at any
 * load scale. Cached bitmaps keep the scale they were loaded at, so setTexState affects only
 * images loaded after it, or after destroy recycles and forgets them all.
 */
package lib.system.Texture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import lib.system.entry.UtilWithConext;

//
// Images from assets, each loaded once and kept until destroy()
//
public class TextureManager
{
  private static TextureManager _instance = new TextureManager();
  public static TextureManager instance()
  {
    return _instance;
  }

  //################### Member ####################
  private HashMap<String, Bitmap> _textures = new HashMap<String, Bitmap>();
  private Paint _paint = new Paint();
  private float _scale = 1.f;

  //--------------------------------------------------------
  // prm_filter: draw images filtered; prm_scale: the scale images are loaded at (1 = as stored)
  //--------------------------------------------------------
  public void setTexState(boolean prm_filter, float prm_scale)
  {
    _paint.setFilterBitmap(prm_filter);
    _scale = prm_scale;
  }

  public Bitmap texture(String prm_name)
  {
    Bitmap bitmap = _textures.get(prm_name);
    if(bitmap == null)
    {
      try
      {
        // Needs the context that BaseActivity.onCreate stores in UtilWithConext.
        InputStream is = UtilWithConext.staticContext().getAssets().open(prm_name);
        bitmap = BitmapFactory.decodeStream(is);
        is.close();
      }
      catch(IOException e)
      {
        e.printStackTrace();
        // A failed load is not cached, so the next call tries the asset again.
        return null;
      }
      if(_scale != 1.f)
      {
        // Example: a 400-pixel-wide image at scale 0.5 is stored 200 pixels wide.
        bitmap = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * _scale), (int)(bitmap.getHeight() * _scale), _paint.isFilterBitmap());
      }
      _textures.put(prm_name, bitmap);
    }
    return bitmap;
  }

  //##### draws the image centred at prm_x, prm_y, at its size in game units
  public void draw(Canvas prm_canvas, String prm_name, float prm_x, float prm_y)
  {
    Bitmap bitmap = texture(prm_name);
    if(bitmap != null)
    {
      float w = bitmap.getWidth() / _scale;
      float h = bitmap.getHeight() / _scale;
      // Example: that 200-pixel image at scale 0.5 spans 400 game units, so centred at x 320 it
      // covers 120 to 520.
      prm_canvas.drawBitmap(bitmap, null, new RectF(prm_x - w / 2, prm_y - h / 2, prm_x + w / 2, prm_y + h / 2), _paint);
    }
  }

  public void destroy()
  {
    for(Bitmap bitmap : _textures.values())
    {
      // Bitmaps handed out earlier are unusable after this.
      bitmap.recycle();
    }
    _textures.clear();
  }
}
