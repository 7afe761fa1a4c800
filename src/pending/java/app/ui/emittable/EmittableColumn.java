/*
 * Column node in an emittable tree that holds a modifier, integer vertical and horizontal
 * alignments, and child nodes kept in its superclass's c.
 */
package app.ui.emittable;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class EmittableColumn extends N1.j_2 {

    public N1.m_2 modifier = N1.l_2.b;
/**
 * Both alignments start at 0 and are printed through VerticalAlignment.toString and
 * HorizontalAlignment.toString.
 */
public int verticalAlignment = 0;
public int horizontalAlignment = 0;

    public EmittableColumn() {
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

        EmittableColumn emittableColumn = new EmittableColumn();
        emittableColumn.modifier = this.modifier;
        emittableColumn.verticalAlignment = this.verticalAlignment;
        emittableColumn.horizontalAlignment = this.horizontalAlignment;

        // The copy takes the modifier and both alignments, then a copy of each child made by that
        // child's own a(), so no child subtree is shared with the original.
        ArrayList childrenCopy = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.c, 10));
        for (N1.h_2 child : (ArrayList<N1.h_2>) this.c) {
            childrenCopy.add(child.a());
        }
        emittableColumn.c.addAll(childrenCopy);

        return emittableColumn;
    }

    @Override
    public final String toString() {
        return "EmittableColumn(modifier=" + this.modifier + ", verticalAlignment=" + VerticalAlignment.toString(this.verticalAlignment) + ", horizontalAlignment=" + HorizontalAlignment.toString(this.horizontalAlignment) + ", children=[\n" + this.d() + "\n])";
    }
}
