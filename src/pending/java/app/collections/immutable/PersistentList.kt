/*
 * Declares a covariant list whose add, addAll, set, removeAt and mutate operations each return a
 * PersistentList; @UnsafeVariance lets E appear in these input positions.
 */
package app.collections.immutable

import common.ListBuilder
import common.ListMutator

public interface PersistentList<out E> : ImmutableList<E>, Collection<E> {
    fun add(element: @UnsafeVariance E): PersistentList<E>

    fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>

    fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    fun builder(): ListBuilder

    fun mutate(listMutator: ListMutator): PersistentList<E>

    fun removeAt(index: Int): PersistentList<E>

    fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>
}
