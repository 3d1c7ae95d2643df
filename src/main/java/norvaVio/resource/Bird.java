/*
 * Builds the bird sprite from an eight-frame horizontal strip scaled to the screen and paints it
 * at a fixed spot. Call loadImage, then createSprite, then setPosition or draw.
 */
package norvaVio.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import norvaVio.GameCanvas;
import norvaVio.LoadingCanvas;

public class Bird {

    GameCanvas GC;
    // all Images
    Image birdImage;
    // sprites
    Sprite birdSprite;

    public Bird(GameCanvas GC) {
        this.GC = GC;
    }

    public void loadImage() {
        try {
            int w = (int) (0.36666666666666664 * GC.ScreenW);
            // On a 320-pixel-high screen each frame is 100 pixels tall.
            int h = (int) (0.3125 * GC.ScreenH);
            birdImage = LoadingCanvas.scaleImage(Image.createImage("/res/item/actor/bird.png"), 8 * w, h);
        } catch (Exception e) {
            System.out.println("Exception in loading Player " + e);
        }
    }

    // creates the sprite
    public void createSprite() {
        this.birdSprite = new Sprite(birdImage, birdImage.getWidth() / 8, birdImage.getHeight());
    }

    public Sprite getSprite() {
        return this.birdSprite;
    }

    // set the position
    public void setPosition() {
        {
            // Subtracting one frame width puts the sprite's right edge on the vertical centre
            // line, with its top at half the screen height.
            birdSprite.setPosition(GC.ScreenW / 2 - birdSprite.getWidth(), GC.ScreenH / 2);
        }

    }

    // draw the sprite
    public void draw(Graphics g) {
        birdSprite.paint(g);
    }
}
