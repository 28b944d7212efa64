package mediaselection;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.weldatra.advodroid.mediaPicker.internal.entity.Item;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import images.ImageModel;
import media.FilePathResolver;

/**
 * The media picked for a post, in the order they were picked, and the options the media picker is opened with
 * for them. {@link #toBundle()} hands both to the picker; the picker's result is read back with
 * {@link #restore(Bundle)}.
 */
public class SelectedCollection {

    public static final String STATE_SELECTION = "state_selection";
    public static final String STATE_COLLECTION_TYPE = "state_collection_type";
    public static final String EXTRA_EFFECTS_ENABLED = "extra_effects_enabled";
    public static final String EXTRA_EFFECTS_CAMERA_ENABLED = "extra_effects_camera_enabled";
    public static final String EXTRA_PREVIEW_ENABLED = "extra_preview_enabled";
    public static final String EXTRA_PERSIST_SELECTION = "extra_persist_selection";

    /** The kind of media in the collection: none yet, images, videos. */
    public static final int COLLECTION_UNDEFINED = 0;
    public static final int COLLECTION_IMAGE = 1;
    public static final int COLLECTION_VIDEO = 2;

    /** Told when the picked media change. */
    public interface Callback {
        void onSelectionChanged(SelectedCollection collection);
    }

    private final Context context;
    private final Set<Item> items = new LinkedHashSet<>();
    private int collectionType = COLLECTION_UNDEFINED;
    private boolean effectsEnabled;
    private boolean effectsCameraEnabled;
    private boolean previewEnabled;
    private boolean persistSelection;
    @Nullable
    private Callback callback;

    public SelectedCollection(Context context) {
        this.context = context;
    }

    public void setCallback(@Nullable Callback callback) {
        this.callback = callback;
    }

    public void setEffectsEnabled(boolean effectsEnabled) {
        this.effectsEnabled = effectsEnabled;
    }

    public void setEffectsCameraEnabled(boolean effectsCameraEnabled) {
        this.effectsCameraEnabled = effectsCameraEnabled;
    }

    public void setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
    }

    /** Whether the picker keeps the picked media when it is opened again. */
    public void setPersistSelection(boolean persistSelection) {
        this.persistSelection = persistSelection;
    }

    /** Replaces the picked media with {@code newItems}, of the given collection type. */
    public void setItems(List<Item> newItems, int collectionType) {
        items.clear();
        items.addAll(newItems);
        this.collectionType = items.isEmpty() ? COLLECTION_UNDEFINED : collectionType;
        notifyChanged();
    }

    public void addItem(Item item) {
        if (items.add(item)) {
            updateCollectionType(item);
            notifyChanged();
        }
    }

    public void addUris(List<Item> newItems) {
        boolean changed = false;
        for (Item item : newItems) {
            if (items.add(item)) {
                updateCollectionType(item);
                changed = true;
            }
        }
        if (changed) {
            notifyChanged();
        }
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public int count() {
        return items.size();
    }

    /** File paths of the picked media. */
    public List<String> getSelectedPaths() {
        List<String> paths = new ArrayList<>();
        for (Item item : items) {
            paths.add(FilePathResolver.INSTANCE.getPath(context, edited(item)));
        }
        return paths;
    }

    /** The picked images as they are submitted: file path, media-library id and the item itself. */
    public List<ImageModel> getSelectedImageModels() {
        List<ImageModel> models = new ArrayList<>();
        for (Item item : items) {
            ImageModel model = new ImageModel();
            model.setPath(FilePathResolver.INSTANCE.getPath(context, edited(item)));
            model.setLibraryItemIdentifier(String.valueOf(item.id));
            model.setItem(item);
            models.add(model);
        }
        return models;
    }

    /** Where the item's image is: with its stickers drawn in when the preview rendered them. */
    private static Uri edited(Item item) {
        return item.getBaseContentPath() != null ? Uri.parse(item.getBaseContentPath()) : item.getContentUri();
    }

    /** The picked media and the picker's options, as the media picker takes them. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(STATE_SELECTION, new ArrayList<>(items));
        bundle.putInt(STATE_COLLECTION_TYPE, collectionType);
        bundle.putBoolean(EXTRA_EFFECTS_ENABLED, effectsEnabled);
        bundle.putBoolean(EXTRA_EFFECTS_CAMERA_ENABLED, effectsCameraEnabled);
        bundle.putBoolean(EXTRA_PREVIEW_ENABLED, previewEnabled);
        bundle.putBoolean(EXTRA_PERSIST_SELECTION, persistSelection);
        return bundle;
    }

    /** Takes the picked media from a bundle made by {@link #toBundle()}; without one the collection is emptied. */
    public void restore(@Nullable Bundle bundle) {
        items.clear();
        collectionType = COLLECTION_UNDEFINED;
        if (bundle != null) {
            ArrayList<Item> saved = bundle.getParcelableArrayList(STATE_SELECTION);
            if (saved != null) {
                items.addAll(saved);
            }
            collectionType = bundle.getInt(STATE_COLLECTION_TYPE, COLLECTION_UNDEFINED);
        }
        notifyChanged();
    }

    private void updateCollectionType(Item item) {
        if (item.isVideo()) {
            collectionType = COLLECTION_VIDEO;
        } else if (item.isImage()) {
            collectionType = COLLECTION_IMAGE;
        }
    }

    private void notifyChanged() {
        if (callback != null) {
            callback.onSelectionChanged(this);
        }
    }
}
