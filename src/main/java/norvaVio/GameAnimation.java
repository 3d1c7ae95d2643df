package norvaVio;

import java.util.TimerTask;

/**
 * Runs on the game canvas's timer every 50 ms. Each repaint calls GameCanvas.paint, which draws
 * the frame and advances the game.
 */
public class GameAnimation extends TimerTask
{
    GameCanvas GC;

    public GameAnimation(GameCanvas GC)
    {
        this.GC = GC;
    }

    public void run()
    {
        // This only asks for a repaint. The frame is drawn and advanced later in paint, on the UI
        // thread.
        GC.repaint();
    }
}
