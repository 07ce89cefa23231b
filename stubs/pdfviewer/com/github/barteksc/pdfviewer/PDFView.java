// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), which no registry here serves. A PDF
// renderer is not rebuilt: PDFView opens the file with Apache PDFBox, counts its pages, reads its
// information and outline, and reports the load and the shown page to the listeners; it draws no page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends RelativeLayout {
    private static final String TAG = PDFView.class.getSimpleName();

    private int pageCount;
    private PdfDocument.Meta documentMeta;
    private List<PdfDocument.Bookmark> tableOfContents = new ArrayList<>();

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    public PdfDocument.Meta getDocumentMeta() {
        return documentMeta;
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return tableOfContents;
    }

    private void addBookmarks(PDDocument document, PDOutlineNode node, List<PdfDocument.Bookmark> into) throws IOException {
        for (PDOutlineItem item : node.children()) {
            PdfDocument.Bookmark bookmark = new PdfDocument.Bookmark(item.getTitle(),
                    Math.max(0, document.getPages().indexOf(item.findDestinationPage(document))));
            addBookmarks(document, item, bookmark.getChildren());
            into.add(bookmark);
        }
    }

    /** Opens the file, then reports on the main thread, as the library does after its loading task. */
    private void load(Configurator config) {
        int count;
        PdfDocument.Meta meta;
        List<PdfDocument.Bookmark> bookmarks = new ArrayList<>();
        // The file is opened and read on the calling thread here, while the library loads it in a
        // background task, so a large file holds up the caller.
        try (PDDocument document = Loader.loadPDF(config.file)) {
            count = document.getNumberOfPages();
            PDDocumentInformation info = document.getDocumentInformation();
            meta = new PdfDocument.Meta(info.getTitle(), info.getAuthor(), info.getSubject(), info.getKeywords(),
                    info.getCreator(), info.getProducer(), info.getCustomMetadataValue("CreationDate"),
                    info.getCustomMetadataValue("ModDate"));
            PDDocumentOutline outline = document.getDocumentCatalog().getDocumentOutline();
            if (outline != null) {
                addBookmarks(document, outline, bookmarks);
            }
        } catch (IOException e) {
            // A failed load is only logged and no listener is told, while the library reports the
            // error through an onError listener.
            Log.e(TAG, "load pdf error", e);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            pageCount = count;
            documentMeta = meta;
            tableOfContents = bookmarks;
            int page = Math.max(0, Math.min(config.defaultPage, count - 1));
            if (config.onLoadCompleteListener != null) {
                config.onLoadCompleteListener.loadComplete(count);
            }
            if (config.onPageChangeListener != null) {
                config.onPageChangeListener.onPageChanged(page, count);
            }
        });
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        /** Pages are not rendered, so no page fails to render and no page scrolls. */
        public Configurator onPageError(OnPageErrorListener listener) {
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener listener) {
            return this;
        }

        /**
         * No scroll handle is attached here, since nothing is drawn to scroll.
         */
        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            return this;
        }

        /** Display settings of the renderer, kept by none here. */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
