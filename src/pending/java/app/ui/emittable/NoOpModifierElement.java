/*
 * Modifier element with no fields and no behaviour of its own.
 */
package app.ui.emittable;

public final class NoOpModifierElement implements N1.m_2.a_2 {}
