/*
 * Shows a web page inside a themed dialog with a title bar and close button, and lets that page
 * report feedback back to the app. Either constructor stores the title, the URL and, for game
 * popups, the game and the quick flag, then copies them into the arguments bundle. onCreate reads
 * them back only when the fields are empty, as after the fragment manager re-creates the popup.
 * onCreateView themes the views, fills the channel placeholder in the URL and registers the
 * fragment as the page's "android" object; onResume sizes the window and onDismiss schedules the
 * WebView's teardown.
 */
package com.pelnetec.rummylobby.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.a23.fonts.TypefaceManager;
import com.google.gson.Gson;
import com.rensalia.models.RummyTheme;
import com.pelnetec.R;
import com.pelnetec.apxorutils.ApxorEventMapEncoder;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.databinding.FragmentIconDescriptionDialogBinding;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.GameDef;
import com.pelnetec.lobby.domain.FeedbackStatus;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.startup.model.ModelRummy;

public class WebPopUpFragment extends DialogFragment {

    private FragmentIconDescriptionDialogBinding binding;
    private GameDef gameDef;
    private Boolean isQuick;
    /**
     * The title also picks the layout: "Game details" adds the title background and the narrow
     * padding, and the past-winner lobby string selects the bottom layout in onResume.
     */
    private String PARAM_TITLE;
    private String PARAM_URL;
    /**
     * Theme resources are read from DataRepository once, when the fragment object is built, and
     * applied in applyTheme.
     */
    private RummyTheme rummyTheme = DataRepository.INSTANCE.getRummyTheme();
    /**
     * A color resource id; zero leaves the WebView's own background.
     */
    private int bgColor;


    /**
     * The fragment manager re-creates a shown popup (rotation, restore) with this constructor;
     * onCreate then takes back what the other constructors put in the arguments.
     */
    public WebPopUpFragment() {
    }

    /**
     * Game popup with a fixed title and a URL whose <CHANNEL> placeholder is filled in
     * onCreateView; gameDef and isQuick are what let redirectTo send feedback events.
     */
    public WebPopUpFragment(GameDef gameDef, boolean isQuick) {
        this.gameDef = gameDef;
        this.isQuick = isQuick;
        PARAM_TITLE = "Game details";
        PARAM_URL = "https://webapp.games.example/gameDetails/#/gameDetails?channel=<CHANNEL>";
        setArguments(toArguments());
    }

    /**
     * Generic popup without a game, so redirectTo sends no events for it.
     */
    public WebPopUpFragment(String title, String url) {
        PARAM_TITLE = title;
        PARAM_URL = url;
        setArguments(toArguments());
    }

    /** The title, URL and game (as JSON, GameDef being neither Parcelable nor Serializable). */
    private Bundle toArguments() {
        Bundle arguments = new Bundle();
        arguments.putString("title", PARAM_TITLE);
        arguments.putString("url", PARAM_URL);
        // isQuick is stored only together with a game, so onCreate restores both or neither.
        if (gameDef != null) {
            arguments.putString("gameDef", new Gson().toJson(gameDef));
            arguments.putBoolean("isQuick", isQuick);
        }
        return arguments;
    }

    /**
     * Needs binding to be inflated first; the title background is set only for the game details
     * title, the other three always.
     */
    private void applyTheme() {
        if (PARAM_TITLE.equalsIgnoreCase("Game details")) {
            binding.tvGameRulesBg.setBackgroundResource(rummyTheme.getTitleBackground());
        }
        binding.clRvParent.setBackgroundResource(rummyTheme.getDialogBackground());
        binding.ivClose.setBackgroundResource(rummyTheme.getCloseIcon());
        binding.tvGameRules.setTextColor(getResources().getColor(rummyTheme.getTitleTextColor()));
    }

    public static FragmentIconDescriptionDialogBinding getBinding(WebPopUpFragment webPopUpFragment) {
        return webPopUpFragment.binding;
    }

