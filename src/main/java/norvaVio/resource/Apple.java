package norvaVio.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import norvaVio.GameCanvas;
import norvaVio.LoadingCanvas;

public class Apple {
    GameCanvas GC;

    public Image appleImage_1;
    public Image appleImage_0;

    public Sprite appleSprite_0;
    public Sprite appleSprite_1;

    public Apple(GameCanvas GC) {
        this.GC = GC;
    }

    public void loadImage() {
        try {
            int w = (int) (0.125 * GC.ScreenW);
            int h = (int) (0.09375 * GC.ScreenH);
            appleImage_1 = LoadingCanvas.scaleImage(Image.createImage("/res/items/apple/apple.png"), w, h);
            appleImage_0 = LoadingCanvas.scaleImage(Image.createImage("/res/items/apple/apple.png"), w, h);
        } catch (Exception e) {
            System.out.println("Exception in loading Player " + e);
        }
    }

    // creates the sprite
    public void createSprite() {
        this.appleSprite_0 = new Sprite(appleImage_0);
        this.appleSprite_1 = new Sprite(appleImage_1);
    }

    public void setPosition(int x, int y) {
        appleSprite_0.setPosition(x, y);
        appleSprite_1.setPosition(x, y);
    }

    // draw the sprite
    public void draw(Graphics g) {
        appleSprite_0.paint(g);
        appleSprite_1.paint(g);
    }
}
