// A stand-in for iText (com.itextpdf, AGPL, not used here), built on Apache PDFBox: only the members the app calls.
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.geom.PageSize;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.apache.pdfbox.pdmodel.PDDocument;

/** A PDF being written to a {@link PdfWriter}'s file (a PDFBox document underneath). */
public class PdfDocument {
    private final PdfWriter writer;
    private final PDDocument document = new PDDocument();
    private PageSize defaultPageSize = PageSize.A4;

    public PdfDocument(PdfWriter writer) {
        this.writer = writer;
    }

    public void setDefaultPageSize(PageSize pageSize) {
        this.defaultPageSize = pageSize;
    }

    public PageSize getDefaultPageSize() { return defaultPageSize; }

    /** The PDFBox document the layout draws into. */
    public PDDocument getPdDocument() { return document; }

    /** Saves the document to the writer's file and releases it. */
    public void close() {
        try {
            document.save(writer.getFile());
            document.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
