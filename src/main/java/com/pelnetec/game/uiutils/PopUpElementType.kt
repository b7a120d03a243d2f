package com.pelnetec.game.uiutils

/**
 * Kind of pop-up element, each with its own priority.
 */
enum class PopUpElementType(private val priority : Int) {

    LobbyElement(0),

    ToolTips(1),

    Strips(2),

    PopOver(3),

    Drawers(4),

    PopUps(5),

    ResultDialog(6),

    DisconnectionAlert(7);

    fun priority(): Int {
        return priority
    }
}
