/*
 * Lets float values be emitted into a delegate: each value is boxed and passed to the delegate's f
 * together with the caller's continuation. Loading the class also builds one shared s_2 from the
 * RoleSwitcherState and PhotoStatus singletons.
 */
package app.animation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FloatEmitter implements FloatSink {
    public final v.c_2 delegate;

    public FloatEmitter(v.c_2 delegate) {
        this.delegate = delegate;
    }

    public final Object emit(float value, Continuation continuation) {
        Float fValue = new Float(value);
        Object result = delegate.f(fValue, continuation);
        // The suspension marker is passed back unchanged so that the caller suspends. Any other
        // result becomes Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final com.google.crypto.tink.internal.s_2 codec;

    static {
        RoleSwitcherState first = RoleSwitcherState.INSTANCE;
        PhotoStatus second = PhotoStatus.INSTANCE;
        // read only so that f0.m_2 is initialized
        com.google.crypto.tink.internal.s_2 preloaded = f0.m_2.a;
        com.google.crypto.tink.internal.s_2 codecInstance = new com.google.crypto.tink.internal.s_2(2, first, second);
        codec = codecInstance;
    }
}
