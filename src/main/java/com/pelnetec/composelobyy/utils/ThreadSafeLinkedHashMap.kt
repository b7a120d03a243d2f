/*
 * Wraps a LinkedHashMap behind one ReentrantReadWriteLock so that several threads can share a map
 * that keeps insertion order. Reads such as get, size and the contains checks take the read lock,
 * and every change takes the write lock on the same shared map, including changes made through the
 * key, value and entry views. The three views hold no data of their own; each call on them goes
 * straight to the outer map. Their iterators instead walk a list copied under the read lock, so a
 * walk never blocks writers, and each iterator's remove() takes the write lock for just one key.
 * Adding through any view throws UnsupportedOperationException.
 */
package com.pelnetec.composelobyy.utils

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Implements MutableMap by running each member on internalMap inside lock.read or lock.write, so a
 * compound step such as a check followed by a put looks like one step to other threads.
 */
class ThreadSafeLinkedHashMap<K, V> : MutableMap<K, V> {
    /**
     * Touched only inside a lock block, apart from removeIfMatches, whose callers already hold the
     * write lock.
     */
    private val internalMap = LinkedHashMap<K, V>()
    /**
     * The read lock lets many readers run at once, while the write lock shuts out all others; the
     * inner view classes share this same lock.
     */
    private val lock = ReentrantReadWriteLock()

    override val size: Int
        get() = lock.read { internalMap.size }

    /**
     * Each access builds a new view object that reads and writes the live map, so removing a key
     * through it removes the entry from this map.
     */
    override val keys: MutableSet<K>
        get() = ThreadSafeKeySet()

    override val values: MutableCollection<V>
        get() = ThreadSafeValueCollection()

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = ThreadSafeEntrySet()

    override fun containsKey(key: K): Boolean = lock.read { internalMap.containsKey(key) }

    override fun containsValue(value: V): Boolean = lock.read { internalMap.containsValue(value) }

    override fun get(key: K): V? = lock.read { internalMap[key] }

    override fun isEmpty(): Boolean = lock.read { internalMap.isEmpty() }

    override fun clear() = lock.write { internalMap.clear() }

    override fun put(key: K, value: V): V? = lock.write { internalMap.put(key, value) }

    override fun putAll(from: Map<out K, V>) = lock.write { internalMap.putAll(from) }

    override fun remove(key: K): V? = lock.write { internalMap.remove(key) }

    /**
     * The containsKey check and the put share one write lock, so no other thread can remove the
     * key between them; an absent key stays absent and null is returned.
     */
    override fun replace(key: K, newValue: V): V? = lock.write {
        if (internalMap.containsKey(key)) internalMap.put(key, newValue)
        else null
    }

    override fun replace(key: K, oldValue: V, newValue: V): Boolean = lock.write {
        if (internalMap[key] == oldValue) {
            internalMap.put(key, newValue)
            true
        } else false
    }

