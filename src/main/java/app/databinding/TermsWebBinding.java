package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class TermsWebBinding extends ViewDataBinding  {

	public final ScrollView scrollView;
	public final WebView webView;
	public final AppCompatCheckBox acceptCheckBox;


    /**
     * Initialize the object
     * @param bindingComponent The bindings to use in this binding
     * @param root The root View to which this binding is attached.  Mapped children Views which
     *             include IDs will be set, and views with Binding data will be interested in
     *             events from the root.
     * @param localFieldCount The number of fields that may have observable properties
     * @param scrollView The bound view
     * @param webView The bound view
     * @param acceptCheckBox The bound view
     */
    public TermsWebBinding(Object bindingComponent, View root, int localFieldCount
        , ScrollView scrollView, WebView webView, AppCompatCheckBox acceptCheckBox
    ) {
        super( bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.webView = webView;
        this.acceptCheckBox = acceptCheckBox;
    }

}
