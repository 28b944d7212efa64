/*
 * Callbacks for the three actions on an upload card. Each receives the clicked View and the card's
 * data model, so one listener can serve many cards.
 */
package app.meldalix;

import android.view.View;

import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;

public interface UploadCardListener {
    void onCancelUploadingClick(View view, UploadContentShortListCardDataModel dataModel);
    void onRetryUploadingClick(View view, UploadContentShortListCardDataModel dataModel);
    void onRemoveFromUplodingListClick(View view, UploadContentShortListCardDataModel dataModel);
}
