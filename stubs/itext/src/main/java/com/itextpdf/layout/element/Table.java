// A stand-in for iText (com.itextpdf, AGPL, not used here), built on Apache PDFBox: only the members the app calls.
package com.itextpdf.layout.element;

import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.layout.Document;
import java.util.ArrayList;
import java.util.List;

/**
 * A table with ruled cells; the column widths are relative and fill the page width. The header row is
 * drawn again at the top of each page the table runs on to.
 */
public class Table implements IBlockElement {
    private static final float PAD = 3f;
    private final float[] widths;
    private final List<Paragraph> header = new ArrayList<>();
    private final List<Paragraph> cells = new ArrayList<>();
    private PdfFont font;
    private float fontSize = 10f;

    public Table(float[] pointColumnWidths) {
        this.widths = pointColumnWidths.clone();
    }

    /** The table always takes the full width here. */
    public Table useAllAvailableWidth() {
        return this;
    }

    public Table setFont(PdfFont font) {
        this.font = font;
        return this;
    }

    public Table setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    /** A header cell holding [element] (a paragraph). */
    public Table addHeaderCell(IBlockElement element) {
        header.add((Paragraph) element);
        return this;
    }

    /** A body cell with [content] in the table's font. */
    public Table addCell(String content) {
        cells.add(new Paragraph(content));
        return this;
    }

    private Paragraph styled(Paragraph p) {
        return p.getFont() == null ? p.setFont(font).setFontSize(fontSize) : p;
    }

    @Override
    public void drawOn(Document document) {
        int n = widths.length;
        float sum = 0;
        for (float w : widths) sum += w;
        float[] cols = new float[n];
        for (int i = 0; i < n; i++) cols[i] = document.contentWidth() * widths[i] / sum;
        for (Paragraph p : header) styled(p);
        for (Paragraph p : cells) styled(p);
        boolean headerOnPage = false;
        int page = -1;
        for (int start = 0; start < cells.size(); start += n) {
            List<Paragraph> row = cells.subList(start, Math.min(start + n, cells.size()));
            float h = rowHeight(document, row, cols);
            float hh = header.isEmpty() ? 0 : rowHeight(document, header, cols);
            document.ensureSpace(h + (document.pageNumber() != page ? hh : 0));
            if (document.pageNumber() != page) {
                page = document.pageNumber();
                if (!header.isEmpty()) drawRow(document, header, cols, hh);
            }
            drawRow(document, row, cols, h);
        }
        if (cells.isEmpty() && !header.isEmpty()) {
            float hh = rowHeight(document, header, cols);
            document.ensureSpace(hh);
            drawRow(document, header, cols, hh);
        }
        document.moveDown(6f);
    }

    private float rowHeight(Document document, List<Paragraph> row, float[] cols) {
        float h = 0;
        for (int i = 0; i < row.size(); i++) {
            Paragraph p = row.get(i);
            h = Math.max(h, p.lines(document, cols[i] - 2 * PAD).size() * p.lineHeight());
        }
        return h + 2 * PAD;
    }

    private void drawRow(Document document, List<Paragraph> row, float[] cols, float h) {
        float top = document.cursor();
        float x = document.left();
        for (int i = 0; i < cols.length; i++) {
            document.rect(x, top - h, cols[i], h);
            if (i < row.size()) {
                Paragraph p = row.get(i);
                float y = top - PAD - p.getFontSize();
                for (String line : p.lines(document, cols[i] - 2 * PAD)) {
                    document.showText(p.getFont(), p.getFontSize(), x + PAD, y, line);
                    y -= p.lineHeight();
                }
            }
            x += cols[i];
        }
        document.moveDown(h);
    }
}
