/*
 * Keeps an immutable set in insertion order by storing each element's previous and next neighbours
 * as a Links value in a persistent hash map, with first and last marking the ends of the chain.
 * Add and remove return a new set built on the updated map and leave this one as it was.
 */
package app.collections.persistent

import chain.EndOfChain
import immutable.PersistentSet
import immutablemap.PersistentHashMap
import kotlin.collections.AbstractSet

class PersistentHashSet<E>(
    val first: Any?, // first element, or EndOfChain when the set is empty
    val last: Any?, // last element, or EndOfChain when the set is empty
    val map: PersistentHashMap<E, Links>,
) : AbstractSet<E>(), PersistentSet<E> {

    @Suppress("UNCHECKED_CAST")
    override fun add(element: E): PersistentSet<E> {
        // An element that is already present returns this same instance, so it keeps its original
        // position in the order.
        if (map.containsKey(element)) return this
        if (isEmpty()) return PersistentHashSet(
            first = element,
            last = element,
            map = map.put(element, Links())
        )
        val first = this.first
        val last = this.last
        // The set is not empty here, so last is a real element with an entry. Appending b to [a]
        // changes a's entry to (its prev, b), gives b the entry (a, EndOfChain) and makes b the
        // new last.
        val links = map.get(last as E)!!
        val newMap = map
            .put(last as E, Links(links.prev, element))
            .put(element, Links(last, EndOfChain))
        return PersistentHashSet(first, element, newMap)
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: E): PersistentSet<E> {
        var map = this.map
        val links = map.get(element) ?: return this
        val hashCode = element?.hashCode() ?: 0
        // Removes the element directly from the root node at shift 0. An unchanged node keeps this
        // map, and a null node means the set is now empty.
        map = this.map.node.remove(hashCode, element, 0)
            .let {
                if (this.map.node === it) this.map
                else if (it == null) PersistentHashMap.EMPTY as PersistentHashMap<E, Links>
                else PersistentHashMap<E, Links>(it, this.map.size - 1)
            }
        // Removing b from [a, b, c] points a forward to c and c back to a. First or last changes
        // only when an end element is removed.
        if (links.prev !== EndOfChain) {
            val prevLinks = map.get(links.prev as E)!!
            map = map.put(links.prev as E, Links(prevLinks.prev, links.next))
        }
        if (links.next !== EndOfChain) {
            val nextLinks = map.get(links.next as E)!!
            map = map.put(links.next as E, Links(links.prev, nextLinks.next))
        }
        val newFirst = if (links.prev === EndOfChain) links.next else first
        val newLast = if (links.next === EndOfChain) links.prev else last
        return PersistentHashSet(newFirst, newLast, map)
    }

    override val size: Int
        get() = map.size

    override fun contains(element: E): Boolean = map.containsKey(element)

    override fun iterator(): Iterator<E> = PersistentHashSetIterator(first, map)

    companion object {

        @Suppress("UNCHECKED_CAST")
        val EMPTY: PersistentHashSet<Any> = PersistentHashSet(
            first = EndOfChain,
            last = EndOfChain,
            map = PersistentHashMap.EMPTY as PersistentHashMap<Any, Links>,
        )
    }
}
