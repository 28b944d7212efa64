package app.video;

import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = VideoPlayerActivity.class
)
public interface VideoPlayerActivityEntryPoint {
  void injectIntoVideoPlayerActivity(VideoPlayerActivity activity);
}
