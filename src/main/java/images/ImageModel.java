package images;

import com.weldatra.advodroid.mediaPicker.internal.entity.Item;

/**
 * An image picked for a content submission: the path of its file and the identifier of the media-library item it
 * was picked from.
 */
public class ImageModel {

    private String path;
    private String libraryItemIdentifier;
    private String url;
    private Item item;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLibraryItemIdentifier() {
        return libraryItemIdentifier;
    }

    public void setLibraryItemIdentifier(String libraryItemIdentifier) {
        this.libraryItemIdentifier = libraryItemIdentifier;
    }

    /** The media-store item the image was picked as, with the stickers placed on it. */
    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    /** The public URL of the image once it is uploaded. */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "ImageModel{path='" + path + "', libraryItemIdentifier='" + libraryItemIdentifier + "', url='" + url + "'}";
    }
}
