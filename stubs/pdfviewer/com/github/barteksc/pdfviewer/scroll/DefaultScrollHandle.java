// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), which no registry here serves. A PDF
// renderer is not rebuilt: PDFView opens the file with Apache PDFBox, counts its pages, reads its
// information and outline, and reports the load and the shown page to the listeners; it draws no page.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.widget.RelativeLayout;

/** The handle shown beside the pages while scrolling; with no pages drawn it shows nothing. */
public class DefaultScrollHandle extends RelativeLayout {
    public DefaultScrollHandle(Context context) {
        super(context);
    }
}
