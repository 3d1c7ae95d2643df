package norvaVio;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows "Loading..." while the images that the menu and the game share are loaded, then opens the
 * menu. Loading starts once the screen is shown, so the menu cannot be replaced by it.
 */
public class LoadingCanvas extends Canvas implements Runnable
{
    public static Image back;

    NorvaVio AppMidlet;
    boolean loading = false;

    public LoadingCanvas(NorvaVio appMidlet)
    {
        this.AppMidlet = appMidlet;
    }

    protected void showNotify()
    {
        // showNotify runs each time this canvas is shown. The flag keeps loading to a single
        // thread.
        if(!loading)
        {
            loading = true;
            // Loading runs off the UI thread, so paint can show "Loading..." in the meantime.
            new Thread(this).start();
        }
    }

    protected void paint(Graphics g)
    {
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        g.drawString("Loading...", getWidth()/2, getHeight()/2, Graphics.HCENTER|Graphics.BASELINE);
    }

    public void run()
    {
        try
        {
            back = Image.createImage("/res/back.png");
            // Both ad strips show the same bundled banner.
            MenuCanvas.addImg = Image.createImage("/res/add.png");
            // Both fields point to the same Image object.
            MenuCanvas.addImg1 = MenuCanvas.addImg;
            MenuCanvas.iFScreen = Image.createImage("/res/fullscreenad.png");
        }
        catch (IOException e)
        {
            // After a failed load the menu still opens. Images not yet loaded stay null.
            System.out.println("Exception in LoadingCanvas " + e);
        }
        AppMidlet.StartMenuScreen();
    }

    /**
     * Resizes by nearest neighbour over the ARGB pixels, so transparent pixels stay transparent and
     * each frame of a sprite sheet keeps its own columns.
     */
    public static Image scaleImage(Image src, int w, int h)
    {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] srcRGB = new int[srcW * srcH];
        src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);

        int[] rgb = new int[w * h];
        for(int y = 0; y < h; y++)
        {
            for(int x = 0; x < w; x++)
            {
                // Integer division rounds down, so indices stay inside the source. For example,
                // going from 480 to 240 wide, x=10 reads source column 10*480/240 = 20.
                rgb[y * w + x] = srcRGB[(y * srcH / h) * srcW + x * srcW / w];
            }
        }
        // processAlpha is true, so the source alpha is kept.
        return Image.createRGBImage(rgb, w, h, true);
    }
}
