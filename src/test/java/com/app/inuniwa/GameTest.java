/*
 * Robolectric tests of the game activity __Game: player data surviving pause, resume and a new
 * activity, the hourly away reminders from NotifyService, the review dialog's schedule and
 * buttons, the back key, and what destroy releases.
 */
package com.app.inuniwa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;

import lib.system.Texture.TextureManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
  private static ActivityController<__Game> launch() {
    return Robolectric.buildActivity(__Game.class).setup();
  }

  /**
   * Idling the main looper runs work posted during resume, such as a dialog being shown; the
   * latest dialog may be an older one, so callers compare identity.
   */
  private static AlertDialog resumeAgain( ActivityController<__Game> controller ) {
    controller.pause().resume();
    shadowOf(Looper.getMainLooper()).idle();
    return (AlertDialog)ShadowAlertDialog.getLatestAlertDialog();
  }

  private static void click( AlertDialog dialog, int which ) {
    dialog.getButton(which).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void playerDataIsSavedOnPauseAndReadBackOnCreateAndResume() {
    ActivityController<__Game> controller = launch();
    _PlayerData data = _PlayerData.instance();
    assertEquals(100, data._gold);
    assertEquals(100, data._master_vol);
    assertEquals(10, data._foodstate[1]._foodCnt);
    assertEquals(0, data._foodstate[2]._foodCnt);

    data._gold = 250;
    data._friend[3]._syukka = true;
    controller.pause();
    // Cleared after the pause, so 250 after resume proves that resume reads back what pause saved.
    data._gold = 0;
    controller.resume();
    assertEquals(250, data._gold);
    assertTrue(data._friend[3]._syukka);

    data._gold = 0;
    // A second activity's create reads the saved value into the same _PlayerData instance.
    Robolectric.buildActivity(__Game.class).create();
    assertEquals(250, data._gold);
  }

  @Test
  public void awayRemindersArePostedHourlyUntilTheGameIsBack() {
    ActivityController<__Game> controller = launch();
    controller.pause();
    Application app = RuntimeEnvironment.getApplication();
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(NotifyService.class.getName(), started.getComponent().getClassName());
    // Robolectric records the start without running the service, so the test builds it from that
    // intent and delivers the start itself.
    ServiceController<NotifyService> service = Robolectric.buildService(NotifyService.class, started).create().startCommand(0, 1);

    ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
    ShadowLooper looper = shadowOf(Looper.getMainLooper());
    // The first reminder is due an hour after the save made by the pause, so nothing shows at 59
    // minutes.
    looper.idleFor(Duration.ofMinutes(59));
    assertEquals(0, notifications.size());
    for ( String message : new String[] { _DEFINE.SERVICE_MES1, _DEFINE.SERVICE_MES2, _DEFINE.SERVICE_MES3 } ) {
      // Each further hour brings the next message; all reuse notification ID 1, so only the latest
      // is checked.
      looper.idleFor(Duration.ofHours(1));
      Notification notification = notifications.getNotification(1);
      assertEquals(message, notification.extras.getString(Notification.EXTRA_TEXT));
      assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
      assertEquals(__Game.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    controller.resume();
    assertEquals(NotifyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    service.destroy();
    assertEquals(0, notifications.size());
    controller.destroy();
    // Two more hours pass with the fourth reminder due, yet nothing shows, so destroy removed what
    // was pending.
    looper.idleFor(Duration.ofHours(2));
    assertEquals(0, notifications.size());
  }

  @Test
  public void reviewIsAskedFromTheThirdResumeUntilAnswered() {
    ActivityController<__Game> controller = launch();
    // The second resume of the run asks nothing; the third is the first to show a dialog.
    assertNull(resumeAgain(controller));

    AlertDialog later = resumeAgain(controller);
    assertTrue(later.isShowing());
    // The negative button leaves the question open, so the next resume shows a new dialog.
    click(later, DialogInterface.BUTTON_NEGATIVE);
    AlertDialog never = resumeAgain(controller);
    assertNotSame(later, never);
    click(never, DialogInterface.BUTTON_NEUTRAL);
    // After the neutral button no further dialog appears, so the latest is still the same one.
    assertSame(never, resumeAgain(controller));

    // Setting _can_ask again makes the next resume ask anew.
    _PlayerData.instance()._can_ask = true;
    AlertDialog rate = resumeAgain(controller);
    assertNotSame(never, rate);
    click(rate, DialogInterface.BUTTON_POSITIVE);
    // The positive button opens the app's store page.
    Intent store = shadowOf(controller.get()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("https://play.google.com/store/apps/details?id=com.app.inuniwa", store.getDataString());
    assertSame(rate, resumeAgain(controller));
  }

  @Test
  public void backKeyIsConsumed() {
    __Game game = launch().get();
    // Both the press and the release of back are consumed, and the activity keeps running.
    assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
    assertFalse(game.isFinishing());
  }

  @Test
  public void destroyReleasesTheSoundAndTheImages() {
    ActivityController<__Game> controller = launch();
    // Loaded before destroy so that the test can see it recycled.
    Bitmap splash = TextureManager.instance().texture("splash.png");
    controller.pause().stop().destroy();
    assertNull(Sound.instance());
    assertTrue(splash.isRecycled());
  }
}
