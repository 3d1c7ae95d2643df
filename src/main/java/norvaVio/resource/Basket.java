/*
 * Builds the basket sprite from a horizontal strip of ten equal frames scaled to the screen,
 * places it near the bottom and paints it. loadImage must run before createSprite, which must run
 * before setPosition or draw.
 */
package norvaVio.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import norvaVio.GameCanvas;
import norvaVio.LoadingCanvas;
import norvaVio.MenuCanvas;

public class Basket {

    GameCanvas GC;
    // all Images
    Image basketImage;
    // sprites
    Sprite basketSprite;

    public Basket(GameCanvas GC) {
        this.GC = GC;
    }

    public void loadImage() {
        try {
            int w = (int) (0.30833333333333335 * GC.ScreenW);
            int h = (int) (0.2125 * GC.ScreenH);
            // The strip is ten frame widths wide, so createSprite can cut it into ten frames of
            // roughly w by h.
            basketImage = LoadingCanvas.scaleImage(Image.createImage("/res/item/actor/basket.png"), 10 * w, h);
        } catch (Exception e) {
            System.out.println("Exception in loading Player " + e);
        }
    }

    // creates the sprite
    public void createSprite() {
        this.basketSprite = new Sprite(basketImage, basketImage.getWidth() / 10, basketImage.getHeight());
    }

    public Sprite getSprite() {
        return this.basketSprite;
    }

    // set the position
    public void setPosition() {
        {
            // The left edge sits at the horizontal centre, and the bottom is raised by two thirds
            // of the height of the menu add image.
            basketSprite.setPosition(GC.ScreenW / 2, GC.ScreenH - basketSprite.getHeight() - MenuCanvas.addImg.getHeight() * 2 / 3);
        }
    }

    // draw the sprite
    public void draw(Graphics g) {
        basketSprite.paint(g);
    }
}
