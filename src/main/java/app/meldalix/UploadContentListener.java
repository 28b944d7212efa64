/*
 * Upload actions keyed by the card data model alone, with no View: cancel, discard or retry.
 */
package app.meldalix;

import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;

public interface UploadContentListener {
    void onCancelUpload(UploadContentShortListCardDataModel dataModel);
    void onDiscardUpload(UploadContentShortListCardDataModel dataModel);
    void onRetryUpload(UploadContentShortListCardDataModel dataModel);

}
