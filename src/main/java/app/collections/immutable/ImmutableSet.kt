/*
 * Subtype of Set with covariant E that declares no members of its own.
 */
package app.collections.immutable

public interface ImmutableSet<out E> : Set<E>, Collection<E> {}
