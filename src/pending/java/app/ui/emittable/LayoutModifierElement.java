/*
 * Modifier element that only carries the Y1.g_2 coordinator given when it is constructed.
 */
package app.ui.emittable;

public final class LayoutModifierElement implements N1.m_2.a_2 {
    public final Y1.g_2 coordinator;

    public LayoutModifierElement(Y1.g_2 coordinator) {
        this.coordinator = coordinator;
    }
}
