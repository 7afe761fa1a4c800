/*
 * Leaf node in an emittable tree that holds only a modifier. Its a() copies that modifier into a
 * new spacer, and there are no children to copy.
 */
package app.ui.emittable;

public final class EmittableSpacer implements N1.h_2 {

    public N1.m_2 modifier = N1.l_2.b;

    @Override
    public final void c(N1.m_2 modifierChain) {
        this.modifier = modifierChain;
    }

    @Override
    public final N1.m_2 b() {
        return this.modifier;
    }

    @Override
    public final N1.h_2 a() {

        EmittableSpacer emittableSpacer = new EmittableSpacer();
        emittableSpacer.modifier = this.modifier;

        return emittableSpacer;
    }

    @Override
    public final String toString() {
        return "EmittableSpacer(modifier=" + this.modifier + ")";
    }
}
