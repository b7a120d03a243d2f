package co.belrabex.hyperkyc.ui.form

/**
 * Items count as the same when their hash codes match, so distinct items with equal hashes are
 * treated as one.
 */
internal val ItemComparator = { o: Any, n: Any ->
    o.hashCode() == n.hashCode()
}
