/*
 * Builds a timed banner dialog from a SlideDetailsModel, with two ways of building it. When the
 * context is a GameActivity, the banner sits at the top centre over the active table, with a width
 * derived from the display and a dimension resource. Otherwise, or if that setup throws, a lobby
 * variant is sized for tablet or phone, and tapping its message can open the slide's URL in a web
 * view. Both variants close after getShowTime() seconds through a delayed Handler post, or earlier
 * through the close icon. Both make the window non-touch-modal so touches outside it reach the
 * screen underneath.
 */
package com.pelnetec.lobby.uidialogs;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.Screen;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.LobbyEncoder;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.model.SlideDetailsModel;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.FlavorUtils;
import com.pelnetec.lobby.utils.LobbyUtils;

public class SliderDialog extends ImmersiveDialog {

    private Context context;

    /**
     * Resolved when the field is initialised, before the constructor body runs; the game path uses
     * it to find the visible game activity and its table.
     */
    ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    private SlideDetailsModel slideDetailsModel;
    /**
     * Display size from DisplayUtils, filled by whichever path builds the layout.
     */
    private Point whParams;

    public SliderDialog(Context context, SlideDetailsModel slideDetailsModel) {
        super(context);
        this.context = context;
        this.slideDetailsModel = slideDetailsModel;
        initLayout();
    }

