// A stand-in for iText (com.itextpdf, AGPL, not used here), built on Apache PDFBox: only the members the app calls.
package com.itextpdf.layout;

import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.AreaBreak;
import com.itextpdf.layout.element.IBlockElement;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

/**
 * Lays block elements out top to bottom on pages of the document's default size, inside the margins,
 * starting a new page when the next line or row does not fit. Closing writes the file.
 */
public class Document {
    private final PdfDocument pdf;
    private float top = 36f, right = 36f, bottom = 36f, left = 36f;
    private PDPage page;
    private PDPageContentStream stream;
    private float cursor;
    private int pages;
    private PDFont fallback;

    public Document(PdfDocument pdf) {
        this.pdf = pdf;
    }

    public void setMargins(float topMargin, float rightMargin, float bottomMargin, float leftMargin) {
        this.top = topMargin;
        this.right = rightMargin;
        this.bottom = bottomMargin;
        this.left = leftMargin;
    }

    public Document add(IBlockElement element) {
        if (page == null) newPage();
        element.drawOn(this);
        return this;
    }

    public Document add(AreaBreak areaBreak) {
        newPage();
        return this;
    }

    /** Ends the last page and writes the file. */
    public void close() {
        if (page == null) newPage();
        endPage();
        pdf.close();
    }

    // ---- used by the elements ----

    public float left() { return left; }

    public float contentWidth() { return pdf.getDefaultPageSize().getWidth() - left - right; }

    /** The y of the next free line (PDF points from the page bottom). */
    public float cursor() { return cursor; }

    public int pageNumber() { return pages; }

    public void moveDown(float h) { cursor -= h; }

    /** Starts a new page when [height] does not fit below the cursor (unless the page is still empty). */
    public void ensureSpace(float height) {
        if (page == null) newPage();
        float pageTop = pdf.getDefaultPageSize().getHeight() - top;
        if (cursor - height < bottom && cursor < pageTop) newPage();
    }

    public void showText(PdfFont font, float size, float x, float y, String text) {
        if (text.isEmpty()) return;
        try {
            stream.beginText();
            stream.setFont(pd(font), size);
            stream.newLineAtOffset(x, y);
            stream.showText(text);
            stream.endText();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void rect(float x, float y, float w, float h) {
        try {
            stream.setLineWidth(0.5f);
            stream.addRect(x, y, w, h);
            stream.stroke();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** [text] broken into lines no wider than [width] (at spaces; a too long word is cut). */
    public List<String> wrap(PdfFont font, float size, String text, float width) {
        List<String> out = new ArrayList<>();
        for (String para : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : para.split(" ")) {
                String next = line.length() == 0 ? word : line + " " + word;
                if (width(font, size, next) <= width) {
                    line.setLength(0);
                    line.append(next);
                    continue;
                }
                if (line.length() > 0) out.add(line.toString());
                line.setLength(0);
                String rest = word;
                while (rest.length() > 1 && width(font, size, rest) > width) {
                    int cut = rest.length() - 1;
                    while (cut > 1 && width(font, size, rest.substring(0, cut)) > width) cut--;
                    out.add(rest.substring(0, cut));
                    rest = rest.substring(cut);
                }
                line.append(rest);
            }
            out.add(line.toString());
        }
        return out;
    }

    private float width(PdfFont font, float size, String s) {
        try {
            return pd(font).getStringWidth(s) / 1000f * size;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private PDFont pd(PdfFont font) {
        if (font != null) return font.forDocument(pdf.getPdDocument());
        if (fallback == null) fallback = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
        return fallback;
    }

    private void newPage() {
        endPage();
        PageSize size = pdf.getDefaultPageSize();
        page = new PDPage(new PDRectangle(size.getWidth(), size.getHeight()));
        pdf.getPdDocument().addPage(page);
        try {
            stream = new PDPageContentStream(pdf.getPdDocument(), page);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        cursor = size.getHeight() - top;
        pages++;
    }

    private void endPage() {
        if (stream == null) return;
        try {
            stream.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        stream = null;
    }
}
