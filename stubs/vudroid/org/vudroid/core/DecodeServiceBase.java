// Stand-in for VuDroid (org.vudroid), which no registry here serves. A PDF renderer is not rebuilt: the
// document is opened with Apache PDFBox for its page count and page sizes, and pages render blank.
package org.vudroid.core;

import android.content.ContentResolver;
import android.net.Uri;

import org.vudroid.core.codec.CodecContext;
import org.vudroid.core.codec.CodecDocument;
import org.vudroid.core.codec.CodecPage;

import java.io.File;

public class DecodeServiceBase {
    private final CodecContext codecContext;
    private CodecDocument document;

    public DecodeServiceBase(CodecContext codecContext) {
        this.codecContext = codecContext;
    }

    /** Only file URIs are opened here, so the resolver is not needed. */
    public void setContentResolver(ContentResolver contentResolver) {
    }

    public void open(Uri fileUri) {
        document = codecContext.openDocument(new File(fileUri.getPath()));
    }

    public int getPageCount() {
        return document.getPageCount();
    }

    public CodecPage getPage(int pageNumber) {
        return document.getPage(pageNumber);
    }
}
