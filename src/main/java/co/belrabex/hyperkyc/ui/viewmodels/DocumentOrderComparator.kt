package co.belrabex.hyperkyc.ui.viewmodels

import co.belrabex.hyperkyc.data.models.KycDocument

// Orders documents by their position in orderById; ids missing from the map sort first.
class DocumentOrderComparator<T: KycDocument>(val orderById: Map<String, Int>): Comparator<T> {
    /**
     * Two documents whose ids are both absent, or share an index, compare equal, so stable sorts
     * keep their input order.
     */
    override fun compare(one: T, other: T): Int {
        return compareValues(orderById[one.id], orderById[other.id])
    }
}
