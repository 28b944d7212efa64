/*
 * Abstract data-binding holder for a layout with a button, an image, a frame and a label. The
 * constructor passes binding setup to ViewDataBinding and keeps the four view references. A
 * concrete subclass implements setViewModel to store the FingerprintUiHelper view model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fingerprint.FingerprintUiHelper;

public abstract class ButtonImageBinding extends ViewDataBinding {
    // variables
    public FingerprintUiHelper mViewModel;
    // views
    public final Button mButton;
    public final ImageView mImage;
    public final FrameLayout mFrame;
    public final TextView mLabel;

    public ButtonImageBinding(Object bindingComponent, View root, int localFieldCount
        , Button button
        , ImageView image
        , FrameLayout frame
        , TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.mButton = button;
        this.mImage = image;
        this.mFrame = frame;
        this.mLabel = label;
    }
    //setters
    public abstract void setViewModel(FingerprintUiHelper viewModel);
}
