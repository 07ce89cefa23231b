// Stand-in for PhotoEditor (ja.burhanrashid52.photoeditor), which no registry here serves: it keeps the
// image, the texts and brush strokes added over it (with undo and redo), and saves the result as a PNG.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/** The image (the source) with a brush layer over it; added texts go on top. */
public class PhotoEditorView extends RelativeLayout {
    private final ImageView source;
    final BrushLayer brushLayer;

    /**
     * This stub reads none of the attributes itself and passes them only to RelativeLayout. The
     * library's view also reads its photo_src attribute to set the source image, so a layout that
     * sets photo_src shows no image here until code sets one on getSource().
     */
    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new ImageView(context);
        addView(source, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        brushLayer = new BrushLayer(context);
        addView(brushLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getSource() {
        return source;
    }

    /** Draws the strokes kept in it; records a new one from touches while drawing is on. */
    static class BrushLayer extends View {
        final List<Stroke> strokes = new ArrayList<>();
        boolean drawingEnabled;
        float size = 25f;
        int color = Color.BLACK;
        int alpha = 255;
        PhotoEditor editor;
        private Stroke current;

        BrushLayer(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (Stroke stroke : strokes) {
                canvas.drawPath(stroke.path, stroke.paint);
            }
            if (current != null) {
                canvas.drawPath(current.path, current.paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!drawingEnabled) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    current = new Stroke(size, color, alpha);
                    current.path.moveTo(event.getX(), event.getY());
                    if (editor != null) {
                        editor.onStrokeStart();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (current != null) {
                        current.path.lineTo(event.getX(), event.getY());
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (current != null) {
                        current.path.lineTo(event.getX(), event.getY());
                        Stroke done = current;
                        current = null;
                        if (editor != null) {
                            editor.onStrokeDone(done);
                        }
                    }
                    break;
            }
            invalidate();
            return true;
        }
    }

    static class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Stroke(float size, int color, int alpha) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(size);
            paint.setColor(color);
            paint.setAlpha(alpha);
        }
    }
}
