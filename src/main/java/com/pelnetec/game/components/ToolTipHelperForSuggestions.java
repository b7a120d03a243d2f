/*
 * Builds and drives a four-step tutorial panel, placed inside an existing parent layout, that
 * shows example card groups for suggestions. show() runs in a fixed order: initViews() looks up
 * the panel's views in parentView, buildLayout() fills the card container with two three-card
 * groups and their captions, and showStep() renders the current step. initViews() also posts a
 * short-delayed task that sizes the panel and wires the Next, Previous and OK buttons. Those
 * listeners change currentStep and call showStep() again, so every step reuses the same views.
 * Steps run 1 to 4, and moving forward from 4 wraps back to 1.
 */
package com.pelnetec.game.components;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.enums.ThemeType;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.uiutils.DisplayUtils;

/**
 * To help user understanding about suggestions
 */
public class ToolTipHelperForSuggestions
{

    /**
     * Created by buildLayout(); these stay null until it runs, so showStep() depends on
     * buildLayout() having completed first.
     */
    RelativeLayout rightcardHolder;
    RelativeLayout cardGrp1, cardGrp2;
    RelativeLayout leftcardsHolder;
    ThreeLayerImageView Iv_card1,Iv_card2,Iv_card3,Iv_card4,Iv_card5,Iv_card6;
    ImageView likeButton, disLikeButton;
    TextView headerText1, headerText2,bottomText1,bottomText2,bottomText3,bottomText4;
    int nextStep;
    /**
     * Step now on screen, expected in 1..4; seeded by the constructor and changed only by the
     * button listeners installed in initViews().
     */
    int currentStep;
    private Context context;
    /**
     * The views from here down to parentView are looked up by id inside parentView by initViews();
     * the parent layout must contain every one of these ids.
     */
    private RelativeLayout rl_rummy_school_obj_child;
    private TextView tv_Objective;
    private TextView tv_cardsset_heading;
    private TextView tv_cards_info;
    private RelativeLayout rl_cardview_container;
    private ImageView iv_card_info;
    private TextView tv_btn_ok;
    private RelativeLayout buttonsLayout;
    private TextView nextButtonTextView;
    private TextView previousButtonTextView;
    private View divider;
    private RelativeLayout rl_content_view;
    /**
     * The constructor casts the supplied view to RelativeLayout, so any other view type throws
     * ClassCastException at construction.
     */
    private RelativeLayout parentView;
    ApplicationContainer applicationContainer;

    /**
     * Only stores state; no view is looked up or built until show() is called.
     */
    public ToolTipHelperForSuggestions(Context context, int step,View parentView )
    {
        currentStep=step;
        this.context=context;
        // Reads the container from the ApplicationContext singleton and casts it to
        // ApplicationContainer; an object of another type throws here.
        applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        this.parentView=(RelativeLayout)parentView;
    }

    /**
     * Creates six card views in two groups of three, with a header, a thumbs icon and caption
     * lines per group, and adds them to the given container. Sizes come from fractions of the
     * display size. Content and visibility are left to showStep(), which must run after this.
     */
    public final void buildLayout(RelativeLayout rl_cardview_container)
    {
        try
        {

            Iv_card1=new ThreeLayerImageView(context);
            Iv_card2=new ThreeLayerImageView(context);
            Iv_card3=new ThreeLayerImageView(context);
            Iv_card4=new ThreeLayerImageView(context);
            Iv_card5=new ThreeLayerImageView(context);
            Iv_card6=new ThreeLayerImageView(context);
            likeButton=new ImageView(context);
            cardGrp1 = new RelativeLayout(context);
            cardGrp2 = new RelativeLayout(context);
            leftcardsHolder=new RelativeLayout(context);
            disLikeButton=new ImageView(context);
            headerText1 = new TextView(context);
            headerText2 = new TextView(context);
            rightcardHolder=new RelativeLayout(context);
            bottomText1  = new TextView(context);
            bottomText2  = new TextView(context);
            bottomText3  = new TextView(context);
            bottomText4  = new TextView(context);

            // Card size starts at 8% of display width and 19% of display height, then goes through
            // TableUtil scaling; for a 1920x1080 display this passes 153 x 205 to
            // getScaledCardSize.
            Point size=DisplayUtils.getInstance().getDisplaySize(context, true);
            int cardWidth = (int) (size.x * 0.08f);
            int cardHeight = (int) (size.y * 0.19f) ;
            int[] size1 = TableUtil.getInstance().getScaledCardSize(cardWidth, cardHeight, false);
            int width = size1[0];
            int height = size1[1];

            RelativeLayout.LayoutParams card1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            card1.width= width;
            card1.height=height;
            Iv_card1.setLayoutParams(card1);

            RelativeLayout.LayoutParams card2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            card2.width= width;
            card2.height=height;
            // Each card in a group is shifted right by a further 3% of display width inside the
            // same holder, so the three sit in a row; on a 1920 px display the offsets are 0, 57
            // and 115 px.
            card2.leftMargin= (int) (size.x * 0.03f);
            Iv_card2.setLayoutParams(card2);

            RelativeLayout.LayoutParams card3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            card3.width= width;
            card3.height=height;
            card3.leftMargin= (int) (size.x * 0.06f);
            Iv_card3.setLayoutParams(card3);

            RelativeLayout.LayoutParams textView1Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textView1Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textView1Params.topMargin=(int) (size.y * 0.01f);
            textView1Params.bottomMargin=(int) (size.y * 0.01f);
            headerText1.setText("Example 1");
            headerText1.setGravity(Gravity.CENTER);
            headerText1.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.suggestions_tooltip_cards_info_text_size));
            headerText1.setTextColor(context.getResources().getColor(R.color.rsobj_text_1));
            headerText1.setLayoutParams(textView1Params);
            headerText1.setTypeface(null, Typeface.BOLD);

