// Stand-in for PhotoEditor (ja.burhanrashid52.photoeditor), which no registry here serves: it keeps the
// image, the texts and brush strokes added over it (with undo and redo), and saves the result as a PNG.
package ja.burhanrashid52.photoeditor;

import android.view.View;

public interface OnPhotoEditorListener {
    /** An added text was tapped, to be edited. */
    void onEditTextChangeListener(View rootView, String text, int colorCode);

    void onAddViewListener(ViewType viewType, int numberOfAddedViews);

    void onRemoveViewListener(ViewType viewType, int numberOfAddedViews);

    void onStartViewChangeListener(ViewType viewType);

    void onStopViewChangeListener(ViewType viewType);
}
