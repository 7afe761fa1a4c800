/*
 * Holds one shared N5_2 built from G.e_2.b applied to 4, 8, 12, 16 and 28.
 */
package app.theme;

import Q.N5_2;

public abstract class ShapeDefaults {
    public static final N5_2 cornerShapes = new N5_2(G.e_2.b(4), G.e_2.b(8), G.e_2.b(12), G.e_2.b(16), G.e_2.b(28));
}
