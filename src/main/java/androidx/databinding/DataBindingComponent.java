package androidx.databinding;

/**
 * Generated into every data-binding app (databinding-runtime does not ship it). The app's binding adapters are all
 * static, so the component has no getters.
 */
public interface DataBindingComponent {
}
