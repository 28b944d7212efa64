/*
 * One step that maps a size to another size.
 */
package geometry;

public interface SizeTransform {
    Size apply(Size size);
}
