/*
 * Holds one SoundPool of up to eight streams in a static instance: init builds it, instance
 * returns it (null before init and after deinit), and autoPause and autoResume pause and resume
 * every active stream together.
 */
package com.app.inuniwa;

import android.media.SoundPool;

/**
 * The game's sounds: one SoundPool, made by init and released by deinit.
 */
public class Sound {
  private static Sound _sound = null;
  public static void init() {
    _sound = new Sound();
  }
  public static Sound instance() {
    return _sound;
  }
  public static void deinit() {
    if ( _sound != null ) {
      _sound._pool.release();
      _sound = null;
    }
  }

  private SoundPool _pool = new SoundPool.Builder().setMaxStreams(8).build();

  public void pause() {
    _pool.autoPause();
  }
  public void resume() {
    _pool.autoResume();
  }
}
