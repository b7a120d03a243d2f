/*
 * Turns touches on a story slide into calls on the fragment's StoryNavigator. Every event goes to
 * a GestureDetector. Taps pick the previous or next segment by screen half, flings switch stories,
 * close or trigger the action, and a long press pauses the slide. The paused flag lives on the
 * fragment, so the next ACTION_UP, seen directly in onTouch, can resume the story and any video.
 */
package so.plotline.insights.FlowViews.Stories;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class StoryTouchListener implements View.OnTouchListener {
    public final StoryFragment fragment;
    public final String slideType;
    public GestureDetector gestureDetector;

    public StoryTouchListener(StoryFragment fragment, String slideType) {
        this.fragment = fragment;
        this.slideType = slideType;
        gestureDetector = new GestureDetector(fragment.getContext(), new StoryGestureListener());
    }

    /**
     * Calls onClose on the navigator; a downward fling leads here.
     */
    public final void pauseStory() {
        StoryFragment.getStoryListener(fragment).onClose();
    }

    /**
     * Acts only on ACTION_UP. The right half advances and the left half goes back: with a width of
     * 1080, a tap at x 700 is past 540 and calls nextSegment. For any other slide type the width
     * stays 0, so a tap anywhere right of the left edge advances.
     */
    public final void handleTap(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float width = 0;
            if (slideType != null && slideType.equals("IMAGE")) {
                width = fragment.imageView.getWidth();

            } else if (slideType != null && slideType.equals("VIDEO")) {
                width = fragment.mediaContainer.getWidth();
            }

            if (event.getX() > (width / 2)) {
                StoryFragment.getStoryListener(fragment).nextSegment();

            } else {
                StoryFragment.getStoryListener(fragment).previousSegment();
            }
        }
    }

    /**
     * Reached from a leftward horizontal fling; moves to the next story.
     */
    public final void onSwipeDown() {
        StoryFragment.getStoryListener(fragment).nextStory();
    }

    /**
     * Reached from a rightward horizontal fling; moves to the previous story.
     */
    public final void onSwipeLeft() {
        StoryFragment.getStoryListener(fragment).previousStory();
    }

    public final void onSwipeUp() {
        StoryFragment.getStoryListener(fragment).handleAction();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true below consumes every event, so the detector sees the full down-to-up
        // sequence it needs for flings and long presses.
        gestureDetector.onTouchEvent(event);

        // Resume the story when the user stops the long press
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The ACTION_UP that ends a long press arrives while paused is still true. Resuming
            // clears the flag so later taps do not resume again.
            if (StoryFragment.isPaused(fragment)) {
                StoryFragment.getStoryListener(fragment).onResume();

                if (slideType != null && slideType.equals("VIDEO")) {
                    fragment.videoView.playVideo();
                }

                StoryFragment.setPaused(fragment, false);
            }
        }

        return true;
    }

    public class StoryGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true; // Required for `onFling` to work
        }

        @Override
        public boolean onFling(
                MotionEvent e1,
                MotionEvent e2,
                float velocityX,
                float velocityY) {

            final int SWIPE_THRESHOLD = 100;
            final int SWIPE_VELOCITY_THRESHOLD = 100;

            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();

            // Horizontal swipe when it dominates and is fast and long enough
            if (Math.abs(diffX) > Math.abs(diffY)) { // Horizontal swipe
                // A mostly horizontal fling that is too short or too slow falls through to the
                // vertical check below. For example, diffX -120 at velocityX 50, with diffY 110 at
                // velocityY 300, is treated as a downward swipe.
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeLeft();

                    } else {
                        onSwipeDown();
                    }

                    return true;
                }
            }

            // Vertical swipe
            if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffY > 0) { // Swipe Down
                    pauseStory();

                } else { // Swipe Up
                    onSwipeUp();
                }

                return true;
            }

            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // paused is set first so the following ACTION_UP in onTouch knows to resume.
            super.onLongPress(e);
            StoryFragment.setPaused(fragment, true);

            if (slideType != null && slideType.equals("VIDEO")) {
                fragment.videoView.pauseVideo();
            }

            StoryFragment.getStoryListener(fragment).pauseStory();
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // handleTap acts only on ACTION_UP, which is the event this callback receives.
            handleTap(e);

            return super.onSingleTapUp(e);
        }
    }
}
