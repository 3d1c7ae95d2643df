package norvaVio;

/**
 * The screen the game is laid out for: a 240x320 portrait phone. Any other canvas size shows the
 * orientation warning.
 */
public class Constants
{
    /**
     * The tests draw every frame onto an image of exactly this size.
     */
    public static final int CANVAS_WIDTH = 240;
    public static final int CANVAS_HEIGHT = 320;
}
