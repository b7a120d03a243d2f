package com.pelnetec.common.filter

/**
 * Being a fun interface, it can be implemented by a lambda that reorders a list.
 */
fun interface Sort<T> {
    fun sort(items: List<T>) : List<T>
}
