// Stand-in for PhotoEditor (ja.burhanrashid52.photoeditor), which no registry here serves: it keeps the
// image, the texts and brush strokes added over it (with undo and redo), and saves the result as a PNG.
package ja.burhanrashid52.photoeditor;

/** The kinds of things added over the image. */
public enum ViewType {
    BRUSH_DRAWING,
    TEXT
}
