/*
 * Extends ImmutableSet with covariant E and declares no further members.
 */
package app.collections.immutable

public interface PersistentSet<out E> : ImmutableSet<E>, Collection<E> {}
