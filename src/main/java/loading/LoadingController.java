package loading;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Whether a screen is loading; its binding shows the progress bar while it is.
 */
public class LoadingController extends BaseObservable {

    private boolean loading;

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // data binding id of the loading property
        notifyPropertyChanged(56);
    }
}
