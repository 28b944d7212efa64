/*
 * Composes size transforms: apply feeds each step's output into the next, in the order the steps
 * were added. An empty chain returns its input unchanged.
 */
package geometry;

import java.util.ArrayList;
import java.util.List;

public class TransformChain implements SizeTransform {
    public final List<SizeTransform> transforms = new ArrayList<>();

    @Override
    public Size apply(Size size) {
        for (SizeTransform transform : transforms) {
            size = transform.apply(size);
        }
        return size;
    }

    public void addTransform(SizeTransform transform) {
        transforms.add(transform);
    }
}
