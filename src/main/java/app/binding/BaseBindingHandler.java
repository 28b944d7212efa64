/*
 * Empty subclass of the data-binding observable base that adds no members of its own.
 */
package app.binding;

public class BaseBindingHandler extends androidx.databinding.BaseObservable {

}
