/*
 * Dialog that collects a link and an optional title, validates them and reports the result to a
 * listener. newInstance packs any existing link, title, edit flag and title visibility into the
 * arguments, and onCreateDialog reads them back into a data-bound layout whose titleInput holds
 * the link and messageInput holds the title. Submission runs from the positive button, wired in
 * onStart, or from the keyboard's done action. Only a non-empty link matching the web URL pattern
 * closes the dialog and reaches onLinkSubmitted, and the cancel paths call onCancelled.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.weldatra.advodroid.model.UrlLinkModel;
import com.weldatra.cgdb.android.googleplay.R;

import analytics.Analytics;
import app.databinding.ChatInputBinding;
import org.apache.commons.lang3.StringUtils;
import submission.ViewUtils;

public class UrlEntryDialogFragment extends DialogFragment {
    public static final String TAG = UrlEntryDialogFragment.class.getSimpleName();

    /**
     * Optional. Every callback checks it for null, so a dialog without a listener still validates
     * and closes.
     */
    public UrlEntryListener listener;
    /**
     * Read from the arguments and passed back unchanged in the submitted model.
     */
    public boolean editMode;
    public ChatInputBinding binding;

    public interface UrlEntryListener {
        void onLinkSubmitted(UrlLinkModel linkModel);

        void onCancelled();
    }

    /**
     * A null linkModel leaves url, title and edit flag absent, so the fields start empty and
     * editMode is false.
     */
    public static UrlEntryDialogFragment newInstance(UrlLinkModel linkModel, boolean showTitle) {
        UrlEntryDialogFragment fragment = new UrlEntryDialogFragment();
        Bundle bundle = new Bundle();
        if (linkModel != null) {
            bundle.putString("url_to_display", linkModel.url);
            bundle.putString("title_to_display", linkModel.title);
            bundle.putBoolean("edit_mode", linkModel.editing);
        }
        bundle.putBoolean("show_title", showTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static UrlEntryDialogFragment newInstanceForUrl(String url) {
        // Pre-fills only the link, with an empty title, edit mode off and the title field hidden.
        return newInstance(new UrlLinkModel("", url, false), false);
    }

    /**
     * Empties titleInput, which holds the link text. Bound to attachButton.
     */
    private void clearLinkField(View v) {
        binding.titleInput.setText("");
    }

    /**
     * Empties messageInput, which holds the title. Bound to sendButton.
     */
    private void clearTitleField(View v) {
        binding.messageInput.setText("");
    }

    /**
     * Returning true for the done action consumes the event. Other actions return false and fall
     * through to default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitLink(getDialog());
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the soft keyboard open while the dialog shows, so the link can be typed at once.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

    public UrlEntryDialogFragment setListener(UrlEntryListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Uses the platform web URL pattern, so a bare domain such as example.org passes while text
     * containing spaces fails.
     */
    public final boolean isValidUrl(String url) {
        return Patterns.WEB_URL.matcher(url).matches();
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        Analytics.trackEvent("ADV:Submit:AddLink:Cancel:tap");
        ViewUtils.hideKeyboard(binding.titleInput);
        dismiss();
        if (listener != null) {
            listener.onCancelled();
        }
    }

    /**
     * Needs the binding to be inflated first, which is why onCreateDialog calls it only after
     * inflation.
     */
    public final void bindClickListeners() {
        binding.attachButton.setOnClickListener(this::clearLinkField);
        binding.sendButton.setOnClickListener(this::clearTitleField);
        binding.titleInput.setOnEditorActionListener(this::onEditorAction);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancelled();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_dialog_url_entry, null, false);

        if (getArguments() != null) {
            editMode = getArguments().getBoolean("edit_mode");
            // The link goes into titleInput. A missing key falls back to an empty string.
            binding.titleInput.setText(getArguments().getString("url_to_display", ""));

            if (getArguments().getBoolean("show_title")) {
                binding.container.setVisibility(View.VISIBLE);
                binding.messageInput.setText(getArguments().getString("title_to_display", ""));

                // When a title is pre-filled, focus moves to the link field.
                if (StringUtils.isNotEmpty(binding.messageInput.getText())) {
                    binding.titleInput.requestFocus();
                }
            }
        }

        bindClickListeners();

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme);

        builder.setCancelable(false);
        builder.setTitle(R.string.add_a_link);
        builder.setView(binding.getRoot());
        builder.setNegativeButton(R.string.cancel, this::onCancelClicked);
        // Registers the positive button with a no-op. onStart replaces its click handling, so a
        // failed check leaves the dialog open.
        builder.setPositiveButton(R.string.confirm, UrlEntryDialogFragment::onPositiveClicked);

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Checks run in order: empty link, then empty title when the title field is shown, then URL
     * format. The first failure sets an error on its field and leaves the dialog open, so a blank
     * link with a blank visible title reports only the missing link.
     */
    public final void submitLink(Dialog dialog) {
        Analytics.trackEvent("ADV:Submit:AddLink:AddLink:tap");
        String link = StringUtils.trim(binding.titleInput.getText().toString());
        String title = StringUtils.trim(binding.messageInput.getText().toString());

        if (StringUtils.isEmpty(link)) {
            binding.titleInput.setError(getResources().getString(R.string.missing_link));
        } else if (binding.container.getVisibility() == View.VISIBLE && StringUtils.isEmpty(title)) {
            binding.messageInput.setError(getResources().getString(R.string.edittext_title_hint_required));
        } else if (isValidUrl(link)) {
            // getDialog can return null, in which case the listener is still notified without a
            // dismiss.
            if (dialog != null) {
                ViewUtils.hideKeyboard(binding.titleInput);
                dialog.dismiss();
            }

            if (listener != null) {
                listener.onLinkSubmitted(new UrlLinkModel(title, link, editMode));
            }
        } else {
            Analytics.trackEvent("ADV:Submit:AddLink:error");
            binding.titleInput.setError(getResources().getString(R.string.invalid_link));
        }
    }

    public static void onPositiveClicked(DialogInterface dialog, int which) {
        // No-op; the positive button's click handler is set in onStart()
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            // Replacing the button's own click listener stops AlertDialog from dismissing
            // automatically, so invalid input keeps the dialog open.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> submitLink(dialog));
        }
    }
}
