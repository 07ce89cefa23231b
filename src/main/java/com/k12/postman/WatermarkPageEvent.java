/*
 * Stamps a large, faint red "CANCELLED" label diagonally across each finished page, drawing it
 * into the layer under the page's own content so that existing text and images stay on top of it.
 */
package com.k12.postman;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

public class WatermarkPageEvent extends PdfPageEventHelper {
    /**
     * The alpha of 10 out of 255 keeps the label nearly transparent, so the page underneath stays
     * readable.
     */
    Font FONT = new Font(Font.FontFamily.HELVETICA, 52, Font.BOLD, new BaseColor(255, 0, 0, 10));

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        // Fixed position; odd pages tilt one way, even pages the other
        ColumnText.showTextAligned(writer.getDirectContentUnder(),
                Element.ALIGN_CENTER, new Phrase("CANCELLED", FONT),
                297.5f,
                621f,
                writer.getPageNumber() % 2 == 1 ? 45 : -45);
    }
}
