/*
 * Builds the lobby settings screen: sound and vibration toggles saved to preferences, and a
 * swipeable pager of table carpet themes whose chosen entry is written to the application
 * container, the preferences and TableUtil. onCreateView inflates the layout, reads the arguments
 * and calls initSettingsView, which loads and orders the themes, wires every listener and sizes
 * the pager; styleViews recolours the views later, from onActivityCreated. updatePageIndicator is
 * the shared step that redraws the dots, dims the arrows, sets the apply button and records
 * shownThemeIndex, which the apply click then reads. Arrow taps turn pages through PageTurner fake
 * drags, and the up button posts a fragment result naming the tab to return to.
 */
package com.pelnetec.lobby.fragment;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.encoders.LobbyEncoder;
import com.pelnetec.enums.ThemeType;
import com.pelnetec.game.components.PlayerViewGroup;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.preferences.AppDataPref;
import java.util.HashMap;
import com.pelnetec.startup.ConfigRummy;

import java.util.ArrayList;

public class LobbySettingsFragment extends Fragment {

    /**
     * Result key used by sendFragmentResult; a parent listening for this screen's result must
     * register under this same string.
     */
    public static final String CommunicationKey = "Communication_settings";
    /**
     * Bundle key whose int value is the tab index the parent should show next.
     */
    public static final String SCREEN_REDIRECTION_KEY = "SCREEN_REDIRECTION_KEY";
    /**
     * Tab index sent when the screen came from the floating footer, or when the last clicked
     * footer is not "Account".
     */
    private static final int GAMES_TAB_INDEX = 0;
    private  boolean isGameRunning;
    private FrameLayout upButtonLayout;
    private TextView header;
    private boolean isSoundOn;
    private boolean isVibrationOn;
    private Button applyTheme;
    private ImageView prev_theme, next_theme;
    /**
     * Position in themesList that is on screen now; written by updatePageIndicator and read by the
     * apply click to pick the theme to save.
     */
    private int shownThemeIndex;
    /**
     * themes keeps loadThemes' order, while themesList is the reordered copy that the pager and
     * the apply button index, so pager positions refer to themesList.
     */
    private TableTheme[] themes;
    private ArrayList<TableTheme> themesList;
    private View settingsView;
    private float startX;
    private Context context;
    private String headerName;
    LobbyEncoder lobbyEncoder;
    /**
     * Empty by default, so sendFragmentResult falls through to the footer check when no arguments
     * were given.
     */
    private String from = "";
    private String TAG=getClass().getSimpleName();
    private String isTablet;
    /**
     * Taken from the global application context when the fragment is constructed; it holds the
     * current theme number and the last clicked footer.
     */
    private ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

    public LobbySettingsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // Inflated without a parent, so the root's layout params are not resolved against the
            // container.
            settingsView = inflater.inflate(R.layout.app_settings_layout2, null);
            isTablet = getActivity().getResources().getString(R.string.isTablet);
            context = getContext();

