/*
 * Binds a picked file to its row through the review row holder.
 */
package co.belrabex.hyperkyc.ui.form

import androidx.recyclerview.widget.RecyclerView

import co.belrabex.hyperkyc.ui.form.models.PickedFile

/** @see PickedFileLayoutResolver */
internal object PickedFileBindAction : (RecyclerView.ViewHolder, PickedFile) -> Unit {
    /**
     * Any other holder type throws ClassCastException.
     */
    override fun invoke(h: RecyclerView.ViewHolder, item: PickedFile) {
        (h as FormFilesReviewFragment.PickedFileReviewVH).bind(item)
    }
}
