package co.belrabex.hyperkyc.ui.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.belrabex.hyperkyc.ui.form.models.FormFilePickUIEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The state of a form screen: whether it is still loading. */
sealed class FormUIState {
    object Loading : FormUIState()
    object Loaded : FormUIState()
}

/**
 * The form screens' shared state: whether the form is loaded, and the requests to pick files for
 * a file-upload component (heard by the component with that id).
 */
internal class FormVM : ViewModel() {

    private val mutableFormUiStateFlow = MutableStateFlow<FormUIState>(FormUIState.Loading)
    val formUiStateFlow: StateFlow<FormUIState> = mutableFormUiStateFlow

    private val mutableFileReviewUIEvent = MutableLiveData<FormFilePickUIEvent>()
    val fileReviewUIEvent: LiveData<FormFilePickUIEvent> = mutableFileReviewUIEvent

    fun setFormUiState(state: FormUIState) {
        mutableFormUiStateFlow.value = state
    }

    /** Asks the file-upload component [event] names to pick files of its supported kind. */
    fun requestFilePick(event: FormFilePickUIEvent) {
        mutableFileReviewUIEvent.value = event
    }
}
