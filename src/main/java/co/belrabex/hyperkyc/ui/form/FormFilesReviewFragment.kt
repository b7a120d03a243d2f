package co.belrabex.hyperkyc.ui.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.ui.custom.SimpleRvAdapter
import co.belrabex.hyperkyc.ui.form.models.PickedFile
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that reviews the files picked in a file-upload component: one row per file (its
 * preview and name), scrolled to the file that was tapped.
 */
internal class FormFilesReviewFragment() : BottomSheetDialogFragment() {
    /** Keeps the inputs in the arguments, from which a sheet re-created by the fragment manager takes them back. */
    constructor(initialActiveFileIdx: Int, pickedFiles: List<PickedFile>) : this() {
        arguments = bundleOf("initialActiveFileIdx" to initialActiveFileIdx, "pickedFiles" to ArrayList(pickedFiles))
    }

    private val initialActiveFileIdx get() = requireArguments().getInt("initialActiveFileIdx")
    private val pickedFiles get() = BundleCompat.getParcelableArrayList(requireArguments(), "pickedFiles", PickedFile::class.java)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hk_fragment_form_files_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = SimpleRvAdapter(
            areItemsSame = PickedFileItemsSame,
            areContentsSame = PickedFileContentsSame,
            layoutResolver = PickedFileLayoutResolver,
            viewTypeResolver = PickedFileViewTypeResolver,
            viewHolderFactory = { itemView, _ -> PickedFileReviewVH(itemView) },
            binder = PickedFileBindAction,
        )
        view.findViewById<RecyclerView>(R.id.rvFiles)!!.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }
        adapter.submitList(pickedFiles) {
            view.findViewById<RecyclerView>(R.id.rvFiles)!!.scrollToPosition(initialActiveFileIdx.coerceIn(0, (pickedFiles.size - 1).coerceAtLeast(0)))
        }
    }

    /** A row of the review: the file's preview (its image, else a file icon) and its name. */
    class PickedFileReviewVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivPreview: ImageView = itemView.findViewById<ImageView>(R.id.ivPreview)!!
        private val tvFileName: TextView = itemView.findViewById<TextView>(R.id.tvFileName)!!

        fun bind(item: PickedFile) {
            tvFileName.text = item.name
            if (item.type?.startsWith("image") == true && item.uri != null) ivPreview.setImageURI(item.uri)
            else ivPreview.setImageResource(R.drawable.hk_ic_file_error.takeIf { item.isError } ?: android.R.drawable.ic_menu_agenda)
        }
    }
}
