package com.pelnetec.common;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.game.fragments.ShowPracticeGameFragment;

/**
 * Starts the practice table's guided modes (the tutorial's suggestion steps, or the fastest-fingers
 * round) on the practice fragment the container holds.
 */
public class TutorialController {

    private boolean practiceMode;

    public void setPracticeMode(boolean practiceMode) {
        this.practiceMode = practiceMode;
    }

    public void startFastestFingersFirst() {
        ShowPracticeGameFragment fragment = practiceFragment();
        if (fragment != null) {
            fragment.setupFastestFingersUi();
            fragment.resetForDeal(true);
        }
    }

    public void startTutorial() {
        ShowPracticeGameFragment fragment = practiceFragment();
        if (fragment != null) {
            fragment.initSuggestionSteps();
            fragment.updateSuggestion();
        }
    }

    private ShowPracticeGameFragment practiceFragment() {
        return ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getShowPracticeGameFragment();
    }
}
