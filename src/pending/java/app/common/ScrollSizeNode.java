package app.common;

import C6.l_2;
import D0.a_2;

import i0.p_2;

/**
 * A p_2 node implementing a_2 that holds two mutable l_2 values, viewportSize and contentSize.
 */
public final class ScrollSizeNode extends p_2 implements a_2 {
    public l_2 viewportSize;
    public l_2 contentSize;
}
