// Stand-in for VuDroid (org.vudroid), which no registry here serves. A PDF renderer is not rebuilt: the
// document is opened with Apache PDFBox for its page count and page sizes, and pages render blank.
package org.vudroid.core.codec;

public interface CodecDocument {
    int getPageCount();

    CodecPage getPage(int pageNumber);
}
