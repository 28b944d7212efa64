/*
 * Adds a MainActivity-specific injection step on top of SuperActivity. The constructor registers a
 * second context-available listener. The injectActivity override injects MainActivity's fields
 * through MainActivityInjector, guarded by its own injected3 flag.
 */
package app.injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.weldatra.advodroid.activity.MainActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MainHiltBase extends SuperActivity {
    public boolean injected3 = false;

    public MainHiltBase() {
        setupInjectionCallback2();
    }

    private void setupInjectionCallback2() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * This override replaces SuperActivityHiltBase.injectActivity, so both registered listeners
     * reach this method. The injected3 flag makes the second call a no-op.
     */
    @Override
    public void injectActivity() {
        if (!injected3) {
            injected3 = true;
            MainActivityInjector injector = ((MainActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<MainHiltBase>unsafeCast(this)).generatedComponent());
            injector.injectMainActivity(((MainActivity) UnsafeCasts.<MainHiltBase>unsafeCast(this)));
        }
    }
}
