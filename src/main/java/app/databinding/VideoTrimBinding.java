package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.videotrimmer.K4LVideoTrimmer;

/**
 * Binding of fragment_trim_video: the video trimmer and the progress shown while trimming.
 */
public abstract class VideoTrimBinding extends ViewDataBinding {

    public final CoordinatorLayout trimRoot;

    public final ProgressBar trimProgress;

    public final K4LVideoTrimmer videoTrimmer;

    public VideoTrimBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            CoordinatorLayout trimRoot, ProgressBar trimProgress, K4LVideoTrimmer videoTrimmer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trimRoot = trimRoot;
        this.trimProgress = trimProgress;
        this.videoTrimmer = videoTrimmer;
    }
}
