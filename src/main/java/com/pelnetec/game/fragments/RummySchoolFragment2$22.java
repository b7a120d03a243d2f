package com.pelnetec.game.fragments;

import android.content.res.Resources;
import android.view.ViewGroup;

import com.pelnetec.R;

/**
 * Runnable that sizes the joker hint view to a square and places it relative to the joker card's
 * window position; any failure is only printed.
 */
class RummySchoolFragment2$22 implements Runnable {

	RummySchoolFragment2 fragment;
	@Override
	public void run() {
			try {
				ViewGroup.LayoutParams params = RummySchoolFragment2.getIvJokerHint(fragment).getLayoutParams();
				Resources resources = fragment.getResources();
				// Height and width both use the same dimension, so the hint is always square.
				params.height = (int) resources.getDimension(R.dimen.donotDealNewCbHeigth);

				RummySchoolFragment2.getIvJokerHint(fragment).getLayoutParams().width = (int) fragment.getResources()
						.getDimension(R.dimen.donotDealNewCbHeigth);

				int[] location = new int[2];
				fragment.jokerCard.getLocationInWindow(location);

				// Offsets are integer divisions: for a 100 px wide, 140 px tall card the hint sits
				// 5 px left and 70 px above the card.
				RummySchoolFragment2.getIvJokerHint(fragment).setX(location[0] - fragment.jokerCard.getWidth() / 20);
				RummySchoolFragment2.getIvJokerHint(fragment).setY(location[1] - fragment.jokerCard.getHeight() / 2);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
