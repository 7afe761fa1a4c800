/*
 * Map type whose builder() gives a MutableMap that build() turns back into an ImmutableMap.
 */
package app.collections.immutable

public interface ImmutableMap<K, V> : Map<K, V> {

    public interface Builder<K, V> : MutableMap<K, V> {
        fun build(): ImmutableMap<K, V>
    }

    fun builder(): Builder<K, V>
}
