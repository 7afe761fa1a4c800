/*
 * Subtype of List with covariant E that declares no members of its own.
 */
package app.collections.immutable

public interface ImmutableList<out E> : List<E>, Collection<E> {}