            // Missing keys read as "", so header and from are never null once arguments exist.
            Bundle bundle = getArguments();
            if (bundle != null) {
                headerName = bundle.getString("header", "");
                from = bundle.getString("from_floating_footer", "");
            }
            // Any exception during setup is printed, and whatever settingsView holds at that point
            // is returned.
            initSettingsView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return settingsView;
    }


    private void initSettingsView() {
        try {
            // loadThemes must run first because it fills themes; for an unsupported type it
            // throws, the outer catch prints it, and none of the listeners below are set.
            loadThemes();
            themesList = new ArrayList<TableTheme>();
            // other themes first, the current theme last
            for (int i = 0; i < themes.length; i++) {
                // Example: with themes 0, 1, 2 and current theme 1, this pass adds 0 and 2 and the
                // next pass appends 1, giving 0, 2, 1.
                if (themes[i].themeIndex != applicationContainer.getThemeNumber()) {
                    themesList.add(themes[i]);
                }
            }

            // Appends the theme that matches the current number; if none matches, themesList holds
            // only the other themes.
            for (int i = 0; i < themes.length; i++) {
                if (themes[i].themeIndex == applicationContainer.getThemeNumber()) {
                    themesList.add(themes[i]);
                }
            }

            header = (TextView) settingsView.findViewById(R.id.screen_name);
            // The header text and font change only when the arguments carried a non-empty name;
            // otherwise the layout's own text stays.
            if (!TextUtils.isEmpty(headerName) ) {
                header.setText(headerName);
                CustomFontUtils.getInstance().setFont(requireContext(), header, 3);

            }

            upButtonLayout = (FrameLayout) settingsView.findViewById(R.id.up_layout);
            RelativeLayout rl_game_settings_parent = (RelativeLayout) settingsView.findViewById(R.id.game_settings_parent);
            ImageView iv_sound_on = (ImageView) settingsView.findViewById(R.id.sound_on_off_iv);
            ImageView iv_vibration_on = (ImageView) settingsView.findViewById(R.id.vibration_on_off_iv);
            prev_theme = (ImageView) settingsView.findViewById(R.id.prev_theme);
            next_theme = (ImageView) settingsView.findViewById(R.id.next_theme);
            TextView title_tv = (TextView) settingsView.findViewById(R.id.title_tv);
            // The dimension resource is already in pixels, so COMPLEX_UNIT_PX keeps it from being
            // scaled a second time.
            title_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.pager_title_big));

            //setting parameters for tablet
            if(getContext().getResources().getString(R.string.deviceType).equalsIgnoreCase("tablet")){
                CommonMethods.logDebug("Device Type::::Settings:::::LandScape");
                RelativeLayout.LayoutParams layoutParams_tmp2 = (RelativeLayout.LayoutParams) rl_game_settings_parent.getLayoutParams();
                int margin = (int) getContext().getResources().getDimension(R.dimen.margin50);
                layoutParams_tmp2.setMargins(margin,layoutParams_tmp2.topMargin,margin,layoutParams_tmp2.bottomMargin);
                rl_game_settings_parent.setLayoutParams(layoutParams_tmp2);
            }
            applyTheme = (Button) settingsView.findViewById(R.id.applythemeBtn);
            applyTheme.setTextColor(context.getResources().getColor(R.color.filter_tv_color));
            try {
                CustomFontUtils.getInstance().setFont(getContext(), title_tv, 1);
                CustomFontUtils.getInstance().setFont(getContext(), applyTheme, 2);
            } catch (Exception e) {
            }

            // Hides the network row and its divider for this screen.
            settingsView.findViewById(R.id.network_rel).setVisibility(View.GONE);
            settingsView.findViewById(R.id.dummy_view5).setVisibility(View.GONE);

            // Declared final so the anonymous listeners and PageTurner can capture the pager and
            // the indicator row.
            final ViewPager theme_pager = (ViewPager) settingsView.findViewById(R.id.theme_view_pager);
            final LinearLayout page_indicater_ll = (LinearLayout) settingsView.findViewById(R.id.page_indicater_ll);

            CustomFontUtils.getInstance().setFont(context, applyTheme, 2);

            // Saves the shown theme in three places, shows a custom long toast, and disables the
            // button; it is enabled again only when updatePageIndicator moves to a theme that is
            // not the current one.
            applyTheme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // shownThemeIndex indexes themesList, so this is the theme visible in the
                    // pager at the moment of the click.
                    applicationContainer.setThemeNumber(themesList.get(shownThemeIndex).themeIndex);
                    AppDataPref.getInstance().setThemenumber(themesList.get(shownThemeIndex).themeIndex);
                    LayoutInflater inflater = getLayoutInflater();
                    View toastLayout = inflater.inflate(R.layout.toast_show_panel, null);
                    TextView showPanelMessageTV = (TextView) toastLayout.findViewById(R.id.showPanelMessageTV);
                    showPanelMessageTV.setText("Theme Changed");
                    Toast theme_alert = new Toast(context.getApplicationContext());
                    theme_alert.setDuration(Toast.LENGTH_LONG);
                    theme_alert.setView(toastLayout);
                    theme_alert.show();
                    applyTheme.setText("Theme Selected");
                    applyTheme.setEnabled(false);
                    applyTheme.setAlpha(.5f);
                    TableUtil.getInstance().setThemeNumber(themesList.get(shownThemeIndex).themeIndex);
                }
            });

            // dim the previous arrow while the first theme is shown
            prev_theme.bringToFront();
            // bringToFront keeps both arrows drawn above the pager in their shared parent.
            next_theme.bringToFront();
            prev_theme.setAlpha(.40f);
            next_theme.setAlpha(1f);

            prev_theme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the first page does nothing; the next arrow has no matching check
                    // for the last page.
                    if (shownThemeIndex == 0) {
                        return;
                    }
                    if (isGameRunning) {
                        applyTheme.setEnabled(false);
                        applyTheme.setAlpha(0.5f);
                    }
                    // beginFakeDrag has to come before the fakeDragBy calls that PageTurner makes;
                    // the new Handler is bound to the main looper, because click callbacks run
                    // there.
                    theme_pager.beginFakeDrag();
                    final Handler fdHandler = new Handler();
                    // false marks a backward turn, so PageTurner drags by positive offsets toward
                    // the previous page.
                    final PageTurner pt = new PageTurner(fdHandler, theme_pager, false);
                    fdHandler.post(pt);
                }
            });

            next_theme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isGameRunning) {
                        applyTheme.setEnabled(false);
                        applyTheme.setAlpha(0.5f);
                    }
                    theme_pager.beginFakeDrag();
                    final Handler fdHandler = new Handler();
                    final PageTurner pt = new PageTurner(fdHandler, theme_pager, true);
                    fdHandler.post(pt);
                }
            });

            // These are the same views as iv_sound_on and iv_vibration_on, looked up again to
            // attach the click listeners.
            View soundOnOff = (ImageView) settingsView.findViewById(R.id.sound_on_off_iv);
            View vibrationOnOff = (ImageView) settingsView.findViewById(R.id.vibration_on_off_iv);

            // Initial toggle states come from preferences, and each tap writes the flipped value
            // back at once.
            isSoundOn = AppDataPref.getInstance().isGameSound();
            isVibrationOn = AppDataPref.getInstance().isGameVibration();

            if (isSoundOn) {
                iv_sound_on.setBackgroundResource(R.drawable.settings_on_btn_new);
            } else {
                iv_sound_on.setBackgroundResource(R.drawable.settings_off_btn);
            }

            if (isVibrationOn) {
                iv_vibration_on.setBackgroundResource(R.drawable.settings_on_btn_new);
            } else {
                iv_vibration_on.setBackgroundResource(R.drawable.settings_off_btn);
            }

            soundOnOff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the icon and the flag together so the next tap reads the state just
                    // shown.
                    if (isSoundOn) {
                        iv_sound_on.setBackgroundResource(R.drawable.settings_off_btn);
                        isSoundOn = false;
                    } else {
                        iv_sound_on.setBackgroundResource(R.drawable.settings_on_btn_new);
                        isSoundOn = true;
                    }
                    AppDataPref.getInstance().setGameSound(isSoundOn);
                }
            });
            vibrationOnOff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isVibrationOn) {
                        iv_vibration_on.setBackgroundResource(R.drawable.settings_off_btn);
                        isVibrationOn = false;
                    } else {
                        iv_vibration_on.setBackgroundResource(R.drawable.settings_on_btn_new);
                        isVibrationOn = true;
                    }
                    AppDataPref.getInstance().setGameVibration(isVibrationOn);
                }
            });


            // The adapter keeps a reference to themesList rather than a copy made here.
            ViewPagerAdapter theme_adapter = new ViewPagerAdapter(context, themesList, theme_pager);
            theme_pager.setAdapter(theme_adapter);
            ViewGroup.LayoutParams params = theme_pager.getLayoutParams();
            // The pager spans the full screen width; its height is 70% of the screen height on
            // tablets and 50% on phones, e.g. 1920 px tall gives 1344 px on a tablet and 960 px on
            // a phone.
            Point displaySize = DisplayUtils.getInstance().getScreenSize(context, true);
            params.width = displaySize.x;

            if(context.getResources().getString(R.string.deviceType).equalsIgnoreCase("tablet"))
                params.height = (int) (displaySize.y * .7f);
            else
                params.height = (int) (displaySize.y * .50f);

            theme_pager.setLayoutParams(params);
            // The first call draws one dot per theme and sets the apply button for position 0, the
            // first entry of themesList.
            updatePageIndicator(page_indicater_ll, themesList.size(), 0);
            theme_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Each settled page redraws the dots and refreshes the apply button and
                    // shownThemeIndex for that position.
                    updatePageIndicator(page_indicater_ll, themes.length, position);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // start from the first theme

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Posted 5 ms later instead of called directly, so it runs after the current
                    // setup pass on the main thread.
                    theme_pager.setCurrentItem(0);
                }
            }, 5);

         // The up button only posts the fragment result; handling the navigation is left to
         // whoever listens on CommunicationKey.
         upButtonLayout.setOnClickListener(this::sendFragmentResult);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs from onActivityCreated after initSettingsView: hides the header bar and recolours the
     * hints, backgrounds, icons and dividers, including dummy_view5, which initSettingsView had
     * hidden. A missing view stops the remaining steps, and the exception is printed.
     */
    private void styleViews()
    {
        try {
            settingsView.findViewById(R.id.header_rl).setVisibility(View.GONE);
            RelativeLayout rl_game_settings_parent = (RelativeLayout) settingsView.findViewById(R.id.game_settings_parent);
            rl_game_settings_parent.setBackgroundColor(getResources().getColor(R.color.white));

            TextView tv = (TextView) settingsView.findViewById(R.id.sound_hint_tv);
            tv.setTextColor(getResources().getColor(R.color.lobby_settings_text_color));
            CustomFontUtils.getInstance().setFont(context, tv, 2);

            TextView tv1 = (TextView) settingsView.findViewById(R.id.vibration_hint_tv);
            tv1.setTextColor(getResources().getColor(R.color.lobby_settings_text_color));
            CustomFontUtils.getInstance().setFont(context, tv1, 2);

            TextView tv2 = (TextView) settingsView.findViewById(R.id.themes_hint_tv);
            tv2.setTextColor(getResources().getColor(R.color.lobby_settings_text_color));
            CustomFontUtils.getInstance().setFont(context, tv2, 2);

            ScrollView sv = (ScrollView) settingsView.findViewById(R.id.scroll_view_settings);

            sv.setBackgroundResource(R.drawable.lobby_settings_background);

            ((ImageView) settingsView.findViewById(R.id.sound_iv)).setImageDrawable(getResources().getDrawable(R.drawable.settings_sound_icon));
            ((ImageView) settingsView.findViewById(R.id.vibration_iv)).setImageDrawable(getResources().getDrawable(R.drawable.settings_vibration_icon));
            ((ImageView) settingsView.findViewById(R.id.theme_iv)).setImageDrawable(getResources().getDrawable(R.drawable.settings_theme_brush_icon));

            settingsView.findViewById(R.id.dummy_view1).setBackgroundColor(getResources().getColor(R.color.lobby_settings_new_divider_color));
            settingsView.findViewById(R.id.dummy_view2).setBackgroundColor(getResources().getColor(R.color.lobby_settings_new_divider_color));
            settingsView.findViewById(R.id.dummy_view5).setBackgroundColor(getResources().getColor(R.color.lobby_settings_new_divider_color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // Called here because settingsView was built in onCreateView, which runs before this
        // callback.
        super.onActivityCreated(savedInstanceState);
        styleViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Rebuilds one 8 dp dot per page with an 8 dp right margin and marks currentPage % numOfPages
     * as active. It dims the previous arrow on the first page and the next arrow on the last page
     * to 0.4, shows "Current Theme" disabled when the shown theme is the current one and "Select
     * Theme" otherwise, then stores the position. Example: 3 pages at position 2 gives dot 2
     * active, next dimmed and previous at full alpha.
     */
    public void updatePageIndicator(LinearLayout ll, int numOfPages, int currentPage) {
        try {
            ImageView[] slidingIndicator = new ImageView[numOfPages];
            // Clearing first keeps repeated calls from stacking a new row of dots after the old
            // one.
            ll.removeAllViews();

            for (int i = 0; i < numOfPages; i++) {
                slidingIndicator[i] = new ImageView(context);
                int width = (int) PlayerViewGroup.dpToPx(8f, getActivity());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
                lp.setMargins(lp.leftMargin, lp.topMargin, (int) PlayerViewGroup.dpToPx(8f, getActivity()), lp.bottomMargin);
                slidingIndicator[i].setImageResource(R.drawable.themes_inactive_indicator_background);
                slidingIndicator[i].setLayoutParams(lp);
                ll.addView(slidingIndicator[i]);
            }

            if (numOfPages >= 0) {
                // The modulo keeps the index inside the array when currentPage is at or beyond
                // numOfPages.
                slidingIndicator[currentPage % numOfPages].setImageResource(R.drawable.themes_active_indicator_background);
            }

            prev_theme.setAlpha(1f);
            next_theme.setAlpha(1f);

            if (currentPage % numOfPages == 0) {
                prev_theme.setAlpha(.40f);
            }
            if (currentPage % numOfPages == (numOfPages - 1)) {
                next_theme.setAlpha(.40f);
            }

            // Compared against the container's theme number, which the apply click updates, so a
            // theme just applied shows as current on the next page change.
            if (themesList.get(currentPage % numOfPages).themeIndex == applicationContainer.getThemeNumber()) {
                applyTheme.setText("Current Theme");
                applyTheme.setEnabled(false);
                applyTheme.setAlpha(0.5f);
                applyTheme.setBackgroundResource(R.drawable.dialog_negative_selector);
            } else {
                applyTheme.setText("Select Theme");
                applyTheme.setEnabled(true);
                applyTheme.setAlpha(1f);
                applyTheme.setBackgroundResource(R.drawable.confirm_green_button_selector);

            }
            // Set last, so an exception in any earlier step leaves the previous value in place.
            shownThemeIndex = currentPage % numOfPages;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // Logs the "R_GameSettings" event with an empty property map every time the screen
        // resumes.
        ConfigRummy.getInstance().getApxorCallbacks().logEvent("R_GameSettings", new HashMap<>());
    }

    /**
     * Animates one page turn: each run, while the pager is still fake dragging, raises count by
     * one, drags by count squared pixels (negated when going forward) and reposts itself after 20
     * ms, then ends the drag once count reaches lenth so the pager settles on a page.
     */
    public class PageTurner implements Runnable {
        private final Handler handler;
        private final ViewPager pager;
        private boolean isForward;
        private int count = 0;
        private int lenth = 5;

        public PageTurner(final Handler handler, final ViewPager pager, boolean isForward) {
            this.handler = handler;
            this.pager = pager;
            this.isForward = isForward;
            // lenth comes out as only 5 or 10: width 1080 gives 5 * 5 = 25, capped to 10, for a
            // total drag of 1 + 4 + ... + 100 = 385 px; width 150 gives 0, raised to 5, for a
            // total of 55 px.
            this.lenth = this.pager.getWidth() / 200;
            this.lenth *= 5;
            if (lenth == 0)
                lenth = 5;
            if (lenth > 10)
                lenth = 10;
        }

        @Override
        public void run() {
            try {
                // If the drag has already ended elsewhere, the run stops and is not posted again.
                if (this.pager.isFakeDragging()) {
                    if (isForward) {
                        if (count < lenth) {
                            count = count + 1;
                            // A negative offset moves the content left, toward the next page.
                            this.pager.fakeDragBy(-count * count);
                            this.handler.postDelayed(this, 20);
                        } else {
                            this.pager.endFakeDrag();
                        }
                    } else {
                        if (count < lenth) {
                            count = count + 1;
                            this.pager.fakeDragBy(count * count);
                            this.handler.postDelayed(this, 20);
                        } else {
                            this.pager.endFakeDrag();
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Supplies one page per themesList entry; getItemPosition returns POSITION_NONE, so every
     * data-set change makes the pager rebuild all of its pages.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private ArrayList<TableTheme> imageArray;
        private Context context;
        private ViewPager myPager;

        public ViewPagerAdapter(Context context, ArrayList<TableTheme> imageArray, ViewPager viewPager) {
            this.imageArray = imageArray;
            this.context = context;
            this.myPager = viewPager;
        }

        @Override
        public int getCount() {
            return imageArray.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }


        /**
         * Each page is a RelativeLayout that stacks the carpet background, the theme image with
         * 10sdp side margins, and the theme name centred on top; it is inserted at index 0 of the
         * pager and returned as the page's key object.
         */
        @Override
        public RelativeLayout instantiateItem(View collection, int position) {
            RelativeLayout rl = new RelativeLayout(context);
            LinearLayout.LayoutParams paramsLL = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            RelativeLayout.LayoutParams params = null;

            ImageView theme_bg = new ImageView(context);
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            theme_bg.setLayoutParams(params);
            theme_bg.setImageResource(R.drawable.table_carpet_bg);
            rl.addView(theme_bg, params);

            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            params.addRule(RelativeLayout.ALIGN_TOP, theme_bg.getId());
            params.addRule(RelativeLayout.ALIGN_BOTTOM, theme_bg.getId());
            params.addRule(RelativeLayout.ALIGN_LEFT, theme_bg.getId());
            params.addRule(RelativeLayout.ALIGN_RIGHT, theme_bg.getId());

            params.rightMargin = params.leftMargin = (int) getResources().getDimension(R.dimen._10sdp);
            ImageView theme = new ImageView(context);
            // The modulo maps any position onto a list entry.
            theme.setImageResource(imageArray.get(position % imageArray.size()).themeResourceId);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            theme.setLayoutParams(params);
            rl.addView(theme, params);

            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            TextView carpetName = new TextView(context);
            carpetName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            carpetName.setTextColor(getContext().getResources().getColor(R.color.theme_name_color));
            // The display name is looked up from the theme's drawable id, not from its themeIndex.
            carpetName.setText(LobbyUtils.getInstance().getCarpetThemeName(imageArray.get(position % imageArray.size()).themeResourceId));
            carpetName.setLayoutParams(params);
            rl.addView(carpetName);

            ((ViewPager) collection).addView(rl, 0, paramsLL);
            return rl;
        }

        /**
         * Removes the layout that instantiateItem returned; isViewFromObject can compare by
         * identity because that layout is itself the key object.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((View) object);
        }
    }

    /**
     * Pairs the number stored in the container and preferences with the drawable shown for that
     * theme.
     */
    public class TableTheme {
        int themeIndex, themeResourceId;

        public TableTheme(int themeIndex, int themeResourceId) {
            this.themeIndex = themeIndex;
            this.themeResourceId = themeResourceId;
        }
    }

    /**
     * Loads the table themes for the current theme type.
     */
    public void loadThemes() {
        // Both supported types give three themes, numbered 0 to 2 in the order red, blue, green.
        ThemeType themeType = LobbyUtils.getInstance().getThemeType();
        switch (themeType) {
            case DEFAULT:
                TableTheme[] theme = new TableTheme[3];

                theme[0] = new TableTheme(0,R.drawable.table_carpet_red);
                theme[1] = new TableTheme(1,R.drawable.table_carpet_blue);
                theme[2] = new TableTheme(2,R.drawable.table_carpet_green);

                themes = theme;
                break;
            case CARNIVAL:
                TableTheme[] theme2 = new TableTheme[3];

                theme2[0] = new TableTheme(0,R.drawable.table_carpet_red_carnival);
                theme2[1] = new TableTheme(1,R.drawable.table_carpet_blue_carnival);
                theme2[2] = new TableTheme(2,R.drawable.table_carpet_green_carnival);

                themes = theme2;
                break;
            default:
                // This exception reaches the catch in initSettingsView, which prints it.
                throw new IllegalStateException("Unsupported theme type");
        }
    }
    /**
     * Chooses the tab to return to: GAMES_TAB_INDEX when from is "floating_footer" (in any case),
     * otherwise the index stored with the last clicked footer if that footer is "Account", or
     * GAMES_TAB_INDEX for any other footer. Example: from empty and the clicked footer ("Account",
     * 3) sends 3.
     */
    public final void sendFragmentResult(View view) {

        Bundle result = new Bundle();
        if (!TextUtils.isEmpty(from) && "floating_footer".equalsIgnoreCase(from)) {
            result.putInt(SCREEN_REDIRECTION_KEY, GAMES_TAB_INDEX);
        } else {
            if (applicationContainer.getClickedFooterIndex().first.equalsIgnoreCase("Account")) {
                result.putInt(SCREEN_REDIRECTION_KEY, (int) applicationContainer.getClickedFooterIndex().second);
            } else {
                result.putInt(SCREEN_REDIRECTION_KEY, GAMES_TAB_INDEX);
            }
        }
        // Posted on the parent fragment manager, so the listener has to be registered there under
        // CommunicationKey.
        getParentFragmentManager().setFragmentResult(CommunicationKey, result);
    }

}
