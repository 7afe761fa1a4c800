/*
 * Effect operation whose collect takes a Function0 block from the input's first slot and appends
 * it to the list in keyInfo.d, and whose effectName labels parameter 0 as effect.
 */
package app.render;

import W.R0_2;

import app.tools.ui.TransferDetailScreen;

import java.util.ArrayList;

public final class EffectCollector extends EffectBase {
    /**
     * A single shared instance, built with the integers 0, 1 and 1, which are passed up to
     * EffectBase.
     */
    public static final EffectCollector INSTANCE = new EffectCollector(0, 1, 1);

    @Override
    public final void collect(L.m_2 input, W.f_2 applier, R0_2 cacheInterface, M2.z_2 keyInfo) {
        // the effect block is queued and run once the changes are applied
        C6.Function0 block = (C6.Function0) input.f(0);
        ((ArrayList) keyInfo.d).add(block);
    }

    @Override
    public final String effectName(int i) {
        // Any index other than 0 falls back to the name EffectBase gives it.
        return TransferDetailScreen.intEquals(i, 0) ? "effect" : super.effectName(i);
    }

    public EffectCollector(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