    /**
     * Centered size as a share of the screen: on a tablet 0.7 × 0.55 of the width and 0.55 of the
     * height, so 2000×1200 gives 770×660; on a phone 0.9 and 0.45, so 1080×2340 gives 972×1053. It
     * needs the dialog window, which is why onResume calls it.
     */
    private void setDialogSize() {
        int width = 0, height = 0;
        if ("tablet".equalsIgnoreCase(getResources().getString(R.string.deviceType))) {
            Point point = DisplayUtils.getInstance().getScreenSize(requireContext(), true);
            width = (int) (point.x * 0.7f * 0.55f);
            height = (int) (point.y * 0.55f);
        } else {
            Point point = DisplayUtils.getInstance().getScreenSize(requireContext(), false);
            width = (int) (point.x * 0.9f);
            height = (int) (point.y * 0.45f);
        }


        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.dimAmount = 0.7f;
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setLayout(width, height);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.diaglog_fragment_transparent_rounded_bg);

    }

    /**
     * Layout for the past-winner popup: the window takes the full screen size at the bottom and
     * the title is pushed down by a top margin. On a tablet 2000×1200 gives a top margin of 540
     * and side margins of 450; on a phone 1080×2340 gives a top margin of 936 and no side margins.
     */
    public final void setBottomDialogLayout() {

        int width = 0, height = 0, topMargin = 0, rightMargin = 0, leftMargin = 0;
        if ("tablet".equalsIgnoreCase(getResources().getString(R.string.deviceType))) {
            Point point = DisplayUtils.getInstance().getScreenSize(requireContext(), true);
            width = point.x;
            height = point.y;
            topMargin = (int) (height * 0.45f);
            rightMargin = (int) (width * 0.225f);
            leftMargin = (int) (width * 0.225f);
        } else {
            Point point = DisplayUtils.getInstance().getScreenSize(requireContext(), false);
            width = point.x;
            height = point.y;
            topMargin = (int) (height * 0.4f);
        }

        WindowManager.LayoutParams layoutParams = this.getDialog().getWindow().getAttributes();
        layoutParams.dimAmount = 0.7f;
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(width, height);


        // The cast requires tvGameRules's parent to be a ConstraintLayout; setLayoutParams makes
        // the new margins take effect.
        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) binding.tvGameRules.getLayoutParams();
        layoutParams1.topMargin = topMargin;
        layoutParams1.rightMargin = rightMargin;
        layoutParams1.leftMargin = leftMargin;
        binding.tvGameRules.setLayoutParams(layoutParams1);

        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.diaglog_fragment_transparent_rounded_bg);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A popup re-created by the fragment manager has only its arguments.
        if (PARAM_TITLE == null && getArguments() != null) {
            PARAM_TITLE = getArguments().getString("title");
            PARAM_URL = getArguments().getString("url");
            if (getArguments().containsKey("gameDef")) {
                // The game travels as Gson JSON, so the restored game is a new object built from
                // the serialized fields.
                gameDef = new Gson().fromJson(getArguments().getString("gameDef"), GameDef.class);
                isQuick = getArguments().getBoolean("isQuick");
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        );
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Copies the activity's system UI visibility flags onto the dialog's decor view, so the
        // dialog opens in the same system UI state.
        dialog.getWindow().getDecorView().setSystemUiVisibility(getActivity().getWindow().getDecorView().getSystemUiVisibility());
        // Keep the window non-focusable until shown so the activity's system UI flags are preserved
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        });
        dialog.getWindow().setDimAmount(0.7f);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_icon_description_dialog, container, false);
        applyTheme();
        TypefaceManager.INSTANCE.applyTypefaceToViews(binding.tvGameRules, 2);
        binding.tvGameRules.setText(PARAM_TITLE);
        // The padding applies to the same title that applyTheme checks.
        if (binding.tvGameRules.getText().toString().equalsIgnoreCase("Game details")) {
            binding.clRvParent.setPadding(2, 0, 2, 0);
        }

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The app type's text replaces every <CHANNEL> in the URL; a URL without the placeholder
        // passes through unchanged.
        String url = PARAM_URL.replace("<CHANNEL>", ConfigRummy.getInstance().getRummyModel().getAppType().toString());
        binding.webview.loadUrl(url);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        binding.webview.getSettings().setDatabaseEnabled(true);
        // Remote debugging of web contents is on in every environment except PROD; this is a
        // process-wide WebView setting.
        WebView.setWebContentsDebuggingEnabled(ConfigRummy.getInstance().getRummyModel().getEnvironmentType() != ModelRummy.EnvironmentType.PROD);
        // Exposes the methods marked @JavascriptInterface, here redirectTo, to the page as
        // window.android.
        binding.webview.addJavascriptInterface(this, "android");
        if (bgColor != 0)binding.webview.setBackgroundColor(getResources().getColor(bgColor));

        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        try {
            // Teardown is posted to the main thread, so it runs after super.onDismiss has
            // returned. A failure while posting is printed and dismissal still goes on.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    getBinding(WebPopUpFragment.this).webview.removeAllViews();
                    getBinding(WebPopUpFragment.this).webview.destroy();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is compared with the localized past-winner string on every resume, so the
        // window size is reapplied each time the popup returns to the foreground.
        if (PARAM_TITLE.equalsIgnoreCase(StringManager.getInstance().getLobbyString(LobbyStrings.SPIN_PAST_WINNER_TEXT))) {
            setBottomDialogLayout();
        } else {
            setDialogSize();
        }

    }

    @JavascriptInterface
    public void redirectTo(String userFeedbackStatus) {
        try{
            RummyLogger.logMessage("userFeedbackStatus: " + userFeedbackStatus);
            if (gameDef !=null && isQuick !=null){
                FeedbackStatus feedbackStatus = new Gson().fromJson(userFeedbackStatus,FeedbackStatus.class);
                if (feedbackStatus.getType() != null &&  feedbackStatus.getType().equalsIgnoreCase("feedbackDialog")){
                    CTEventSender.getInstance().sendEvent("Rummy_c_click_iconsfeedback", CTEncoder.getInstance().buildOptionIconEvent(feedbackStatus.getFeedback(),isQuick,gameDef));
                    ConfigRummy.getInstance().getRummyCallbacks().logAppEvent("Rummy_c_click_iconsfeedback", CTEncoder.getInstance().buildOptionIconEvent(feedbackStatus.getFeedback(),isQuick,gameDef));
                    ConfigRummy.getInstance().getApxorCallbacks().logEvent("Rummy_c_click_iconsfeedback", new ApxorEventMapEncoder().buildOptionSelectedEvent(feedbackStatus.getFeedback()));

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
