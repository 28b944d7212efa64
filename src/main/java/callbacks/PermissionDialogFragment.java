/*
 * Shows a permission prompt that the user cannot dismiss, built from a data-bound layout inside an
 * AlertDialog. newInstance stores the title, description, icon resource and two click listeners in
 * fields. onCreateDialog later reads them to fill a TitledItemModel for the header and a
 * DialogButtonHandler for the buttons. The listeners receive the AlertDialog created there, so
 * cancel only has a dialog to pass once onCreateDialog has run.
 */
package callbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding.model.TitledItemModel;

import app.databinding.AbstractButtonBinding;

import com.weldatra.cgdb.android.googleplay.R;

public class PermissionDialogFragment extends DialogFragment implements DialogInterface {
    public String mTitle;
    public String mDescription;
    public OnClickListener mPositiveListener;
    public OnClickListener mNegativeListener;
    public AbstractButtonBinding mBinding;
    public AlertDialog mAlertDialog;
    public TitledItemModel mDialogModel;
    public int mIconResId;
    public DialogButtonHandler mButtonHandler;

    /**
     * The values are kept only in fields of this instance, and nothing is put in the fragment
     * arguments.
     */
    public static PermissionDialogFragment newInstance(String title, String description, int iconId, OnClickListener positiveListener, OnClickListener negativeListener) {
        PermissionDialogFragment dialogFragment = new PermissionDialogFragment();
        dialogFragment.mTitle = title;
        dialogFragment.mDescription = description;
        dialogFragment.mPositiveListener = positiveListener;
        dialogFragment.mNegativeListener = negativeListener;
        dialogFragment.mIconResId = iconId;
        return dialogFragment;
    }

    @Override
    public void cancel() {
        // Cancelling is reported to the negative listener as a BUTTON_NEGATIVE click. With no
        // negative listener it does nothing.
        if (mNegativeListener != null) {
            mNegativeListener.onClick(mAlertDialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated with no parent because its root is handed to the builder as the
        // dialog content.
        mBinding = DataBindingUtil
                .inflate(LayoutInflater.from(getActivity()), R.layout.permission_dialog, null, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false); // prevent dialog to use back button
        builder.setView(mBinding.getRoot());

        mAlertDialog = builder.create();
        // A transparent window background leaves only the layout's own drawing visible around the
        // content.
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mAlertDialog.setCanceledOnTouchOutside(false); // prevent dialog to cancel on touch outside

        mDialogModel = new TitledItemModel();
        mDialogModel.setTitle(mTitle);
        mDialogModel.setDescription(mDescription);
        // The icon resource id is carried in the model's count field.
        mDialogModel.setCount(mIconResId);

        // The handler gets the same dialog and listeners that cancel uses, so button clicks reach
        // them.
        mButtonHandler = new DialogButtonHandler(mAlertDialog, mPositiveListener, mNegativeListener);
        mBinding.setItemModel(mButtonHandler);
        mBinding.setHeaderModel(mDialogModel);

        return mAlertDialog;
    }

    /**
     * This delegates to the default, and the dialog content comes from onCreateDialog.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
