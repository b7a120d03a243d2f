/*
 * Builds a full-screen, non-cancelable guidelines dialog whose heading, bullet points and header
 * sizing depend on the screen-type string passed to the constructor. The constructor stores the
 * context and screen type and then calls setupView, which reads both. setupView dismisses any
 * dialog the shared AppDataContainer records as showing, inflates the layout, and picks tablet or
 * phone sizing. It then chooses an instruction text for the screen type, splits it into points and
 * inflates one row per point, turning a "T&C’s" phrase into a link that opens the terms page.
 * Finally it wires the two dismiss controls.
 */
package com.games.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.a23.games.Constants.StringConstants;
import com.example.games.ColorResources;
import com.example.games.DimenIds;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.AppHelper;
import com.a23.games.common.FontManager;

public class GuidelinesDialog extends BaseDialog {
    // Views
    public TextView guidelinesHeading;
    public ImageView closeImage;
    public LinearLayout instructionsContainer;
    public Button gotItButton;
    public RelativeLayout uploadChildLayout;
    public View divider;
    public ImageView patternIcon;

    public RelativeLayout headerLayout;
    public ScrollView contentScroll;
    // Strings
    public String instructionText;
    /**
     * Caller-supplied screen type, compared case-insensitively against "Missions", "refernearn",
     * "MY_PROFILE", "PAN_PROOF" and "ID_PROOF"; any other value, including null, gets the generic
     * document text.
     */
    public String screenType;

    public Context context;
    /**
     * Shared singleton that tracks the currently shown dialog; setupView and the click handlers
     * read and clear it through getCurrentDialog and setCurrentDialog.
     */
    public AppDataContainer gameController;


