/*
 * Bundles the handlers for an "okay" and a "know more" click, each with a flag for dismissing on
 * that click.
 */
package com.rensalia.models

import android.view.View

data class BlankHoursClickListeners(
    val onOkayClick: View.OnClickListener,
    val dismissOnOkayClick: Boolean,
    val onKnowMoreClick: View.OnClickListener,
    val dismissOnKnowMoreClick: Boolean
)
