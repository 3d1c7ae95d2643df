/*
 * Loads a two-frame star strip scaled to the screen and exposes it as a sprite that the caller
 * places and paints. loadImage and then createSprite must run before setPosition or draw.
 */
package norvaVio.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import norvaVio.GameCanvas;
import norvaVio.LoadingCanvas;

public class Stars {

    GameCanvas GC;
    // all Images
    Image starImage;
    // sprites
    Sprite starSprite;


    public Stars(GameCanvas GC) {
        this.GC = GC;
    }

    public void loadImage(int index) {
        try {
            int w = (int) (0.08333333333333331 * GC.ScreenW);
            int h = (int) (0.0625 * GC.ScreenH);
            // The strip holds two frames side by side, and on a 320-pixel-high screen each frame
            // is 20 pixels tall.
            starImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/stars/score_0.png"), 2 * w, h);
        } catch (Exception e) {
            System.out.println("Exception in loading Player " + e);
        }
    }

    // creates the sprite
    public void createSprite() {
        this.starSprite = new Sprite(starImage, starImage.getWidth() / 2, starImage.getHeight());
    }

    public Sprite getSprite() {
        return this.starSprite;
    }

    public void setPosition(int x, int y) {

        // The caller's coordinates become the sprite's top-left corner.
        starSprite.setPosition(x, y);
    }

    public void draw(Graphics g) {
        starSprite.paint(g);
    }
}
