/*
 * Decides whether a CardsValidateReqModel matches by comparing its tempTableName and from against
 * the two fields set here.
 */
package com.pelnetec.db

import com.pelnetec.game.pojo.CardsValidateReqModel
import com.pelnetec.game.uiutils.CardvalidatorToolTip

private class CardScoreRemovalFilter : Function1<CardsValidateReqModel,Boolean> {

    var tempTableName : String ?= null
    var tipData : CardvalidatorToolTip.TipData?= null

    override fun invoke(removalCandidate: CardsValidateReqModel): Boolean {
        // Both must match, and Kotlin == counts null equal to null, so an unset field matches only
        // a candidate whose value is also null.
        return removalCandidate.tempTableName == tempTableName && removalCandidate.from == tipData
    }
}
