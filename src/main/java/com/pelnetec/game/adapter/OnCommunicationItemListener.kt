/*
 * Declares the callbacks that items invoke on their host: selecting a game pass, position, segment
 * or communication type, view all, close, dismiss and retry. It also covers showing a list of
 * strings with an optional model, and a getter the items call to read the current challenge
 * activation.
 */
package com.pelnetec.game.adapter

import com.pelnetec.rummylobby.gamepass.ChallengeActivationModel
import com.pelnetec.rummylobby.gamepass.CommunicationCenterModel
import com.pelnetec.rummylobby.gamepass.GamePassModel

interface OnCommunicationItemListener {
    fun onGamePassSelected(gamePassModel: GamePassModel)
    fun onViewAllClicked()
    fun onItemPositionSelected(position: Int)
    fun onSegmentSelected(ccId: String, segmentName: String)
    fun onCommunicationTypeSelected(communicationType: String)
    fun onClose()
    fun onDismiss()
    fun onRetry()
    fun onShowCommunication(list: List<String>, commModel: CommunicationCenterModel?)
    /**
     * The only member that returns a value, and the result may be null.
     */
    fun getChallengeActivation(): ChallengeActivationModel?
}
