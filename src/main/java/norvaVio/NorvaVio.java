package norvaVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet. It opens on the loading screen, which opens the menu once the shared images are
 * loaded. There is only one game canvas, so a new round resets it instead of adding a second timer.
 */
public class NorvaVio extends MIDlet
{
    Display display;
    MenuCanvas menu;
    GameCanvas game;

    protected void startApp()
    {
        // startApp runs again on resume. This check keeps a resume from reopening the loading
        // screen.
        if(display == null)
        {
            display = Display.getDisplay(this);
            display.setCurrent(new LoadingCanvas(this));
        }
    }

    protected void pauseApp()
    {
    }

    protected void destroyApp(boolean unconditional)
    {
    }

    public void StartMenuScreen()
    {
        if(menu == null)
            menu = new MenuCanvas(this);
        display.setCurrent(menu);
    }

    // Every round opens on the full-screen ad. Closing it shows the game screen.
    public void StartGameScreen()
    {
        // Reusing the canvas keeps its one timer. resetObjects only clears the round.
        if(game == null)
            game = new GameCanvas(this);
        else
            game.resetObjects();
        // Set before the canvas is shown, so its first paint draws the ad.
        GameCanvas.CurrentScreen = GameCanvas.FSAScreen;
        display.setCurrent(game);
    }
}
