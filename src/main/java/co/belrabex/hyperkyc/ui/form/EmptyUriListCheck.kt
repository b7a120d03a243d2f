/*
 * Predicate that is true when a list of picked URIs is empty.
 */
package co.belrabex.hyperkyc.ui.form

import android.net.Uri

internal val EmptyUriListCheck = { it: List<Uri> ->
            it.isEmpty()
}
