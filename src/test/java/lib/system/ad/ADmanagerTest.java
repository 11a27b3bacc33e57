/*
 * Robolectric tests of the ad layers inside __Game: which layers each viewVisible call shows and
 * where, an icon ad fetched over HTTP through a local proxy, and the layers following the
 * activity's pause, resume and destroy.
 */
package lib.system.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.app.inuniwa.__Game;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

import lib.system.entry.UtilPos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ADmanagerTest
{
  private static ADmanager ads(__Game prm_game)
  {
    // The content view's first child is GameSystem, and its first child is the ADmanager.
    ViewGroup system = (ViewGroup)((ViewGroup)prm_game.findViewById(android.R.id.content)).getChildAt(0);
    return (ADmanager)system.getChildAt(0);
  }

  @Test
  public void viewVisibleShowsTheLayersOfEachMode()
  {
    __Game game = Robolectric.buildActivity(__Game.class).setup().get();
    ADmanager ad = ads(game);
    // Layers are picked by their index among ADmanager's children.
    View icon2 = ad.getChildAt(1);
    View banner = ad.getChildAt(2);
    View big = ad.getChildAt(4);
    View icon = ad.getChildAt(5);
    float rate = UtilPos.rg();

    game.viewVisible(1, 3, false, true);
    // Idling runs any work viewVisible posted to the main looper before the checks.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, banner.getVisibility());
    // Example: rate 2.25 and oy 0 lift the banner by (int)231.75 = 231 pixels.
    assertEquals(-((int)(103 * rate) + (int)UtilPos.oy()), banner.getTranslationY(), 0);
    assertEquals(View.VISIBLE, icon2.getVisibility());
    // With ox 60, the same rate puts the second icon row at x (int)(135 + 60) = 195.
    assertEquals((int)(60 * rate + UtilPos.ox()), icon2.getTranslationX(), 0);
    assertEquals(-(int)(290 * rate + UtilPos.oy()), icon2.getTranslationY(), 0);
    assertEquals(View.VISIBLE, icon.getVisibility());
    assertEquals(View.VISIBLE, big.getVisibility());

    game.viewVisible(2, 1, false, false);
    shadowOf(Looper.getMainLooper()).idle();
    // Here the banner is lifted by the vertical offset alone.
    assertEquals(-(int)UtilPos.oy(), banner.getTranslationY(), 0);
    assertEquals(View.GONE, icon2.getVisibility());
    assertEquals(View.VISIBLE, icon.getVisibility());
    assertEquals(View.GONE, big.getVisibility());

    game.viewVisible(0, 0, false, false);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.GONE, banner.getVisibility());
    assertEquals(View.GONE, icon.getVisibility());
  }

  @Test
  public void iconAdShowsTheServedImageAndOpensItsPageOnlyOnceShown() throws Exception
  {
    byte[] image = Files.readAllBytes(Paths.get("src/main/assets/splash.png"));
    AtomicInteger answered = new AtomicInteger();
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", prm_exchange ->
    {
      // Through a proxy the request line carries the full URL, so all of it is compared; only one
      // icon image is served and every other request gets 404.
      boolean served = prm_exchange.getRequestURI().toString().equals("http://ads.example/apps/inuniwa_android/img/homeicon4.png");
      prm_exchange.sendResponseHeaders(served ? 200 : 404, served ? image.length : -1);
      try (OutputStream out = prm_exchange.getResponseBody())
      {
        if(served) out.write(image);
      }
      // Counted after the reply, so the wait loop can tell when every icon's request has been
      // answered.
      answered.incrementAndGet();
    });
    server.start();
    // the ad server's host is reached through this machine
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    try
    {
      __Game game = Robolectric.buildActivity(__Game.class).setup().get();
      ADmanager ad = ads(game);
      // The first button of row 1 is icon 1, whose image gets 404; the first button of row 2 is
      // icon 4, which is served.
      ViewIconAdButton failed = (ViewIconAdButton)((ViewGroup)ad.getChildAt(0)).getChildAt(0);
      ViewIconAdButton shown = (ViewIconAdButton)((ViewGroup)ad.getChildAt(1)).getChildAt(0);
      // Waits up to 1000 x 10 ms for five answers, one per icon 1 to 5, and for icon 4's image to
      // land.
      for(int wait = 0; (answered.get() < 5 || shown.getDrawable() == null) && wait < 1000; ++wait)
      {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
      }
      // A short extra wait and idle let any late result reach its button.
      Thread.sleep(200);
      shadowOf(Looper.getMainLooper()).idle();

      assertNull(failed.getDrawable());
      failed.performClick();
      // An icon whose image never loaded opens nothing when clicked.
      assertNull(shadowOf(game).getNextStartedActivity());
      shown.performClick();
      assertEquals("http://ads.example/apps/inuniwa_android/homeicon4.html", shadowOf(game).getNextStartedActivity().getDataString());
    }
    finally
    {
      // Cleared so that later tests do not route through the stopped server.
      System.clearProperty("http.proxyHost");
      System.clearProperty("http.proxyPort");
      server.stop(0);
    }
  }

  @Test
  public void adLayersFollowThePauseResumeAndDestroyOfTheGame()
  {
    ActivityController<__Game> controller = Robolectric.buildActivity(__Game.class).create();
    ADmanager ad = ads(controller.get());
    ViewGroup icon = (ViewGroup)ad.getChildAt(0);
    WebView banner = (WebView)ad.getChildAt(2);
    WebView help = (WebView)ad.getChildAt(3);
    // create alone does not resume the help view.
    assertFalse(shadowOf(help).wasOnResumeCalled());

    controller.start().resume();
    float rate = UtilPos.rg();
    assertTrue(shadowOf(banner).wasOnResumeCalled());
    assertTrue(shadowOf(help).wasOnResumeCalled());
    // The help view sits at 400, 283 game units and is 240 wide; at rate 2.25 and ox 60, x is
    // (int)(900 + 60) = 960.
    assertEquals((int)(400 * rate + UtilPos.ox()), help.getTranslationX(), 0);
    assertEquals((int)(283 * rate + UtilPos.oy()), help.getTranslationY(), 0);
    assertEquals((int)(240 * rate), help.getLayoutParams().width);

    controller.pause();
    assertTrue(shadowOf(banner).wasOnPauseCalled());
    assertTrue(shadowOf(help).wasOnPauseCalled());

    controller.stop().destroy();
    assertTrue(shadowOf(banner).wasDestroyCalled());
    assertTrue(shadowOf(help).wasDestroyCalled());
    // After destroy an icon button no longer reacts to clicks.
    assertFalse(icon.getChildAt(0).hasOnClickListeners());
  }
}
