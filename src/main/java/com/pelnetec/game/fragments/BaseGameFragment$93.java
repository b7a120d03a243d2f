package com.pelnetec.game.fragments;

class BaseGameFragment$93 implements Runnable{
    BaseGameFragment this$0;

    @Override
    public void run() {
        try
        {
            // Advances one page and wraps back to the first page after the last one.
            if (BaseGameFragment.getViewPager(this$0) != null && BaseGameFragment.getViewPager(this$0).getCurrentItem() < BaseGameFragment.getViewPager(this$0).getAdapter().getItemCount() - 1)
            {
                BaseGameFragment.getViewPager(this$0).setCurrentItem(BaseGameFragment.getViewPager(this$0).getCurrentItem() + 1);
            }
            else
            {
                // When the view pager is null this line throws, and the catch stops the auto
                // scroll because no new post is made.
                BaseGameFragment.getViewPager(this$0).setCurrentItem(0);
            }
            // Reposts itself every 10 seconds, so the carousel keeps going until the handler's
            // callbacks are removed.
            BaseGameFragment.getAutoScrollHandler(this$0).postDelayed(this, 10000L);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
