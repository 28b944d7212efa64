package app.injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.weldatra.advodroid.activity.CommentsWebViewActivity;
import com.weldatra.advodroid.activity.WebViewActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CommentsWebViewHiltBase extends WebViewActivity {
    public boolean injected = false;

    public CommentsWebViewHiltBase() {
        setupInjectionCallback();
    }

    private void setupInjectionCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public void injectActivity() {
        if (!injected) {
            injected = true;
            CommentsWebViewInjector injector = ((CommentsWebViewInjector) ((GeneratedComponentManagerHolder)
                    UnsafeCasts.<CommentsWebViewHiltBase>unsafeCast(this)).generatedComponent());
            injector.injectCommentsWebViewActivity((CommentsWebViewActivity) UnsafeCasts.<CommentsWebViewHiltBase>unsafeCast(this));
        }
    }
}