    private void initLayout() {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {

            // Game screen path. It configures the window and content, then returns, so the lobby
            // setup further down runs for a GameActivity only when this setup fails.
            if (context instanceof GameActivity) {

                RelativeLayout rl;
                LayoutInflater layoutInflater
                        = LayoutInflater.from(context);
                rl = (RelativeLayout) layoutInflater.inflate(R.layout.two_games_active_tourney_slider, null);
                setCanceledOnTouchOutside(false);
                // The game banner cannot be cancelled with Back; the catch below turns
                // cancelability back on if setup fails after this line.
                setCancelable(false);
                this.getWindow().setBackgroundDrawableResource(R.color.transparent_color);
                // Requires a currently visible game activity with an active table. If the lookup
                // throws, the catch below logs it and the lobby setup below builds the content.
                Table activeTable = container.getCurrentVisibleGameActivity().getCurrentActiveTable();
                RelativeLayout rlMainId = (RelativeLayout) container.getCurrentVisibleGameActivity().getFragmentForTable(activeTable).getTableView(activeTable);
                String sliderType = slideDetailsModel.getSliderType();
                final TextView tourneySliderMessage = (TextView) rl.findViewById(R.id.tourney_id_view);
                final TextView tourneySliderAlertIv = (TextView) rl.findViewById(R.id.tourney_id_alert_view);

                final RelativeLayout rlContent = (RelativeLayout) rl.findViewById(R.id.ll_slider_content);
                RelativeLayout rlInner = (RelativeLayout) rl.findViewById(R.id.tourney_slider_rel);
                final TextView tvCloseIcon = rl.findViewById(R.id.closeIv);
                RelativeLayout.LayoutParams tvcloseParams = (RelativeLayout.LayoutParams) tvCloseIcon.getLayoutParams();
                // Centres the close icon vertically inside the banner row.
                tvcloseParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                tvCloseIcon.setLayoutParams(tvcloseParams);
                final ImageView tourneyLogoIv = (ImageView) rl.findViewById(R.id.tourney_slider_logo);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tourneyLogoIv.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                params.width = (int) this.context.getResources().getDimension(R.dimen.logoWidth_headers);
                params.height = (int) this.context.getResources().getDimension(R.dimen.logoWidth_headers);
                tourneyLogoIv.setLayoutParams(params);
                tourneySliderAlertIv.setVisibility(View.GONE);
                // A fresh attributes object replaces the window's attributes. It puts the banner
                // at the top centre, and FLAG_NOT_TOUCH_MODAL lets touches outside it reach the
                // game table. The width is applied later by setLayout.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                this.getWindow().setAttributes(layoutParams);
                float logoSize = this.context.getResources().getDimension(R.dimen.active_table_width);
                whParams = DisplayUtils.getInstance().getDisplaySize(this.context, true);
                // The logo dimension is truncated to int before scaling, so 100.7 becomes 100 and
                // then 206. Each side reserves that distance, so a 1920 px display gives 1920 -
                // 412 = 1508 px of slider width.
                int sliderWidthDistance = (int) ((int) logoSize * 2.06);
                int sliderWidth = whParams.x - sliderWidthDistance * 2;
                RelativeLayout.LayoutParams rlContentLayoutParams = (RelativeLayout.LayoutParams) rlContent.getLayoutParams();
                // Top margin is 0.5% of display width, e.g. 9 px on a 1920 px display; the inner
                // padding below is 1% left (19 px) and 0.5% top and bottom (9 px).
                rlContentLayoutParams.topMargin = (int) (whParams.x * 0.005f);
                rlContent.setLayoutParams(rlContentLayoutParams);


                RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) rlInner.getLayoutParams();
                rlInner.setPadding((int) (whParams.x * 0.01f), (int) (whParams.x * 0.005f), 0, (int) (whParams.x * 0.005f));
                rlInner.setLayoutParams(rlParams);
                // The type "Tourney Slider" picks the tourney animation; any other value gets the
                // general slider animation.
                if (sliderType.equalsIgnoreCase("Tourney Slider")) {
                    this.getWindow().setWindowAnimations(R.style.Animations_TourneySliderDialog);
                } else {
                    this.getWindow().setWindowAnimations(R.style.Animations_SliderDialog);
                }
                // Html.fromHtml renders any markup in the message instead of showing it as text.
                tourneySliderMessage.setText(Html.fromHtml(slideDetailsModel.getSliderMessageText()));
                // Every message type except "Location_Compliance" becomes a single-line marquee
                // with a fixed content height. Location compliance messages keep their multi-line
                // wrapping.
                if (!slideDetailsModel.getSliderMessageType().equalsIgnoreCase("Location_Compliance")) {
                    tourneySliderMessage.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    tourneySliderMessage.setSingleLine(true);
                    rlContentLayoutParams.height = (int) this.context.getResources().getDimension(R.dimen.leaveIconHeight);
                }
                try {
                    // Set font style
                    CustomFontUtils.getInstance().setFont(this.context, tourneySliderMessage, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tourneySliderMessage.scrollTo(0, 0);
                // The scroll reset and ScrollingMovementMethod let a multi-line message be
                // scrolled from its top.
                tourneySliderMessage.setMovementMethod(new ScrollingMovementMethod());
                // A marquee only runs while the TextView is selected; selecting it after one
                // second lets the window appear before the text starts moving.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tourneySliderMessage.setSelected(true);
                    }
                }, 1000);
                rl.findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dismiss();
                    }
                });
                // Auto-close after the slide's show time. Multiplying by 1000L keeps the
                // arithmetic in long, e.g. 5 seconds gives 5000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, slideDetailsModel.getShowTime() * 1000L);
                SliderDialog.this.getWindow().setLayout(sliderWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

                setContentView(rl);
                // Returning here keeps the lobby setup below from running after a successful game
                // setup.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Restores cancelability that the game path may already have turned off, so the lobby
            // banner built next can be closed with Back.
            setCancelable(true);
        }
        // Lobby path, taken when the context is not a GameActivity or the game setup failed. It
        // reuses the same layout, sized against the display.
        View promotionView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.two_games_active_tourney_slider, null);
        // The window spans the full width, and the content container sets the visible banner width
        // below.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        final TextView tourneySliderMessage = (TextView) promotionView.findViewById(R.id.tourney_id_view);
        final TextView tourneySliderAlertIv = (TextView) promotionView.findViewById(R.id.tourney_id_alert_view);
        final RelativeLayout rlContent = (RelativeLayout) promotionView.findViewById(R.id.ll_slider_content);

        RelativeLayout rlInner = (RelativeLayout) promotionView.findViewById(R.id.tourney_slider_rel);
        tourneySliderAlertIv.setVisibility(View.GONE);
        tourneySliderMessage.setText(Html.fromHtml(slideDetailsModel.getSliderMessageText()));

        try {
            // On a tablet the content is 40% of the display width, with a 4% top margin and 1%
            // padding, e.g. 2000 px gives 800, 80 and 20 px.
            if ("tablet".equalsIgnoreCase(context.getResources().getString(R.string.deviceType))) {
                whParams = DisplayUtils.getInstance().getDisplaySize(context, true);
                RelativeLayout.LayoutParams rlContentLayoutParams = (RelativeLayout.LayoutParams) rlContent.getLayoutParams();
                rlContentLayoutParams.width = (int) (whParams.x * 0.4f);
                rlContentLayoutParams.topMargin = (int) (whParams.x * 0.04f);
                rlContent.setLayoutParams(rlContentLayoutParams);

                RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) rlInner.getLayoutParams();
                rlInner.setPadding((int) (whParams.x * 0.01f), (int) (whParams.x * 0.01f), 0, (int) (whParams.x * 0.01f));
                rlInner.setLayoutParams(rlParams);
            } else {
                // On a phone the content is 90% width, with a 5% top margin and 2% padding, e.g.
                // 1080 px gives 972, 54 and 21 px.
                whParams = DisplayUtils.getInstance().getDisplaySize(context, false);
                RelativeLayout.LayoutParams rlContentmarginLayoutParams = (RelativeLayout.LayoutParams) rlContent.getLayoutParams();
                rlContentmarginLayoutParams.width = (int) (whParams.x * 0.9f);
                rlContentmarginLayoutParams.topMargin = (int) (whParams.x * 0.05f);
                rlContent.setLayoutParams(rlContentmarginLayoutParams);

                RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) rlInner.getLayoutParams();
                rlInner.setPadding((int) (whParams.x * 0.02f), (int) (whParams.x * 0.02f), 0, (int) (whParams.x * 0.02f));
                rlInner.setLayoutParams(rlParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Set font style
            CustomFontUtils.getInstance().setFont(context, tourneySliderMessage, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These values are read once here and captured by the click listener below.
        final String sliderMessageUrl = slideDetailsModel.getSliderMessageUrl();
        final String sliderSessionAppend = slideDetailsModel.getSliderMessageIncludeSessionId();
        final String sliderType = slideDetailsModel.getSliderType();
        if (sliderType.equalsIgnoreCase("Tourney Slider")) {
            this.getWindow().setWindowAnimations(R.style.Animations_TourneySliderDialog);
        } else {
            this.getWindow().setWindowAnimations(R.style.Animations_SliderDialog);
        }
        tourneySliderMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Screen currentScreen = DataRepository.INSTANCE.getCurrentScreen().getValue();
                // A click does nothing when the URL is empty or equals "urlno". It also does
                // nothing unless the current screen is Lobby and the slider type is "Normal
                // Slider".
                if (!"".equalsIgnoreCase(sliderMessageUrl) && !"urlno".equalsIgnoreCase(sliderMessageUrl)) {
                    // Show external url only in Lobby screen.
                    if (currentScreen == Screen.Lobby && sliderType.equalsIgnoreCase("Normal Slider")) {
                        LobbyEncoder encoder = (LobbyEncoder) EncoderLocator.getInstance().
                                getEncoder("Lobby", FlavorUtils.getInstance().isProductionBuild());
                        String url = sliderMessageUrl;
                        // When the session flag is "true", the encoder builds an authenticated
                        // form of the raw URL before it is opened.
                        if ("true".equalsIgnoreCase(sliderSessionAppend)) {
                            url = encoder.buildAuthenticatedUrl(sliderMessageUrl);
                        }
                        if (!url.startsWith("http")) {
                            LobbyUtils.getInstance().showWebViewDialog(getDialogContext(SliderDialog.this), "https://" + url);
                        } else {
                            LobbyUtils.getInstance().showWebViewDialog(getDialogContext(SliderDialog.this), url);
                        }
                    }
                }
            }
        });
        // The alert view is hidden above, but any click on it is forwarded to the message's click
        // handling.
        tourneySliderAlertIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tourneySliderMessage.performClick();
            }
        });
        // The banner is fullscreen, non-touch-modal so the lobby underneath stays usable, pinned
        // to the top centre, and drawn over a transparent background.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        getWindow().setBackgroundDrawableResource(R.color.transparent_color);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The isShowing check skips dismissing a banner already closed through its close
                // icon, and any exception from dismiss is swallowed.
                if (isShowing()) {
                    try {
                        dismiss();
                    } catch (Exception e) {

                    }
                }
            }
        }, slideDetailsModel.getShowTime() * 1000L);
        ((TextView) promotionView.findViewById(R.id.closeIv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    try {
                        dismiss();
                    } catch (Exception e) {

                    }
                }
            }
        });
        // The content view is set last, after all sizing and listeners are in place on
        // promotionView.
        setContentView(promotionView);

    }

    /**
     * Empty implementations of the overridden dialog hooks; this dialog does no work in them.
     */
    @Override
    public void onFailure2() {

    }

    @Override
    public void onDialogClosed() {

    }

    /**
     * Static accessor the click listener uses to open the web view against the context passed to
     * the constructor.
     */
    public static Context getDialogContext(SliderDialog dialog) {
        return dialog.context;
    }
}
