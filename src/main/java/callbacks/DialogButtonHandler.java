/*
 * Routes an AlertDialog's positive and negative button presses to the supplied listeners,
 * cancelling the dialog before each one runs. A press whose listener is null does nothing, and the
 * dialog is not cancelled.
 */
package callbacks;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import javax.inject.Inject;

public class DialogButtonHandler {


    public final AlertDialog dialog;

    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;

    /**
     * Listeners are public and non-final, so they can be replaced after injection; onPositiveClick
     * and onNegativeClick read them at click time.
     */
    @Inject
    public DialogButtonHandler(AlertDialog dialog,
                               DialogInterface.OnClickListener positiveListener,
                               DialogInterface.OnClickListener negativeListener) {
        this.dialog = dialog;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    public void onPositiveClick(){
        if(positiveListener != null){
            dialog.cancel();
            // The listener receives the same, already cancelled dialog and BUTTON_POSITIVE as its
            // which argument.
            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
    }

    public void onNegativeClick(){
        if(negativeListener != null){
            dialog.cancel();
            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }

}
