/*
 * Keeps the player's saved state in one process-wide instance and copies it to and from the app's
 * private SharedPreferences. load reads every field under a fixed key, with a first-run default,
 * fills each array slot with a fresh Foods or zukanUsis object, then calls Common.load. save
 * writes the same keys back, commits, then calls Common.save. The Foods and zukanUsis slots stay
 * null until load has run, so save must only be called after load. The key strings must match
 * exactly between the two methods.
 */
package com.app.inuniwa;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class _PlayerData {
  /**
   * Created eagerly when the class loads; instance() always returns this same object.
   */
  private static _PlayerData     _player      = new _PlayerData();
  public static _PlayerData instance() {
    return _player;
  }
  public int  _boot_cnt = 0;
  public boolean _wakeUpHelpFlg = false;
  public boolean _can_ask = true;
  /**
   * Non-static inner class, so each instance needs an enclosing _PlayerData; load can create them
   * with plain new because it is an instance method.
   */
  public class zukanUsis{
    public boolean _open = false;
    public boolean _likeOpen = false;
    public boolean _dislikeOpen = false;
    public boolean _syukka = false;
  }
  
  public int _master_vol = 0;
  public int _gold = 0;
  public boolean _firstOpen = true;
  public class Foods{
	public boolean _haveTane = false;
	public boolean _haveFood = false;
	public int _foodCnt = 0;
  }
  /**
   * The array lengths fix how many numbered keys load and save use, e.g. "_foodCnt0" through
   * "_foodCnt19" for these 20 slots.
   */
  public Foods[] _foodstate = new Foods[20];
  public zukanUsis[] _friend = new zukanUsis[50];
  public int[] _item= new int[20];
  public long _ptimer = 0;
  public long _pstart = 0;
  
  public int _sportFlg;
  public int _sportFlg2;
  public int _sportLV;
  public long _sportTimer;
  public boolean _animalRunning;
  public long _animalRunningTimer;
  public float _sportHp;
  public long _sportHpTimer;
  public int _sportPower;
  public float _sportSpeed;
  public float _sportExp;
  public float _sportRatio;
  
  /**
   * Uses the application context, so any Activity passed in reaches the same file, which is named
   * after the package.
   */
  public static SharedPreferences preferences( Context context ) {
    return context.getApplicationContext().getSharedPreferences(
        context.getPackageName(),
        Context.MODE_PRIVATE );
  }

  public void load( Activity context ) {
    SharedPreferences pref = _PlayerData.preferences( context );
    _boot_cnt = pref.getInt("boot_cnt", 0);
    // The default here is true, unlike the field's initial value of false.
    _wakeUpHelpFlg = pref.getBoolean("_wakeUpHelpFlg", true);
    _can_ask = pref.getBoolean("can_ask", true);
    
    // When nothing is stored, volume is 100 and gold is FIRST_MONEY. Before load runs, both fields are 0.
    _master_vol = pref.getInt("_master_vol", 100);
    _gold = pref.getInt("_gold", _DEFINE.FIRST_MONEY);
    _firstOpen = pref.getBoolean("_firstOpen", true);
    for ( int idx = 0 ; idx < _foodstate.length ; ++idx ) {
        Foods food = new Foods();
        // Only slot 1 gets starting stock: for idx = 1, val is true, so the defaults are _foodCnt
        // 10 and _haveFood/_haveTane true; every other slot defaults to 0 and false.
        boolean val = 1 == idx;
        food._foodCnt = pref.getInt("_foodCnt" + idx, val ? 10 : 0);
        food._haveFood = pref.getBoolean("_haveFood" + idx, val);
        food._haveTane = pref.getBoolean("_haveTane" + idx, val);
        _foodstate[idx] = food;
    }
    for ( int idx = 0 ; idx < _friend.length ; ++idx ) {
      zukanUsis user = new zukanUsis();
      // The "_frined_" spelling must stay identical to the keys in save, or stored values would
      // not be read back.
      user._open = pref.getBoolean("_frined_open" + idx, false);
      user._likeOpen = pref.getBoolean("_frined_likeOpen" + idx, false);
      user._dislikeOpen = pref.getBoolean("_frined_dislikeOpen" + idx, false);
      user._syukka = pref.getBoolean("_frined_syukka" + idx, false);
      _friend[idx] = user;
  }
    for ( int idx = 0 ; idx < _item.length ; ++idx ) {
        _item[idx] = pref.getInt("_item" +idx , 0 );
    }
    
    _ptimer = pref.getLong("_ptimer" , 0 );
    _pstart = pref.getLong("_pstart" , 0 );
    
    _sportFlg = pref.getInt("_sportFlg", 0);
    // The level defaults to 1, while the other sport values default to 0 or false.
    _sportLV= pref.getInt("_sportLV", 1);
    _sportTimer = pref.getLong("_sportTimer", 0);
	_sportExp = pref.getFloat("_sportExp", 0);
    _sportHp = pref.getFloat("_sportHp", 0);
    _sportHpTimer = pref.getLong("_sportHpTimer", 0);
    _sportPower = pref.getInt("_sportPower", 0);
    _sportFlg2 = pref.getInt("_sportFlg2", 0);
    _animalRunning = pref.getBoolean("_animalRunning", false);
    _animalRunningTimer = pref.getLong("_animalRunningTimer", 0);
    _sportSpeed = pref.getFloat("_sportSpeed", 0);
    _sportRatio = pref.getFloat("_sportRatio", 0);
	
    // Common keeps its own state and is loaded after this object's fields.
    Common.load( context );
  }
  
  public void save( Activity context ) {
    SharedPreferences pref = _PlayerData.preferences( context );
    SharedPreferences.Editor editor = pref.edit();

    editor.putInt("boot_cnt", _boot_cnt );
    editor.putBoolean("_wakeUpHelpFlg", _wakeUpHelpFlg );
    editor.putBoolean("can_ask", _can_ask );
    editor.putInt("_master_vol", _master_vol);
    editor.putInt("_gold", _gold);
    editor.putBoolean("_firstOpen", _firstOpen);
	// Each slot must already have been filled by load; a null slot would throw
	// NullPointerException here.
	for ( int idx = 0 ; idx < _foodstate.length ; ++idx ) {
    	  Foods food = _foodstate[idx];
    	  editor.putInt("_foodCnt"+idx, food._foodCnt );
    	  editor.putBoolean("_haveFood"+idx, food._haveFood);
    	  editor.putBoolean("_haveTane"+idx, food._haveTane);
     }
	for ( int idx = 0 ; idx < _friend.length ; ++idx ) {
    	  zukanUsis user = _friend[idx];
    	  editor.putBoolean("_frined_open"+idx, user._open );
    	  editor.putBoolean("_frined_likeOpen"+idx, user._likeOpen);
    	  editor.putBoolean("_frined_dislikeOpen"+idx, user._dislikeOpen);
    	  editor.putBoolean("_frined_syukka"+idx, user._syukka);
     }
    
    for ( int idx = 0 ; idx < _item.length ; ++idx ) {
        editor.putInt("_item" + idx, _item[idx]);
    }
    
    editor.putLong("_ptimer", _ptimer);
    editor.putLong("_pstart", _pstart);
    editor.putInt("_sportFlg", _sportFlg);
    editor.putInt("_sportLV", _sportLV);
    editor.putLong("_sportTimer", _sportTimer);
    editor.putFloat("_sportExp", _sportExp);
    editor.putFloat("_sportHp", _sportHp);
    editor.putLong("_sportHpTimer", _sportHpTimer);
    editor.putInt("_sportPower", _sportPower);
    editor.putInt("_sportFlg2", _sportFlg2);
    editor.putBoolean("_animalRunning", _animalRunning);
    editor.putLong("_animalRunningTimer", _animalRunningTimer);
    editor.putFloat("_sportSpeed", _sportSpeed);
    editor.putFloat("_sportRatio", _sportRatio);
    
    // commit writes synchronously, so the values are on disk before Common.save runs.
    editor.commit();
    Common.save( context );
  }
}
