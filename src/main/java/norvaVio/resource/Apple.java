/*
 * Holds two sprites cut from the same apple picture, one for a falling apple and one for a carried
 * apple. Callers run loadImage, then createSprite, then setPosition and draw, because the sprites
 * are built from the loaded images.
 */
package norvaVio.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import norvaVio.GameCanvas;
import norvaVio.LoadingCanvas;

public class Apple {
    GameCanvas GC;

    public Image carriedAppleImage;
    public Image fallingAppleImage;

    public Sprite fallingAppleSprite;
    public Sprite carriedAppleSprite;

    public Apple(GameCanvas GC) {
        this.GC = GC;
    }

    public void loadImage() {
        try {
            // Sizes follow the screen: on a 240 by 320 screen both w and h come out as 30.
            int w = (int) (0.125 * GC.ScreenW);
            int h = (int) (0.09375 * GC.ScreenH);
            carriedAppleImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/apple/apple.png"), w, h);
            fallingAppleImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/apple/apple.png"), w, h);
        } catch (Exception e) {
            System.out.println("Exception in loading Player " + e);
        }
    }

    // creates the sprite
    public void createSprite() {
        this.fallingAppleSprite = new Sprite(fallingAppleImage);
        this.carriedAppleSprite = new Sprite(carriedAppleImage);
    }

    public void setPosition(int x, int y) {
        fallingAppleSprite.setPosition(x, y);
        carriedAppleSprite.setPosition(x, y);
    }

    // draw the sprite
    public void draw(Graphics g) {
        // setPosition gives both sprites the same spot, so the carried apple is painted over the
        // falling one.
        fallingAppleSprite.paint(g);
        carriedAppleSprite.paint(g);
    }
}
