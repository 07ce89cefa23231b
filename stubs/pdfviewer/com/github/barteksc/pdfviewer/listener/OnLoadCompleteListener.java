// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), which no registry here serves. A PDF
// renderer is not rebuilt: PDFView opens the file with Apache PDFBox, counts its pages, reads its
// information and outline, and reports the load and the shown page to the listeners; it draws no page.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
