package norvaVio.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import norvaVio.GameCanvas;
import norvaVio.LoadingCanvas;

public class TreeBackground {
    // save objet of Game Canvas main
    GameCanvas GC;
    // all Images
    public Image BG;

    // Variables
    private int AdsHeightDisplacement = 0;

    // constructor
    public TreeBackground(GameCanvas canvas) {
        GC = canvas;
    }

    // Load the BG image
    public void loadImage() {
        try {
            // Stretched to fill the whole screen.
            BG = LoadingCanvas.scaleImage(Image.createImage("/res/items/backgrounds/gamebackground.png"), GC.ScreenW, GC.ScreenH);
        } catch (Exception e) {
            System.out.println("Exce background");
        }
    }

    // delete images from memory
    public void deleteBackground() {
        // draw then passes null to drawImage, which throws, so reload before drawing again.
        BG = null;
    }

    // Draw the Image on the GameCanvas Graphics
    public void draw(Graphics g) {
        {
            // Anchor 0 counts as top-left, covering the screen from the origin.
            g.drawImage(BG, 0, 0, 0);
        }
    }
}
