package picker;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flipboard.bottomsheet.BottomSheetLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet of tiles to pick a video from: a camera tile, a tile that opens the gallery, then the device's most
 * recent videos. Built with {@link Builder}, shown over the {@link BottomSheetLayout} it is attached to.
 */
public class ContentPickerSheet {

    /** Loads the thumbnail of {@code uri} into {@code imageView}, {@code size} pixels wide. */
    public interface ImageLoadedListener {
        void onImageLoaded(ImageView imageView, Uri uri, int size);
    }

    public interface TileSelectedListener {
        void onTileSelected(Tile tile);
    }

    /** One tile of the sheet: the camera, the gallery, or a video. */
    public static class Tile {
        private static final int CAMERA = 1;
        private static final int FOLDER = 2;
        private static final int ITEM = 3;

        private final int kind;
        @Nullable
        private final Uri item;

        private Tile(int kind, @Nullable Uri item) {
            this.kind = kind;
            this.item = item;
        }

        public boolean isCamera() {
            return kind == CAMERA;
        }

        public boolean isFolder() {
            return kind == FOLDER;
        }

        public boolean isItem() {
            return kind == ITEM;
        }

        /** The video of an item tile. */
        @Nullable
        public Uri getItem() {
            return item;
        }
    }

    public static class Builder {
        private final Activity activity;
        private int maxSelection;
        private boolean showCamera;
        private boolean showFolder;
        @DrawableRes
        private int cameraIcon;
        @DrawableRes
        private int folderIcon;
        @ColorRes
        private int itemBackground;
        @DimenRes
        private int textSpacing;
        @DimenRes
        private final int[] padding = new int[4];
        private ImageLoadedListener imageLoadedListener;
        private TileSelectedListener tileSelectedListener;
        private String title;
        private BottomSheetLayout sheetLayout;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** The most videos the sheet offers. */
        public Builder maxSelection(int maxSelection) {
            this.maxSelection = maxSelection;
            return this;
        }

        public Builder showCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public Builder showFolder(boolean showFolder) {
            this.showFolder = showFolder;
            return this;
        }

        public Builder cameraIcon(@DrawableRes int cameraIcon) {
            this.cameraIcon = cameraIcon;
            return this;
        }

        public Builder folderIcon(@DrawableRes int folderIcon) {
            this.folderIcon = folderIcon;
            return this;
        }

        public Builder itemBackground(@ColorRes int itemBackground) {
            this.itemBackground = itemBackground;
            return this;
        }

        /** The space between the title and the tiles. */
        public Builder textSpacing(@DimenRes int textSpacing) {
            this.textSpacing = textSpacing;
            return this;
        }

        public Builder padding(@DimenRes int left, @DimenRes int top, @DimenRes int right, @DimenRes int bottom) {
            padding[0] = left;
            padding[1] = top;
            padding[2] = right;
            padding[3] = bottom;
            return this;
        }

        public Builder onImageLoaded(ImageLoadedListener imageLoadedListener) {
            this.imageLoadedListener = imageLoadedListener;
            return this;
        }

        public Builder onTileSelected(TileSelectedListener tileSelectedListener) {
            this.tileSelectedListener = tileSelectedListener;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder attachTo(BottomSheetLayout sheetLayout) {
            this.sheetLayout = sheetLayout;
            return this;
        }

        /** Sets the number of tiles a row and builds the sheet. */
        public ContentPickerSheet columnCount(int columnCount) {
            return new ContentPickerSheet(this, columnCount);
        }
    }

    private final Builder builder;
    private final int columnCount;

    private ContentPickerSheet(Builder builder, int columnCount) {
        this.builder = builder;
        this.columnCount = columnCount;
    }

    /** Shows the sheet over the content of the layout it is attached to. */
    public void show() {
        if (builder.sheetLayout == null || builder.sheetLayout.isSheetShowing()) {
            return;
        }
        Context context = builder.activity;
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        sheet.setPadding(pixels(builder.padding[0]), pixels(builder.padding[1]), pixels(builder.padding[2]),
                pixels(builder.padding[3]));
        sheet.setClickable(true);

        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setPadding(0, 0, 0, pixels(builder.textSpacing));
        sheet.addView(title);

        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, columnCount));
        grid.setAdapter(new TileAdapter(loadTiles()));
        sheet.addView(grid);

        sheet.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        builder.sheetLayout.showWithSheetView(sheet);
    }

    private int pixels(@DimenRes int dimen) {
        return dimen == 0 ? 0 : builder.activity.getResources().getDimensionPixelSize(dimen);
    }

    private List<Tile> loadTiles() {
        List<Tile> tiles = new ArrayList<>();
        if (builder.showCamera) {
            tiles.add(new Tile(Tile.CAMERA, null));
        }
        if (builder.showFolder) {
            tiles.add(new Tile(Tile.FOLDER, null));
        }
        try (Cursor cursor = builder.activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID}, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext() && tiles.size() < builder.maxSelection) {
                Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                tiles.add(new Tile(Tile.ITEM, uri));
            }
        }
        return tiles;
    }

    private class TileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Tile> tiles;

        TileAdapter(List<Tile> tiles) {
            this.tiles = tiles;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // square tiles: a span's width (the grid has no width yet on its first measure) and the same height
            int size = parent.getResources().getDisplayMetrics().widthPixels / columnCount;
            ImageView view = new ImageView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setBackgroundResource(builder.itemBackground);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Tile tile = tiles.get(position);
            ImageView view = (ImageView) holder.itemView;
            view.setScaleType(tile.isItem() ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.CENTER);
            if (tile.isCamera()) {
                view.setImageResource(builder.cameraIcon);
            } else if (tile.isFolder()) {
                view.setImageResource(builder.folderIcon);
            } else if (builder.imageLoadedListener != null) {
                builder.imageLoadedListener.onImageLoaded(view, tile.getItem(), view.getLayoutParams().height);
            }
            view.setOnClickListener(v -> {
                if (builder.tileSelectedListener != null) {
                    builder.tileSelectedListener.onTileSelected(tile);
                }
            });
        }

        @Override
        public int getItemCount() {
            return tiles.size();
        }
    }
}
