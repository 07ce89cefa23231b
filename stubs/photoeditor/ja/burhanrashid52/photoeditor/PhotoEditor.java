// Stand-in for PhotoEditor (ja.burhanrashid52.photoeditor), which no registry here serves: it keeps the
// image, the texts and brush strokes added over it (with undo and redo), and saves the result as a PNG.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoEditor {
    private final Context context;
    private final PhotoEditorView parentView;
    private final PhotoEditorView.BrushLayer brushLayer;
    /** What was added, in order (TextViews and strokes), and what undo took back. */
    private final List<Object> added = new ArrayList<>();
    private final List<Object> redoStack = new ArrayList<>();
    private OnPhotoEditorListener listener;

    private PhotoEditor(Builder builder) {
        context = builder.context;
        parentView = builder.parentView;
        brushLayer = parentView.brushLayer;
        brushLayer.editor = this;
    }

    public void setOnPhotoEditorListener(OnPhotoEditorListener listener) {
        this.listener = listener;
    }

    public void addText(String text, TextStyleBuilder styleBuilder) {
        brushLayer.drawingEnabled = false;
        TextView textView = new TextView(context);
        textView.setText(text);
        styleBuilder.applyStyle(textView);
        textView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEditTextChangeListener(textView, textView.getText().toString(), textView.getCurrentTextColor());
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        parentView.addView(textView, params);
        add(textView);
    }

    public void editText(View view, String text, TextStyleBuilder styleBuilder) {
        if (view instanceof TextView && added.contains(view)) {
            ((TextView) view).setText(text);
            styleBuilder.applyStyle((TextView) view);
        }
    }

    public void setBrushDrawingMode(boolean brushDrawingMode) {
        brushLayer.drawingEnabled = brushDrawingMode;
    }

    public void setBrushSize(float size) {
        brushLayer.size = size;
    }

    public void setBrushColor(int color) {
        brushLayer.color = color;
    }

    /** opacity in percent, 0 to 100 */
    public void setOpacity(int opacity) {
        brushLayer.alpha = (int) (opacity / 100.0 * 255.0);
    }

    public boolean undo() {
        if (added.isEmpty()) {
            return false;
        }
        Object last = added.remove(added.size() - 1);
        detach(last);
        redoStack.add(last);
        if (listener != null) {
            listener.onRemoveViewListener(typeOf(last), added.size());
        }
        return true;
    }

    public boolean redo() {
        if (redoStack.isEmpty()) {
            return false;
        }
        Object item = redoStack.remove(redoStack.size() - 1);
        if (item instanceof View) {
            parentView.addView((View) item);
        } else {
            brushLayer.strokes.add((PhotoEditorView.Stroke) item);
            brushLayer.invalidate();
        }
        added.add(item);
        if (listener != null) {
            listener.onAddViewListener(typeOf(item), added.size());
        }
        return true;
    }

    public void clearAllViews() {
        for (Object item : added) {
            detach(item);
        }
        added.clear();
        redoStack.clear();
    }

    /** Saves the image with what was added over it as a PNG at imagePath. */
    public void saveAsFile(@NonNull String imagePath, @NonNull OnSaveListener onSaveListener) {
        // The view is drawn and the file written on the calling thread, and the listener is called
        // before this returns, unlike the library, which saves on a background task.
        try {
            Bitmap bitmap = Bitmap.createBitmap(parentView.getWidth(), parentView.getHeight(), Bitmap.Config.ARGB_8888);
            parentView.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(imagePath)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            onSaveListener.onSuccess(imagePath);
        } catch (IOException | IllegalArgumentException e) {
            onSaveListener.onFailure(e);
        }
    }

    void onStrokeStart() {
        if (listener != null) {
            listener.onStartViewChangeListener(ViewType.BRUSH_DRAWING);
        }
    }

    void onStrokeDone(PhotoEditorView.Stroke stroke) {
        brushLayer.strokes.add(stroke);
        add(stroke);
        if (listener != null) {
            listener.onStopViewChangeListener(ViewType.BRUSH_DRAWING);
        }
    }

    private void add(Object item) {
        added.add(item);
        redoStack.clear();
        if (listener != null) {
            listener.onAddViewListener(typeOf(item), added.size());
        }
    }

    private void detach(Object item) {
        if (item instanceof View) {
            parentView.removeView((View) item);
        } else {
            brushLayer.strokes.remove(item);
            brushLayer.invalidate();
        }
    }

    private static ViewType typeOf(Object item) {
        return item instanceof View ? ViewType.TEXT : ViewType.BRUSH_DRAWING;
    }

    public interface OnSaveListener {
        void onSuccess(@NonNull String imagePath);

        void onFailure(@NonNull Exception exception);
    }

    public static class Builder {
        private final Context context;
        private final PhotoEditorView parentView;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            parentView = photoEditorView;
        }

        /** Pinching is not handled here; texts keep their size. */
        public Builder setPinchTextScalable(boolean textScalable) {
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
