package com.pelnetec.game.fragments;

/**
 * Overlays the open-card label exactly on the open card's size and position.
 */
class RummySchoolFragment2$9 implements Runnable {
    RummySchoolFragment2 fragment;

    @Override
    public void run() {
        try {
            RummySchoolFragment2.getTvOpenCard(fragment).getLayoutParams().height = fragment.openCard.getCalculatedHeight();
            RummySchoolFragment2.getTvOpenCard(fragment).getLayoutParams().width = fragment.openCard.getWidth();
            RummySchoolFragment2.getTvOpenCard(fragment).setX(fragment.openCard.getX());
            RummySchoolFragment2.getTvOpenCard(fragment).setY(fragment.openCard.getY());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
