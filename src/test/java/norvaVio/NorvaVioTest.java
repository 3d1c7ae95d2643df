package norvaVio;

import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * One test for each thing the game does, then the rules they rest on, played on the MIDlet that
 * headless MicroEmulator starts. Tests run in name order: test04 needs the canvas's real timer,
 * which every later test cancels so that frames are stepped by hand, one paint at a time.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NorvaVioTest
{
    // What the host was asked to open by platformRequest: it shows each link as a message.
    static Vector messages = new Vector();
    static Image screen;

    @BeforeClass
    public static void startHost() throws Exception
    {
        // Lets the emulator run with no window.
        System.setProperty("java.awt.headless", "true");
        // Each link passed to platformRequest reaches the test as a message. requested() searches
        // these.
        Message.addListener(new MessageListener()
        {
            public void showMessage(int level, String title, String text, Throwable throwable)
            {
                messages.addElement(text);
            }
        });
        startMIDlet();
        // step() paints here, and pixel checks read from it.
        screen = Image.createImage(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
    }

    static void startMIDlet() throws Exception
    {
        // The MIDlet's classes come from the test's own class loader. That way the static fields
        // read here are the ones the MIDlet sets.
        Headless.main(new String[] {"--usesystemclassloader", "--device",
                "org/microemu/device/large/device.xml", "norvaVio.NorvaVio"});
        waitFor(MenuCanvas.class);
    }

    static Displayable current()
    {
        return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
    }

    static Displayable waitFor(Class type) throws InterruptedException
    {
        // Waits at most 100 x 50 ms, about 5 seconds.
        for(int i = 0; i < 100 && !type.isInstance(current()); i++)
            Thread.sleep(50);
        assertTrue(type.isInstance(current()));
        return current();
    }

    static boolean requested(String url) throws InterruptedException
    {
        for(int i = 0; i < 100; i++)
        {
            for(int j = 0; j < messages.size(); j++)
                if(((String) messages.elementAt(j)).endsWith(url))
                    return true;
            Thread.sleep(50);
        }
        return false;
    }

    // Back to the menu if a round is on, then a touch on Play: the canvas opens on the full-screen ad.
    static GameCanvas play() throws Exception
    {
        if(current() instanceof GameCanvas)
            key((GameCanvas) current(), -7);
        MenuCanvas menu = (MenuCanvas) waitFor(MenuCanvas.class);
        // One pixel below menuTop lies in row 0, which is Play.
        menu.pointerReleased(120, menu.menuTop() + 1);
        return (GameCanvas) waitFor(GameCanvas.class);
    }

    // A round past its ready picture, with the timer stopped.
    static GameCanvas round() throws Exception
    {
        GameCanvas gc = play();
        // With the timer cancelled, only step() and key() play frames. serviceRepaints flushes any
        // repaint still pending.
        gc.timer1.cancel();
        gc.serviceRepaints();
        // Any key but select closes the ad without opening its link.
        key(gc, Canvas.KEY_NUM0);
        step(gc, 42);
        return gc;
    }

    // A key press repaints the canvas, which plays one frame.
    static void key(GameCanvas gc, int keyCode)
    {
        gc.keyPressed(keyCode);
        gc.serviceRepaints();
    }

    static void step(GameCanvas gc, int frames)
    {
        for(int i = 0; i < frames; i++)
            gc.paint(screen.getGraphics());
    }

    static int pixel(Image image, int x, int y)
    {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // The mask drops alpha, so pixels are compared by RGB only.
        return rgb[0] & 0xffffff;
    }

    // Puts the falling apple on the middle of the bird, where both of its sides reach.
    static void catchApple(GameCanvas gc)
    {
        // Tries up to three frames and stops as soon as the catch registers.
        for(int i = 0; i < 3 && !gc.appleCatchB; i++)
        {
            gc.apple.fallingAppleSprite.setVisible(true);
            gc.apple.fallingAppleSprite.setPosition(gc.bird.getSprite().getX() + 29, gc.bird.getSprite().getY());
            step(gc, 1);
        }
        assertTrue(gc.appleCatchB);
    }

    int birdFrame(GameCanvas gc)
    {
        return gc.bird.getSprite().getFrame();
    }

    @Test
    public void test01StartShowsTheMenuOnceImagesAreLoaded()
    {
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof NorvaVio);
        assertTrue(current() instanceof MenuCanvas);
        assertNotNull(LoadingCanvas.back);
        assertNotNull(MenuCanvas.addImg);
    }

    @Test
    public void test02MenuExitEndsTheMIDlet() throws Exception
    {
        MenuCanvas menu = (MenuCanvas) current();
        // Up from Play wraps to Exit, and select then ends the MIDlet. It is restarted for the
        // tests that follow.
        menu.keyPressed(-1);
        menu.keyPressed(-5);
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof NorvaVio);
        startMIDlet();
    }

    @Test
    public void test03RoundOpensOnTheFullScreenAd() throws Exception
    {
        GameCanvas gc = play();
        assertEquals(GameCanvas.FSAScreen, GameCanvas.CurrentScreen);
        // Select on the ad opens its link and also closes it.
        gc.keyPressed(-5);
        assertTrue(requested(FullScreenAd.adURL));
        assertEquals(GameCanvas.GScreen, GameCanvas.CurrentScreen);
    }

    @Test
    public void test04ReadyThenTheTimerCountsDown() throws Exception
    {
        GameCanvas gc = play();
        gc.keyPressed(Canvas.KEY_NUM0);
        // Waits up to 200 x 50 ms for the real timer to move the countdown off 100.
        for(int i = 0; i < 200 && gc.gametimer == 100; i++)
            Thread.sleep(50);
        assertFalse(gc.gameReadyB);
        assertTrue(gc.gametimer < 100);
    }

    @Test
    public void test05BirdMovesAnimatesStaysInBoundsAndStopsOnRelease() throws Exception
    {
        GameCanvas gc = round();
        int x = gc.bird.getSprite().getX();
        key(gc, Canvas.KEY_NUM6);
        int frame = birdFrame(gc);
        // key() already played one frame. The next frame must change the bird's frame.
        step(gc, 1);
        assertTrue(birdFrame(gc) != frame);
        gc.keyReleased(Canvas.KEY_NUM6);
        int moved = gc.bird.getSprite().getX();
        // Once the key is released, two more frames leave the bird where it is.
        step(gc, 2);
        assertTrue(moved > x);
        assertEquals(moved, gc.bird.getSprite().getX());

        key(gc, Canvas.KEY_NUM6);
        step(gc, 40);
        int edge = gc.bird.getSprite().getX();
        // At 240 wide, the right edge must stay less than 8 pixels (ScreenW/30) past mBoundRightX.
        assertTrue(edge + gc.bird.getSprite().getWidth() < gc.mBoundRightX + gc.ScreenW / 30);
        gc.keyReleased(Canvas.KEY_NUM6);

        // A hold at the left edge, mid-height, moves the bird left until release.
        gc.pointerPressed(1, 160);
        step(gc, 2);
        gc.pointerReleased(1, 160);
        int left = gc.bird.getSprite().getX();
        step(gc, 2);
        assertTrue(left < edge);
        assertEquals(left, gc.bird.getSprite().getX());
    }

    @Test
    public void test06CaughtAppleDroppedInTheBasketLightsAStar() throws Exception
    {
        GameCanvas gc = round();
        key(gc, Canvas.KEY_NUM6);
        gc.keyReleased(Canvas.KEY_NUM6);
        catchApple(gc);
        // Caught while facing right, the bird shows frame 2.
        assertEquals(2, birdFrame(gc));
        key(gc, Canvas.KEY_NUM5);
        assertEquals(0, gc.Star[0].getSprite().getFrame());
        assertEquals(1, gc.Star[1].getSprite().getFrame());
        assertEquals(1, gc.basket.getSprite().getFrame());
    }

    @Test
    public void test07NinthStarShowsTheWinPicture() throws Exception
    {
        GameCanvas gc = round();
        key(gc, Canvas.KEY_NUM6);
        gc.keyReleased(Canvas.KEY_NUM6);
        // Nine catches, each dropped in the basket.
        for(int i = 0; i < 9; i++)
        {
            catchApple(gc);
            key(gc, Canvas.KEY_NUM5);
        }
        assertTrue(gc.gameWinB);
        step(gc, 1);
        assertEquals(pixel(gc.tomWinImage, 0, 0), pixel(screen, 120, 160));
    }

    @Test
    public void test08GameOverThenBackAndPlayStartAFreshRound() throws Exception
    {
        GameCanvas gc = round();
        // Runs at most 2000 frames for the countdown to reach 0.
        for(int i = 0; i < 2000 && gc.gametimer > 0; i++)
            step(gc, 1);
        step(gc, 1);
        int exitScreen = pixel(MenuCanvas.iFScreen, 0, 0);
        // The game-over picture is skipped when its frame counter is a multiple of 60.
        if(pixel(screen, 120, 160) != exitScreen)
            assertEquals(pixel(Image.createImage("/res/items/score/gameover.png"), 0, 0), pixel(screen, 120, 160));
        // At most 60 more frames until the exit screen, drawn from iFScreen, appears.
        for(int i = 0; i < 60 && pixel(screen, 120, 160) != exitScreen; i++)
            step(gc, 1);
        assertEquals(exitScreen, pixel(screen, 120, 160));

        Object timer = gc.timer1;
        // A new round reuses the same canvas and the same timer object.
        assertSame(gc, round());
        assertSame(timer, gc.timer1);
        step(gc, 16);
        assertTrue(gc.gametimer < 100);
    }

    @Test
    public void test09StarPausesAndHashResumes() throws Exception
    {
        GameCanvas gc = round();
        key(gc, Canvas.KEY_STAR);
        // mTimer must not move while paused.
        int frame = gc.mTimer;
        step(gc, 5);
        assertEquals(frame, gc.mTimer);
        key(gc, Canvas.KEY_POUND);
        step(gc, 5);
        assertTrue(gc.mTimer > frame);

        key(gc, Canvas.KEY_STAR);
        // A touch while paused resumes the game.
        gc.pointerReleased(120, 160);
        assertFalse(gc.gamePauseB);
    }

    @Test
    public void test10AdStripsOpenTheirLinks() throws Exception
    {
        GameCanvas gc = round();
        key(gc, -1);
        step(gc, 1);
        // Up selects the top strip. It is outlined in 246,234,46, which is 0xf6ea2e, the menu's
        // highlight colour.
        assertEquals(0xf6ea2e, pixel(screen, 120, 35));
        key(gc, -5);
        assertTrue(requested(MenuCanvas.addURL));

        // The bottom strip opens its link on press, not on release.
        gc.pointerPressed(120, 300);
        assertTrue(requested(MenuCanvas.addURL1));
        // Dragging on along the strip opens the link no more.
        int seen = messages.size();
        gc.pointerDragged(130, 300);
        gc.pointerDragged(140, 300);
        // Leaves time for any late request to arrive.
        Thread.sleep(200);
        assertEquals(seen, messages.size());
    }

    @Test
    public void test11TouchOnBackReturnsToTheMenu() throws Exception
    {
        GameCanvas gc = round();
        // A touch in the bottom-right corner is Back.
        gc.pointerPressed(235, 315);
        gc.pointerReleased(235, 315);
        waitFor(MenuCanvas.class);
    }

    @Test
    public void test12OtherScreenSizeShowsTheWarningAndIgnoresInput() throws Exception
    {
        GameCanvas gc = round();
        // Swapped sizes give a 320x240 landscape canvas, which is not the laid-out size.
        gc.sizeChanged(Constants.CANVAS_HEIGHT, Constants.CANVAS_WIDTH);
        key(gc, Canvas.KEY_STAR);
        assertFalse(gc.gamePauseB);
        step(gc, 1);
        // 0x191919 is 25,25,25, the warning's background.
        assertEquals(0x191919, pixel(screen, 1, 1));
        gc.sizeChanged(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
        key(gc, Canvas.KEY_STAR);
        assertTrue(gc.gamePauseB);
    }

    @Test
    public void test13AppleFallingPastUndoesOneCatchButNeverBelowZero() throws Exception
    {
        GameCanvas gc = round();
        key(gc, Canvas.KEY_NUM6);
        gc.keyReleased(Canvas.KEY_NUM6);
        catchApple(gc);
        key(gc, Canvas.KEY_NUM5);
        assertEquals(1, gc.basket.getSprite().getFrame());

        // Facing left, the bird drops the apple beside the basket; it is put at the bottom edge.
        for(int miss = 0; miss < 2; miss++)
        {
            key(gc, Canvas.KEY_NUM4);
            gc.keyReleased(Canvas.KEY_NUM4);
            catchApple(gc);
            key(gc, Canvas.KEY_NUM5);
            // The apple is put at the bottom edge, so the next frame counts it as fallen past.
            gc.apple.carriedAppleSprite.setPosition(gc.apple.carriedAppleSprite.getX(), gc.ScreenH - 5);
            step(gc, 1);
            // The first miss undoes the one catch. The second must not take the count below zero.
            assertEquals(1, gc.Star[0].getSprite().getFrame());
            assertEquals(0, gc.basket.getSprite().getFrame());
        }
    }

    @Test
    public void test14UpAndDownWrapOverTheAdsOnlyWhileTheyAreOn() throws Exception
    {
        GameCanvas gc = round();
        // With both ads on, the selection runs 0..2. Down from 2 wraps to 0, and Up from 0 wraps
        // to 2.
        key(gc, -2);
        assertEquals(2, gc.selectedMenu);
        key(gc, -2);
        assertEquals(0, gc.selectedMenu);
        key(gc, -1);
        assertEquals(2, gc.selectedMenu);

        // These flags are static and shared by every test, so finally puts them back.
        GameCanvas.isAdsOn[0] = GameCanvas.isAdsOn[1] = false;
        try
        {
            gc = round();
            key(gc, -1);
            // With the ads off, only the middle item, 1, can be selected.
            assertEquals(1, gc.selectedMenu);
            key(gc, -2);
            assertEquals(1, gc.selectedMenu);
        }
        finally
        {
            GameCanvas.isAdsOn[0] = GameCanvas.isAdsOn[1] = true;
        }
    }

    @Test
    public void test15CatchSwitchesTheBirdToItsCarryingFrames() throws Exception
    {
        GameCanvas gc = round();
        key(gc, Canvas.KEY_NUM4);
        gc.keyReleased(Canvas.KEY_NUM4);
        assertEquals(7, birdFrame(gc));
        catchApple(gc);
        assertEquals(4, birdFrame(gc));
        key(gc, Canvas.KEY_NUM5);
        assertEquals(6, birdFrame(gc));
        catchApple(gc);
        assertEquals(4, birdFrame(gc));
    }
}
