/*
 * Shows a full-screen pool tournament details popup whose visible panel is a third of the screen
 * width plus 100 px and is pushed down to sit near an anchor view. initViews inflates and sizes
 * the layout once, in the constructor. showAtView shows it after a delay and calls
 * startTourneyRequest. bindDetails fills the text views from the table's tourney data. When an
 * offline gift URL is present, showWinnerImage adds an image to winnersCL and rewires the
 * constraints of the prize texts around it. A tap anywhere on the root dismisses the popup.
 */
package com.pelnetec.game.components;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.GVHelper;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CoilUtils;
import com.pelnetec.composelobyy.utils.TourneyLobbyUtils;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.pojo.PoolTourneyDetails;
import com.pelnetec.game.pojo.TourneyInformation;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.handlers.EntryTypesInfo;
import com.pelnetec.lobby.pojo.lobby.TourneyStartModel;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.startup.ConfigRummy;

import java.util.ListIterator;

public class PoolTourneyDetailsPopUp extends BaseTourneyDetailsPopupWindow {
    private final Context context;
    private LinearLayout parent, actualParent;
    /**
     * Screen size in pixels from DisplayUtils, read once in initViews.
     */
    private int width, height;
    private TextView entryvalue_tv, scoreTV, dropTV, rejoinTV, midDropTV, splitTV;
    private TextView tourneyTypeTV, tourneyTypeValeTV;
    private TextView trnyid;
    private TextView prizevalue_tv;
    private TextView total_prizes_tv;
    private TextView trny_prizevalue_tv;
    /**
     * Width given to the inner panel; for a 1920 px wide screen it is 1920 / 3 + 100 = 740.
     */
    private int windowWidth;
    private int windowHeight;
    private ViewGroup trnypopupRL;
    private ConstraintLayout winnersCL;
    /**
     * Makes only the first showAtView call wait 2000 ms; every later call waits 1000 ms.
     */
    private boolean isFristLaunch = true;

    public PoolTourneyDetailsPopUp(Context context, Table table) {
        super(context, table);
        this.context = context;
        initViews();
    }

    /**
     * Static accessor that the delayed Runnable in showAtView uses to reach the root layout.
     */
    public static LinearLayout getParent(PoolTourneyDetailsPopUp popUp) {
        return popUp.parent;
    }

    public static int getWindowWidth(PoolTourneyDetailsPopUp popUp) {
        return popUp.windowWidth;
    }

