/*
 * Base activity that inflates a layout, installs an optional toolbar as the action bar, and shows
 * an error snackbar when a SomethingWentWrongEvent is posted. onCreate takes its layout from
 * getLayoutResId, which subclasses may override, and sends it through the overridden
 * setContentView chain so the root view fills the window. The activity listens on the default
 * EventBus only between onResume and onPause. The up button goes through onBackPressed, which
 * first calls the tab launcher when this activity is the root of its task.
 */
package app.injection;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.weldatra.advodroid.events.SomethingWentWrongEvent;
import com.weldatra.cgdb.android.googleplay.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.navigation.TabLauncher;

public abstract class BaseToolbarActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before findViewById, because the toolbar lookup only finds views
        // in the inflated layout.
        setContentView(getLayoutResId());
        Toolbar basetoolbar = (Toolbar) this.findViewById(R.id.basetoolbar);
        // Layouts without a view with id basetoolbar keep whatever action bar the theme provides
        // and skip the color.
        if (basetoolbar != null) {
            setSupportActionBar(basetoolbar);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(
                    getApplicationContext().getResources().getColor(R.color.primary)));
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        // The layout is inflated with a null parent, so its root layout params are dropped. The
        // next overload replaces them with MATCH_PARENT in both directions.
        setContentView(getLayoutInflater().inflate(layoutResId, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Default layout. Subclasses override this to supply their own, and it is read during onCreate
     * before the toolbar lookup.
     */
    public int getLayoutResId() {
        return R.layout.base_fragment_container;
    }

    public void setTitleResource(int titleResId) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(titleResId);
        }
    }

    /**
     * Unlike setTitleResource, this has no null check, so an action bar must already be set.
     */
    public void setTitleText(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void enableHomeButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            // The home/up arrow is handled the same way as a back press.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // When no other activity sits below this one in the task, TabLauncher.launchTab is called
        // before the normal back handling finishes this activity.
        if (isTaskRoot()) {
            TabLauncher.launchTab(this);
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps the subscription limited to
        // the visible activity. EventBus rejects registering the same subscriber twice, so these
        // two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * Delivered on the main thread, so views can be touched directly. Nothing is shown if the
     * current layout has no view with id body.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SomethingWentWrongEvent event) {
        View body = findViewById(R.id.body);
        if (body != null) {
            Snackbar snackbar = Snackbar.make(body, R.string.login_error_screen, Snackbar.LENGTH_LONG);
            View view = snackbar.getView();
            view.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.black));
            // snackbar_text is the message view inside the Material snackbar layout. It is
            // centered horizontally after the background is set to black.
            TextView tv = (TextView) view.findViewById(R.id.snackbar_text);
            snackbar.setActionTextColor(getApplicationContext().getResources().getColor(R.color.feed_bg_color));
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            snackbar.show();
        }
    }
}
