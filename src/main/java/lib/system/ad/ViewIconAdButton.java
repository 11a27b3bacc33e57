/*
 * Image button that shows a remote icon selected by its number. start() downloads PATH + number +
 * ".png" on a new thread and posts the drawable to the main thread. That post also enables clicks.
 * A click then opens GOTO + number + ".html" through an ACTION_VIEW intent. Until a download
 * succeeds, clicks do nothing, and destroy() clears the image and listener.
 */
package lib.system.ad;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import lib.system.entry.UtilWithConext;

@SuppressLint("ViewConstructor")
public class ViewIconAdButton extends ImageView implements View.OnClickListener
{
  
  //################### DEFINE ####################
  //Web Server
  private static final int      SIZE                    = 100;
  /**
   * PATH and GOTO are prefixes that are completed with the button number and a file extension.
   */
  private static final String   PATH                    = "http://ads.example/apps/inuniwa_android/img/homeicon";
  private static final String   GOTO                    = "http://ads.example/apps/inuniwa_android/homeicon";

  //################### Member ##################
  private int                   _number                 = 0;
  /**
   * Set true only on the main thread after an image is applied; it stays false if the download
   * fails.
   */
  private boolean               _canPress               = false;
  //################### Constructor ###############
  public ViewIconAdButton(int prm_number,float prm_rate)
  {
    super(UtilWithConext.staticContext());
    
    _number = prm_number;
    // The square side is SIZE times the rate, truncated; rate 1.5 gives a 150 by 150 view.
    super.setLayoutParams(new ViewGroup.LayoutParams((int)(SIZE * prm_rate),(int)(SIZE * prm_rate)));
    super.setOnClickListener(this);
  }
  //--------------------------------------------------------
  // 不要になったメモリの開放
  //--------------------------------------------------------
  public void destroy()
  {
    super.setImageDrawable(null);
    super.setOnClickListener(null);
  }
  //--------------------------------------------------------
  //#******************** click event ***********************
  //--------------------------------------------------------
  public void onClick(View prm_button)
  {
    if(_canPress)
    {
      try
      {
        // For number 3 this builds GOTO + "3.html".
        Uri    uri    = Uri.parse(GOTO + _number + ".html");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        getContext().startActivity(intent);
      }
      catch(Exception e)
      {
        // Any failure, such as no activity able to handle the intent, is printed and the click is
        // ignored.
        e.printStackTrace();
      }
    }
  }
  //--------------------------------------------------------
  //#******************** STARTUP ***********************
  //--------------------------------------------------------
  public void start()
  {
    // Each call starts a separate thread and download; nothing prevents repeated calls.
    Thread loader_thread = new Thread(  new LoadAsync( PATH + _number + ".png") );
    loader_thread.setName("ViewIconAdButton");
    loader_thread.start();
  }
  //---------------------------------------------------------------------------------------------
  //#******************************* Private Classes *************************************
  //---------------------------------------------------------------------------------------------
  class LoadAsync implements Runnable
  {
    private String _url               = "";

    public LoadAsync(String prm_url)
    {
      _url = prm_url;
    }

    //SubThread
    public void run()
    {
      Drawable loadedDrawable = null;
      InputStream is = null;
      URLConnection conn = null;
      
      try
      {
        URL imageUrl = new URL(_url);
        conn = imageUrl.openConnection();
              // Read and connect timeouts are 30 seconds each, so a stalled server ends the thread
              // with an IOException rather than blocking forever.
              conn.setReadTimeout(30000);
              conn.setConnectTimeout(30000);
              conn.connect();
        is = conn.getInputStream();
        // createFromStream returns null for undecodable data; in that case nothing is posted and
        // the button stays unclickable.
        loadedDrawable = Drawable.createFromStream(is , "");
        is.close();
      }
      catch (MalformedURLException e)
      {
        loadedDrawable = null;
      }
      catch (IOException e)
      {
        loadedDrawable = null;
      }

      try
      {
        // A second close covers the case where an exception skipped the first one; a failing close
        // also discards the drawable.
        if(is != null)              is.close();
      }
      catch (IOException e)
      {
        loadedDrawable = null;
      }

      if(loadedDrawable != null)
      {
        final Drawable resultDrawable = loadedDrawable;
        // The view may only be changed on the UI thread, so the result is posted to a Handler on
        // the main looper.
        new Handler( ViewIconAdButton.this.getContext().getMainLooper() ).post( new Runnable()
          {
            public void run()
            {
              if (ViewIconAdButton.this != null)
              {
                ViewIconAdButton.this.setImageDrawable(resultDrawable);
                _canPress = true;
              }
            }
          });
      }
   }
  }
  //----------------------------------------------
  //-------------- END OF FILE -----------------
  //----------------------------------------------
}
