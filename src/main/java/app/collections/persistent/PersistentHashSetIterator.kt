/*
 * Walks the set's insertion-order chain from the first element through each Links.next, stopping
 * after as many elements as the map holds.
 */
package app.collections.persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

class PersistentHashSetIterator<E>(
    var next: Any?, // element returned by the following call to next()
    val map: Map<E, Links>
) : Iterator<E> {
    var index = 0

    override fun hasNext(): Boolean = index < map.size

    @Suppress("UNCHECKED_CAST")
    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val nextElement = next
        // index counts the elements returned so far. An element the map no longer finds ends the
        // iteration with ConcurrentModificationException.
        index++
        val links = this.map.get(nextElement as E)
            ?: throw ConcurrentModificationException(
                "Hash code of an element ($nextElement) has changed after it was added to the persistent set."
            )
        next = links.next
        return nextElement as E
    }
}
