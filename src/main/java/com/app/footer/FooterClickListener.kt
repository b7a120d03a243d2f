/*
 * Callback that the footer calls with a tapped tab's key and slot index.
 */
package com.app.footer

interface FooterClickListener {
    fun onTabClick(indexKey: String, index: Int)
}
