// A stand-in for iText (com.itextpdf, AGPL, not used here), built on Apache PDFBox: only the members the app calls.
package com.itextpdf.layout.element;

import com.itextpdf.layout.Document;

/** An element laid out as a block, top to bottom, across the page width. */
public interface IBlockElement {
    /** Draws this element at the document's cursor, starting new pages as needed. */
    void drawOn(Document document);
}