            RelativeLayout.LayoutParams textView2Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textView2Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textView2Params.topMargin=(int) (size.y * 0.01f);
            textView2Params.bottomMargin=(int) (size.y * 0.01f);
            headerText2.setText("Example 2");
            headerText2.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.suggestions_tooltip_cards_info_text_size));
            headerText2.setTextColor(context.getResources().getColor(R.color.rsobj_text_1));
            headerText2.setLayoutParams(textView2Params);
            headerText2.setTypeface(null, Typeface.BOLD);

            RelativeLayout.LayoutParams ll1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Each group is 29% of display width wide and as tall as its content; the second group
            // is positioned to the right of the first.
            ll1.width= (int) (size.x * 0.29f);
            ll1.height= RelativeLayout.LayoutParams.WRAP_CONTENT;
            ll1.topMargin=(int) (size.y * 0.01f);
            cardGrp1.setLayoutParams(ll1);
            // The id lets cardGrp2 be placed RIGHT_OF this group; without an id that rule has no
            // anchor.
            cardGrp1.setId(R.id.rl_set1_holder);

            RelativeLayout.LayoutParams cardLayoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            cardLayoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            cardLayoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
            // The holder is centred in its group, and the 10% display-height top margin pushes the
            // cards down below the header text.
            cardLayoutParams1.topMargin = (int) (size.y * 0.1f);
            cardLayoutParams1.addRule(RelativeLayout.BELOW,headerText1.getId());
            // The id gives likeButton and bottomText1 an anchor for their BELOW rules.
            leftcardsHolder.setId(R.id.rl_left_set);
            leftcardsHolder.setLayoutParams(cardLayoutParams1);


            RelativeLayout.LayoutParams likeButtonLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            likeButtonLayoutParams.width = (int) (size.x * 0.026f);
            // Both sides come from display width, so the icon stays square; 2.6% of 1920 gives 49
            // px.
            likeButtonLayoutParams.height = (int) (size.x * 0.026f);

            // The icon and bottomText1 both sit directly below the left cards; showStep() shows
            // the icon only while the bottom captions are hidden, so the two never show together.
            likeButtonLayoutParams.addRule(RelativeLayout.BELOW,leftcardsHolder.getId());
            likeButtonLayoutParams.topMargin = (int) (size.y * 0.01f);
            likeButtonLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            likeButton.setLayoutParams(likeButtonLayoutParams);
            likeButton.setImageResource(R.drawable.like);

            RelativeLayout.LayoutParams ll2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            ll2.width=(int) (size.x * 0.29f);
            ll2.height= RelativeLayout.LayoutParams.WRAP_CONTENT;
            ll2.topMargin=(int) (size.y * 0.01f);
            ll2.addRule(RelativeLayout.RIGHT_OF,cardGrp1.getId());
            cardGrp2.setLayoutParams(ll2);

            RelativeLayout.LayoutParams cardLayoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            cardLayoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            cardLayoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
            cardLayoutParams2.topMargin = (int) (size.y * 0.1f);
            cardLayoutParams2.addRule(RelativeLayout.BELOW,headerText1.getId());
            // The id gives disLikeButton and bottomText2 an anchor for their BELOW rules.
            rightcardHolder.setId(R.id.rl_right_set);
            rightcardHolder.setLayoutParams(cardLayoutParams2);


            RelativeLayout.LayoutParams card4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            card4.width= width;
            card4.height=height;
            Iv_card4.setLayoutParams(card4);

            RelativeLayout.LayoutParams card5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            card5.width= width;
            card5.height=height;
            card5.leftMargin= (int) (size.x * 0.03f);
            Iv_card5.setLayoutParams(card5);

            RelativeLayout.LayoutParams card6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            card6.width= width;
            card6.height=height;
            card6.leftMargin= (int) (size.x * 0.06f);
            Iv_card6.setLayoutParams(card6);

            RelativeLayout.LayoutParams disLikeButtonLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            disLikeButtonLayoutParams.width = (int) (size.x * 0.026f);
            disLikeButtonLayoutParams.height = (int) (size.x * 0.026f);

            disLikeButtonLayoutParams.topMargin = (int) (size.y * 0.01f);
            disLikeButtonLayoutParams.addRule(RelativeLayout.BELOW,rightcardHolder.getId());
            disLikeButtonLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            disLikeButton.setLayoutParams(disLikeButtonLayoutParams);
            disLikeButton.setImageResource(R.drawable.dislike);

            RelativeLayout.LayoutParams textView3Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textView3Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textView3Params.topMargin=(int) (size.y * 0.01f);
            bottomText1.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.suggestions_tooltip_cards_info_text_size));
            textView3Params.addRule(RelativeLayout.BELOW,leftcardsHolder.getId());
            bottomText1.setTextColor(context.getResources().getColor(R.color.rsobj_text_1));
            bottomText1.setLayoutParams(textView3Params);
            bottomText1.setTypeface(null, Typeface.BOLD);
            // The id lets bottomText3 be placed BELOW this caption, forming a two-line caption.
            bottomText1.setId(R.id.bottom_text_1);

            RelativeLayout.LayoutParams textView4Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textView4Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textView4Params.topMargin=(int) (size.y * 0.01f);
            bottomText2.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.suggestions_tooltip_cards_info_text_size));
            textView4Params.addRule(RelativeLayout.BELOW,rightcardHolder.getId());
            bottomText2.setTextColor(context.getResources().getColor(R.color.rsobj_text_1));
            bottomText2.setLayoutParams(textView4Params);
            bottomText2.setTypeface(null, Typeface.BOLD);
            // The id lets bottomText4 be placed BELOW this caption.
            bottomText2.setId(R.id.bottom_text_2);


            // Groups go into the container first, then each group gets its card holder, header,
            // icon and two caption lines; the left group gets cards 1-3 and the right group gets
            // cards 4-6.
            rl_cardview_container.addView(cardGrp1);
            rl_cardview_container.addView(cardGrp2);
            cardGrp1.addView(leftcardsHolder);
            cardGrp2.addView(rightcardHolder);
            leftcardsHolder.addView(Iv_card1);
            leftcardsHolder.addView(Iv_card2);
            leftcardsHolder.addView(Iv_card3);
            rightcardHolder.addView(Iv_card4);
            rightcardHolder.addView(Iv_card5);
            rightcardHolder.addView(Iv_card6);
            cardGrp1.addView(headerText1);
            cardGrp2.addView(headerText2);
            cardGrp1.addView(likeButton);
            cardGrp2.addView(disLikeButton);
            cardGrp1.addView(bottomText1);
            // bottomText3 and bottomText4 are attached before they receive layout params; the
            // setLayoutParams calls below replace the defaults they were added with.
            cardGrp1.addView(bottomText3);
            cardGrp2.addView(bottomText2);
            cardGrp2.addView(bottomText4);


            RelativeLayout.LayoutParams textView5Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textView5Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textView5Params.bottomMargin=(int) (size.y * 0.01f);
            bottomText3.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.suggestions_tooltip_cards_info_text_size));
            textView5Params.addRule(RelativeLayout.BELOW,bottomText1.getId());
            bottomText3.setTextColor(context.getResources().getColor(R.color.rsobj_text_1));
            bottomText3.setLayoutParams(textView5Params);
            bottomText3.setTypeface(null, Typeface.BOLD);

            RelativeLayout.LayoutParams textView6Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textView6Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textView6Params.bottomMargin=(int) (size.y * 0.01f);
            bottomText4.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.suggestions_tooltip_cards_info_text_size));
            textView6Params.addRule(RelativeLayout.BELOW,bottomText2.getId());
            bottomText4.setTextColor(context.getResources().getColor(R.color.rsobj_text_1));
            bottomText4.setLayoutParams(textView6Params);
            bottomText4.setTypeface(null, Typeface.BOLD);

        } catch (Exception e)
        {
            // A failure partway leaves later views null or detached; showStep() then throws and
            // only prints the error, so the panel appears partly built.
            e.printStackTrace();
        }

    }

    /**
     * Order matters here. initViews() must run first because it supplies rl_cardview_container to
     * buildLayout(), and buildLayout() must run before showStep(). Panel sizing and button wiring
     * happen about 10 ms after this returns, so the buttons do nothing until then.
     */
    public void show()
    {
        try
        {
            initViews();
            buildLayout(rl_cardview_container);
            showStep(currentStep);
            // Requests a redraw of the parent so the newly added views and texts are drawn.
            parentView.invalidate();

        } catch (OutOfMemoryError e)
        {
            e.printStackTrace();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }
    /**
     * Finds the panel's views in parentView right away, but defers their sizing, styling and click
     * wiring to a task posted 10 ms later.
     */
    public void initViews()
    {
        try
        {
            // The size is captured once here and used by the deferred task, so later changes to
            // the display size are not picked up.
            final Point size = DisplayUtils.getInstance().getDisplaySize(context, true);
            rl_rummy_school_obj_child = (RelativeLayout) parentView.findViewById(R.id.rl_rummy_school_obj_child);
            rl_content_view = (RelativeLayout) parentView.findViewById(R.id.rl_content_view);
            tv_Objective = (TextView) parentView.findViewById(R.id.tv_Objective);
            tv_cardsset_heading = (TextView) parentView.findViewById(R.id.tv_cardsset_heading);
            tv_cards_info = (TextView) parentView.findViewById(R.id.tv_cards_info);
            rl_cardview_container = (RelativeLayout) parentView.findViewById(R.id.rl_cardview_container);
            iv_card_info = (ImageView) parentView.findViewById(R.id.iv_card_info);
            tv_btn_ok = (TextView) parentView.findViewById(R.id.tv_btn_ok);
            nextButtonTextView = (TextView) parentView.findViewById(R.id.tv_btn_next);
            previousButtonTextView = (TextView) parentView.findViewById(R.id.tv_btn_previous);
            buttonsLayout = (RelativeLayout) parentView.findViewById(R.id.buttons_layout);
            divider = parentView.findViewById(R.id.divider);

            // A Handler made with no Looper binds to the calling thread's Looper, so this must be
            // called on a thread that has one, such as the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {

                        RelativeLayout.LayoutParams splRummyInfoLayoutParams = (RelativeLayout.LayoutParams) rl_rummy_school_obj_child.getLayoutParams();
                        // The panel is 70% of display width, and later margins are 1% of this
                        // width; on a 1920 px display the panel is 1344 px wide and the margins
                        // are 13 px.
                        splRummyInfoLayoutParams.width = (int) (size.x * 0.7f);
                        // The isTablet string resource selects the height: 70% of display height
                        // when it reads "tablet" in any case, otherwise 80%; on a 1080 px display
                        // that is 756 or 864 px.
                        if (context.getResources().getString(R.string.isTablet).equalsIgnoreCase("tablet"))
                        {
                            splRummyInfoLayoutParams.height = (int) (size.y * 0.7f);
                        }else {
                            splRummyInfoLayoutParams.height = (int) (size.y * 0.8f);
                        }

                        rl_rummy_school_obj_child.setLayoutParams(splRummyInfoLayoutParams);
                        rl_rummy_school_obj_child.setBackgroundResource(R.drawable.rsobj_bg);


                        //content view
                        RelativeLayout.LayoutParams contentViewLayoutParams = (RelativeLayout.LayoutParams) rl_content_view.getLayoutParams();
                        contentViewLayoutParams.leftMargin = (int) (size.x * 0.03f);
                        contentViewLayoutParams.rightMargin = (int) (size.x * 0.03f);
                        rl_content_view.setLayoutParams(contentViewLayoutParams);


                        //objective text
                        RelativeLayout.LayoutParams objTextLayoutParams = (RelativeLayout.LayoutParams) tv_Objective.getLayoutParams();
                        // The top margin is derived from the panel width, not its height, so
                        // vertical spacing grows with screen width.
                        objTextLayoutParams.topMargin = (int) (splRummyInfoLayoutParams.width * 0.01f);
                        tv_Objective.setLayoutParams(objTextLayoutParams);
                        tv_Objective.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.suggestions_tooltip_cards_info_text_size));


                        //divider view
                        RelativeLayout.LayoutParams dividerLayoutParams = (RelativeLayout.LayoutParams) divider.getLayoutParams();
                        dividerLayoutParams.topMargin = (int) (splRummyInfoLayoutParams.width * 0.01f);
                        // The BELOW rules chain objective, divider, heading, info text and card
                        // container top to bottom; each anchor's id must exist in the layout for
                        // the chain to hold.
                        dividerLayoutParams.addRule(RelativeLayout.BELOW, tv_Objective.getId());
                        divider.setLayoutParams(dividerLayoutParams);

                        //cards set text
                        RelativeLayout.LayoutParams cardsSetLayoutParams = (RelativeLayout.LayoutParams) tv_cardsset_heading.getLayoutParams();
                        cardsSetLayoutParams.topMargin = (int) (splRummyInfoLayoutParams.width * 0.01f);
                        cardsSetLayoutParams.addRule(RelativeLayout.BELOW, divider.getId());
                        tv_cardsset_heading.setLayoutParams(cardsSetLayoutParams);
                        tv_cardsset_heading.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.suggestions_tooltip_cards_info_text_size));


                        //cardsinfo text
                        RelativeLayout.LayoutParams cardsinfoLayoutParams = (RelativeLayout.LayoutParams) tv_cards_info.getLayoutParams();
                        cardsinfoLayoutParams.topMargin = (int) (splRummyInfoLayoutParams.width * 0.01f);
                        cardsinfoLayoutParams.addRule(RelativeLayout.BELOW, tv_cardsset_heading.getId());
                        tv_cards_info.setLayoutParams(cardsinfoLayoutParams);
                        tv_cards_info.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.suggestions_tooltip_cards_info_text_size));

                        //cardscontainer
                        RelativeLayout.LayoutParams cardcontainerLayoutParams = (RelativeLayout.LayoutParams) rl_cardview_container.getLayoutParams();
                        // The card container takes the full panel width and grows to fit the two
                        // card groups.
                        cardcontainerLayoutParams.width = (int) (splRummyInfoLayoutParams.width);
                        cardcontainerLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        cardcontainerLayoutParams.topMargin = (int) (splRummyInfoLayoutParams.width * 0.01f);
                        cardcontainerLayoutParams.addRule(RelativeLayout.BELOW, tv_cards_info.getId());
                        rl_cardview_container.setLayoutParams(cardcontainerLayoutParams);


                        //okbutton
                        RelativeLayout.LayoutParams okButtonLayoutParams = (RelativeLayout.LayoutParams) tv_btn_ok.getLayoutParams();
                        okButtonLayoutParams.width = (int) (size.x * 0.15f);
                        okButtonLayoutParams.height = (int) (size.y * 0.08f);
                        okButtonLayoutParams.topMargin = (int) (splRummyInfoLayoutParams.width * 0.02f);
                        okButtonLayoutParams.bottomMargin = (int) (splRummyInfoLayoutParams.width * 0.01f);
                        // Both the OK button and the Next/Previous row sit below the card
                        // container; only one of them is made visible at a time.
                        okButtonLayoutParams.addRule(RelativeLayout.BELOW, rl_cardview_container.getId());
                        tv_btn_ok.setGravity(Gravity.CENTER);
                        tv_btn_ok.setLayoutParams(okButtonLayoutParams);
                        tv_btn_ok.setBackgroundResource(R.drawable.generic_yes_button_selector);
                        tv_btn_ok.setTextColor(context.getResources().getColor(R.color.generic_yes_button_txt_color));
                        CustomFontUtils.getInstance().applyFont(context, tv_btn_ok, 3);
                        // This deferred task runs after show() has already called showStep(), so
                        // any label showStep() set on these buttons is overwritten here.
                        tv_btn_ok.setText(context.getResources().getString(R.string.next_btn_txt));

                        //nextbutton container
                        RelativeLayout.LayoutParams nextbuttonContainerLayoutParams = (RelativeLayout.LayoutParams) buttonsLayout.getLayoutParams();
                        nextbuttonContainerLayoutParams.width = (int) (splRummyInfoLayoutParams.width);
                        nextbuttonContainerLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        nextbuttonContainerLayoutParams.addRule(RelativeLayout.BELOW, rl_cardview_container.getId());
                        buttonsLayout.setLayoutParams(nextbuttonContainerLayoutParams);

                        //nextbutton
                        RelativeLayout.LayoutParams nextButtonLayoutParams = (RelativeLayout.LayoutParams) nextButtonTextView.getLayoutParams();
                        nextButtonLayoutParams.width = (int) (size.x * 0.15f);
                        nextButtonLayoutParams.height = (int) (size.y * 0.08f);
                        nextButtonLayoutParams.topMargin = (int) (splRummyInfoLayoutParams.width * 0.01f);
                        nextButtonLayoutParams.bottomMargin = (int) (splRummyInfoLayoutParams.width * 0.01f);
                        nextButtonTextView.setGravity(Gravity.CENTER);
                        nextButtonTextView.setLayoutParams(nextButtonLayoutParams);
                        nextButtonTextView.setBackgroundResource(R.drawable.generic_yes_button_selector);
                        nextButtonTextView.setTextColor(context.getResources().getColor(R.color.generic_yes_button_txt_color));
                        CustomFontUtils.getInstance().applyFont(context, nextButtonTextView, 3);
                        nextButtonTextView.setText(context.getResources().getString(R.string.next_btn_txt));
                        // Restores the label showStep(4) set before this task overwrote it,
                        // because Next on step 4 wraps to step 1.
                        if (currentStep==4) {
                            nextButtonTextView.setText("Step - 1");
                        }

                        //previousButton
                        RelativeLayout.LayoutParams previousButtonLayoutParams = (RelativeLayout.LayoutParams) previousButtonTextView.getLayoutParams();
                        previousButtonLayoutParams.width = (int) (size.x * 0.15f);
                        previousButtonLayoutParams.height = (int) (size.y * 0.08f);
                        previousButtonLayoutParams.bottomMargin = (int) (splRummyInfoLayoutParams.width * 0.01f);
                        previousButtonLayoutParams.topMargin = (int) (splRummyInfoLayoutParams.width * 0.01f);
                        previousButtonTextView.setGravity(Gravity.CENTER);
                        previousButtonTextView.setLayoutParams(previousButtonLayoutParams);
                        previousButtonTextView.setBackgroundResource(R.drawable.generic_button_2_bg);
                        previousButtonTextView.setTextColor(context.getResources().getColor(R.color.generic_button_2_bg));
                        CustomFontUtils.getInstance().applyFont(context, previousButtonTextView, 3);
                        previousButtonTextView.setText(context.getResources().getString(R.string.previous));

                        // Repeats showStep()'s choice of buttons: step 1 shows only the single OK
                        // button, and every other step shows the Next/Previous row.
                        if (currentStep == 1) {
                            buttonsLayout.setVisibility(View.GONE);
                            tv_btn_ok.setVisibility(View.VISIBLE);
                        } else {
                            buttonsLayout.setVisibility(View.VISIBLE);
                            tv_btn_ok.setVisibility(View.GONE);
                        }
                        tv_btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // OK is visible only on step 1, so in practice it moves to step 2;
                                // the wrap check matches the Next button's handling.
                                ++currentStep;
                                if (currentStep == 5) currentStep = 1;
                                showStep(currentStep);

                            }
                        });
                        nextButtonTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Moves one step forward, wrapping past the last step; from step
                                // 4, currentStep becomes 5 and is reset to 1.
                                ++currentStep;
                                if (currentStep == 5) currentStep = 1;
                                showStep(currentStep);

                            }
                        });

                        previousButtonTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // There is no lower bound here, but the Previous button is hidden
                                // on step 1, so it only runs from steps 2, 3 and 4.
                                --currentStep;
                                showStep(currentStep);
                            }
                        });
                    } catch (OutOfMemoryError e)
                    {
                        e.printStackTrace();
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }


                }
            }, 10);

        }

        catch (OutOfMemoryError | Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Updates texts, card images, visibility and the card rotation for one step. Every branch sets
     * all six cards and the captions again because the views are shared across steps. Step values
     * 1..4 map to on-screen labels "Step 1", "Step 2(1/2)", "Step 2(2/2)" and "Step 3". A step
     * outside 1..4 matches no branch and leaves the screen unchanged.
     */
    public final void showStep(int step) {
        try {
            if (step == 1) {
                tv_Objective.setText(context.getResources().getString(R.string.step) + " " + 1);
                // Heading and explanation come from StringManager's game data map, keyed by
                // GameStrings constants, not from Android resources.
                tv_cardsset_heading.setText(StringManager.getInstance().getGameData().get(GameStrings.SUGGESTIONS_PURE_SEQUENCE));
                tv_cards_info.setText(StringManager.getInstance().getGameData().get(GameStrings.SUGGESTION_PURE_SEQUENCE_TEXT));

                Iv_card1.setVisibility(View.VISIBLE);
                Iv_card2.setVisibility(View.VISIBLE);
                Iv_card3.setVisibility(View.VISIBLE);
                Iv_card5.setVisibility(View.VISIBLE);
                Iv_card4.setVisibility(View.VISIBLE);
                Iv_card6.setVisibility(View.VISIBLE);

                // Plain cards pass a null drawable and a drawable resource id, while the joker
                // cards in later steps pass a prepared LayerDrawable with -1 as the resource id.
                Iv_card1.setSourceCard(null,R.drawable.d4,"d4",null);
                Iv_card2.setSourceCard(null,R.drawable.d5,"d5",null);
                Iv_card3.setSourceCard(null,R.drawable.d6,"d6",null);
                Iv_card4.setSourceCard(null,R.drawable.d7,"d7",null);
                Iv_card5.setSourceCard(null,R.drawable.d12,"d12",null);
                Iv_card6.setSourceCard(null,R.drawable.d13,"d13",null);


                float rf = Iv_card5.getRotation();
                // Step 2 rotates card 5 to 270 degrees, so this branch resets it to 0 because the
                // user can come back here from step 4 or the Previous button.
                Iv_card5.setRotation(0);

                headerText1.setText("Example 1");
                headerText2.setText("Example 2");

                // In step 1 the thumbs icons replace the caption lines under the two examples, and
                // the OK button replaces the Next/Previous row.
                likeButton.setVisibility(View.VISIBLE);
                disLikeButton.setVisibility(View.VISIBLE);
                bottomText1.setVisibility(View.GONE);
                bottomText2.setVisibility(View.GONE);
                bottomText3.setVisibility(View.GONE);
                bottomText4.setVisibility(View.GONE);
                buttonsLayout.setVisibility(View.GONE);
                tv_btn_ok.setVisibility(View.VISIBLE);

            } else if (step == 2) {
                tv_Objective.setText(context.getResources().getString(R.string.step) +  " " + 2 + "(1/2)");
                tv_cardsset_heading.setText(StringManager.getInstance().getGameData().get(GameStrings.SUGGESTIONS_IMPURE_SEQUENCE));
                tv_cards_info.setText(StringManager.getInstance().getGameData().get(GameStrings.SUGGESTION_IMPURE_SEQUENCE_TEXT_1));

                // Only the middle card of each group stays visible, so each group shows a single
                // joker example; INVISIBLE keeps the hidden cards' space, so the middle card stays
                // in place.
                Iv_card1.setVisibility(View.INVISIBLE);
                Iv_card2.setVisibility(View.VISIBLE);
                Iv_card3.setVisibility(View.INVISIBLE);
                Iv_card4.setVisibility(View.INVISIBLE);
                Iv_card5.setVisibility(View.VISIBLE);
                Iv_card6.setVisibility(View.INVISIBLE);

                Iv_card1.setSourceCard(null,R.drawable.d4,"d4",null);
                Iv_card2.setSourceCard(null,R.drawable.d5,"d5",null);
                Iv_card3.setSourceCard(null,R.drawable.d6,"d6",null);
                Iv_card4.setSourceCard(null,R.drawable.d8,"d8",null);
                Iv_card5.setSourceCard(null,R.drawable.d12,"d12",null);
                Iv_card6.setSourceCard(null,R.drawable.d13,"d13",null);


                // Card 2 is replaced with a "jr" drawable built by TableUtil. Unlike steps 3 and
                // 4, the d8 drawable for card 5 below is built with true as its second boolean
                // argument.
                LayerDrawable layerDrawable = TableUtil.getInstance().getCardDrawable(context, "jr",
                        false, "jr", false, ThemeType.DEFAULT);
                Iv_card2.setSourceCard(layerDrawable,-1,"jr","jr");

                layerDrawable = TableUtil.getInstance().getCardDrawable(context, "d8",
                        true, "d8", true, ThemeType.DEFAULT);
                Iv_card5.setSourceCard(layerDrawable,-1,"d8","d8");
                // This rotation persists across steps until another branch resets it, and steps 1
                // and 3 do that.
                Iv_card5.setRotation(270);

                headerText1.setText("Paper Joker");
                headerText2.setText("Cut Joker");

                likeButton.setVisibility(View.INVISIBLE);
                disLikeButton.setVisibility(View.GONE);
                bottomText1.setVisibility(View.VISIBLE);
                bottomText2.setVisibility(View.VISIBLE);
                bottomText3.setVisibility(View.VISIBLE);
                bottomText4.setVisibility(View.VISIBLE);

                // Each example gets a two-line caption: bottomText3 sits under bottomText1 on the
                // left, and bottomText4 sits under bottomText2 on the right.
                bottomText1.setText("Card with Joker");
                bottomText3.setText(" written over it");
                bottomText2.setText("One card picked from");
                bottomText4.setText("the deck as Joker");

                buttonsLayout.setVisibility(View.VISIBLE);
                tv_btn_ok.setVisibility(View.GONE);
                // Resets the label that step 4 changes to "Step - 1", in case the user arrives
                // here after wrapping.
                nextButtonTextView.setText("Next");
            }


            else if (step == 3) {
                tv_Objective.setText(context.getResources().getString(R.string.step) +  " " + 2 + "(2/2)");
                tv_cardsset_heading.setText(StringManager.getInstance().getGameData().get(GameStrings.SUGGESTIONS_IMPURE_SEQUENCE));
                tv_cards_info.setText(StringManager.getInstance().getGameData().get(GameStrings.SUGGESTION_IMPURE_SEQUENCE_TEXT_2));

                Iv_card1.setVisibility(View.VISIBLE);
                Iv_card2.setVisibility(View.VISIBLE);
                Iv_card3.setVisibility(View.VISIBLE);
                Iv_card5.setVisibility(View.VISIBLE);
                Iv_card4.setVisibility(View.VISIBLE);
                Iv_card6.setVisibility(View.VISIBLE);

                Iv_card1.setSourceCard(null,R.drawable.s12,"s12",null);

                LayerDrawable layerDrawable = TableUtil.getInstance().getCardDrawable(context, "jr",
                        false, "jr", false, ThemeType.DEFAULT);
                Iv_card2.setSourceCard(layerDrawable,-1,"jr","jr");

                // Undoes the 270-degree rotation step 2 gives card 5, since Next from step 2 lands
                // here.
                float rf = Iv_card5.getRotation();
                Iv_card5.setRotation(0);
                Iv_card3.setSourceCard(null, R.drawable.s13,"s13",null);
                Iv_card4.setSourceCard(null, R.drawable.d4,"d4",null);

                layerDrawable = TableUtil.getInstance().getCardDrawable(context, "d8",
                        true, "d8", false, ThemeType.DEFAULT);
                Iv_card5.setSourceCard(layerDrawable,-1,"d8","d8");

                Iv_card6.setSourceCard(null, R.drawable.d6,"d6",null);


                headerText1.setText("Example 1");
                headerText2.setText("Example 2");

                likeButton.setVisibility(View.GONE);
                disLikeButton.setVisibility(View.GONE);
                bottomText1.setVisibility(View.VISIBLE);
                bottomText2.setVisibility(View.VISIBLE);
                bottomText3.setVisibility(View.VISIBLE);
                // Only three caption lines are used here; bottomText4 keeps its step 2 text but is
                // hidden.
                bottomText4.setVisibility(View.GONE);

                bottomText1.setText("Card with Joker ");
                bottomText3.setText("written over it");
                bottomText2.setText("8 is the Cut Joker");

                buttonsLayout.setVisibility(View.VISIBLE);
                tv_btn_ok.setVisibility(View.GONE);
                nextButtonTextView.setText("Next");
            }
            else if (step == 4) {
                // Shown as "Step 3" although this is the fourth screen, because the two screens
                // before it share the label "Step 2".
                tv_Objective.setText(context.getResources().getString(R.string.step) + " " + 3);
                tv_cardsset_heading.setText(StringManager.getInstance().getGameData().get(GameStrings.SUGGESTIONS_LIFE_OR_SET));
                tv_cards_info.setText(StringManager.getInstance().getGameData().get(GameStrings.SUGGESTION_LIFE_OR_SET_TEXT));

                // This branch does not reset card 5's rotation. That is not needed, because step 4
                // is reached only from step 3, which clears it, or as the starting step before any
                // rotation is set.
                Iv_card1.setVisibility(View.VISIBLE);
                Iv_card2.setVisibility(View.VISIBLE);
                Iv_card3.setVisibility(View.VISIBLE);
                Iv_card5.setVisibility(View.VISIBLE);
                Iv_card4.setVisibility(View.VISIBLE);
                Iv_card6.setVisibility(View.VISIBLE);
                Iv_card1.setSourceCard(null, R.drawable.c11,"c11",null);
                Iv_card2.setSourceCard(null, R.drawable.s11,"s11",null);
                Iv_card3.setSourceCard(null, R.drawable.h11,"h11",null);
                Iv_card4.setSourceCard(null, R.drawable.d4,"d4",null);

                LayerDrawable layerDrawable = TableUtil.getInstance().getCardDrawable(context, "d8",
                        true, "d8", false, ThemeType.DEFAULT);
                Iv_card5.setSourceCard(layerDrawable, -1,"d8","d8");
                Iv_card6.setSourceCard(null, R.drawable.d6,"d6",null);
                headerText1.setText("Example 1");
                headerText2.setText("Example 2");

                likeButton.setVisibility(View.GONE);
                disLikeButton.setVisibility(View.GONE);
                bottomText1.setVisibility(View.VISIBLE);
                bottomText2.setVisibility(View.VISIBLE);
                bottomText3.setVisibility(View.VISIBLE);
                bottomText4.setVisibility(View.VISIBLE);

                bottomText1.setText("Set");
                bottomText3.setText("(Triplet)");
                bottomText2.setText("Life ");
                bottomText4.setText("(8 is the Cut Joker)");

                buttonsLayout.setVisibility(View.VISIBLE);
                tv_btn_ok.setVisibility(View.GONE);
                // Next on this step wraps currentStep back to 1, so the label says so.
                nextButtonTextView.setText("Step - 1");
            }


        } catch (Exception e)
        {
            // An exception in any branch, such as a null card view when buildLayout() has not run,
            // skips the rest of that step's updates and leaves a partly updated screen.
            e.printStackTrace();
        }

    }
}
