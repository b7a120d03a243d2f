package co.belrabex.hyperkyc.ui.form

import co.belrabex.hyperkyc.R

/**
 * Non-capturing callbacks for the picked files list of the files-review fragment.
 * Every view type uses the same file review row layout.
 */
internal object PickedFileLayoutResolver : (Int) -> Int {
    /**
     * The view type is ignored, so the first file and later files inflate the same row layout.
     */
    override fun invoke(viewType: Int): Int = R.layout.hk_rv_item_form_file_review
}
