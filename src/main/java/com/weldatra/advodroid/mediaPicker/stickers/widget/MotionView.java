package com.weldatra.advodroid.mediaPicker.stickers.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldatra.advodroid.mediaPicker.stickers.widget.entity.ImageEntity;
import com.weldatra.advodroid.mediaPicker.stickers.widget.entity.MotionEntity;

import java.util.ArrayList;
import java.util.List;

import app.drawing.EditMode;
import app.drawing.EditModeProvider;

/**
 * Shows the entities (stickers) put on a preview picture and lets the user pick one and drag it around. Touches
 * are taken only while the edit mode of the {@link EditModeProvider} is {@link EditMode#STICKER}.
 */
public class MotionView extends View {

    public interface Callbacks {
        void onEntitySelected(@Nullable MotionEntity entity);

        void onEntityDoubleTap(@Nullable MotionEntity entity);

        void onEntityMoved(@NonNull MotionEntity entity);

        void onEntityReleased(@Nullable MotionEntity entity);

        void onEntityCountChanged(int currentSize);
    }

    private final ArrayList<MotionEntity> entities = new ArrayList<>();
    @Nullable
    private MotionEntity selectedEntity;
    @Nullable
    private Callbacks motionViewCallback;
    @Nullable
    private EditModeProvider editModeProvider;

    private final PointF lastTouch = new PointF();

    private final GestureDetector gestureDetector;

    public MotionView(Context context) {
        this(context, null);
    }

    public MotionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (motionViewCallback != null) {
                    motionViewCallback.onEntityDoubleTap(selectedEntity);
                }
                return true;
            }
        });
    }

    public void setMotionViewCallback(@Nullable Callbacks callback) {
        this.motionViewCallback = callback;
    }

    @Nullable
    public EditModeProvider getEditModeProvider() {
        return editModeProvider;
    }

    public void setEditModeProvider(@Nullable EditModeProvider editModeProvider) {
        this.editModeProvider = editModeProvider;
    }

    public List<MotionEntity> getEntities() {
        return entities;
    }

    @Nullable
    public MotionEntity getSelectedEntity() {
        return selectedEntity;
    }

    public void addEntity(MotionEntity entity) {
        if (entity instanceof ImageEntity) {
            ((ImageEntity) entity).setBitmapCallback(changed -> invalidate());
        }
        entities.add(entity);
        invalidate();
        if (motionViewCallback != null) {
            motionViewCallback.onEntityCountChanged(entities.size());
        }
    }

    /** Redraws an entity whose content changed; an entity not shown yet is added. */
    public void updateEntity(MotionEntity entity) {
        if (!entities.contains(entity)) {
            addEntity(entity);
        } else {
            invalidate();
        }
    }

    public void deleteSelectedEntity() {
        if (selectedEntity == null) {
            return;
        }
        entities.remove(selectedEntity);
        selectedEntity = null;
        invalidate();
        if (motionViewCallback != null) {
            motionViewCallback.onEntityCountChanged(entities.size());
        }
    }

    public void unselectEntity() {
        if (selectedEntity != null) {
            selectedEntity = null;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (MotionEntity entity : entities) {
            entity.draw(canvas, null, entity == selectedEntity);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (editModeProvider != null && editModeProvider.getEditMode() != EditMode.STICKER) {
            return false;
        }
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selectedEntity = findEntityAt(event.getX(), event.getY());
                lastTouch.set(event.getX(), event.getY());
                invalidate();
                if (selectedEntity == null) {
                    return false;
                }
                if (motionViewCallback != null) {
                    motionViewCallback.onEntitySelected(selectedEntity);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (selectedEntity != null && getWidth() > 0 && getHeight() > 0) {
                    selectedEntity.getLayer().postTranslate((event.getX() - lastTouch.x) / getWidth(),
                            (event.getY() - lastTouch.y) / getHeight());
                    lastTouch.set(event.getX(), event.getY());
                    invalidate();
                    if (motionViewCallback != null) {
                        motionViewCallback.onEntityMoved(selectedEntity);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (motionViewCallback != null) {
                    motionViewCallback.onEntityReleased(selectedEntity);
                }
                return true;
            default:
                return true;
        }
    }

    /** The topmost entity under the point, or null. */
    @Nullable
    private MotionEntity findEntityAt(float x, float y) {
        PointF point = new PointF(x, y);
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (entities.get(i).pointInLayerRect(point)) {
                return entities.get(i);
            }
        }
        return null;
    }
}
