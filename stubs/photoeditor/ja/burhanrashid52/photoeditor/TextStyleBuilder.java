// Stand-in for PhotoEditor (ja.burhanrashid52.photoeditor), which no registry here serves: it keeps the
// image, the texts and brush strokes added over it (with undo and redo), and saves the result as a PNG.
package ja.burhanrashid52.photoeditor;

import android.widget.TextView;

public class TextStyleBuilder {
    private Integer textColor;

    public void withTextColor(int color) {
        textColor = color;
    }

    void applyStyle(TextView textView) {
        if (textColor != null) {
            textView.setTextColor(textColor);
        }
    }
}
