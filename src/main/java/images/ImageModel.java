package images;

/**
 * An image picked for a content submission: the path of its file and the identifier of the media-library item it
 * was picked from.
 */
public class ImageModel {

    private String path;
    private String libraryItemIdentifier;
    private String url;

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