    private void initViews() {
        trnypopupRL = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pool_trny_details, null);
        setContentView(trnypopupRL);
        // The inflated root is both the content view and the LinearLayout padded in showAtView, so
        // the layout's root must be a LinearLayout or this cast fails.
        parent = (LinearLayout) trnypopupRL;
        actualParent = parent.findViewById(R.id.parent);
        entryvalue_tv = trnypopupRL.findViewById(R.id.entryvalue_tv);
        scoreTV = trnypopupRL.findViewById(R.id.scorevalue_tv);
        dropTV = trnypopupRL.findViewById(R.id.dropvalue_tv);
        rejoinTV = trnypopupRL.findViewById(R.id.rejoinvalue_tv);
        midDropTV = trnypopupRL.findViewById(R.id.mDropvalue_tv);
        splitTV = trnypopupRL.findViewById(R.id.splitvalue_tv);
        tourneyTypeTV = trnypopupRL.findViewById(R.id.tourney_type_details_field);
        tourneyTypeValeTV = trnypopupRL.findViewById(R.id.tourney_type_details_value);
        tourneyTypeTV.setText("Game type : ");
        trnyid = trnypopupRL.findViewById(R.id.trnyid);
        trny_prizevalue_tv = trnypopupRL.findViewById(R.id.trny_prizevalue_tv);
        prizevalue_tv = trnypopupRL.findViewById(R.id.prizevalue_tv);
        total_prizes_tv = trnypopupRL.findViewById(R.id.total_prizes_tv);
        winnersCL = trnypopupRL.findViewById(R.id.winnersCL);
        tourneyTypeValeTV.setText("");
        Point size = DisplayUtils.getInstance().getScreenSize(context, true);
        width = size.x;
        height = size.y;
        // Integer division first: a 1080 px width gives 360 + 100 = 460.
        windowWidth = width / 3 + 100;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) actualParent.getLayoutParams();
        layoutParams.width = windowWidth;
        actualParent.setLayoutParams(layoutParams);
        // The window itself covers the whole screen, so a tap outside the inner panel still lands
        // on the root and dismisses it.
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        parent.setOnClickListener(this::onPopupClick);
    }

    @Override
    public void showAtView(View levelInfoView, boolean isFromAutoOpen) {
        // Inherited flag checked again when the delayed task runs, so clearing it during the delay
        // stops the popup from opening.
        canShow = true;
        long DELAY_MILLIS = 1000;
        if (isFristLaunch) {
            isFristLaunch = false;
            DELAY_MILLIS = 2000;
        }
        // new Handler() binds to the calling thread's Looper, so showAtView must be called from a
        // thread that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    DisplayUtils.getInstance().log(TAG, "Game changing popup 2 " + canShow);
                    if (canShow) {
                        int[] location = new int[2];
                        levelInfoView.getLocationInWindow(location);
                        int[] parentDims = {levelInfoView.getWidth(), levelInfoView.getHeight()};
                        // Only the second element of the result is used below, as the top padding.
                        int[] anchorPosn = computeAnchorPosition(location, parentDims, getWindowWidth(PoolTourneyDetailsPopUp.this));
                        // The window is placed at 0,0 over the full screen, and the padding on the
                        // next line moves the content down to the anchor's height.
                        showAtLocation(levelInfoView, Gravity.NO_GRAVITY, 0, 0);
                        getParent(PoolTourneyDetailsPopUp.this).setPadding(0, anchorPosn[1], 0, 0);
                        startTourneyRequest(table);
                    }

                    // The 5 second auto-dismiss is scheduled even when canShow was false. Removing
                    // pending callbacks first leaves only one dismiss timer.
                    if (isFromAutoOpen) {
                        dismissHandler.removeCallbacksAndMessages(null);
                        dismissHandler.postDelayed(dismissRunnable, 5000);
                    }
                } catch (Exception e) {
                    DisplayUtils.getInstance().logException(null, e);
                }
            }
        }, DELAY_MILLIS);

    }

    @Override
    public void bindDetails() {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        // Finds this user's GamePlayer at the table by user name; scoreTV later reads its chips.
        GamePlayer player = TableUtil.getInstance().getGamePlayer(container.getPlayer().getUserName(), table);
        // The table's game definition status must be a TourneyStartModel here, or the cast throws.
        TourneyStartModel tourneyStartModel = (TourneyStartModel) table.getGameDefStatus();
        TourneyInformation tourneyInformation = table.getTourneyInformation();
        trnyid.setText(tourneyStartModel.getTourneyID() + " - " + LobbyUtils.getInstance().getTourneyStatusLabel(tourneyInformation.getStatus()));
        PoolTourneyDetails poolTourneyDetails = table.getTourneyInformation().getPoolTourneyDetails();

        String entry = formatEntryText(poolTourneyDetails);

        // An empty string from formatEntryText matches none of these and falls to the else branch.
        if (entry.equalsIgnoreCase("0") || entry.equalsIgnoreCase("0.0") || entry.equalsIgnoreCase("free")) {
            entryvalue_tv.setText("Free");
        } else {
            // If GVHelper returns an entry for this tourney ID, the entry text is struck through
            // and followed by " Free". For example "10" is shown as "10 Free" with "10" crossed
            // out.
            if (GVHelper.INSTANCE.findGV(tourneyStartModel.getTourneyID()) != null) {
                try {
                    SpannableString spannableString = new SpannableString(entry+" Free");
                    // The span covers only the original entry characters, from 0 to
                    // entry.length(), not the appended " Free".
                    spannableString.setSpan(new StrikethroughSpan(), 0, entry.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    entryvalue_tv.setText(spannableString);
                } catch (Exception e) {
                    e.printStackTrace();
                    entryvalue_tv.setText(entry);
                }
            } else
                entryvalue_tv.setText(entry);
        }
        scoreTV.setText(player.getChips());
        dropTV.setText(poolTourneyDetails.getDropCount());
        rejoinTV.setText(poolTourneyDetails.getRejoinAmount());
        midDropTV.setText(poolTourneyDetails.getMiddleDropCount());
        if (poolTourneyDetails.isSplitAvailable())
            splitTV.setText("Yes");
        else
            splitTV.setText("NA");
        // This block sets rejoinTV again and replaces the text set above. For Acepoint tourneys
        // with a real rejoin amount it appends " BP" when the app type is OEM and " AP" otherwise.
        if (tourneyStartModel.getTourneyTabType().equalsIgnoreCase("Acepoint") && poolTourneyDetails.getRejoinAmount().equalsIgnoreCase("NA") == false) {
            String currency = ConfigRummy.getInstance().getRummyModel().getAppType().isOEM ? " BP" : " AP";
            rejoinTV.setText(poolTourneyDetails.getRejoinAmount() + currency);
        } else {
            rejoinTV.setText(poolTourneyDetails.getRejoinAmount());
        }
        tourneyTypeValeTV.setText(poolTourneyDetails.getTourneyType());
        prizevalue_tv.setText(poolTourneyDetails.getWinners());
        // The gift URL and the prize count as present only if they are non-null, non-empty and not
        // "NA".
        boolean isShowWinnerImage = tourneyInformation.getOfflineGiftURL() != null &&
                !tourneyInformation.getOfflineGiftURL().isEmpty() &&
                !tourneyInformation.getOfflineGiftURL().equalsIgnoreCase("NA");
        boolean showPrize = tourneyInformation.getPrize() != null &&
                !tourneyInformation.getPrize().isEmpty() &&
                !tourneyInformation.getPrize().equalsIgnoreCase("NA");

        String tourneyPrize = "";
        // With a gift image the prize text starts with " + ", so it reads as image + prize, for
        // example " + 500". With neither present the text is empty.
        if (isShowWinnerImage) {
            if (showPrize) {
                tourneyPrize = " + " + tourneyInformation.getPrize();
            }
        } else {
            if (showPrize) {
                tourneyPrize = tourneyInformation.getPrize();
            }
        }
        trny_prizevalue_tv.setText(tourneyPrize);
        if (isShowWinnerImage) {
            showWinnerImage(tourneyInformation);
        }
    }

    /**
     * Places the image to the right of total_prizes_tv with the entrytv_margin_left gap, 2 px
     * below prizevalue_tv, and with its bottom tied to the bottom of winnersCL.
     */
    public final void constrainPrizeImage(ConstraintSet constraintSet, ImageView imageView) {
        constraintSet.connect(imageView.getId(),
                ConstraintSet.START,
                total_prizes_tv.getId(),
                ConstraintSet.END,
                context.getResources()
                        .getDimensionPixelSize(R.dimen.entrytv_margin_left)
        );
        constraintSet.connect(imageView.getId(),
                ConstraintSet.TOP,
                prizevalue_tv.getId(),
                ConstraintSet.BOTTOM,
                2
        );
        constraintSet.connect(imageView.getId(),
                ConstraintSet.BOTTOM,
                winnersCL.getId(),
                ConstraintSet.BOTTOM
        );
    }

    public final ImageView createPrizeImage() {
        ImageView prizeImage = new ImageView(context);
        // A generated ID is needed because ConstraintSet connects views by ID, and a view built in
        // code has none until one is set.
        prizeImage.setId(View.generateViewId());
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                context.getResources()
                        .getDimensionPixelSize(R.dimen.tourney_popup_prize_image_width),
                context.getResources()
                        .getDimensionPixelSize(R.dimen.tourney_popup_prize_image_height)
        );
        prizeImage.setLayoutParams(params);
        return prizeImage;
    }

    public String formatEntryText(PoolTourneyDetails poolTourneyDetails) {
        try {
            StringBuilder builder = new StringBuilder();
            // A null details object, a null list or an empty list all return "".
            if (poolTourneyDetails != null && poolTourneyDetails.getTourneyEntryValue() != null && !poolTourneyDetails.getTourneyEntryValue().isEmpty()) {
                ListIterator<EntryTypesInfo> entryTypeItr = poolTourneyDetails.getTourneyEntryValue().listIterator();

                EntryTypesInfo entryTypesInfo;
                while (entryTypeItr.hasNext()) {
                    entryTypesInfo = entryTypeItr.next();
                    String value = entryTypesInfo.getAmount();
                    // Cash amounts use formatAmount(value, true) and acepoint amounts use
                    // formatAmount(value, false). Any other type leaves entryValue empty, so that
                    // entry adds nothing but may still add a separator.
                    String type = entryTypesInfo.getType().toLowerCase();
                    String entryValue = "";
                    if (type.equalsIgnoreCase("cash")) {
                        entryValue = TourneyLobbyUtils.INSTANCE.formatAmount(value, true);
                    } else if (type.equalsIgnoreCase("acepoint")) {
                        entryValue = TourneyLobbyUtils.INSTANCE.formatAmount(value, false);
                    }

                    if (entryValue.equalsIgnoreCase("0"))
                        builder.append("Free");
                    else
                        builder.append(entryValue);
                    // The separator is added only when another entry follows, so there is no
                    // trailing " / ".
                    if (entryTypeItr.hasNext()) {
                        builder.append(" / ");
                    }
                    // Collapse an all-free entry list into a single "Free"
                    if (builder.toString().equalsIgnoreCase("free / free")) {
                        builder = new StringBuilder();
                        builder.append("Free");
                    }

                }
            }
            return builder.toString();
        } catch (Exception e) {
            // On any exception while formatting, the error is logged and "" is returned.
            RummyLogger.logException(e);
        }
        return "";
    }

    public final void onPopupClick(View view) {
        dismiss();
    }

    public final void showWinnerImage(TourneyInformation tourneyInformation) {
        // Each call builds and adds a new ImageView to winnersCL.
        ImageView prizeImage = createPrizeImage();
        prizeImage.setVisibility(View.VISIBLE);
        ConstraintSet constraintSet = new ConstraintSet();
        // The image must be a child of winnersCL before clone and applyTo. clone copies the
        // constraints of the children already present, so applyTo keeps their current layout and
        // also applies the new image's constraints.
        winnersCL.addView(prizeImage);
        CoilUtils.loadImage(prizeImage, tourneyInformation.getOfflineGiftURL());
        constraintSet.clone(winnersCL);
        constrainPrizeImage(constraintSet, prizeImage);
        constrainPrizeValue(constraintSet, prizeImage);
        constrainTrnyPrize(constraintSet, prizeImage);
        constraintSet.applyTo(winnersCL);
    }

    /**
     * Aligns the start of the winners text with the start of the image, so both share a left edge.
     */
    public final void constrainPrizeValue(ConstraintSet constraintSet, ImageView prizeImage) {
        constraintSet.connect(prizevalue_tv.getId(),
                ConstraintSet.START,
                prizeImage.getId(),
                ConstraintSet.START
        );
    }

    /**
     * Puts the tourney prize text to the right of the image. Tying its top and bottom to the
     * image's top and bottom centres it vertically on the image.
     */
    public final void constrainTrnyPrize(ConstraintSet constraintSet, ImageView prizeImage) {
        constraintSet.connect(trny_prizevalue_tv.getId(),
                ConstraintSet.START,
                prizeImage.getId(),
                ConstraintSet.END
        );
        constraintSet.connect(trny_prizevalue_tv.getId(),
                ConstraintSet.TOP,
                prizeImage.getId(),
                ConstraintSet.TOP
        );
        constraintSet.connect(trny_prizevalue_tv.getId(),
                ConstraintSet.BOTTOM,
                prizeImage.getId(),
                ConstraintSet.BOTTOM
        );
    }
}
