package com.pelnetec.game.fragments;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.pelnetec.game.uiutils.PageIndicatorView;

class BaseGameFragment$92 extends ViewPager2.OnPageChangeCallback
    {
           BaseGameFragment this$0;
           PageIndicatorView  val$pageIndicatorView;
           TextView val$gameAssistContentTv;

            /**
             * The indicator and the text follow the selected page. pos must be within
             * gameAssistContentList, or get throws.
             */
            @Override
            public void onPageSelected(int pos)
            {
                this.val$pageIndicatorView.setCurrentPosition(pos);
                this.val$gameAssistContentTv.setText(this$0.gameAssistContentList.get(pos));


            }

    }
