/*
 * One shared, mutable theme name, empty until something assigns it.
 */
package com.a23.common.utils

object Settings2 {
    var themeName: String = ""
}
