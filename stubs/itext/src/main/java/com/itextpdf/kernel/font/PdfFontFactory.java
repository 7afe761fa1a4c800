// A stand-in for iText (com.itextpdf, AGPL, not used here), built on Apache PDFBox: only the members the app calls.
package com.itextpdf.kernel.font;

import java.io.IOException;

/** Makes fonts from font file bytes. */
public final class PdfFontFactory {
    private PdfFontFactory() {}

    /** How a font is put in the file; this stand-in always embeds a subset. */
    public enum EmbeddingStrategy { FORCE_EMBEDDED, FORCE_NOT_EMBEDDED, PREFER_EMBEDDED, PREFER_NOT_EMBEDDED }

    /** A TrueType/OpenType font from its bytes; the encoding is always Identity-H here. */
    public static PdfFont createFont(byte[] fontProgram, String encoding, EmbeddingStrategy embeddingStrategy) throws IOException {
        if (fontProgram == null || fontProgram.length == 0) throw new IOException("Empty font program");
        return new PdfFont(fontProgram);
    }
}
