package app.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    /**
     * Hosting activity
     * */
    public FragmentBackHandler host;

    /**
     * Subscriptions disposed when the fragment is destroyed
     * */
    public io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /**
     * Connect to the parent activity, if it is implementing the FragmentBackHandlerInterface
     * */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof FragmentBackHandler){
            host = (FragmentBackHandler) getActivity();
        } else {
            throw new ClassCastException("Hosting activity must implement FragmentBackHandlerInterface");
        }
    }

    /**
     * Clear all subscriptions
     * */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void onStart() {
        super.onStart();
        host.onFragmentStarted(this);
    }

    public abstract boolean onBackPressed2();

    /**
     * Action interface for the fragments
     * */
    public interface ActionCallback {
        void run();
    }


    /**
     * Implemented by the host activity.
     * <p>
     * onFragmentStarted(BaseFragment) is invoked from {@link BaseFragment#onStart()}
     * </p>
     */

    public interface FragmentBackHandler {
        default void onFragmentStarted(BaseFragment baseFragment) {

        }
    }
}
