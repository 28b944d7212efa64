/*
 * Keeps width and height exactly as given, alongside the max and min that the base class computes.
 */
package geometry;

public class RotatedSize extends Size {
    public int width;
    public int height;

    public RotatedSize(int width, int height) {
        super(width, height);
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
