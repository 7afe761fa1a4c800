/*
 * Maps Lifecycle.Event ordinals to case numbers: ON_START to 1, ON_STOP to 2, and every other
 * event to 0. Each try lets a constant absent at runtime leave its slot at 0.
 */
package app.messenger.ui;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapper {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[Lifecycle.Event.values().length];
        try {
            iArr[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
