// A stand-in for iText (com.itextpdf, AGPL, not used here), built on Apache PDFBox: only the members the app calls.
package com.itextpdf.kernel.pdf;

import java.io.File;

/** Where a document is written: the file is written when the document is closed. */
public class PdfWriter {
    private final File file;

    public PdfWriter(File file) {
        this.file = file;
    }

    public File getFile() { return file; }
}
