/*
 * A single shared function object that does nothing when invoked.
 */
package com.pelnetec.game.alertdialog

private object NoOpActionOne : () -> Unit {
    override fun invoke() = Unit
}
