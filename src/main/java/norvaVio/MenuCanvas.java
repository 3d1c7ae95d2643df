package norvaVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The menu: Play starts a round and Exit ends the MIDlet, chosen with up/down and select or by a
 * touch. It also holds the ad network's images and links, which LoadingCanvas loads and the game
 * screen shows. They are a stand-in: bundled placeholder images and links on this machine.
 */
public class MenuCanvas extends Canvas
{
    public static Image addImg;
    public static Image addImg1;
    public static Image iFScreen;
    public static String addURL = "http://localhost/ads/top";
    public static String addURL1 = "http://localhost/ads/bottom";

    String[] menuItems = {"Play", "Exit"};
    int selectedMenu = 0;
    int itemHeight = 40;
    Font menuFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);

    NorvaVio AppMidlet;

    public MenuCanvas(NorvaVio appMidlet)
    {
        this.AppMidlet = appMidlet;
    }

    // Items are stacked around the middle of the screen, one itemHeight each.
    int menuTop()
    {
        // On a 320-high screen with two 40-pixel items: 160 - 40 = 120. Play covers y 120..159 and
        // Exit covers 160..199.
        return getHeight()/2 - itemHeight * menuItems.length / 2;
    }

    protected void paint(Graphics g)
    {
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setFont(menuFont);
        for(int i = 0; i < menuItems.length; i++)
        {
            int y = menuTop() + i * itemHeight;
            if(i == selectedMenu)
            {
                g.setColor(246, 234, 46);
                g.drawRect(getWidth()/4, y, getWidth()/2, itemHeight - 4);
            }
            g.setColor(255, 255, 255);
            g.drawString(menuItems[i], getWidth()/2, y + (itemHeight - 4 - menuFont.getHeight())/2, Graphics.HCENTER|Graphics.TOP);
        }
    }

    protected void keyPressed(int keyCode)
    {
        switch (keyCode)
        {
        case -1:
            // Up (-1). Adding length-1 before the modulo keeps the index non-negative, so Up from
            // 0 wraps to 1.
            selectedMenu = (selectedMenu + menuItems.length - 1) % menuItems.length;
            break;
        // Down (-2) wraps from the last item back to 0.
        case -2:
            selectedMenu = (selectedMenu + 1) % menuItems.length;
            break;
        case -5:
            HandleOkKey();
            break;
        default:
            break;
        }
        // Repaints after every key, handled or not.
        repaint();
    }

    protected void pointerReleased(int x, int y)
    {
        // A touch outside the items is ignored. Inside them, it picks the row and acts on it at
        // once, with no separate select.
        if(y >= menuTop() && y < menuTop() + itemHeight * menuItems.length)
        {
            selectedMenu = (y - menuTop()) / itemHeight;
            HandleOkKey();
        }
    }

    void HandleOkKey()
    {
        // Index 0 is Play. Any other index exits.
        if(selectedMenu == 0)
            AppMidlet.StartGameScreen();
        else
            AppMidlet.notifyDestroyed();
    }
}
