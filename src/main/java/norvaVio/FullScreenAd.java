package norvaVio;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The full-screen ad that opens every round. A stand-in for the ad network: a bundled placeholder
 * picture and a link on this machine. Select opens the link, and any key or a touch closes the ad
 * so the round goes on.
 */
public class FullScreenAd
{
    public static String adURL = "http://localhost/ads/fullscreen";

    NorvaVio AppMidlet;
    Image adImage;

    public FullScreenAd(NorvaVio appMidlet)
    {
        this.AppMidlet = appMidlet;
    }

    public void LoadImages(int w, int h)
    {
        try
        {
            // The placeholder is stretched to the size passed in. If it fails to load, adImage
            // stays null.
            adImage = LoadingCanvas.scaleImage(Image.createImage("/res/fullscreenad.png"), w, h);
        }
        catch (IOException e)
        {
            System.out.println("Exception in FullScreenAd " + e);
        }
    }

    public void DrawFullScreenAd(Graphics g)
    {
        g.drawImage(adImage, 0, 0, Graphics.TOP|Graphics.LEFT);
    }

    public void keyPressed(int keyCode)
    {
        // Only select (-5) opens the link. Every key closes the ad either way.
        if(keyCode == -5)
        {
            // A failed platformRequest is ignored, so the ad still closes.
            try
            {
                AppMidlet.platformRequest(adURL);
            }
            catch (Exception e)
            {
            }
        }
        GameCanvas.CurrentScreen = GameCanvas.GScreen;
    }

    public void pointerReleased(int x, int y)
    {
        GameCanvas.CurrentScreen = GameCanvas.GScreen;
    }
}
