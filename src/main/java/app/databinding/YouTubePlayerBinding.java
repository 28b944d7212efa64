package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Binding of youtube_full_screen_activity: the full-screen YouTube player and its container.
 */
public abstract class YouTubePlayerBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout playerContainer;
    @NonNull
    public final YouTubePlayerView youTubePlayerView;

    protected YouTubePlayerBinding(Object bindingComponent, View root, int localFieldCount,
                                   RelativeLayout playerContainer, YouTubePlayerView youTubePlayerView) {
        super(bindingComponent, root, localFieldCount);
        this.playerContainer = playerContainer;
        this.youTubePlayerView = youTubePlayerView;
    }
}
