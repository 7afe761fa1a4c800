/*
 * Builds one shared D7_2 at class load from fifteen N_2 styles that all share a single font
 * family. The family is assembled from nine font entries. Each style then picks a B_2 constant and
 * a set of Z7.c_2 values.
 */
package app.theme;

import Q.D7_2;

import Q0.N_2;

import V0.A_2;
import V0.B_2;

public abstract class TextStyles {
    public static final D7_2 typeScale;
    static {
        // One font entry per weight, 100 to 900, each with a matching weight variation setting.
        V0.n_2[] families = new V0.n_2[9];
        families[0] = N.d_2.a(B_2.r, new A_2(new V0.y_2[]{N.g_2.M(100)}));
        families[1] = N.d_2.a(B_2.x, new A_2(new V0.y_2[]{N.g_2.M(200)}));
        families[2] = N.d_2.a(B_2.y, new A_2(new V0.y_2[]{N.g_2.M(300)}));
        families[3] = N.d_2.a(B_2.A, new A_2(new V0.y_2[]{N.g_2.M(400)}));
        families[4] = N.d_2.a(B_2.B, new A_2(new V0.y_2[]{N.g_2.M(500)}));
        families[5] = N.d_2.a(B_2.C, new A_2(new V0.y_2[]{N.g_2.M(600)}));
        families[6] = N.d_2.a(B_2.D, new A_2(new V0.y_2[]{N.g_2.M(700)}));
        families[7] = N.d_2.a(B_2.E, new A_2(new V0.y_2[]{N.g_2.M(800)}));
        families[8] = N.d_2.a(B_2.F, new A_2(new V0.y_2[]{N.g_2.M(900)}));
        // The nine entries pass through q6.m_2.o0 and are wrapped in one V0.s_2, and that same
        // object goes into every style below.
        V0.s_2 family = new V0.s_2(q6.m_2.o0(families));
        // Each B_2 constant matches an entry in the list above: B_2.E is the one paired with 800,
        // B_2.D with 700, B_2.C with 600, B_2.B with 500 and B_2.A with 400.
        N_2 displayLarge = new N_2(0L, Z7.c_2.O(56), B_2.E, family, null, Z7.c_2.N(-1.6), 0, Z7.c_2.O(64), 0, 16645977);
        N_2 displayMedium = new N_2(0L, Z7.c_2.O(44), B_2.E, family, null, Z7.c_2.N(-1.2), 0, Z7.c_2.O(52), 0, 16645977);
        N_2 displaySmall = new N_2(0L, Z7.c_2.O(36), B_2.D, family, null, Z7.c_2.N(-0.8), 0, Z7.c_2.O(44), 0, 16645977);
        N_2 headlineLarge = new N_2(0L, Z7.c_2.O(32), B_2.D, family, null, Z7.c_2.N(-0.6), 0, Z7.c_2.O(40), 0, 16645977);
        N_2 headlineMedium = new N_2(0L, Z7.c_2.O(28), B_2.D, family, null, Z7.c_2.N(-0.4), 0, Z7.c_2.O(36), 0, 16645977);
        N_2 headlineSmall = new N_2(0L, Z7.c_2.O(24), B_2.C, family, null, Z7.c_2.N(-0.3), 0, Z7.c_2.O(32), 0, 16645977);
        N_2 titleLarge = new N_2(0L, Z7.c_2.O(20), B_2.C, family, null, Z7.c_2.N(-0.2), 0, Z7.c_2.O(28), 0, 16645977);
        N_2 titleMedium = new N_2(0L, Z7.c_2.O(16), B_2.C, family, null, Z7.c_2.N(-0.1), 0, Z7.c_2.O(24), 0, 16645977);
        // The values passed through Z7.c_2.N climb from -1.6 for displayLarge to 0.5 for
        // labelSmall. titleSmall, bodyLarge and bodyMedium pass 0 through Z7.c_2.O instead.
        N_2 titleSmall = new N_2(0L, Z7.c_2.O(14), B_2.B, family, null, Z7.c_2.O(0), 0, Z7.c_2.O(20), 0, 16645977);
        // bodyLarge and bodyMedium are the only styles that pass b1.e_2.c and 14548825 in place of
        // 0 and 16645977.
        N_2 bodyLarge = new N_2(0L, Z7.c_2.O(16), B_2.A, family, null, Z7.c_2.O(0), 0, Z7.c_2.O(24), b1.e_2.c, 14548825);
        N_2 bodyMedium = new N_2(0L, Z7.c_2.O(14), B_2.A, family, null, Z7.c_2.O(0), 0, Z7.c_2.O(20), b1.e_2.c, 14548825);
        N_2 bodySmall = new N_2(0L, Z7.c_2.O(12), B_2.A, family, null, Z7.c_2.N(0.1), 0, Z7.c_2.O(16), 0, 16645977);
        N_2 labelLarge = new N_2(0L, Z7.c_2.O(14), B_2.C, family, null, Z7.c_2.N(0.1), 0, Z7.c_2.O(20), 0, 16645977);
        N_2 labelMedium = new N_2(0L, Z7.c_2.O(12), B_2.C, family, null, Z7.c_2.N(0.4), 0, Z7.c_2.O(16), 0, 16645977);
        N_2 labelSmall = new N_2(0L, Z7.c_2.O(11), B_2.C, family, null, Z7.c_2.N(0.5), 0, Z7.c_2.O(16), 0, 16645977);
        // The constructor takes the styles in this order: display, headline, title, body, label,
        // each from large to small. Swapping two arguments would compile unnoticed.
        typeScale = new D7_2(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
    }
}
