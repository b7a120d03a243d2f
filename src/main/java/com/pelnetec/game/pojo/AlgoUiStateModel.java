/*
 * Mutable holder for the state of algorithm-driven hints on the table: several on/off flags plus
 * the tooltip and the glowing card currently in use. Every flag starts false and both references
 * start null. Each value changes only through its own setter. No method resets them together, so
 * the flags named per game or per turn keep their values until a setter is called again.
 */
package com.pelnetec.game.pojo;

import com.pelnetec.game.components.PlayCard;
import com.pelnetec.game.components.SimpleTooltip;

public class AlgoUiStateModel {
    /**
     * Starts false and changes only through setTipsIconShowedExplicitlyThisGame.
     */
    private boolean tipsIconShowedExplicitlyThisGame = false;
    private boolean pickUpIntelligenceActive = false;
    private boolean showHandholdingActive = false;
    private boolean showButtonAnimationActive = false;
    private boolean submitButtonAnimationActive = false;
    /**
     * The tooltip currently in use, kept so it can be fetched back later; it is null until a
     * tooltip is set.
     */
    private SimpleTooltip simpleTooltip = null;
    /**
     * The card that getGlowHighlightCard hands back for highlighting; it is null until set.
     */
    private PlayCard glowHighlightCard = null;

    public boolean isTipsIconShowedExplicitlyThisGame() {
        return tipsIconShowedExplicitlyThisGame;
    }

    public boolean isNudgeToolTipShownThisTurn() {
        return nudgeToolTipShownThisTurn;
    }

    /**
     * Declared after its getter, which Java allows because field order does not affect access.
     * Like the other flags, it starts false.
     */
    private boolean nudgeToolTipShownThisTurn = false;

    public boolean isPickUpIntelligenceActive() {
        return pickUpIntelligenceActive;
    }

    public boolean isShowHandholdingActive() {
        return showHandholdingActive;
    }



    public boolean isShowButtonAnimationActive() {
        return showButtonAnimationActive;
    }

    public boolean isSubmitButtonAnimationActive() {
        return submitButtonAnimationActive;
    }

    public PlayCard getGlowHighlightCard() {
        return glowHighlightCard;
    }

    public SimpleTooltip getSimpleTooltip() {
        return simpleTooltip;
    }

    public void setPickUpIntelligenceActive(boolean pickUpIntelligenceActive) {
        this.pickUpIntelligenceActive = pickUpIntelligenceActive;
    }

    public void setShowHandholdingActive(boolean showHandholdingActive) {
        this.showHandholdingActive = showHandholdingActive;
    }

    public void setShowButtonAnimationActive(boolean showButtonAnimationActive) {
        this.showButtonAnimationActive = showButtonAnimationActive;
    }

    public void setSubmitButtonAnimationActive(boolean submitButtonAnimationActive) {
        this.submitButtonAnimationActive = submitButtonAnimationActive;
    }

    public void setGlowHighlightCard(PlayCard glowHighlightCard) {
        this.glowHighlightCard = glowHighlightCard;
    }

    public void setSimpleTooltip(SimpleTooltip simpleTooltip) {
        this.simpleTooltip = simpleTooltip;
    }

    public void setNudgeToolTipShownThisTurn(boolean nudgeToolTipShownThisTurn) {
        this.nudgeToolTipShownThisTurn = nudgeToolTipShownThisTurn;
    }

    public void setTipsIconShowedExplicitlyThisGame(boolean tipsIconShowedExplicitlyThisGame) {
        this.tipsIconShowedExplicitlyThisGame = tipsIconShowedExplicitlyThisGame;
    }
}
