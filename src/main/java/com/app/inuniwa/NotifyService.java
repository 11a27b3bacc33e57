/*
 * A started service that, on each start, drops its pending reminders and schedules four new ones
 * on a Handler, due one to four HOURTIMEs after Common's saved time. Every reminder posts the same
 * notification ID, so each replaces the one before, and tapping it opens __Game. Destroying the
 * service removes the pending reminders and the notification on show.
 */
package com.app.inuniwa;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

/**
 * Runs while the player is away: one reminder an hour, counted from Common's saved time.
 */
public class NotifyService extends Service {
  private static final String CHANNEL = "away";
  private static final int ID = 1;
  /**
   * Sixty MINTIMEs; the reminder for message idx falls (idx + 1) of these after the save.
   */
  private static final long HOURTIME = _DEFINE.MINTIME * 60;
  private static final String[] MESSAGES = { _DEFINE.SERVICE_MES1, _DEFINE.SERVICE_MES2,
                                             _DEFINE.SERVICE_MES3, _DEFINE.SERVICE_MES4 };
  private Handler _handler = new Handler();

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Clears reminders from an earlier start, so a repeated start does not post each message
    // twice.
    _handler.removeCallbacksAndMessages(null);
    Common.load( this );
    long away = System.currentTimeMillis() - Common._saveTime;
    for ( int idx = 0 ; idx < MESSAGES.length ; ++idx ) {
      final String message = MESSAGES[idx];
      // Example: away 1.5 HOURTIMEs gives delays 0, 0.5, 1.5 and 2.5 HOURTIMEs, so an overdue
      // reminder shows at once.
      long delay = Math.max(0, HOURTIME * (idx + 1) - away);
      _handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          remind( message );
        }
      }, delay);
    }
    // START_STICKY has the system restart the service after killing it; the intent is never read
    // here.
    return START_STICKY;
  }

  private void remind( String message ) {
    NotificationManager manager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
    Notification.Builder builder;
    if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
      manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
      builder = new Notification.Builder(this, CHANNEL);
    } else {
      builder = new Notification.Builder(this);
    }
    Intent open = new Intent(this, __Game.class);
    builder.setSmallIcon(R.drawable.icon)
           .setContentTitle(getString(R.string.app_name))
           .setContentText(message)
           .setAutoCancel(true)
           .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE));
    manager.notify(ID, builder.build());
  }

  @Override
  public void onDestroy() {
    _handler.removeCallbacksAndMessages(null);
    ((NotificationManager)getSystemService(NOTIFICATION_SERVICE)).cancel(ID);
    super.onDestroy();
  }
}
