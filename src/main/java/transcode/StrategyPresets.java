package transcode;

/** Contains pre-defined compression strategy definitions */
public class StrategyPresets {

  private StrategyPresets() {}

  /**
   * Default compression strategy for video files.
   *
   * @return {@link VideoCompressionConfig} video compression strategy.
   */
  public static VideoCompressionConfig defaultVideoOptions() {
    return VideoCompressionConfig.forSize(
            720 ,
            1280)
        .bitRate(2 * 1000 * 1000)
        .frameRate(30)
        .keyFrameInterval(3.0F)
        .build();
  }

}
