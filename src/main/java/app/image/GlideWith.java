package app.image;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * The entry point for Glide's RequestManagers, which can be used to load resources in Activities and Fragments.
 */
public final class GlideWith {
    private GlideWith() { }

    /**
     * @see Glide#with(Activity)
     */
    public static GlideRequestManager with(Activity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }

    /**
     * @see Glide#with(Fragment)
     */
    @Deprecated
    public static GlideRequestManager withFragment(Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    /**
     * @see Glide#with(Context)
     */
    public static GlideRequestManager withContext(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    /**
     * @see Glide#with(View)
     */
    public static GlideRequestManager withView(View view) {
        return (GlideRequestManager) Glide.with(view);
    }

    /**
     * @see Glide#with(androidx.fragment.app.Fragment)
     */
    public static GlideRequestManager withSupportFragment(androidx.fragment.app.Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    /**
     * @see Glide#with(FragmentActivity)
     */
    public static GlideRequestManager withSupportActivity(FragmentActivity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }

}
