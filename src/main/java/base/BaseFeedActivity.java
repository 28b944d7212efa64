package base;

import com.weldatra.advodroid.channeldetails.ZenmeLinActivity;

import dagger.hilt.internal.UnsafeCasts;

import app.trimvideo.BaseActivity;

/**
 * A generated base class to be extended by the Hilt entry point activity of a feed screen. Subclasses name the
 * screen (its id and logging identifier) and whether the bottom navigation shows.
 */
public abstract class BaseFeedActivity extends BaseActivity {

  /** The id of the screen. */
  public abstract int getScreenId();

  /** Whether the bottom navigation bar shows on this screen. */
  public abstract boolean shouldShowNavBar();

  /** The name under which the screen is logged and tracked. */
  public abstract String getLoggingIdentifier();

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((BaseActivityInjector) generatedComponent()).injectIntoZenmeLinActivity(
            UnsafeCasts.<ZenmeLinActivity>unsafeCast(this));
    }
  }
}
