/*
 * Stores two dimensions by magnitude only: width 200 and height 300 give max 300 and min 200, the
 * same as 300 by 200.
 */
package geometry;

public class Size {
    public int max;
    public int min;

    public Size(int width, int height) {
        max = Math.max(width, height);
        min = Math.min(width, height);
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }
}
