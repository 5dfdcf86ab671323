/*
 * Holds one placed clothing bitmap: the image, its category, the index it was chosen with, and a
 * movable top-left position. StartX and StartY keep the first position. setX and setY, called by
 * PuzzleView while dragging and nudging, change only the current coordinates.
 */
package bradezo.princess.dress;

import android.graphics.Bitmap;
import android.graphics.Point;

public class ColorParts {
    int StartX;
    int StartY;
    int position;
    Main.DRESSING_TYPE type;
    private int coordX;
    private int coordY;
    private final int Height;
    private final int Width;
    private final Bitmap img;

    public ColorParts(Bitmap visual, Point p, int i, Main.DRESSING_TYPE _type) {
        img = visual;
        type = _type;
        StartX = p.x;
        StartY = p.y;
        coordX = p.x;
        coordY = p.y;
        position = i;
        // Size is read once from the bitmap, so it matches the already scaled image that
        // PuzzleView passes in.
        Height = visual.getHeight();
        Width = visual.getWidth();
    }

    public Main.DRESSING_TYPE getType() {
        return type;
    }

    public int getHeight() {
        return Height;
    }

    public int getWidth() {
        return Width;
    }

    void setX(int x) {
        coordX = x;
    }

    public int getX() {
        return coordX;
    }

    void setY(int y) {
        coordY = y;
    }

    public int getY() {
        return coordY;
    }

    public Bitmap getBitmap() {
        return img;
    }
}
