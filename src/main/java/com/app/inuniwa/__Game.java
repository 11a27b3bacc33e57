/*
 * Main Activity that wires together the game system, ad manager, sound and texture state, then
 * loads player data. On pause it pauses those parts, saves player data and starts NotifyService.
 * On resume it stops that service, reloads the data, may show a review request and resumes the
 * parts. The back key is consumed on both down and up. callHandler lets other code post work to
 * the main thread, but only while the static context is a __Game.
 */
package com.app.inuniwa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import jp.game.scene.Scene00Splash;

import lib.system.Texture.TextureManager;
import lib.system.ad.ADmanager;
import lib.system.entry.BaseActivity;
import lib.system.entry.GameSystem;
import lib.system.entry.UtilWithConext;

public class __Game extends BaseActivity {
  private GameSystem _system = null;
  private ADmanager _ad= null;
	@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate( savedInstanceState, 640, 1136, 60, false, false );
    Sound.init();
    _ad = new ADmanager(this);
    _system = new GameSystem( this, _ad, new Scene00Splash() );
    TextureManager.instance().setTexState(true, 1.f );
    setContentView( _system );

    // プレーヤーデータロード
    _PlayerData.instance().load(this);//まず予め保存してあるデータをロード
  }


  @Override
  protected void onPause() {

    if ( _system != null ) {
      _system.pause();
    }

    if ( _ad != null ) {
      _ad.pause();
    }
    // Saving and starting the service come after every subsystem is paused and before
    // super.onPause.
    Sound.instance().pause();

    // プレーヤーデータセーブ
    _PlayerData.instance().save(this);

    //通知へ切り替え。
    weakupService();

    super.onPause();
	
  }

  //サスペンドからアクティブへの切り替え時の処理（スレッド復帰または再始動）
  @Override
  protected void onResume() {
	super.onResume();
	// Stops the service that onPause started, so NotifyService runs only while the activity is not
	// in front.
	shutdownService();

    Sound.instance().resume();

    // Reloads before askReview, so the check reads freshly stored _boot_cnt and _can_ask values.
    _PlayerData.instance().load(this);//ステート復帰

    askReview();

    if ( _system != null ) {
      _system.resume();
    }

    if ( _ad != null ) {
      _ad.resume(this);
    }
  }



  //完全な破棄。
  @Override
  protected void onDestroy() {

    if ( _system != null ) {
      _system.destroy(); //コンテキストのリソースを破棄
      _system = null;
    }

    if ( _ad != null ) {
      _ad.destroy(); //コンテキストのリソースを破棄
      _ad = null;
    }

    Sound.deinit();
    Global.destroy(); //グローバルが持ち回るリソースを破棄
    super.onDestroy();
  }
  
  

  /**起動
   * 
   */
  private void weakupService() {
	Intent service = new Intent(this, NotifyService.class);
	startService(service);
  }
  
  /**停止
   * 
   */
  private void shutdownService() {
	Intent service = new Intent(this, NotifyService.class);
	stopService(service);
  }
  
  /**
   * If the static context is not a __Game, the Runnable is dropped without running. Otherwise it
   * is posted to the main looper, so UI work runs on the UI thread.
   */
  static public void callHandler(Runnable proc) {
    Context context = UtilWithConext.staticContext();
    if ( context instanceof __Game ) {
      Handler handler = new Handler(context.getMainLooper());
      handler.post(proc);
    }
  }
  
  /**
   * Forwards the ad display settings to _ad.update on the main thread.
   */
  public void viewVisible(final int bannerAD, final int iconAD, final boolean bigAD,final boolean interStitial) {
	 callHandler(new Runnable() {
	        @Override
	        public void run() {
	        	_ad.update(__Game.this, bannerAD, iconAD, bigAD,interStitial);
	        }
	      });
  }
  
  /**
   * Counts one boot per resume. For example, a stored count of 1 becomes 2 and shows nothing,
   * while a stored 2 becomes 3 and shows the dialog. The dialog then appears on every later resume
   * while _can_ask stays true. "後で" only closes it; the other two buttons clear _can_ask, and the
   * positive one also opens the store page.
   */
  private void askReview() {
	  int boot_cnt=_PlayerData.instance()._boot_cnt + 1;
	  boolean can_ask=_PlayerData.instance()._can_ask;
	  if ( boot_cnt >= 3 && can_ask) {
		callHandler(new Runnable() {
			@Override
			public void run() {
			    // ダイアログの設定
			    AlertDialog.Builder builder = new AlertDialog.Builder(__Game.this);
			    builder.setMessage("今後も無料でアップデートを提供できるよう、このアプリに５つ星の評価をお願いしますm(__)m");
			    builder.setNegativeButton("後で", null );
			    builder.setNeutralButton("以後表示しない", new DialogInterface.OnClickListener() {
				  @Override
				  public void onClick(DialogInterface dialog, int which) {
					  _PlayerData.instance()._can_ask= false;
						}  
						});
			    builder.setPositiveButton("実行", new DialogInterface.OnClickListener() { 
			    @Override
			      public void onClick(DialogInterface dialog, int which) {
			    	  _PlayerData.instance()._can_ask= false;
			    	  String packName = getPackageName(); // パッケージ名取得
				       String link = "https://play.google.com/store/apps/details?id="+packName; // ストアのURL指定
				        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
				        startActivity(i);
			      }
			    });
			    AlertDialog alert = builder.create();
			    alert.show();
			}	
		});
	  }
	    // The new count is stored whether or not the dialog was shown; it reaches disk at the next
	    // save.
	    _PlayerData.instance()._boot_cnt=boot_cnt;
	}
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true on both key down and key up means the default back action never runs.
    if ( keyCode == KeyEvent.KEYCODE_BACK ) return true;
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    if ( keyCode == KeyEvent.KEYCODE_BACK ) return true;
    return super.onKeyUp(keyCode, event);
  }

}
