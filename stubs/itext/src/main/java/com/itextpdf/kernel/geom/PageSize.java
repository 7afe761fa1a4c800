// A stand-in for iText (com.itextpdf, AGPL, not used here), built on Apache PDFBox: only the members the app calls.
package com.itextpdf.kernel.geom;

/** A page size in points. */
public class PageSize {
    public static final PageSize A4 = new PageSize(595f, 842f);

    private final float width;
    private final float height;

    public PageSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** The same size turned by 90 degrees (landscape for A4). */
    public PageSize rotate() {
        return new PageSize(height, width);
    }

    public float getWidth() { return width; }

    public float getHeight() { return height; }
}
