/*
 * Teardown recycles every image TextureManager has cached; nothing else is freed here.
 */
package com.app.inuniwa;

import lib.system.Texture.TextureManager;

/**
 * What the whole game keeps between scenes.
 */
public class Global {
  public static void destroy() {
    TextureManager.instance().destroy();
  }
}
