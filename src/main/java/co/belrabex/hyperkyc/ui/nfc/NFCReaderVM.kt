/*
 * Tracks a three-step NFC reading flow (turn on NFC, tap the chip card, connect to the chip) as a
 * list of step models and publishes one current step model through a StateFlow. loadUIStates must
 * run first to fill the list; updateFlow then walks it by index, while updateStatus, retryFlow,
 * nfcTurnedOff and onCardDisconnected jump to a named step and set its status. currentFlowIndex is
 * the shared cursor: updateStatus moves it to the step it touches, so the next updateFlow starts
 * from there.
 */
package co.belrabex.hyperkyc.ui.nfc

import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NFCReaderVM {

    /**
     * Holds only one step at a time; it stays null until a step is first emitted.
     */
    private val mutableUIModel: MutableStateFlow<NFCUIFlowModel?> =
        MutableStateFlow(null)
    private var nfcUIFlowModelList: MutableList<NFCUIFlowModel> = mutableListOf()

    fun loadUIStates() {
        logDebug("loadUIStates() called")
        val list = listOf<NFCUIFlowModel.NFCUIState>(
            NFCUIFlowModel.NFCUIState.TurnOnNFC,
            NFCUIFlowModel.NFCUIState.TapChipCard,
            NFCUIFlowModel.NFCUIState.ConnectChip
        )
        var uiStateCount = 1
        list.forEach {
            val uiModel = NFCUIFlowModel()
            uiModel.uiState = it
            // Numbers the steps 1, 2 and 3 in list order; calling this again appends a second set
            // numbered 1 to 3, and lookups by state still find the first set.
            uiModel.counter = uiStateCount++
            uiModel.status = NFCUIFlowModel.NFCUIStatus.Disabled
            nfcUIFlowModelList.add(uiModel)
        }
    }

    private var currentFlowIndex = 0
    fun nfcTurnedOff() {
        logDebug("nfcTurnedOff() called")
        nfcUIFlowModelList
            .filter {
                it.uiState != NFCUIFlowModel.NFCUIState.TurnOnNFC
            }.forEach {
                // Each assignment replaces the last one, and StateFlow conflates values, so
                // collectors may only see the final Disabled copy.
                mutableUIModel.value =
                    it.copy(status = NFCUIFlowModel.NFCUIStatus.Disabled)
            }
        // Also resets currentFlowIndex to 0, the position of TurnOnNFC.
        updateStatus(NFCUIFlowModel.NFCUIState.TurnOnNFC, NFCUIFlowModel.NFCUIStatus.Disabled)
    }

    fun onCardDisconnected() {
        logDebug("onCardDisconnected() called")
        // Does nothing until some step has been emitted.
        if (mutableUIModel.value?.uiState != null) {
            disableOtherStates(NFCUIFlowModel.NFCUIState.TapChipCard)
            updateStatus(NFCUIFlowModel.NFCUIState.TapChipCard, NFCUIFlowModel.NFCUIStatus.Failure)
        }
    }

    fun retryFlow() {
        val uiState = mutableUIModel.value?.uiState ?: return
        if (uiState == NFCUIFlowModel.NFCUIState.TurnOnNFC) {
            disableOtherStates(NFCUIFlowModel.NFCUIState.TurnOnNFC)
            updateStatus(NFCUIFlowModel.NFCUIState.TurnOnNFC, NFCUIFlowModel.NFCUIStatus.Processing)
        } else {
            disableOtherStates(NFCUIFlowModel.NFCUIState.TapChipCard)
            updateStatus(NFCUIFlowModel.NFCUIState.TapChipCard, NFCUIFlowModel.NFCUIStatus.Processing)
        }
    }

    private fun disableOtherStates(exclude: NFCUIFlowModel.NFCUIState) {
        nfcUIFlowModelList
            .filter {
                it.uiState != exclude
            }.forEach {
                mutableUIModel.value =
                    it.copy(status = NFCUIFlowModel.NFCUIStatus.Disabled)
            }
    }

    fun updateFlow() {
        logDebug("updateFlow() called ")
        // Unlike the copy-based updates, this mutates the stored list entry in place, so
        // getUIStates also shows the Processing status. The index must be inside the list, so
        // loadUIStates must have run. Example: after updateStatus(TurnOnNFC, ...), the index is 0,
        // this marks TurnOnNFC Processing, and the index becomes 1.
        nfcUIFlowModelList[currentFlowIndex].let {
            it.status = NFCUIFlowModel.NFCUIStatus.Processing
            mutableUIModel.value = it
        }
        currentFlowIndex++
    }

    fun updateStatus(nfcUIState: NFCUIFlowModel.NFCUIState, status: NFCUIFlowModel.NFCUIStatus?) {
        logDebug("updateStatus() called with nfcUIState [${nfcUIState.textConfigKey}], status [${status?.name}] ")
        nfcUIFlowModelList
            .firstOrNull {
                it.uiState == nfcUIState
            }?.let {
                val updatedUIModel = it.copy(status = status)
                // Uses equality, so the first equal entry's index is taken.
                currentFlowIndex = nfcUIFlowModelList.indexOf(it)
                mutableUIModel.value = updatedUIModel
            }
    }

    fun currentStep() = mutableUIModel.value?.uiState?.nfcStepId ?: ""

    /**
     * Returns the live list, not a snapshot.
     */
    fun getUIStates(): List<NFCUIFlowModel> = nfcUIFlowModelList

    val currentUIModel: StateFlow<NFCUIFlowModel?>
        get() = mutableUIModel

    // Logs to HyperLogger, and to Logcat as well in debug builds of the vendor's own apps
    private fun logDebug(message: String) {
        HyperLogger.getInstance().log(
            HyperLogger.Level.DEBUG,
            "${logTag()} - $message "
        )
        if (!isRelease()) {
            // Reads the host package name by reflection. Any failure yields an empty name, which
            // fails the contains check, so nothing goes to Logcat.
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
                Log.println(Log.DEBUG, logTag(), "$message ")
            }
        }
    }

    // Simple class name of the caller, without anonymous-class suffixes, cut to 23 chars before API 26
    private fun logTag(): String {
        // The top stack frame is this method itself, so the class name found here is NFCReaderVM's
        // own.
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: NFCReaderVM::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        // Log tags were limited to 23 characters before API 26.
        if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            tag = tag.substring(0, 23)
        }
        return tag
    }
}
