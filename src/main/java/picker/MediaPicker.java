package picker;

import android.app.Activity;
import android.content.Intent;

import com.weldatra.advodroid.mediaPicker.MimeType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import capture.MatisseConfig;
import common.MediaFilter;
import glide.ImageEngine;
import mediaselection.SelectedCollection;

/**
 * Sets up the media picker before it is shown: {@code MediaPicker.from(activity).choose(...).maxSelectable(...)...}.
 * The options are kept in {@link #spec()}, which the picker fragment reads when it opens.
 */
public class MediaPicker {

    /** The options of the picker that opens next. */
    public static class Spec {
        public Set<MimeType> mimeTypes = MimeType.ofImage();
        public boolean mediaTypeExclusive;
        public boolean showSingleMediaType;
        public boolean singleSelection;
        public boolean countable;
        public boolean capture;
        public MatisseConfig captureStrategy;
        public int maxSelectable = 1;
        public int orientation;
        public int columnCount = 3;
        public float thumbnailScale = 0.5f;
        public ImageEngine imageEngine = new ImageEngine();
        public boolean showPreview = true;
        public boolean originalEnable;
        public boolean autoHideToolbarOnSingleTap;
        public boolean autoPlay;
        public final List<MediaFilter> filters = new ArrayList<>();
    }

    private static Spec spec = new Spec();

    public static Spec spec() {
        return spec;
    }

    private MediaPicker() {
    }

    /** Starts a new set of options for a picker shown over {@code activity}. */
    public static MediaPicker from(Activity activity) {
        spec = new Spec();
        return new MediaPicker();
    }

    /** Reads the picker's result back into {@code collection}. */
    public static void obtainResult(SelectedCollection collection, Intent data) {
        if (data != null && data.getExtras() != null) {
            collection.restore(data.getExtras());
        }
    }

    /** The media types offered; with {@code mediaTypeExclusive} images and videos can't be picked together. */
    public MediaPicker choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        spec.mimeTypes = EnumSet.copyOf(mimeTypes);
        spec.mediaTypeExclusive = mediaTypeExclusive;
        return this;
    }

    public MediaPicker includeGif(boolean includeGif) {
        if (!includeGif) {
            spec.mimeTypes.remove(MimeType.GIF);
        }
        return this;
    }

    public MediaPicker showSingleMediaType(boolean showSingleMediaType) {
        spec.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public MediaPicker singleSelection(boolean singleSelection) {
        spec.singleSelection = singleSelection;
        return this;
    }

    /** Whether picked items show their number in the order they were picked. */
    public MediaPicker countable(boolean countable) {
        spec.countable = countable;
        return this;
    }

    public MediaPicker capture(boolean capture) {
        spec.capture = capture;
        return this;
    }

    public MediaPicker captureStrategy(MatisseConfig captureStrategy) {
        spec.captureStrategy = captureStrategy;
        return this;
    }

    public MediaPicker maxSelectable(int maxSelectable) {
        spec.maxSelectable = maxSelectable;
        return this;
    }

    /** The orientation the picker is shown in, an {@code ActivityInfo.SCREEN_ORIENTATION_*} value. */
    public MediaPicker restrictOrientation(int orientation) {
        spec.orientation = orientation;
        return this;
    }

    public MediaPicker columnCount(int columnCount) {
        spec.columnCount = columnCount;
        return this;
    }

    /** The size of the thumbnails, as a share of a grid cell. */
    public MediaPicker thumbnailScale(float thumbnailScale) {
        spec.thumbnailScale = thumbnailScale;
        return this;
    }

    public MediaPicker imageEngine(ImageEngine imageEngine) {
        spec.imageEngine = imageEngine;
        return this;
    }

    public MediaPicker showPreview(boolean showPreview) {
        spec.showPreview = showPreview;
        return this;
    }

    public MediaPicker originalEnable(boolean originalEnable) {
        spec.originalEnable = originalEnable;
        return this;
    }

    public MediaPicker autoHideToolbarOnSingleTap(boolean autoHideToolbarOnSingleTap) {
        spec.autoHideToolbarOnSingleTap = autoHideToolbarOnSingleTap;
        return this;
    }

    public MediaPicker autoPlay(boolean autoPlay) {
        spec.autoPlay = autoPlay;
        return this;
    }

    public MediaPicker addFilter(MediaFilter filter) {
        spec.filters.add(filter);
        return this;
    }

    /** The stickers the preview screen offers, read by its sticker list (see {@link config.AppConfig}). */
    public MediaPicker imageLoader(app.stickers.StickerRepository stickerRepository) {
        config.AppConfig.getInstance().setStickerRepository(stickerRepository);
        return this;
    }
}
