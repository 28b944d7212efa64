package com.weldatra.advodroid.mediaPicker.internal.entity;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.weldatra.advodroid.mediaPicker.stickers.widget.entity.MotionEntity;

import java.util.ArrayList;

/**
 * A picture or video of the device's media store picked for a post, with what the composer adds to it: its size on
 * the preview, the stickers placed on it and, once edited, the file of the edited image.
 */
public class Item implements Parcelable {

    public final long id;
    public final String mimeType;
    public final long size;
    /** Length of a video, in milliseconds. */
    public final long duration;

    /** Kept as text so that the item can be stored as JSON with its post. */
    private String contentUri;
    private int width;
    private int height;
    /** The image with its stickers drawn in, once rendered. */
    @Nullable
    private String baseContentPath;
    /** Comma separated ids of the stickers placed on the image. */
    @Nullable
    private String stickerIds;
    private boolean cropped;
    /** The stickers placed on the image; not parcelled, the preview keeps them while it is open. */
    private transient ArrayList<MotionEntity> entities = new ArrayList<>();

    public Item(long id, String mimeType, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
        Uri base;
        if (isImage()) {
            base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (isVideo()) {
            base = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            base = MediaStore.Files.getContentUri("external");
        }
        this.contentUri = ContentUris.withAppendedId(base, id).toString();
    }

    private Item(Item source) {
        id = source.id;
        mimeType = source.mimeType;
        size = source.size;
        duration = source.duration;
        contentUri = source.contentUri;
        width = source.width;
        height = source.height;
        baseContentPath = source.baseContentPath;
        stickerIds = source.stickerIds;
        cropped = source.cropped;
        entities = new ArrayList<>(source.getEntities());
    }

    protected Item(Parcel in) {
        id = in.readLong();
        mimeType = in.readString();
        size = in.readLong();
        duration = in.readLong();
        contentUri = in.readString();
        width = in.readInt();
        height = in.readInt();
        baseContentPath = in.readString();
        stickerIds = in.readString();
        cropped = in.readInt() != 0;
    }

    /** A copy of the item that stands for its cropped image at {@code croppedUri}. */
    public static Item replaceWithCropped(Item item, Uri croppedUri) {
        Item copy = new Item(item);
        copy.contentUri = croppedUri.toString();
        copy.cropped = true;
        return copy;
    }

    /** A copy of the item whose content is at {@code uri}. */
    public static Item withContentUri(Item item, Uri uri) {
        Item copy = new Item(item);
        copy.contentUri = uri.toString();
        return copy;
    }

    /** A copy of the item whose edited image (stickers drawn in) is at {@code resultUri}. */
    public static Item withResultUri(Item item, Uri resultUri) {
        Item copy = new Item(item);
        copy.baseContentPath = resultUri.toString();
        return copy;
    }

    public Uri getContentUri() {
        return Uri.parse(contentUri);
    }

    public boolean isImage() {
        return mimeType != null && mimeType.startsWith("image/");
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public boolean isCropped() {
        return cropped;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Nullable
    public String getBaseContentPath() {
        return baseContentPath;
    }

    @Nullable
    public String getStickerIds() {
        return stickerIds;
    }

    public void setStickerIds(@Nullable String stickerIds) {
        this.stickerIds = stickerIds;
    }

    public ArrayList<MotionEntity> getEntities() {
        if (entities == null) {
            entities = new ArrayList<>();
        }
        return entities;
    }

    public void setEntities(ArrayList<MotionEntity> entities) {
        this.entities = entities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeString(contentUri);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(baseContentPath);
        dest.writeString(stickerIds);
        dest.writeInt(cropped ? 1 : 0);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
