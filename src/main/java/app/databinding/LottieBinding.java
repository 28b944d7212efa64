/*
 * Abstract binding whose constructor accepts an animation view but keeps no reference to it,
 * passing only the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends ViewDataBinding {

    public LottieBinding(@Nullable Object bindingComponent, @NonNull View root,
                            int localFieldCount, @Nullable LottieAnimationView mAnimation) {
        super(bindingComponent, root, localFieldCount);
    }
}
