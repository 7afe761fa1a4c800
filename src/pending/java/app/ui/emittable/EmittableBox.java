/*
 * Box node in an emittable tree that holds a modifier, a content alignment and child nodes kept in
 * its superclass's c. Its a() returns a deep copy of the node and all its children.
 */
package app.ui.emittable;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class EmittableBox extends N1.j_2 {

    public N1.m_2 modifier = N1.l_2.b;
public ColumnLayout contentAlignment = ColumnLayout.DEFAULT;

    public EmittableBox() {
        super(0, 3);
    }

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

        EmittableBox emittableBox = new EmittableBox();
        emittableBox.modifier = this.modifier;
        emittableBox.contentAlignment = this.contentAlignment;

        // Capacity is the child count, or 10 when c is not a Collection. Each child is copied
        // through its own a(), so the copy shares no child nodes with the original.
        ArrayList childrenCopy = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.c, 10));
        for (N1.h_2 child : (ArrayList<N1.h_2>) this.c) {
            childrenCopy.add(child.a());
        }
        emittableBox.c.addAll(childrenCopy);

        return emittableBox;
    }

    @Override
    public final String toString() {
        return "EmittableBox(modifier=" + this.modifier + ", contentAlignment=" + this.contentAlignment + "children=[\n" + this.d() + "\n])";
    }
}
