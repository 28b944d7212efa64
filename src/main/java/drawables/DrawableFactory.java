package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.weldatra.cgdb.android.googleplay.R;

import app.core.LandingAssets;
import app.core.SessionStore;
import io.reactivex.rxjava3.core.Single;

/**
 * Loads the current program's background drawables (from its downloaded landing assets, else the bundled ones).
 */
public class DrawableFactory {

    /** The program's blurred background. */
    public Single<Drawable> load(Context context) {
        return Single.fromCallable(() -> {
            Drawable drawable = LandingAssets.getProgramBlurredBackground(context, SessionStore.getProgramId());
            return drawable != null ? drawable : ContextCompat.getDrawable(context, R.drawable.brand_blurred_bg);
        });
    }

    /** The program's landing background. */
    public Single<Drawable> loadBackground(Context context) {
        return Single.fromCallable(() -> {
            Drawable drawable = LandingAssets.getProgramLandingBackground(context, SessionStore.getProgramId());
            return drawable != null ? drawable : ContextCompat.getDrawable(context, R.drawable.login_background);
        });
    }
}
