// A stand-in for iText (com.itextpdf, AGPL, not used here), built on Apache PDFBox: only the members the app calls.
package com.itextpdf.layout.element;

import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.layout.Document;
import java.util.List;

/** A block of text, wrapped at word boundaries to the page width. */
public class Paragraph implements IBlockElement {
    private final String text;
    private PdfFont font;
    private float fontSize = 12f;

    public Paragraph(String text) {
        this.text = text == null ? "" : text;
    }

    public Paragraph setFont(PdfFont font) {
        this.font = font;
        return this;
    }

    public Paragraph setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    PdfFont getFont() { return font; }

    float getFontSize() { return fontSize; }

    /** The lines of this text within [width] points. */
    List<String> lines(Document document, float width) {
        return document.wrap(font, fontSize, text, width);
    }

    /** The height of [lines] lines of this text. */
    float lineHeight() { return fontSize * 1.3f; }

    @Override
    public void drawOn(Document document) {
        List<String> lines = lines(document, document.contentWidth());
        for (String line : lines) {
            document.ensureSpace(lineHeight());
            document.showText(font, fontSize, document.left(), document.cursor() - fontSize, line);
            document.moveDown(lineHeight());
        }
        document.moveDown(fontSize * 0.5f);
    }
}
