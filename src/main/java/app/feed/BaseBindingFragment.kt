package app.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.core.LandingAssets
import app.databinding.AppBarBinding

/**
 * A tab fragment whose view is the data-binding layout [getLayoutId], under an app bar ([getPrimaryLayout]) that
 * takes the current program's colours.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {

    /** The binding of [getLayoutId] while the view exists. */
    @JvmField
    protected var _binding: B? = null

    @LayoutRes
    abstract fun getLayoutId(): Int

    /** The app bar of the screen. */
    abstract fun getPrimaryLayout(): AppBarBinding?

    /** The view below the app bar that holds the content. */
    abstract fun getContentView(): View?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateUi()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /** Called when the program's data was reset (e.g. after a program switch): applies the new program's colours. */
    open fun onDataReset() {
        updateUi()
    }

    /** Colours the app bar with the current program's primary and text colours. */
    fun updateUi() {
        val context = context ?: return
        val appBar = getPrimaryLayout() ?: return
        appBar.mToolbar?.setBackgroundColor(LandingAssets.getPrimaryColor(context))
        appBar.mTitle?.setTextColor(LandingAssets.getTextColor(context))
    }
}
