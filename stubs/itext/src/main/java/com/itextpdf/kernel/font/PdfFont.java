// A stand-in for iText (com.itextpdf, AGPL, not used here), built on Apache PDFBox: only the members the app calls.
package com.itextpdf.kernel.font;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.IdentityHashMap;
import java.util.Map;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.font.PDType0Font;

/** A TrueType font given as bytes; embedded (as a subset) in each document that draws with it. */
public class PdfFont {
    private final byte[] bytes;
    private final Map<PDDocument, PDType0Font> loaded = new IdentityHashMap<>();

    PdfFont(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    /** The PDFBox font of this font in {@code doc}, loaded on first use (Identity-H, so any Unicode text). */
    public PDType0Font forDocument(PDDocument doc) {
        return loaded.computeIfAbsent(doc, d -> {
            try {
                return PDType0Font.load(d, new ByteArrayInputStream(bytes));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
