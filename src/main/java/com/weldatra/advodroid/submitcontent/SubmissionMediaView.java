package com.weldatra.advodroid.submitcontent;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.even.mricheditor.RichEditorView;
import com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler;
import com.weldatra.cgdb.android.googleplay.R;

import java.util.Arrays;

import adapters.ColorPaletteAdapter;
import app.databinding.SubmitContentBinding;
import app.submit2.SubmitContentState;

/**
 * The editable part of the post composer (view_submission): title, description or rich text, the picked media
 * and, for notes, the background colour palette. It shows the {@link SubmitContentState} it is given and writes
 * the edited title and description back to it.
 */
public class SubmissionMediaView extends FrameLayout {

    private final SubmitContentBinding binding;

    public SubmissionMediaView(Context context) {
        this(context, null);
    }

    public SubmissionMediaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubmissionMediaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_submission, this, true);
    }

    public EditText getTitle() {
        return binding.titleInput;
    }

    public EditText getDescription() {
        return binding.descriptionInput;
    }

    public RichEditorView getRichTextView() {
        return binding.richEditor;
    }

    /** The colour picked in the note palette, or null when the palette is not set up. */
    @Nullable
    public String getSelectedColor() {
        RecyclerView.Adapter<?> adapter = binding.colorPalette.getAdapter();
        return adapter instanceof ColorPaletteAdapter ? ((ColorPaletteAdapter) adapter).getSelectedColor() : null;
    }

    public void setModel(SubmitContentState model) {
        binding.setViewModel(model);
        binding.executePendingBindings();
    }

    public void setClickHandler(BaseSubmissionHandler handler) {
        binding.setSubmissionHandler(handler);
    }

    /** Shows the loading placeholder instead of the content while media or a link preview is loaded. */
    public void setLoadingState(boolean loading) {
        binding.shimmerLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.dataContainer.setVisibility(loading ? View.GONE : View.VISIBLE);
        if (loading) {
            binding.shimmerLayout.startShimmer();
        } else {
            binding.shimmerLayout.stopShimmer();
        }
    }

    public void setEditingEnabled(boolean enabled) {
        binding.titleInput.setEnabled(enabled);
        binding.descriptionInput.setEnabled(enabled);
        binding.richEditor.setEnabled(enabled);
    }

    /** Empties the title, the description and the rich text. */
    public void clearContent() {
        binding.titleInput.setText("");
        binding.descriptionInput.setText("");
        binding.richEditor.setText("");
    }

    /** Binding adapter: fills the note palette and keeps the model's colour in step with the picked one. */
    public static void setupColorPalette(RecyclerView palette, @Nullable SubmitContentState model) {
        if (model == null) {
            return;
        }
        RecyclerView.Adapter<?> adapter = palette.getAdapter();
        if (adapter instanceof ColorPaletteAdapter) {
            ((ColorPaletteAdapter) adapter).selectColor(model.borderColor);
            return;
        }
        String[] colors = palette.getResources().getStringArray(R.array.note_background_colors);
        palette.setLayoutManager(new LinearLayoutManager(palette.getContext(), LinearLayoutManager.HORIZONTAL, false));
        palette.setAdapter(new ColorPaletteAdapter(Arrays.asList(colors), model.borderColor, false,
                color -> model.borderColor = color));
    }

    /** Binding adapter: shows the post's media, or the placeholder of its type while it has none. */
    public static void loadImage(ImageView imageView, ProgressBar progress, @Nullable String url, int placeholderResId) {
        if (TextUtils.isEmpty(url)) {
            progress.setVisibility(View.GONE);
            Glide.with(imageView).clear(imageView);
            if (placeholderResId > 0) {
                imageView.setImageResource(placeholderResId);
            } else {
                imageView.setImageDrawable(null);
            }
            return;
        }
        progress.setVisibility(View.VISIBLE);
        Glide.with(imageView)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        progress.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        progress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageView);
    }
}