    /**
     * Both fields are assigned before setupView runs because setupView reads context and
     * screenType immediately, so the whole view is built during construction.
     */
    public GuidelinesDialog(@NonNull Context context, String from) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        gameController = AppDataContainer.getInstance();
        this.screenType = from;
        setupView();
    }

    public void setupView() {
        try {
            // Closes whichever dialog the shared container still reports as showing and clears the
            // reference, so this dialog does not stack on top of an earlier one.
            if (gameController.getCurrentDialog() != null && gameController.getCurrentDialog().isShowing()) {
                gameController.getCurrentDialog().dismiss();
                gameController.setCurrentDialog(null);
            }
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(LayoutResources.pf_upload_guidelines_dialog);
            getWindow().setBackgroundDrawableResource(ColorResources.pf_dialog_trans_bg);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Both flags are false, so a back press or an outside tap does not close the dialog;
            // only the two click listeners set below dismiss it.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            /*
             * assignment of id to views
             */
            guidelinesHeading = (TextView) findViewById(ViewIds.tv_guidelines_heading);
            closeImage = (ImageView) findViewById(ViewIds.guidelines_close);
            instructionsContainer = (LinearLayout) findViewById(ViewIds.pl_userpoints);
            gotItButton = (Button) findViewById(ViewIds.bnt_guidelines_close);
            uploadChildLayout = (RelativeLayout) findViewById(ViewIds.rl_upload_child);
            divider = findViewById(ViewIds.table_view_divider);
            patternIcon = (ImageView) findViewById(ViewIds.patteraj_icon);
            contentScroll = (ScrollView) findViewById(ViewIds.scrollView);
            headerLayout = (RelativeLayout) findViewById(ViewIds.rl_guidelines_header);
            gotItButton.setText(context.getResources().getString(StringResources2.pf_got_it) + "");
            guidelinesHeading.setText(context.getResources().getString(StringResources2.pf_guidelines));
            divider.setVisibility(View.VISIBLE);
            FontManager.getInstance().applyFont(context, guidelinesHeading, 3);
            FontManager.getInstance().applyFont(context, gotItButton, 3);
            // Any exception in this sizing block is caught here, so a failed cast or a missing
            // view only skips the remaining resizing, and text setup continues below.
            try {
                // Initialize Screen Size
                if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                    Point size = AppHelper.getInstance().getScreenSize(context, true);
                    RelativeLayout.LayoutParams camraChildLP = (RelativeLayout.LayoutParams) uploadChildLayout.getLayoutParams();
                    // The content panel is set to half the screen width, e.g. a 1600 px wide
                    // screen gives an 800 px panel.
                    camraChildLP.width = (int) (size.x * 0.5f);
                    uploadChildLayout.setLayoutParams(camraChildLP);
                    // Only "Missions" and "refernearn" show the pattern icon and get a taller
                    // header, bottom-aligned heading and fixed-width button; every other type just
                    // hides the icon.
                    if ("Missions".equalsIgnoreCase(screenType) || "refernearn".equalsIgnoreCase(screenType)) {
                        patternIcon.setVisibility(View.VISIBLE);
                        camraChildLP = (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();
                        camraChildLP.height = context.getResources().getDimensionPixelOffset(DimenIds._50sdp);
                        headerLayout.setLayoutParams(camraChildLP);

                        camraChildLP = (RelativeLayout.LayoutParams) guidelinesHeading.getLayoutParams();
                        camraChildLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, guidelinesHeading.getId());
                        camraChildLP.topMargin = context.getResources().getDimensionPixelOffset(DimenIds._15sdp);
                        guidelinesHeading.setLayoutParams(camraChildLP);

                        camraChildLP = (RelativeLayout.LayoutParams) gotItButton.getLayoutParams();
                        camraChildLP.width = context.getResources().getDimensionPixelOffset(DimenIds._100sdp);
                        gotItButton.setLayoutParams(camraChildLP);

                    } else {
                        patternIcon.setVisibility(View.GONE);
                    }
                } else {
                    if ("Missions".equalsIgnoreCase(screenType) || "refernearn".equalsIgnoreCase(screenType)) {
                        patternIcon.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams camraChildLP = (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();
                        camraChildLP.height = context.getResources().getDimensionPixelOffset(DimenIds._55sdp);
                        headerLayout.setLayoutParams(camraChildLP);

                        camraChildLP = (RelativeLayout.LayoutParams) guidelinesHeading.getLayoutParams();
                        camraChildLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, guidelinesHeading.getId());
                        camraChildLP.topMargin = context.getResources().getDimensionPixelOffset(DimenIds._22sdp);
                        guidelinesHeading.setLayoutParams(camraChildLP);

                        // On the phone path the button's params are cast to LinearLayout params,
                        // while the tablet path casts the same button's params to RelativeLayout
                        // params.
                        LinearLayout.LayoutParams camraChildLP1 = (LinearLayout.LayoutParams) gotItButton.getLayoutParams();
                        camraChildLP1.width = context.getResources().getDimensionPixelOffset(DimenIds._100sdp);
                        gotItButton.setLayoutParams(camraChildLP1);
                    } else {
                        patternIcon.setVisibility(View.GONE);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Each branch sets instructionText as one string whose points are joined by the
            // separator token, and the token is split off below.
            if ("MY_PROFILE".equalsIgnoreCase(this.screenType)) {
                instructionText = "File formats should be either JPEG or PNG\n<STRING_ARRAY_SEPARATOR>"
                        + "File size should be less than 1MB\n<STRING_ARRAY_SEPARATOR>"
                        + "Picture carrying obscene content such as nudity will be blocked from display\n<STRING_ARRAY_SEPARATOR>"
                        + "Picture will go through approval process before displaying\n<STRING_ARRAY_SEPARATOR>"
                        + "Pictures belonging to children or any person under 18 years of age will be rejected\n<STRING_ARRAY_SEPARATOR>"
                        + "Acme Play T&C\u2019s will apply";
            } else if ("refernearn".equalsIgnoreCase(this.screenType)) {
                // The referral branch also hides the divider and the close icon, so on this screen
                // the Got It button is the only dismiss control.
                instructionText = StringConstants.referralShareMessage;
                divider.setVisibility(View.GONE);
                closeImage.setVisibility(View.GONE);
            } else if ("Missions".equalsIgnoreCase(screenType)) {
                // Missions replaces the default guidelines heading with the mission name and keeps
                // the close icon visible.
                guidelinesHeading.setText(context.getResources().getString(StringResources2.pf_mission_name) + "");
                divider.setVisibility(View.GONE);
                instructionText = StringConstants.MISSION_GUIDELINES;
                closeImage.setVisibility(View.VISIBLE);
            } else {
                if ("PAN_PROOF".equalsIgnoreCase(this.screenType)) {
                    instructionText = "Document should be in PDF, JPEG or PNG format only\n<STRING_ARRAY_SEPARATOR>"
                            + "Document size should be less than 2MB\n<STRING_ARRAY_SEPARATOR>"
                            + "We currently accept only PAN cards for Document verification\n<STRING_ARRAY_SEPARATOR>"
                            + "Upload only front side of PAN card\n<STRING_ARRAY_SEPARATOR>"
                            + "Upload Selfie for KYC verification wherever prompted\n<STRING_ARRAY_SEPARATOR>"
                            + "Documents will be verified by our Support Team\n<STRING_ARRAY_SEPARATOR>"
                            + "Acme Play T&C\u2019s will apply";
                } else if ("ID_PROOF".equalsIgnoreCase(this.screenType)) {
                    instructionText = "Document should be in PDF, JPEG or PNG format\n<STRING_ARRAY_SEPARATOR>"
                            + "Document size should be less than 2MB\n<STRING_ARRAY_SEPARATOR>"
                            + "Upload both front side and back side of Aadhaar Card.\n<STRING_ARRAY_SEPARATOR>"
                            + "Documents will be verified by our support team\n<STRING_ARRAY_SEPARATOR>"
                            + "Acme Play T&C\u2019s will apply";
                } else {
                    instructionText = "Document should be in PDF, JPEG or PNG format\n<STRING_ARRAY_SEPARATOR>"
                            + "Document size should be less than 2MB\n<STRING_ARRAY_SEPARATOR>"
                            + "Upload both sides of the document wherever necessary\n<STRING_ARRAY_SEPARATOR>"
                            + "Documents will be verified and approved by our support team\n<STRING_ARRAY_SEPARATOR>"
                            + "Acme Play T&C\u2019s will apply";
                }

            }

            // The separator token is tried first, then "#", and otherwise the text becomes a
            // single point; e.g. "a\n<STRING_ARRAY_SEPARATOR>b" splits into "a\n" and "b".
            String[] mArray = null;
            if (instructionText.contains("<STRING_ARRAY_SEPARATOR>")) {
                mArray = instructionText.split("<STRING_ARRAY_SEPARATOR>");
            } else if (instructionText.contains("#")) {
                mArray = instructionText.split("#");
            } else {
                mArray = new String[]{instructionText};
            }
            for (int i = 0; i < mArray.length; i++) {
                // Only exactly empty pieces are skipped, such as a leading piece when the text
                // starts with the separator; pieces holding only whitespace still get a row.
                if (!"".equalsIgnoreCase(mArray[i])) {
                    View view = getLayoutInflater().inflate(LayoutResources.pf_instruction_items, null);
                    TextView pointsTxt = (TextView) view.findViewById(ViewIds.gidelines_txt);
                    pointsTxt.setVisibility(View.VISIBLE);
                    // The span indices below are computed on this formatted string, not on the raw
                    // piece, so they line up with the text actually set on the view.
                    String cel = AppHelper.getInstance().formatText(mArray[i]);
                    if (cel.contains("T&C\u2019s")) {
                        int starindex = cel.indexOf("T&C\u2019s");
                        // The phrase is five characters long, so if it starts at index 10 the link
                        // covers characters 10 to 14 and lastIndex is 15; only the first
                        // occurrence is linked.
                        int lastIndex = starindex + "T&C\u2019s".length();
                        Spannable spannable = new SpannableString(cel);

                        ClickableSpan termsService = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                try {
                                    String url = "";
                                    // The URL comes either from the configured terms URL with
                                    // "&header=N" appended, or from the base URL plus a fixed
                                    // terms page path with the same flag.
                                    if (AppHelper.getInstance().useConfiguredTermsUrl()) {
                                        url = AppDataContainer.getInstance().getUrlConfig().termsUrl + "&header=N";

                                    } else {
                                        url = AppDataContainer.getInstance().getUrlConfig().baseUrl + "termsandconditions.html?src=mapp&platformapp=Y&header=N";
                                    }
                                    // The terms page opens as a separate dialog through the shared
                                    // container; an exception while building the URL or the dialog
                                    // is only printed, and the row stays as it is.
                                    AppDataContainer.getInstance().showDialog(new WebTermsDialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen, url, ""));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        };

                        if (starindex != -1) {
                            // The same exclusive range gets the click handler, an underline and
                            // the link colour, so the tappable area and the styled text match
                            // exactly.
                            spannable.setSpan(termsService, starindex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(new UnderlineSpan(), starindex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorResources.pf_footer_login_txt_bg)), starindex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        pointsTxt.setText(spannable);
                        // LinkMovementMethod is what routes taps on the text to the ClickableSpan;
                        // without it the span would be styled but not respond.
                        pointsTxt.setMovementMethod(LinkMovementMethod.getInstance());

                    } else {
                        // Rows without the phrase get plain text and the default movement method,
                        // so they are not clickable.
                        pointsTxt.setText(cel + "");
                    }

                    FontManager.getInstance().applyFont(context, pointsTxt, 1);

                    // Rows are appended in the order of the split array, so the points appear in
                    // the order they were joined.
                    instructionsContainer.addView(view);
                }
            }


            //Button click events
            gotItButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // This dismisses the dialog the shared container records as current and leaves
                    // that stored reference set, while the close icon handler below also clears
                    // it.
                    if (gameController.getCurrentDialog() != null && gameController.getCurrentDialog().isShowing()) {
                        gameController.getCurrentDialog().dismiss();
                    }
                }

            });

            closeImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (gameController.getCurrentDialog() != null && gameController.getCurrentDialog().isShowing()) {
                        gameController.getCurrentDialog().dismiss();
                        gameController.setCurrentDialog(null);
                    }
                }
            });


            // configureDialog runs last, after all views, rows and listeners are in place.
            configureDialog(this, context);
        } catch (Exception e) {
            // An exception anywhere in setup is handed to the shared handler; rows already added
            // before the failure stay in the container.
            AppHelper.getInstance().handleException(context, e);
        }
    }
}
