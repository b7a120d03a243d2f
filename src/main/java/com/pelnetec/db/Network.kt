/*
 * Two connectivity states, Connected and Disconnected, with no behaviour attached.
 */
package com.pelnetec.db

enum class Network {
    Connected, Disconnected
}
