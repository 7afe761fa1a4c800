/*
 * Mutable text node holding modifier, text, style and line limit. a() returns a new node with the
 * same four values, b() and c() read and replace the modifier, and toString prints all four.
 */
package app.text;

import N1.h_2;
import N1.l_2;
import N1.m_2;

public final class EmittableText implements h_2 {
    public Palette style;
    public m_2 modifier = l_2.b;
    public String text = "";
    /**
     * Stays at Integer.MAX_VALUE unless set, so an untouched node prints maxLines=2147483647.
     */
    public int maxLines = Integer.MAX_VALUE;

    @Override
    public final h_2 a() {
        EmittableText emittableText = new EmittableText();
        // References are assigned, so the copy and the original share the same modifier and style
        // objects.
        emittableText.modifier = this.modifier;
        emittableText.text = this.text;
        emittableText.style = this.style;
        emittableText.maxLines = this.maxLines;
        return emittableText;
    }

    @Override
    public final m_2 b() {
        return this.modifier;
    }

    @Override
    public final void c(m_2 modifier) {
        this.modifier = modifier;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EmittableText(");
        sb.append(this.text);
        sb.append(", style=");
        sb.append(this.style);
        sb.append(", modifier=");
        sb.append(this.modifier);
        sb.append(", maxLines=");
        return app.tools.ui.ApiServiceRegistry.appendIntAndChar(sb, this.maxLines, ')');
    }
}
