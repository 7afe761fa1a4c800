// A stand-in for iText (com.itextpdf, AGPL, not used here), built on Apache PDFBox: only the members the app calls.
package com.itextpdf.layout.element;

/** Makes what follows start on a new page. */
public class AreaBreak {
    public AreaBreak() {}
}
