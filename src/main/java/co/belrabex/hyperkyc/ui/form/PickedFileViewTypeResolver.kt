package co.belrabex.hyperkyc.ui.form

/** The first file gets its own view type; all later files share another. */
internal object PickedFileViewTypeResolver : (Int) -> Int {
    /**
     * Index 0 gets type 10 and every later index gets 11.
     */
    override fun invoke(index: Int): Int =
        if (index == 0) 10 else 11
}
