/*
 * Wraps a mutable map so every read and write runs under one coroutine Mutex, letting coroutines
 * share it without interleaving inside an operation.
 */
package com.a23.matchmakingservice.utils

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ThreadSafeMap<K, V> {
    private val map = mutableMapOf<K, V>()
    private val mutex = Mutex()

    suspend fun put(key: K, value: V) = mutex.withLock { map[key] = value }
    suspend fun remove(key: K): V? = mutex.withLock { map.remove(key) }
    suspend fun get(key: K): V? = mutex.withLock { map[key] }
    suspend fun containsKey(key: K): Boolean = mutex.withLock { map.containsKey(key) }
    suspend fun size(): Int = mutex.withLock { map.size }
    /**
     * Returns a copied list, so later map changes don't affect it.
     */
    suspend fun keys(): List<K> = mutex.withLock { map.keys.toList() }
}
