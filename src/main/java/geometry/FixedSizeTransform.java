/*
 * Ignores its input size and always yields the one size fixed at construction.
 */
package geometry;

public class FixedSizeTransform implements SizeTransform {
    public final Size size;

    public FixedSizeTransform(int width, int height) {
        size = new Size(width, height);
    }

    @Override
    public Size apply(Size size) {
        return this.size;
    }
}
