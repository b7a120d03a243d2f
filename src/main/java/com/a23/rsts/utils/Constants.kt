/*
 * Holds only an empty companion object and declares no members or behavior.
 */
package com.a23.rsts.utils

class Constants() {

    companion object

}
