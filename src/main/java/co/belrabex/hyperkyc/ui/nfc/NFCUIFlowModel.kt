package co.belrabex.hyperkyc.ui.nfc

/** One step of the NFC reading screen: which step it is, its place in the list and its status. */
data class NFCUIFlowModel(
    var uiState: NFCUIState? = null,
    var counter: Int = 0,
    var status: NFCUIStatus? = null,
) {
    /** The steps of an NFC read: the key of each one's text in the text config and its step id. */
    enum class NFCUIState(val textConfigKey: String, val nfcStepId: String) {
        TurnOnNFC("turn_on", "turnOnNFC"),
        TapChipCard("tap_chip_card", "tapChipCard"),
        ConnectChip("connect_chip", "connectChip"),
    }

    enum class NFCUIStatus { Disabled, Processing, Success, Failure }
}