    inner class ThreadSafeKeySet : MutableSet<K> {
        override val size: Int
            get() = lock.read { internalMap.size }

        override fun contains(element: K): Boolean = lock.read { internalMap.containsKey(element) }

        override fun containsAll(elements: Collection<K>): Boolean = lock.read {
            elements.all { internalMap.containsKey(it) }
        }

        override fun isEmpty(): Boolean = lock.read { internalMap.isEmpty() }

        override fun iterator(): MutableIterator<K> {
            // The key list is copied under the read lock, so the walk does not see keys added
            // after this call and can still return keys removed meanwhile.
            val snapshot = lock.read { internalMap.keys.toList() }
            return object : MutableIterator<K> {
                private val snapshotIterator = snapshot.iterator()
                private var lastKey: K? = null

                override fun hasNext(): Boolean = snapshotIterator.hasNext()

                override fun next(): K {
                    val key = snapshotIterator.next()
                    lastKey = key
                    return key
                }

                override fun remove() {
                    val key = lastKey ?: throw IllegalStateException("next() must be called before remove()")
                    // Deletes from the live map, not from the snapshot, so the walk goes on over
                    // the copied keys unchanged.
                    lock.write { internalMap.remove(key) }
                }
            }
        }

        override fun add(element: K): Boolean = throw UnsupportedOperationException("Adding keys directly is not supported")

        override fun addAll(elements: Collection<K>): Boolean = throw UnsupportedOperationException("Adding keys directly is not supported")

        override fun clear() = lock.write { internalMap.clear() }

        override fun remove(element: K): Boolean = lock.write { internalMap.remove(element) != null }

        override fun removeAll(elements: Collection<K>): Boolean = lock.write {
            // The remove call sits before || so it runs for every key even once acc is true; for
            // keys {a, b}, removeAll([a, b]) removes a, then still removes b, and returns true.
            elements.fold(false) { acc, key -> internalMap.remove(key) != null || acc }
        }

        override fun retainAll(elements: Collection<K>): Boolean {
            // The set is built before taking the lock, so each membership test in the loop is a
            // hash lookup and the copying does not lengthen the time the write lock is held.
            val elementsSet = elements.toSet()
            return lock.write {
                // Going through the keys iterator of internalMap deletes whole entries, and
                // iterator.remove keeps the loop valid where a map.remove inside the loop would
                // break the iteration.
                val iterator = internalMap.keys.iterator()
                var modified = false
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    if (!elementsSet.contains(key)) {
                        iterator.remove()
                        modified = true
                    }
                }
                modified
            }
        }
    }

    inner class ThreadSafeValueCollection : MutableCollection<V> {
        override val size: Int
            get() = lock.read { internalMap.size }

        override fun contains(element: V): Boolean = lock.read { internalMap.containsValue(element) }

        override fun containsAll(elements: Collection<V>): Boolean = lock.read {
            elements.all { internalMap.containsValue(it) }
        }

        override fun isEmpty(): Boolean = lock.read { internalMap.isEmpty() }

        override fun iterator(): MutableIterator<V> {
            // The keys and values are copied under the read lock, so iteration sees insertion order
            // as of this call and holds no lock while the caller walks it.
            val snapshot = lock.read { internalMap.entries.map { it.key to it.value } }
            return object : MutableIterator<V> {
                private val snapshotIterator = snapshot.iterator()
                private var lastPair: Pair<K, V>? = null
                private var lastValue: V? = null
                /**
                 * The only use of lastIndex is to tell whether next() has been called before
                 * remove().
                 */
                private var lastIndex = -1

                override fun hasNext(): Boolean = snapshotIterator.hasNext()

                override fun next(): V {
                    val pair = snapshotIterator.next()
                    val value = pair.second
                    lastPair = pair
                    lastValue = value
                    lastIndex++
                    return value
                }

                override fun remove() {
                    if (lastIndex < 0) throw IllegalStateException("next() must be called before remove()")
                    lock.write {
                        // Removes the key of the last returned value; a second call for it does nothing
                        lastPair?.let { internalMap.remove(it.first) }
                        lastPair = null
                    }
                }
            }
        }

        override fun add(element: V): Boolean = throw UnsupportedOperationException("Adding values directly is not supported")

        override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException("Adding values directly is not supported")

        override fun clear() = lock.write { internalMap.clear() }

        /**
         * Scans in insertion order and removes only the first entry holding the value; for {a=1,
         * b=1}, remove(1) drops a and keeps b.
         */
        override fun remove(element: V): Boolean = lock.write {
            val iterator = internalMap.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.value == element) {
                    iterator.remove()
                    return@write true
                }
            }
            false
        }

        override fun removeAll(elements: Collection<V>): Boolean = lock.write {
            val iterator = internalMap.entries.iterator()
            var modified = false
            while (iterator.hasNext()) {
                val entry = iterator.next()
                // elements.contains runs once per map entry, so the cost of this loop depends on
                // what kind of collection is passed in.
                if (elements.contains(entry.value)) {
                    iterator.remove()
                    modified = true
                }
            }
            modified
        }

        override fun retainAll(elements: Collection<V>): Boolean = lock.write {
            val iterator = internalMap.entries.iterator()
            var modified = false
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (!elements.contains(entry.value)) {
                    iterator.remove()
                    modified = true
                }
            }
            modified
        }
    }

    inner class ThreadSafeEntrySet : MutableSet<MutableMap.MutableEntry<K, V>> {
        override val size: Int
            get() = lock.read { internalMap.entries.size }

        override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean =
            lock.read { internalMap.entries.contains(element) }

        override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
            lock.read { internalMap.entries.containsAll(elements) }

        override fun isEmpty(): Boolean = lock.read { internalMap.entries.isEmpty() }

        override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
            val snapshot = lock.read { internalMap.entries.toList() }
            return object : MutableIterator<MutableMap.MutableEntry<K, V>> {
                private val snapshotIterator = snapshot.iterator()
                private var lastEntry: MutableMap.MutableEntry<K, V>? = null

                override fun hasNext(): Boolean = snapshotIterator.hasNext()

                override fun next(): MutableMap.MutableEntry<K, V> {
                    val entry = snapshotIterator.next()
                    lastEntry = entry
                    return entry
                }

                override fun remove() {
                    val entry = lastEntry ?: throw IllegalStateException("next() must be called before remove()")
                    // Removes by the snapshot entry's key, whatever value that key holds now.
                    lock.write { internalMap.remove(entry.key) }
                }
            }
        }

        override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException("Adding entries directly is not supported")

        override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = throw UnsupportedOperationException("Adding entries directly is not supported")

        override fun clear(): Unit = lock.write { internalMap.clear() }

        // Removes the key only while it is still mapped to the entry's value; callers hold the write lock
        fun removeIfMatches(element: MutableMap.MutableEntry<K, V>): Boolean {
            return if (internalMap[element.key] == element.value) {
                internalMap.remove(element.key)
                true
            } else false
        }

        /**
         * Unlike the iterator's remove, this checks the value as well: removing the entry a=1
         * while the map holds a=2 returns false and leaves a in place.
         */
        override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean = lock.write {
            removeIfMatches(element)
        }

        override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = lock.write {
            // removeIfMatches runs before the || so every element is tried, not just those up to
            // the first match.
            elements.fold(false) { acc, element ->
                val removed = removeIfMatches(element)
                removed || acc
            }
        }

        override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
            // associateBy keeps the last element for each key, so for elements [a=1, a=2] only a=2
            // is compared with the map.
            val elementsMap = elements.associateBy { it.key }
            return lock.write {
                val iterator = internalMap.entries.iterator()
                var modified = false
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val elementEntry = elementsMap[entry.key]
                    // An entry stays only when elements has an entry with the same key and an
                    // equal value; for the map {a=1, b=2}, retainAll([a=1, b=3]) keeps a and
                    // removes b.
                    if (elementEntry?.value != entry.value) {
                        iterator.remove()
                        modified = true
                    }
                }
                modified
            }
        }
    }
}
