/*
 * Binds a list of VoucherDataModel entries to RecyclerView rows. Every row inflates one layout
 * that holds six card containers, and a bind shows at most one of them. onBindViewHolder picks a
 * bind method from the voucher type, its chunk count, its visibility flag and its status. Each
 * bind method hides all six containers, then reveals and styles its own card by status, fills in
 * the date and amount text, and attaches click listeners. Most listeners check the access config,
 * a KYC redirect and a verified mobile flag, then store the tapped voucher in the AppDataContainer
 * singleton before a dialog or the rewards URL opens. The caller's list is kept by reference and
 * read again by position at tap time, so the list and the bound positions must stay in step while
 * rows are on screen.
 */
package com.a23.games.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.games.ColorResources;
import com.a23.games.Constants.Constants;
import com.example.games.DimenIds;
import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.StringResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.FontManager;
import com.a23.games.common.SafeClickListener2;
import com.app.games.communication.CommunicationHandler;
import com.games.dialogs.GiftVoucherDialog;
import com.games.dialogs.MessageDialog;
import com.games.dialogs.ScratchCardDialog;
import com.a23.games.giftvouchers.models.GameDefinitions;
import com.a23.games.giftvouchers.models.VoucherDataModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Set;

/**
 * Adapter whose rows all come from one item layout. The look of a row is chosen in code by showing
 * one container, not by inflating a different layout per view type, even though the view type
 * equals the position.
 */
public class GiftVoucherAdapter extends RecyclerView.Adapter<GiftVoucherAdapter.VoucherViewHolder> {

    /**
     * Screen size for the current orientation, taken once from AppHelper in the constructor with
     * the second argument false.
     */
    public Point displaySize;
    /**
     * Context passed in by the caller. It inflates rows, reads strings, colours, drawables and
     * dimensions, applies fonts and builds dialogs, and every click listener captures it, so it
     * has to stay usable for as long as rows are shown.
     */
    public Context context;
    /**
     * The caller's list, kept by reference and not copied. getItemCount and every bind read it
     * directly, and the listeners call get(position) again when tapped. If entries are added or
     * removed without notifying the adapter, a tap can select a different voucher from the one
     * drawn, or throw for an index that no longer exists.
     */
    public ArrayList<VoucherDataModel> vouchers;
    /**
     * Set to the voucher being bound at the start of each onBindViewHolder call. Between binds it
     * holds whichever row was bound last, which is not necessarily a row the user can see or has
     * chosen.
     */
    public VoucherDataModel currentVoucher;
    public String emptyText = "";
    /**
     * AppDataContainer singleton fetched once in the constructor; the bind and click code calls
     * AppDataContainer.getInstance() directly rather than going through this field.
     */
    public com.a23.games.common.AppDataContainer appController;

    /**
     * Stores the context and the list without copying them, then resolves the data container and
     * the oriented screen size. The context must therefore be usable already at construction time.
     */
    public GiftVoucherAdapter(Context context, ArrayList<VoucherDataModel> vouchers) {
        this.context = context;
        this.vouchers = vouchers;
        appController = com.a23.games.common.AppDataContainer.getInstance();
        displaySize = com.a23.games.common.AppHelper.getInstance().getOrientedScreenSize(context, false);
    }

    /**
     * Turns a Unix timestamp in seconds into text of the form day, abbreviated month, year. The
     * value is multiplied by 1000 because Date counts milliseconds, so an input of 1000 becomes
     * 1,000,000 ms. %td pads the day to two digits, so the 5th becomes 05, followed by a space,
     * the month and the year, which is the shape formatDisplayDate cuts apart. The month name and
     * the calendar follow the device's default locale and time zone.
     */
    public String formatDate(long timeStamp) {
        Date value = new Date(timeStamp * 1000);
        new SimpleDateFormat("");
        // A new Formatter per call writes into its own buffer, so text from earlier calls never
        // builds up in the returned string.
        Formatter fmt = new Formatter();
        Calendar cal = Calendar.getInstance();
        cal.setTime(value);
        // Both argument indexes refer to the same Calendar. Index 1 supplies the day, and index 2
        // supplies both the month abbreviation and the four-digit year.
        return String.valueOf(fmt.format("%1$td %2$tb %2$tY", cal, cal));
    }

    /**
     * Builds the display form of a voucher date that is stored as a string of epoch seconds. It
     * formats the value with formatDate, cuts the two-digit day off the front, asks getDaySuffix
     * for that day's suffix, and joins day, suffix, a space and the month-and-year remainder. Any
     * failure, such as a null or non-numeric string, is logged and returns null. Callers that join
     * the result with + then show the word null after their label.
     */
    public String formatDisplayDate(String voucherDate) {
        String displayDate = null;
        try {
            // Long.parseLong accepts only an optional sign and decimal digits, so a value with
            // spaces, a decimal point or an exponent throws NumberFormatException and ends in the
            // catch below.
            String date = formatDate(Long.parseLong(voucherDate));
            com.a23.games.common.AppHelper.getInstance().logDebug("Date::", voucherDate);
            com.a23.games.common.AppHelper.getInstance().logDebug("Date::", "" + date);

            // The first two characters are the zero-padded day, so parseInt turns "07" into 7
            // before the suffix lookup.
            String numberOnly = date.substring(0, 2);
            com.a23.games.common.AppHelper.getInstance().logDebug("displayDate", numberOnly);
            String suffix = getDaySuffix(Integer.parseInt(numberOnly));

            // substring from index 3 skips the day and the single space after it. For formatted
            // text "07 <mon> <yyyy>" the result is "07", then the suffix, then " <mon> <yyyy>".
            displayDate = date.substring(0, 2) + suffix + " " + date.substring(3, date.length());

            // trim removes whitespace only at the two ends of the joined text, not around the
            // suffix in the middle.
            displayDate = displayDate.trim();
        } catch (Exception e) {
            com.a23.games.common.AppHelper.getInstance().logException(null, e);
            return null;
        }
        return displayDate;
    }

    /**
     * Chooses a day-of-month suffix by looking at the day as decimal text. The exact values 11, 12
     * and 13 are tested before any last-digit test, so 11 does not take the "ends in 1" branch
     * used by 1, 21 and 31. Likewise 22 reaches the "ends in 2" branch but 12 does not. Every
     * other day ends in 0 or 4 to 9 and takes the final branch.
     */
    public String getDaySuffix(int dayOfMonth) {
        String suffix = "";
        try {
            String number = "" + dayOfMonth;

            if (number.equals("11")) {
                suffix = "";
            } else if (number.equals("12")) {
                suffix = "";
            } else if (number.equals("13")) {
                suffix = "";
            } else if (number.endsWith("1"))
                suffix = "";
            else if (number.endsWith("2"))
                suffix = "";
            else if (number.endsWith("3"))
                suffix = "";
            else if (number.endsWith("0") || number.endsWith("4") || number.endsWith("5") || number.endsWith("6") || number.endsWith("7") || number.endsWith("8") || number.endsWith("9"))
                suffix = "";

        } catch (Exception e) {
            com.a23.games.common.AppHelper.getInstance().logException(null, e);
            return null;
        }
        return suffix;

    }

    /**
     * The id is the adapter position, so it names a slot in the list rather than a particular
     * voucher. After an insert or a removal, the same voucher gets a different id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Using the position as the view type gives every row its own type. RecyclerView reuses a
     * pooled holder only for a row of the same type, so a holder built for one position is never
     * bound to another, and each position needs its own inflated layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Size of the caller's list at the moment of the call; a null list throws here.
     */
    @Override
    public int getItemCount() {
        return vouchers.size();
    }


    /**
     * Chooses the bind method for a row. A Generic voucher with a non-empty totalChunks goes to
     * bindChunkVoucher when the count parses above zero and the status is CHUNK, Claim Now,
     * Claimed or Expired, all compared ignoring case. Any other chunked combination, such as a
     * count of "0", binds nothing, and the holder keeps its earlier state. A Generic voucher
     * without chunks goes to the scratch card when its visibility is SCRATCH, and to the generic
     * card otherwise. TOURNEY, THIRD_PARTY and the empty type each have their own bind method; any
     * other type binds nothing.
     */
    @Override
    public void onBindViewHolder(@NonNull VoucherViewHolder holder, int position) {
        try {
            com.a23.games.common.AppHelper.getInstance().logDebug("GiftvoucherViewHolder GiftvoucherViewHolder", "" + position);


            // Updates the shared currentVoucher field before dispatch. The bind methods do not use
            // it; they fetch the voucher again from the list by position.
            currentVoucher = vouchers.get(position);
            com.a23.games.common.AppHelper.getInstance().logDebug("GiftvoucherViewHolder GiftvoucherViewHolder", "" + vouchers.get(position).getVoucherType() + "," + vouchers.get(position).getVoucherStatus());

            if (currentVoucher.getVoucherType().equalsIgnoreCase("Generic")) {
                if (!currentVoucher.getTotalChunks().equalsIgnoreCase("")) {
                    // parseInt runs again in every condition. For type "generic", count "3" and
                    // status "claim now", the CHUNK test fails and the next one passes, because
                    // both the type and the status comparisons ignore case.
                    if (Integer.parseInt(currentVoucher.getTotalChunks()) > 0 && currentVoucher.getVoucherStatus().equalsIgnoreCase("CHUNK")) {
                        bindChunkVoucher(holder, position);
                    } else if (Integer.parseInt(currentVoucher.getTotalChunks()) > 0 && currentVoucher.getVoucherStatus().equalsIgnoreCase("Claim Now")) {
                        bindChunkVoucher(holder, position);
                    } else if (Integer.parseInt(currentVoucher.getTotalChunks()) > 0 && currentVoucher.getVoucherStatus().equalsIgnoreCase("Claimed")) {
                        bindChunkVoucher(holder, position);
                    } else if (Integer.parseInt(currentVoucher.getTotalChunks()) > 0 && currentVoucher.getVoucherStatus().equalsIgnoreCase("Expired")) {
                        bindChunkVoucher(holder, position);
                    }
                } else if (currentVoucher.getVoucherVisibility().equalsIgnoreCase("SCRATCH")) {
                    com.a23.games.common.AppHelper.getInstance().logDebug("GiftvoucherViewHolder GiftvoucherViewHolder inside if", "position" + position + "," + vouchers.get(position).getVoucherType() + "," + vouchers.get(position).getVoucherStatus());
                    bindScratchVoucher(holder, position);
                }
                else {
                    bindGenericVoucher(holder, position);
                }
            } else if (currentVoucher.getVoucherType().equalsIgnoreCase("TOURNEY")) {
                bindTourneyVoucher(holder, position);
            } else if (currentVoucher.getVoucherType().equalsIgnoreCase("THIRD_PARTY")) {
                bindThirdPartyVoucher(holder, position);
            } else if (currentVoucher.getVoucherType().equalsIgnoreCase("")) {
                bindUntypedVoucher(holder, position);
            }
        } catch (Exception e) {
            com.a23.games.common.AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Inflates the shared row layout with a null parent. Layout attributes on the root that need a
     * parent, such as width and height, are therefore not turned into layout params at inflation,
     * and RecyclerView assigns params from its layout manager when the row is added. The viewType
     * argument is not used, because every row comes from the same layout.
     */
    @NonNull
    @Override
    public VoucherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(LayoutResources.pf_giftvoucher_list_item, null);
        return new VoucherViewHolder(itemView);
    }


    /**
     * Holds direct references to the views of all six card variants in the one row layout, so a
     * bind can restyle any variant without further lookups. The references are filled once in the
     * constructor and live as long as the holder.
     */
    public static class VoucherViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout genericGridLayout;
        public TextView genericRupeeText;
        public TextView genericWinAmountText;
        public TextView genericExpireText;
        public Button genericClaimButton;
        public ImageView genericLockIcon;

        public RelativeLayout thirdPartyGridLayout;
        public ImageView thirdPartyLockIcon;
        public TextView thirdPartySiteNameText;
        public TextView thirdPartyWinAmountText;
        public Button thirdPartyClaimButton;
        public TextView thirdPartyExpireText;
        public TextView thirdPartyShoppingText;
        public TextView thirdPartyRupeeText;


        public RelativeLayout tourneyGridLayout;
        public ImageView tourneyLockIcon;
        public TextView tourneyIdValueText;
        public TextView tourneyIdText;
        public Button tourneyClaimButton;
        public TextView tourneyExpireText;
        public ImageView tourneyIcon;

        public RelativeLayout scratchCardLayout;
        public ImageView scratchLockIcon;
        public TextView scratchWinAmountText;
        public TextView scratchRupeeText;
        public TextView scratchExpireText;
        public TextView scratchYouGotText;
        public Button scratchClaimButton;


        public LinearLayout chunksGridLayout;
        public RelativeLayout chunksMainLayout;
        public LinearLayout chunksGiftLayout;
        public ImageView chunkGiftIcon;
        public ImageView chunksLockIcon;
        public TextView chunksComingText;
        public TextView chunkWinAmountText;
        public TextView chunkRupeeText;
        public TextView chunksNumberText;
        public Button chunkClaimButton;
        public TextView chunksExpireText;
        public ProgressBar chunkProgressBar;

        public RelativeLayout otcGridLayout;
        public TextView otcTypesText;
        public RelativeLayout otcAmountLayout;
        public TextView otcWinAmountText;
        public TextView otcRupeeText;
        public TextView otcExpireText;
        public TextView otcMessageText;
        public Button otcClaimButton;
        public RelativeLayout otcExpireLayout;
        public ImageView otcExpireBanner;
        public ImageView otcLockIcon;
        public TextView otcGameTypesText;
        public ImageView chunkBlastImage;
        public LinearLayout otcGridMainLayout;


        public LinearLayout scratchMainLayout;
        public LinearLayout scratchAmountLayout;
        public RelativeLayout scratchExpireLayout;
        public ImageView scratchAndWinIcon;

        public RelativeLayout tourneyContainer;
        public RelativeLayout thirdPartyContainer;
        public RelativeLayout genericContainer;
        public RelativeLayout chunksContainer;
        public RelativeLayout gsvContainer;
        public RelativeLayout scratchCardContainer;

        public RelativeLayout tourneyExpireLayout;
        public RelativeLayout thirdPartyExpireLayout;
        public RelativeLayout chunksExpireLayout;
        public RelativeLayout genericExpireLayout;

        public LinearLayout chunksAmountLayout;

        /**
         * Looks up every view once, when the holder is created. The lookups do not depend on each
         * other. However, findOtcViews and findThirdPartyViews also change the visibility of a
         * view they have just found, so a layout missing one of those ids throws during
         * construction, because findViewById returns null for an unknown id.
         */
        public VoucherViewHolder(View v) {
            super(v);
            findContainerViews();
            findScratchViews();
            findTourneyViews();
            findChunkViews();
            findThirdPartyViews();
            findGenericViews();
            findOtcViews();
        }

        /**
         * Finds the chunk card's views. The progress bar found here gets its maximum and progress
         * set on every chunk bind, and the blast image is shown only for scratch-style chunk
         * vouchers.
         */
        public final void findChunkViews() {

            chunksExpireText = (TextView) itemView.findViewById(ViewIds.gv_chunks_expire_tv);
            chunksLockIcon = (ImageView) itemView.findViewById(ViewIds.gv_grid_chunks_lock_iv);
            chunksGiftLayout = (LinearLayout) itemView.findViewById(ViewIds.gv_grid_chunks_gift_ll);

            chunkProgressBar = (ProgressBar) itemView.findViewById(ViewIds.pf_gv_chunck_progress);

            chunkGiftIcon = (ImageView) itemView.findViewById(ViewIds.gv_chunk_gift_iv);

            chunksNumberText = (TextView) itemView.findViewById(ViewIds.gv_chunks_number_tv);
            chunksMainLayout = (RelativeLayout) itemView.findViewById(ViewIds.gv_chunks_main_bg_rel);
            chunksAmountLayout = (LinearLayout) itemView.findViewById(ViewIds.gv_chunks_amount_main_ll);
            chunkRupeeText = (TextView) itemView.findViewById(ViewIds.gv_chunk_tv_rupee);
            chunkWinAmountText = (TextView) itemView.findViewById(ViewIds.gv_chunk_win_amount_tv);
            chunkClaimButton = (Button) itemView.findViewById(ViewIds.gv_chunk_claim_btn);
            chunksComingText = (TextView) itemView.findViewById(ViewIds.gv_chunks_comming_tv);
            chunksExpireLayout = (RelativeLayout) itemView.findViewById(ViewIds.gv_chunks_expire_rel);

            chunksGridLayout = (LinearLayout) itemView.findViewById(ViewIds.gv_grid_chunks_ll);
            chunkBlastImage = (ImageView) itemView.findViewById(ViewIds.pf_chunk_scratch_blast_iv);
        }

        /**
         * Finds the untyped card's views. That card uses the gsv container, a background grid, an
         * offer-type strip, a game-type line, a message line and an expiry overlay.
         */
        public final void findOtcViews() {
            otcExpireLayout = (RelativeLayout) itemView.findViewById(ViewIds.gv_otc_gsv_expire_rel);
            otcExpireBanner = (ImageView) itemView.findViewById(ViewIds.gv_otc_gsv_expire_banner_iv);
            otcGridLayout = (RelativeLayout) itemView.findViewById(ViewIds.pf_otc_gsv_gv_grid_rel);
            otcLockIcon = (ImageView) itemView.findViewById(ViewIds.iv_otc_gsc_gv_grid_lock);
            // Hidden as soon as it is found. bindUntypedVoucher never touches this icon, so it
            // stays hidden on every untyped card.
            otcLockIcon.setVisibility(View.GONE);
            otcTypesText = (TextView) itemView.findViewById(ViewIds.gv_otc_gsv_types_tv);
            otcGridMainLayout = (LinearLayout) itemView.findViewById(ViewIds.gv_otc_gsv_grid_main_ll);
            otcAmountLayout = (RelativeLayout) itemView.findViewById(ViewIds.gv_otc_gsv_amount_rel);
            otcGameTypesText = (TextView) itemView.findViewById(ViewIds.gv_otc_gsv_gametypes_tv);
            otcRupeeText = (TextView) itemView.findViewById(ViewIds.gv_otc_gsv_tv_rupee);
            otcWinAmountText = (TextView) itemView.findViewById(ViewIds.gv_otc_gsv_win_amount_tv);
            otcClaimButton = (Button) itemView.findViewById(ViewIds.gv_otc_gsv_claim_btn);
            otcExpireText = (TextView) itemView.findViewById(ViewIds.gv_otc_gsv_grid_expire_tv);
            otcMessageText = (TextView) itemView.findViewById(ViewIds.gv_otc_gsv_msg_tv);
        }

        /**
         * Finds the generic card's views. Its expiry overlay is looked up under the id
         * gv_otc_expire_rel.
         */
        public final void findGenericViews() {
            genericGridLayout = (RelativeLayout) itemView.findViewById(ViewIds.pf_gv_grid_rel);
            genericExpireText = (TextView) itemView.findViewById(ViewIds.gv_grid_expire_tv);
            genericLockIcon = (ImageView) itemView.findViewById(ViewIds.gv_grid_lock);
            genericWinAmountText = (TextView) itemView.findViewById(ViewIds.gv_win_amount_tv);
            genericClaimButton = (Button) itemView.findViewById(ViewIds.gv_claim_btn);
            genericRupeeText = (TextView) itemView.findViewById(ViewIds.gv_tv_rupee);
            genericExpireLayout = (RelativeLayout) itemView.findViewById(ViewIds.gv_otc_expire_rel);
        }

        /**
         * Finds the scratch card's views, including the scratch-and-win icon that the Unlocked,
         * Locked and Claim Now states show in place of the amount.
         */
        public final void findScratchViews() {
            scratchLockIcon = (ImageView) itemView.findViewById(ViewIds.gv_grid_scratchcard_lock);
            scratchExpireText = (TextView) itemView.findViewById(ViewIds.gv_grid_scratch_expire_tv);
            scratchCardLayout = (RelativeLayout) itemView.findViewById(ViewIds.gv_grid_scratchcard_rel);
            scratchAmountLayout = (LinearLayout) itemView.findViewById(ViewIds.gv_scratch_amount_main_ll);
            scratchMainLayout = (LinearLayout) itemView.findViewById(ViewIds.gv_grid_scratch_main_ll);
            scratchRupeeText = (TextView) itemView.findViewById(ViewIds.gv_scratch_tv_rupee);
            scratchWinAmountText = (TextView) itemView.findViewById(ViewIds.gv_scratch_win_amount_tv);
            scratchClaimButton = (Button) itemView.findViewById(ViewIds.gv_scratch_claim_btn);
            scratchYouGotText = (TextView) itemView.findViewById(ViewIds.gv_scratch_yougot_TV);
            scratchExpireLayout = (RelativeLayout) itemView.findViewById(ViewIds.gv_scratch_expire_rel);
            scratchAndWinIcon = (ImageView) itemView.findViewById(ViewIds.pf_gv_scratch_and_win_iv);
        }

        /**
         * Finds the third-party card's views. The site-name view here later carries the
         * third-party bonus code.
         */
        public final void findThirdPartyViews() {
            thirdPartyGridLayout = (RelativeLayout) itemView.findViewById(ViewIds.gv_grid_thirdparty_rel);
            thirdPartyExpireText = (TextView) itemView.findViewById(ViewIds.gv_grid_thirdparty_expire_tv);
            thirdPartyLockIcon = (ImageView) itemView.findViewById(ViewIds.gv_grid_thirdparty_lock);
            thirdPartySiteNameText = (TextView) itemView.findViewById(ViewIds.gv_thirdparty_site_name_tv);
            thirdPartyWinAmountText = (TextView) itemView.findViewById(ViewIds.gv_thirdparty_win_amount_tv);
            thirdPartyClaimButton = (Button) itemView.findViewById(ViewIds.gv_thirdparty_claim_btn);
            thirdPartyShoppingText = (TextView) itemView.findViewById(ViewIds.gv_thirdparty_shopping_tv);
            thirdPartyRupeeText = (TextView) itemView.findViewById(ViewIds.gv_thirdparty_tv_rupee);
            thirdPartyExpireLayout = (RelativeLayout) itemView.findViewById(ViewIds.gv_thirdparty_expire_rel);
            // Starts with the amount hidden. bindThirdPartyVoucher makes it visible again before
            // it checks the status.
            thirdPartyWinAmountText.setVisibility(View.GONE);

        }

        /**
         * Finds the tourney card's views. tourneyIdText later receives the tourney name or id, and
         * tourneyIdValueText receives the voucher code.
         */
        public final void findTourneyViews() {
            tourneyIcon = (ImageView) itemView.findViewById(ViewIds.gv_tourney_iV);
            tourneyExpireText = (TextView) itemView.findViewById(ViewIds.gv_grid_tourney_expire_tv);
            tourneyIdValueText = (TextView) itemView.findViewById(ViewIds.gv_tourney_id_value_tv);
            tourneyIdText = (TextView) itemView.findViewById(ViewIds.gv_grid_tourney_id_tv);
            tourneyClaimButton = (Button) itemView.findViewById(ViewIds.gv_tourney_claim_btn);
            tourneyLockIcon = (ImageView) itemView.findViewById(ViewIds.gv_grid_tourney_lock_iv);
            tourneyGridLayout = (RelativeLayout) itemView.findViewById(ViewIds.gv_grid_tourney_rel);
            tourneyExpireLayout = (RelativeLayout) itemView.findViewById(ViewIds.gv_tourney_expire_rel);
        }

        /**
         * Finds the six outer containers that hideCardLayouts turns off and the bind methods turn
         * back on.
         */
        public final void findContainerViews() {
            scratchCardContainer = (RelativeLayout) itemView.findViewById(ViewIds.gift_voucher_scratchcard_rel);
            tourneyContainer = (RelativeLayout) itemView.findViewById(ViewIds.gift_voucher_tourney_rel);
            thirdPartyContainer = (RelativeLayout) itemView.findViewById(ViewIds.gift_voucher_thirdparty_rel);
            genericContainer = (RelativeLayout) itemView.findViewById(ViewIds.gift_voucher_rel);
            chunksContainer = (RelativeLayout) itemView.findViewById(ViewIds.gift_voucher_chunks_rel);
            gsvContainer = (RelativeLayout) itemView.findViewById(ViewIds.gift_voucher_gsv_rel);
        }

        /**
         * Sets all six containers to GONE. Each bind method calls this first, so a holder bound
         * again carries no visible card from an earlier bind. A bind whose status matches none of
         * its branches therefore leaves the row with no card at all.
         */
        public final void hideCardLayouts() {
            scratchCardContainer.setVisibility(View.GONE);
            tourneyContainer.setVisibility(View.GONE);
            thirdPartyContainer.setVisibility(View.GONE);
            genericContainer.setVisibility(View.GONE);
            chunksContainer.setVisibility(View.GONE);
            gsvContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Sizes an amount view and its companion view according to the length of the amount's current
     * text. Sizes are read from dimension resources and applied in raw pixels. Phones use four
     * bands: 7 or more characters get _30sdp and _10sdp, 5 or 6 get _38sdp and _15sdp, exactly 4
     * gets _40sdp and _25sdp, and shorter text gets _50sdp and _25sdp. Tablets have only three
     * bands, so 4 characters fall into the shortest band. For example, "12500" has 5 characters
     * and gets _38sdp on a phone but _25sdp on a tablet. A null or empty first view leaves both
     * sizes unchanged.
     */
    public void adjustTextSizes(TextView textView1, TextView textView2) {
        try {
            // The tablet check here comes from AppHelper.isTabletDevice, while the span sizing in
            // bindUntypedVoucher reads the isTablet string resource instead.
            if (AppHelper.getInstance().isTabletDevice()) {
                if (textView1 != null && textView1.length() > 0) {
                    if (textView1.getText().length() >= 7) {
                        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenIds._20sdp));
                        // The companion view is not null-checked. A null companion throws after
                        // the first view has already been resized, and the catch below logs it.
                        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenIds._10sdp));
                    } else if (textView1.getText().length() >= 5) {
                        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenIds._25sdp));
                        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenIds._12sdp));
                    } else {
                        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenIds._30sdp));
                        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenIds._18sdp));
                    }
                }
            } else {
                if (textView1 != null && textView1.length() > 0) {
                    if (textView1.getText().length() >= 7) {
                        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenIds._30sdp));
                        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenIds._10sdp));
                    } else if (textView1.getText().length() >= 5) {
                        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenIds._38sdp));
                        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenIds._15sdp));
                    } else if (textView1.getText().length() >= 4) {
                        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenIds._40sdp));
                        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenIds._25sdp));
                    } else {
                        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenIds._50sdp));
                        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenIds._25sdp));
                    }
                }
            }

        } catch (Exception e) {
            // Any failure is logged, and whatever sizes were set before it stay in place.
            AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Binds the untyped card, used for vouchers whose type is the empty string. Claimed and
     * Expired get a greyed card, Claim Now and Claiming get the active card, and any other status
     * leaves every container hidden. In all three layouts the amount is one spannable string. Its
     * prefix is the rupee symbol plus the amount, its tail is an entry or flat-offer label, and
     * the game line comes from the voucher's own definitions or from AppHelper.getGameNames. Only
     * Claim Now enables the card, and its button leads to the rewards URL rather than a dialog.
     */
    public final void bindUntypedVoucher(VoucherViewHolder holder, int position) {
        try {
            holder.hideCardLayouts();
            VoucherDataModel gvData = vouchers.get(position);
            String voucher_status = gvData.getVoucherStatus();
            com.a23.games.common.AppHelper.getInstance().logDebug("VoucherStatus:::", voucher_status);

            // Fonts are applied on every bind, before the status is known, so all three layouts of
            // this card start from the same styles.
            FontManager.getInstance().applyFont(context, holder.otcClaimButton, 3);
            FontManager.getInstance().applyFont(context, holder.otcRupeeText, 1);
            FontManager.getInstance().applyFont(context, holder.otcWinAmountText, 2);
            FontManager.getInstance().applyFont(context, holder.otcExpireText, 2);
            FontManager.getInstance().applyFont(context, holder.otcGameTypesText, 3);
            FontManager.getInstance().applyFont(context, holder.otcTypesText, 3);
            FontManager.getInstance().applyFont(context, holder.otcMessageText, 2);

            // gsvType chooses between the free and discount presentations. Only "free", in any
            // case, selects the free branches, so null or any other value is drawn as a discount.
            String gsvType = gvData.getGsvType();

            // Compared with the text "1". That value selects the loop over gameDefinitions below;
            // any other value, null included, falls back to AppHelper.getGameNames.
            String gsvGameDefinitionsCount = gvData.getGsvGameDefinitionsCount();
            // A game type whose lowercase form contains this text gets " rummy" appended. For
            // example, "Pool 101" becomes "Pool 101 rummy", while "Points" is shown unchanged.
            String gameCategory = "pool";
            ArrayList<GameDefinitions> gameDefList = gvData.gameDefinitions;
            // Reading the size makes a null gameDefinitions list throw here, after the containers
            // have been hidden. Such a voucher shows no card, and the catch at the end logs the
            // exception.
            com.a23.games.common.AppHelper.getInstance().logMessage("VouchergameDefDeatils::" + gameDefList.size() + ":::" + gameDefList);

            adjustTextSizes(holder.otcWinAmountText, holder.otcRupeeText);

            // The test is negated. Statuses other than Claim Now and Claiming go on to the inner
            // Claimed and Expired checks, and those two statuses go to the active layout further
            // down.
            if (!voucher_status.equalsIgnoreCase("Claim Now") && !voucher_status.equalsIgnoreCase("Claiming")) {
                if (voucher_status.equalsIgnoreCase("Claimed")) {

                    // When the timestamp cannot be parsed, formatDisplayDate returns null, and the
                    // + joining below then shows "Claimed: null".
                    String formattedDate = formatDisplayDate(gvData.getVoucherClaimedDate());

                    holder.otcExpireText.setText("Claimed: " + formattedDate);

                    // The gsv container becomes visible again only here, after hideCardLayouts has
                    // turned it off.
                    holder.gsvContainer.setVisibility(View.VISIBLE);
                    String rupeeVoucherAmount = "";
                    String splitVoucherType = "";
                    String splitVoucherAmtText = "";

                    if ("free".equalsIgnoreCase(gsvType)) {
                        holder.otcGridLayout.setBackgroundResource(DrawableIds.pf_gv_cliam_bg);
                        holder.otcTypesText.setText(context.getResources().getString(StringResources2.pf_gsv_voucher_type_free));
                        // getText returns a CharSequence, which + turns into plain text before the
                        // amount is appended. With a one-character symbol and amount "50",
                        // rupeeVoucherAmount is three characters long. That length is the boundary
                        // between the large and the small spans below.
                        rupeeVoucherAmount = context.getResources().getText(StringResources2.rupeeSymbol) + gvData.getVoucherAmount();
                        splitVoucherAmtText = rupeeVoucherAmount + context.getResources().getString(StringResources2.pf_gsv_entry);
                        holder.otcWinAmountText.setTextColor(context.getResources().getColor(ColorResources.pf_gsv_free_unlocked));
                        holder.otcRupeeText.setTextColor(context.getResources().getColor(ColorResources.pf_gsv_claimed_offer));
                        // A free voucher has no type label beside the amount, so otcRupeeText
                        // receives an empty spannable.
                        splitVoucherType = "";

                    } else {
                        holder.otcGridLayout.setBackgroundResource(DrawableIds.pf_gv_cliam_bg);
                        holder.otcTypesText.setText(context.getResources().getString(StringResources2.pf_gsv_voucher_type_discount));
                        // A discount voucher puts the flat label into the companion view, while
                        // the flat-offer text follows the amount inside the main spannable.
                        splitVoucherType = context.getResources().getString(StringResources2.pf_gsv_flat);
                        rupeeVoucherAmount = context.getResources().getText(StringResources2.rupeeSymbol) + gvData.getVoucherAmount();
                        splitVoucherAmtText = rupeeVoucherAmount + context.getResources().getString(StringResources2.pf_gsv_flat_offer);
                        holder.otcWinAmountText.setTextColor(context.getResources().getColor(ColorResources.pf_gsv_discount_unlocked));
                        holder.otcRupeeText.setTextColor(context.getResources().getColor(ColorResources.pf_gsv_disount_claimed_offer));

                    }

                    // Single-definition vouchers take the game from gameDefinitions. Every entry
                    // in the list rewrites the same two text views, so with several entries the
                    // last one decides what is shown: entries "Pool 101" then "Points" end on
                    // "Points".
                    if ("1".equalsIgnoreCase(gsvGameDefinitionsCount)) {
                        holder.otcMessageText.setVisibility(View.GONE);

                        if (gameDefList.size() > 0) {
                            for (int i = 0; i < gameDefList.size(); i++) {
                                GameDefinitions gData = gameDefList.get(i);

                                // A game type containing "spindeal1" in lowercase is labelled Spin
                                // rummy and also gets a win-up-to message built from the
                                // definition's winUpTo. A null game type throws on toLowerCase,
                                // and the outer catch logs it.
                                if (gData.getGameType().toLowerCase().contains("spindeal1")) {
                                    holder.otcGameTypesText.setText("".concat(" Spin rummy"));
                                } else if (gData.getGameType().toLowerCase().contains(gameCategory)) {
                                    holder.otcGameTypesText.setText(gData.getGameType() + " rummy");
                                } else {
                                    holder.otcGameTypesText.setText("" + gData.getGameType());
                                }
                                if (gData.getGameType().toLowerCase().contains("spindeal1")) {
                                    holder.otcMessageText.setVisibility(View.VISIBLE);
                                    holder.otcMessageText.setText(context.getResources().getString(StringResources2.pf_win_up_to).concat(" ").concat(context.getResources().getString(StringResources2.rupeeSymbol)).concat(gData.getWinUpTo()));
                                } else if ("discount".equalsIgnoreCase(gsvType)) {
                                    // A non-spin game on a discount voucher shows the entry label,
                                    // the rupee symbol and the bet amount. A free non-spin voucher
                                    // keeps the message hidden, as it was set before the loop.
                                    holder.otcMessageText.setVisibility(View.VISIBLE);
                                    holder.otcMessageText.setText(context.getResources().getString(StringResources2.pf_voucher_entry) + " " + context.getResources().getString(StringResources2.rupeeSymbol) + gData.getBetAmount());
                                }
                            }
                        }
                        // The game line is made visible even when the list is empty; in that case
                        // it keeps whatever text the view already had.
                        holder.otcGameTypesText.setVisibility(View.VISIBLE);
                    } else {

                        // When the count is not "1", the names come from AppHelper.getGameNames.
                        // Exactly one name is shown like a single game type. Null, no names or
                        // several names hide the game line and show the def-types message instead.
                        Set<String> gameNames = com.a23.games.common.AppHelper.getInstance().getGameNames(gvData);
                        if (gameNames != null && gameNames.size() == 1) {
                            holder.otcMessageText.setVisibility(View.GONE);
                            // The set holds exactly one element here, so this loop runs once.
                            for (String str : gameNames
                            ) {
                                com.a23.games.common.AppHelper.getInstance().logMessage("voucher list data:::" + gameNames.size() + str.toString());
                                if (str.toLowerCase().contains(gameCategory)) {
                                    holder.otcGameTypesText.setText(str + " rummy");
                                } else {
                                    holder.otcGameTypesText.setText("" + str);
                                }
                            }
                        } else {
                            holder.otcMessageText.setVisibility(View.VISIBLE);
                            holder.otcGameTypesText.setVisibility(View.GONE);
                            holder.otcMessageText.setText(context.getResources().getString(StringResources2.pf_gsv_def_types));
                        }
                    }

                    // Claimed styling: a grey button labelled Claimed, greyed message and game
                    // texts, the offer strip behind the type label, and the expiry overlay hidden.
                    // Only the Expired branch of this card shows that overlay.
                    holder.otcClaimButton.setBackgroundResource(DrawableIds.pf_gv_cliamed_grey);
                    holder.otcClaimButton.setText(context.getResources().getString(StringResources2.pf_gv_claimed));
                    holder.otcClaimButton.setTextColor(context.getResources().getColor(ColorResources.pf_gv_expire_color));
                    holder.otcMessageText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_expire_color));
                    holder.otcExpireText.setTextColor(context.getResources().getColor(ColorResources.pf_tourney_color));
                    holder.otcMessageText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_expire_color));
                    holder.otcGameTypesText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_expire_color));
                    holder.otcClaimButton.setText(context.getResources().getString(StringResources2.pf_gv_claimed));
                    holder.otcTypesText.setBackgroundColor(context.getResources().getColor(ColorResources.pf_gsv_offer_strip));
                    holder.otcTypesText.setTextColor(context.getResources().getColor(ColorResources.pf_notification_header_tv_color));
                    holder.otcExpireLayout.setVisibility(View.GONE);

                    // The amount and its type label are built as spannables so that parts of one
                    // string can carry different sizes, colours and fonts.
                    SpannableString spannableString = new SpannableString(splitVoucherAmtText);
                    SpannableString spannableStringRupee = new SpannableString(splitVoucherType);
                    // Tablet layout is detected by the isTablet string resource containing
                    // "tablet", so resource qualifiers decide the value. Tablets scale the prefix
                    // by 2.2 and the tail by 0.7; phones use 2.8 and 0.8.
                    if (context.getResources().getString(StringResources2.isTablet).contains("tablet")) {
                        // With a 3-character prefix and a 10-character tail, the size spans cover
                        // characters 0 to 3 and 3 to 13 of the 13-character text.
                        spannableString.setSpan(new RelativeSizeSpan(2.2f), 0, rupeeVoucherAmount.length(), 0);
                        spannableString.setSpan(new RelativeSizeSpan(0.7f), rupeeVoucherAmount.length(), splitVoucherAmtText.length(), 0);
                        spannableStringRupee.setSpan(new RelativeSizeSpan(0.7f), 0, spannableStringRupee.length(), 0);
                    } else {
                        spannableString.setSpan(new RelativeSizeSpan(2.8f), 0, rupeeVoucherAmount.length(), 0);
                        spannableString.setSpan(new RelativeSizeSpan(0.8f), rupeeVoucherAmount.length(), splitVoucherAmtText.length(), 0);
                        spannableStringRupee.setSpan(new RelativeSizeSpan(0.8f), 0, spannableStringRupee.length(), 0);
                    }
                    // Only the tail after the amount is recoloured. The prefix keeps the colour
                    // set on the view earlier in this branch, which differs between free and
                    // discount.
                    if ("free".equalsIgnoreCase(gsvType)) {
                        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorResources.pf_gsv_claimed_offer)), rupeeVoucherAmount.length(), splitVoucherAmtText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorResources.pf_gsv_disount_claimed_offer)), rupeeVoucherAmount.length(), splitVoucherAmtText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Both halves get FontManager's typeface span for style 2, split at the same
                    // boundary as the size spans.
                    spannableString.setSpan(FontManager.getInstance().getTypefaceSpan(2), 0, rupeeVoucherAmount.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(FontManager.getInstance().getTypefaceSpan(2), rupeeVoucherAmount.length(), splitVoucherAmtText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                    // Setting the spannables replaces any plain text left in these views from an
                    // earlier bind.
                    holder.otcWinAmountText.setText(spannableString);
                    holder.otcRupeeText.setText(spannableStringRupee);

                }
                else if (voucher_status.equalsIgnoreCase("Expired")) {

                    holder.otcExpireText.setText("Expires: ".concat(formatDisplayDate(gvData.getVoucherExpiryDate())));
                    holder.gsvContainer.setVisibility(View.VISIBLE);
                    // Expired cards use the expired background whatever the gsvType. No colour
                    // span is added to the tail in this branch, so the whole amount takes the
                    // expire colour set on the view further down.
                    holder.otcGridLayout.setBackgroundResource(DrawableIds.expired_gv_bg);
                    String rupeeVoucherAmount = "";
                    String splitVoucherType = "";
                    String splitVoucherAmtText = "";
                    if ("free".equalsIgnoreCase(gsvType)) {
                        holder.otcTypesText.setText(context.getResources().getString(StringResources2.pf_gsv_voucher_type_free));
                        rupeeVoucherAmount = context.getResources().getText(StringResources2.rupeeSymbol) + gvData.getVoucherAmount();
                        splitVoucherAmtText = rupeeVoucherAmount + context.getResources().getString(StringResources2.pf_gsv_entry);
                        splitVoucherType = "";

                    } else {
                        holder.otcTypesText.setText(context.getResources().getString(StringResources2.pf_gsv_voucher_type_discount));
                        splitVoucherType = context.getResources().getString(StringResources2.pf_gsv_flat);
                        rupeeVoucherAmount = context.getResources().getText(StringResources2.rupeeSymbol) + gvData.getVoucherAmount();
                        splitVoucherAmtText = rupeeVoucherAmount + context.getResources().getString(StringResources2.pf_gsv_flat_offer);
                    }


                    // The single-definition logic matches the Claimed branch; only the text
                    // colours applied afterwards differ.
                    if ("1".equalsIgnoreCase(gsvGameDefinitionsCount)) {
                        holder.otcMessageText.setVisibility(View.GONE);
                        if (gameDefList.size() > 0) {
                            for (int i = 0; i < gameDefList.size(); i++) {
                                GameDefinitions gData = gameDefList.get(i);

                                if (gData.getGameType().toLowerCase().contains("spindeal1")) {
                                    holder.otcGameTypesText.setText("".concat(" Spin rummy"));
                                } else if (gData.getGameType().toLowerCase().contains(gameCategory)) {
                                    holder.otcGameTypesText.setText("".concat(gData.getGameType()).concat(" ").concat("rummy"));
                                } else {
                                    holder.otcGameTypesText.setText("".concat(gData.getGameType()));
                                }
                                if (gData.getGameType().toLowerCase().contains("spindeal1")) {
                                    holder.otcMessageText.setVisibility(View.VISIBLE);
                                    holder.otcMessageText.setText(context.getResources().getString(StringResources2.pf_win_up_to).concat(" ").concat(context.getResources().getString(StringResources2.rupeeSymbol)).concat(gData.getWinUpTo()));
                                } else if ("discount".equalsIgnoreCase(gsvType)) {
                                    holder.otcMessageText.setVisibility(View.VISIBLE);
                                    holder.otcMessageText.setText(context.getResources().getString(StringResources2.pf_voucher_entry).concat(" ").concat(context.getResources().getString(StringResources2.rupeeSymbol)).concat(gData.getBetAmount()));
                                }
                            }
                        }
                        holder.otcGameTypesText.setVisibility(View.VISIBLE);
                    } else {
                        // Same getGameNames fallback as in the Claimed branch: one name fills the
                        // game line, and anything else shows the def-types message.
                        Set<String> gameNames = com.a23.games.common.AppHelper.getInstance().getGameNames(gvData);
                        if (gameNames != null && gameNames.size() == 1) {
                            holder.otcMessageText.setVisibility(View.GONE);
                            for (String str : gameNames
                            ) {
                                com.a23.games.common.AppHelper.getInstance().logMessage("voucher list data:::" + gameNames.size() + str.toString());
                                if (str.toLowerCase().contains(gameCategory)) {
                                    holder.otcGameTypesText.setText("".concat(str).concat(" ").concat("rummy"));
                                } else {
                                    holder.otcGameTypesText.setText("".concat(str));
                                }
                            }
                        } else {
                            holder.otcMessageText.setVisibility(View.VISIBLE);
                            holder.otcGameTypesText.setVisibility(View.GONE);
                            holder.otcMessageText.setText(context.getResources().getString(StringResources2.pf_gsv_def_types));
                        }

                    }
                    // The expired button keeps the grey background but shows the Claim label.
                    // Every text on the card is set to the expire colour, and the type strip loses
                    // its background.
                    holder.otcClaimButton.setBackgroundResource(DrawableIds.pf_gv_cliamed_grey);
                    holder.otcClaimButton.setText(context.getResources().getString(StringResources2.pf_gv_Claim));
                    holder.otcClaimButton.setTextColor(context.getResources().getColor(ColorResources.pf_gv_expire_color));
                    holder.otcMessageText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_expire_color));
                    holder.otcExpireText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_expire_color));
                    holder.otcMessageText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_expire_color));
                    holder.otcGameTypesText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_expire_color));
                    holder.otcWinAmountText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_expire_color));
                    holder.otcRupeeText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_expire_color));
                    holder.otcClaimButton.setText(context.getResources().getString(StringResources2.pf_gv_Claim));
                    holder.otcTypesText.setBackgroundColor(context.getResources().getColor(ColorResources.transparent_color));
                    holder.otcTypesText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_expire_color));
                    // The expiry overlay is shown and moved to the top of its parent's drawing
                    // order, so it covers the card content.
                    holder.otcExpireLayout.setVisibility(View.VISIBLE);
                    holder.otcExpireLayout.bringToFront();

                    SpannableString spannableString = new SpannableString(splitVoucherAmtText);
                    SpannableString spannableStringRupee = new SpannableString(splitVoucherType);
                    if (context.getResources().getString(StringResources2.isTablet).contains("tablet")) {
                        spannableString.setSpan(new RelativeSizeSpan(2.2f), 0, rupeeVoucherAmount.length(), 0);
                        spannableString.setSpan(new RelativeSizeSpan(0.7f), rupeeVoucherAmount.length(), splitVoucherAmtText.length(), 0);
                        spannableStringRupee.setSpan(new RelativeSizeSpan(0.7f), 0, spannableStringRupee.length(), 0);
                    } else {
                        spannableString.setSpan(new RelativeSizeSpan(2.8f), 0, rupeeVoucherAmount.length(), 0);
                        spannableString.setSpan(new RelativeSizeSpan(0.8f), rupeeVoucherAmount.length(), splitVoucherAmtText.length(), 0);
                        spannableStringRupee.setSpan(new RelativeSizeSpan(0.8f), 0, spannableStringRupee.length(), 0);
                    }
                    spannableString.setSpan(FontManager.getInstance().getTypefaceSpan(2), 0, rupeeVoucherAmount.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(FontManager.getInstance().getTypefaceSpan(2), rupeeVoucherAmount.length(), splitVoucherAmtText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                    holder.otcWinAmountText.setText(spannableString);
                    holder.otcRupeeText.setText(spannableStringRupee);
                }
            }
            else {
                // Claim Now and Claiming both land here. The expiry date comes from
                // AppHelper.formatVoucherDate, not from formatDisplayDate as in the greyed
                // branches.
                String formattedDate = com.a23.games.common.AppHelper.getInstance().formatVoucherDate(gvData.getVoucherExpiryDate());

                holder.otcExpireText.setText("Expires: " + formattedDate);

                holder.gsvContainer.setVisibility(View.VISIBLE);
                String rupeeVoucherAmount = "";
                String splitVoucherType = "";
                String splitVoucherAmtText = "";

                if ("free".equalsIgnoreCase(gsvType)) {
                    // Free and discount active cards differ in background drawable, type label and
                    // flat label. The amount colours are set after the game line has been built.
                    holder.otcGridLayout.setBackgroundResource(DrawableIds.pf_otc_gsv_free_gv_unlocked);
                    holder.otcTypesText.setText(context.getResources().getString(StringResources2.pf_gsv_voucher_type_free));
                    rupeeVoucherAmount = context.getResources().getText(StringResources2.rupeeSymbol) + gvData.getVoucherAmount();
                    splitVoucherAmtText = rupeeVoucherAmount + context.getResources().getString(StringResources2.pf_gsv_entry);
                    splitVoucherType = "";

                } else {
                    holder.otcGridLayout.setBackgroundResource(DrawableIds.pf_otc_gsv_discount_gv_unlocked);
                    holder.otcTypesText.setText(context.getResources().getString(StringResources2.pf_gsv_voucher_type_discount));
                    splitVoucherType = context.getResources().getString(StringResources2.pf_gsv_flat);
                    rupeeVoucherAmount = context.getResources().getText(StringResources2.rupeeSymbol) + gvData.getVoucherAmount();
                    splitVoucherAmtText = rupeeVoucherAmount + context.getResources().getString(StringResources2.pf_gsv_flat_offer);
                }

                // The message colour starts as pf_offer_transperent. Only the discount path inside
                // the loop switches it to white, so a spin-game message keeps the starting colour.
                holder.otcMessageText.setTextColor(context.getResources().getColor(ColorResources.pf_offer_transperent));
                if ("1".equalsIgnoreCase(gsvGameDefinitionsCount)) {
                    holder.otcMessageText.setVisibility(View.GONE);

                    if (gameDefList.size() > 0) {
                        for (int i = 0; i < gameDefList.size(); i++) {
                            GameDefinitions gData = gameDefList.get(i);

                            if (gData.getGameType().toLowerCase().contains("spindeal1")) {
                                holder.otcGameTypesText.setText("".concat(" Spin rummy"));
                            } else if (gData.getGameType().toLowerCase().contains(gameCategory)) {
                                holder.otcGameTypesText.setText("".concat(gData.getGameType()).concat(" ").concat("rummy"));
                            } else {
                                holder.otcGameTypesText.setText("".concat(gData.getGameType()));
                            }
                            if (gData.getGameType().toLowerCase().contains("spindeal1")) {
                                holder.otcMessageText.setVisibility(View.VISIBLE);
                                holder.otcMessageText.setText(context.getResources().getString(StringResources2.pf_win_up_to).concat(" ").concat(context.getResources().getString(StringResources2.rupeeSymbol)).concat(gData.getWinUpTo()));
                            } else if ("discount".equalsIgnoreCase(gsvType)) {
                                holder.otcMessageText.setVisibility(View.VISIBLE);
                                holder.otcMessageText.setText(context.getResources().getString(StringResources2.pf_voucher_entry).concat(" ").concat(context.getResources().getString(StringResources2.rupeeSymbol)).concat(gData.getBetAmount()));
                                holder.otcMessageText.setTextColor(context.getResources().getColor(ColorResources.white));
                            }
                        }
                    }
                    // The game line stays visible after the loop, even when the list was empty and
                    // no text was written.
                    holder.otcGameTypesText.setVisibility(View.VISIBLE);
                } else {
                    Set<String> gameNames = com.a23.games.common.AppHelper.getInstance().getGameNames(gvData);
                    if (gameNames != null && gameNames.size() == 1) {
                        holder.otcMessageText.setVisibility(View.GONE);
                        for (String str : gameNames
                        ) {
                            com.a23.games.common.AppHelper.getInstance().logMessage("voucher list data:::" + gameNames.size() + str.toString());
                            if (str.toLowerCase().contains(gameCategory)) {
                                holder.otcGameTypesText.setText(str + " rummy");
                            } else {
                                holder.otcGameTypesText.setText("" + str);
                            }
                        }
                    } else {
                        holder.otcMessageText.setVisibility(View.VISIBLE);
                        holder.otcGameTypesText.setVisibility(View.GONE);
                        holder.otcMessageText.setText(context.getResources().getString(StringResources2.pf_gsv_def_types));
                    }
                }


                // Active cards get the green button background that the generic, chunk,
                // third-party and tourney cards also use in their claimable states.
                holder.otcClaimButton.setBackgroundResource(DrawableIds.pf_confirm_otp_btn_green);
                // This colour is replaced two statements later by pf_common_button_text_color,
                // which the amount view ends up with. The colour span on the tail below still
                // overrides the label part.
                holder.otcWinAmountText.setTextColor(context.getResources().getColor(ColorResources.pf_text_gv_color));
                holder.otcRupeeText.setTextColor(context.getResources().getColor(ColorResources.pf_offer_transperent));
                holder.otcExpireText.setTextColor(context.getResources().getColor(ColorResources.white));
                holder.otcWinAmountText.setTextColor(context.getResources().getColor(ColorResources.pf_common_button_text_color));
                // Claiming puts the literal word Claiming on the button. The click-state block
                // after this disables it.
                if (voucher_status.equalsIgnoreCase("Claim Now")) {
                    holder.otcClaimButton.setText(context.getResources().getString(StringResources2.pf_gv_Claim));
                } else {
                    holder.otcClaimButton.setText("Claiming");
                }
                holder.otcTypesText.setBackgroundColor(context.getResources().getColor(ColorResources.pf_gsv_offer_strip));
                holder.otcTypesText.setTextColor(context.getResources().getColor(ColorResources.pf_notification_header_tv_color));
                holder.otcGameTypesText.setTextColor(context.getResources().getColor(ColorResources.gv_tourney_unlocked));
                holder.otcExpireLayout.setVisibility(View.GONE);
                SpannableString spannableString = new SpannableString(splitVoucherAmtText);
                SpannableString spannableStringRupee = new SpannableString(splitVoucherType);
                // Same tablet and phone scale factors as the greyed branches, applied to the
                // active card's spannables.
                if (context.getResources().getString(StringResources2.isTablet).contains("tablet")) {
                    spannableString.setSpan(new RelativeSizeSpan(2.2f), 0, rupeeVoucherAmount.length(), 0);
                    spannableString.setSpan(new RelativeSizeSpan(0.7f), rupeeVoucherAmount.length(), splitVoucherAmtText.length(), 0);
                    spannableStringRupee.setSpan(new RelativeSizeSpan(0.7f), 0, spannableStringRupee.length(), 0);
                } else {
                    spannableString.setSpan(new RelativeSizeSpan(2.8f), 0, rupeeVoucherAmount.length(), 0);
                    spannableString.setSpan(new RelativeSizeSpan(0.8f), rupeeVoucherAmount.length(), splitVoucherAmtText.length(), 0);
                    spannableStringRupee.setSpan(new RelativeSizeSpan(0.8f), 0, spannableStringRupee.length(), 0);
                }
                spannableString.setSpan(FontManager.getInstance().getTypefaceSpan(2), 0, rupeeVoucherAmount.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // The font span for the tail starts one character after the boundary. With a
                // 3-character prefix it covers position 4 to the end, so the first tail character
                // carries only the size and colour spans.
                spannableString.setSpan(FontManager.getInstance().getTypefaceSpan(2), rupeeVoucherAmount.length() + 1, splitVoucherAmtText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // The colour span covers the whole tail from the boundary, including the character
                // the font span above leaves out.
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorResources.pf_offer_transperent)), rupeeVoucherAmount.length(), splitVoucherAmtText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                holder.otcWinAmountText.setText(spannableString);
                holder.otcRupeeText.setText(spannableStringRupee);

            }

            // Only Claim Now enables the button and the grid. Claiming, Claimed and Expired cards
            // are drawn but disabled, so taps on them do not reach the listener.
            if (voucher_status.equalsIgnoreCase("Claim Now")) {
                holder.otcClaimButton.setClickable(true);
                holder.otcClaimButton.setEnabled(true);
                holder.otcGridLayout.setClickable(true);
                holder.otcGridLayout.setEnabled(true);
            } else {
                holder.otcClaimButton.setClickable(false);
                holder.otcClaimButton.setEnabled(false);
                holder.otcGridLayout.setClickable(false);
                holder.otcGridLayout.setEnabled(false);
            }

            // Attached on every bind, whatever the status. Unlike the other cards' listeners, this
            // path has no access-config check and no mobile-verification check.
            holder.otcClaimButton.setOnClickListener(new SafeClickListener2(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        // When the KYC handler reports that it has taken over, the tap ends here
                        // and nothing is selected.
                        if (CommunicationHandler.getInstance().handlePushToKyc(context, "GiftVouchers"))
                            return;
                        // The voucher is looked up again by the position captured at bind time. It
                        // is stored before the navigation check, so it stays selected even when
                        // navigation to rewards is refused.
                        AppDataContainer.getInstance().setSelectedVoucher(vouchers.get(position));
                        if (com.a23.games.common.AppHelper.getInstance().isNavigationAllowed(context, "rewards")) {
                            // The rewards URL is read from the current config at tap time, not at
                            // bind time.
                            AppHelper.getInstance().openUrl(context, com.a23.games.common.AppDataContainer.getInstance().getConfig().rewardsUrl, "rewards");
                        }
                    } catch (Exception e) {
                        com.a23.games.common.AppHelper.getInstance().logException(context, e);
                    }

                }
            });

        } catch (Exception e) {
            // Any failure during binding is logged. Views already changed keep their new state,
            // and the remaining views keep the state of the previous bind.
            com.a23.games.common.AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Binds the generic card. Unlocked and Claim Now draw the active card, Locked draws a locked
     * card with an available date, Expired and Claimed draw greyed cards, and other statuses show
     * nothing. The button and the whole container each get a claim listener. The button also
     * requires its current label to read Claim; the container does not.
     */
    public final void bindGenericVoucher(VoucherViewHolder holder, int position) {
        try {
            holder.hideCardLayouts();
            VoucherDataModel gvData = vouchers.get(position);
            String voucher_status = gvData.getVoucherStatus();
            com.a23.games.common.AppHelper.getInstance().logDebug("VoucherStatus:::", voucher_status);
            FontManager.getInstance().applyFont(context, holder.genericClaimButton, 3);
            FontManager.getInstance().applyFont(context, holder.genericWinAmountText, 3);
            FontManager.getInstance().applyFont(context, holder.genericRupeeText, 2);

            // The amount is written before adjustTextSizes, so the size bands measure this
            // voucher's amount. The "" + turns a null amount into the text null.
            holder.genericWinAmountText.setText("" + gvData.getVoucherAmount());

            adjustTextSizes(holder.genericWinAmountText, holder.genericRupeeText);


            // Each status branch has its own try block. A failure inside one branch is printed,
            // and the code after the branches still runs, including the click state and the
            // listeners.
            if (voucher_status.equalsIgnoreCase("Unlocked")) {
                com.a23.games.common.AppHelper.getInstance().logDebug("VoucherStatus:::", "UNLOCKED");
                try {

                    // Unlocked formats the expiry date with formatDisplayDate, while Claim Now
                    // uses AppHelper.formatVoucherDate for the same field, so the two states
                    // format the date through different helpers.
                    String formattedDate = formatDisplayDate(gvData.getVoucherExpiryDate());
                    holder.genericExpireText.setText("Expires: " + formattedDate);

                    holder.genericContainer.setVisibility(View.VISIBLE);
                    holder.genericGridLayout.setBackgroundResource(DrawableIds.pf_gv_otc_unlocked);
                    holder.genericLockIcon.setVisibility(View.VISIBLE);
                    holder.genericLockIcon.setBackgroundResource(DrawableIds.pf_gv_unlock);
                    holder.genericClaimButton.setBackgroundResource(DrawableIds.pf_confirm_otp_btn_green);
                    holder.genericWinAmountText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_color_tv));
                    holder.genericRupeeText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_color_tv));
                    holder.genericClaimButton.setTextColor(context.getResources().getColor(ColorResources.pf_common_button_text_color));
                    holder.genericExpireText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_color_tv));
                    // The expiry overlay is hidden in every generic state except Expired.
                    holder.genericExpireLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if (voucher_status.equalsIgnoreCase("Locked")) {
                com.a23.games.common.AppHelper.getInstance().logDebug("VoucherStatus:::", "LOCKED");
                try {
                    holder.genericContainer.setVisibility(View.VISIBLE);
                    // TextUtils.concat returns a CharSequence and keeps any spans carried by the
                    // formatVoucherDate result, which + joining into a String would drop.
                    holder.genericExpireText.setText(TextUtils.concat("Available: ", com.a23.games.common.AppHelper.getInstance().formatVoucherDate(gvData.getVoucherAvailableDate())));
                    holder.genericGridLayout.setBackgroundResource(DrawableIds.pf_gv_otc_locked);
                    holder.genericLockIcon.setVisibility(View.VISIBLE);
                    holder.genericLockIcon.setBackgroundResource(DrawableIds.pf_gv_lock);
                    holder.genericWinAmountText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_claim_locked_color_tv));
                    holder.genericRupeeText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_claim_locked_color_tv));
                    // This colour is parsed from a literal at bind time, not read from the colour
                    // resources used elsewhere on this card.
                    holder.genericExpireText.setTextColor(Color.parseColor("#FFFDEA"));
                    holder.genericClaimButton.setBackgroundResource(DrawableIds.pf_gv_cliamed_grey);
                    holder.genericClaimButton.setTextColor(context.getResources().getColor(ColorResources.gv_claim_locked_btn_color_tv));
                    holder.genericExpireLayout.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            else if (voucher_status.equalsIgnoreCase("Expired")) {
                com.a23.games.common.AppHelper.getInstance().logDebug("VoucherStatus:::", "EXPIRED");
                try {
                    String formattedDate = formatDisplayDate(gvData.getVoucherExpiryDate());
                    // In the Expired state, the expiry date is shown under the label Available.
                    holder.genericExpireText.setText("Available: " + formattedDate);
                    holder.genericContainer.setVisibility(View.VISIBLE);
                    holder.genericGridLayout.setBackgroundResource(DrawableIds.expired_gv_bg);
                    holder.genericLockIcon.setVisibility(View.INVISIBLE);
                    holder.genericClaimButton.setBackgroundResource(DrawableIds.pf_gv_cliamed_grey);
                    // The button is disabled here and again in the click-state block below, which
                    // disables it for every status except Claim Now and Unlocked.
                    holder.genericClaimButton.setClickable(false);
                    holder.genericClaimButton.setEnabled(false);
                    holder.genericExpireLayout.setVisibility(View.VISIBLE);
                    // bringToFront raises the overlay above its siblings in the same parent, so it
                    // draws over the card.
                    holder.genericExpireLayout.bringToFront();

                    holder.genericWinAmountText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_expired_color_tv));
                    holder.genericRupeeText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_expired_color_tv));
                    holder.genericClaimButton.setTextColor(context.getResources().getColor(ColorResources.gv_claimed_expired_btn_color_tv));
                    holder.genericExpireText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_expired_color_tv));
                    // The button switches to font style 1 only for expired cards. The next bind of
                    // another state reapplies style 3 at the top of this method.
                    FontManager.getInstance().applyFont(context, holder.genericClaimButton, 1);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            else if (voucher_status.equalsIgnoreCase("Claimed")) {
                com.a23.games.common.AppHelper.getInstance().logDebug("VoucherStatus:::", "CLIAMED");
                try {
                    final String formattedDate = formatDisplayDate(gvData.getVoucherClaimedDate());
                    holder.genericExpireText.setText("Claimed: " + formattedDate);
                    holder.genericContainer.setVisibility(View.VISIBLE);
                    holder.genericGridLayout.setBackgroundResource(DrawableIds.pf_gv_cliam_bg);
                    holder.genericLockIcon.setVisibility(View.INVISIBLE);
                    holder.genericClaimButton.setBackgroundResource(DrawableIds.pf_gv_cliamed_grey);
                    holder.genericWinAmountText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_claimed_color_tv));
                    holder.genericRupeeText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_claimed_color_tv));
                    holder.genericClaimButton.setTextColor(context.getResources().getColor(ColorResources.gv_claimed_btn_color_tv));
                    holder.genericExpireText.setTextColor(context.getResources().getColor(ColorResources.gv_expire_color_tv_claimed));
                    // The button listener compares its label with "Claim", so this label makes a
                    // tap on the button do nothing even if the button were enabled.
                    holder.genericClaimButton.setText("" + context.getResources().getString(StringResources2.pf_gv_claimed));
                    holder.genericExpireLayout.setVisibility(View.GONE);
                    FontManager.getInstance().applyFont(context, holder.genericExpireText, 2);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            else if (voucher_status.equalsIgnoreCase("Claim Now")) {
                com.a23.games.common.AppHelper.getInstance().logDebug("VoucherStatus:::", "CLIAM");
                try {
                    String formattedDate = com.a23.games.common.AppHelper.getInstance().formatVoucherDate(gvData.getVoucherExpiryDate());
                    holder.genericExpireText.setText("Expires: " + formattedDate);
                    holder.genericContainer.setVisibility(View.VISIBLE);
                    holder.genericGridLayout.setBackgroundResource(DrawableIds.pf_gv_otc_unlocked);
                    holder.genericLockIcon.setVisibility(View.VISIBLE);
                    holder.genericLockIcon.setBackgroundResource(DrawableIds.pf_gv_unlock);
                    holder.genericClaimButton.setBackgroundResource(DrawableIds.pf_confirm_otp_btn_green);
                    holder.genericWinAmountText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_color_tv));
                    holder.genericRupeeText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_color_tv));
                    holder.genericClaimButton.setTextColor(context.getResources().getColor(ColorResources.pf_common_button_text_color));
                    holder.genericExpireText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_color_tv));
                    // This literal label is the text the button listener checks for. The Unlocked
                    // branch never sets the label, so in that state the check depends on the text
                    // the button already carries from the layout or from an earlier bind.
                    holder.genericClaimButton.setText("Claim");
                    holder.genericExpireLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
            // Clickable and enabled are switched together on both the button and the container.
            // The container listener therefore fires only for the same two states as the button.
            if (voucher_status.equalsIgnoreCase("Claim Now") || voucher_status.equalsIgnoreCase("Unlocked")) {
                holder.genericClaimButton.setClickable(true);
                holder.genericClaimButton.setEnabled(true);
                holder.genericContainer.setEnabled(true);
                holder.genericContainer.setClickable(true);

            } else {
                holder.genericClaimButton.setClickable(false);
                holder.genericClaimButton.setEnabled(false);
                holder.genericContainer.setEnabled(false);
                holder.genericContainer.setClickable(false);
            }
            // On a tap the checks run in this order: access config, KYC redirect, the Claim label,
            // then the mobile-verified flag. A null access config skips the restriction dialog. A
            // null profile, or any flag other than "true", shows the verify dialog instead of the
            // voucher dialog.
            holder.genericClaimButton.setOnClickListener(new SafeClickListener2(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        if (com.a23.games.common.AppDataContainer.getInstance().getAccessConfig() != null && !com.a23.games.common.AppDataContainer.getInstance().getAccessConfig().isAccessAllowed()) {
                            // The body of the restricted dialog comes from Constants, while its
                            // title and button text come from string resources.
                            String features = Constants.getFeatureUnavailableMessage();
                            MessageDialog messageDialog = new MessageDialog(context,
                                    context.getResources().getString(StringResources2.pf_access_restricted),
                                    features,
                                    context.getResources().getString(StringResources2.pf_pl_okay));
                            com.a23.games.common.AppDataContainer.getInstance().showMessageDialog(messageDialog);
                            return;
                        }
                        // A true result from the KYC handler ends the tap before any voucher is
                        // selected.
                        if (CommunicationHandler.getInstance().handlePushToKyc(context, "GiftVouchers"))
                            return;
                        com.a23.games.common.AppHelper.getInstance().logDebug("holder.gv_cliam_btn", position + "" + gvData.getVoucherCode());

                        if ("Claim".equalsIgnoreCase(holder.genericClaimButton.getText().toString())) {

                            if (AppDataContainer.getInstance().getUserProfile() != null && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getMobileVerified())) {

                                // The voucher is stored in the shared container just before the
                                // dialog is built. The dialog itself receives only the context and
                                // an empty string.
                                AppDataContainer.getInstance().setSelectedVoucher(vouchers.get(position));
                                AppDataContainer.getInstance().showGiftVoucherDialog(new GiftVoucherDialog(context, ""));


                            } else {
                                MessageDialog messageDialog = new MessageDialog(context,
                                        context.getResources().getString(StringResources2.pf_verify),
                                        context.getResources().getString(StringResources2.pf_gv_mobile_verify),
                                        context.getResources().getString(StringResources2.pf_verify)
                                        );
                                AppDataContainer.getInstance().showMessageDialog(messageDialog);
                            }
                        }
                    } catch (Exception e) {
                        com.a23.games.common.AppHelper.getInstance().logException(null, e);
                    }

                }
            });
            // Same steps as the button listener, minus the label check. Tapping the card of an
            // Unlocked or Claim Now voucher opens the dialog whatever the button says.
            holder.genericContainer.setOnClickListener(new SafeClickListener2(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        if (com.a23.games.common.AppDataContainer.getInstance().getAccessConfig() != null && !com.a23.games.common.AppDataContainer.getInstance().getAccessConfig().isAccessAllowed()) {
                            String features = Constants.getFeatureUnavailableMessage();
                            MessageDialog messageDialog = new MessageDialog(context,
                                    context.getResources().getString(StringResources2.pf_access_restricted),
                                    features,
                                    context.getResources().getString(StringResources2.pf_pl_okay));
                            com.a23.games.common.AppDataContainer.getInstance().showMessageDialog(messageDialog);
                            return;
                        }
                        if (CommunicationHandler.getInstance().handlePushToKyc(context, "GiftVouchers"))
                            return;
                        com.a23.games.common.AppHelper.getInstance().logDebug("holder.gv_cliam_btn", position + "" + gvData.getVoucherCode());
                        // Only the exact text "true", in any case, counts as verified; a null
                        // profile falls through to the verify dialog.
                        if (AppDataContainer.getInstance().getUserProfile() != null && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getMobileVerified())) {
                            AppDataContainer.getInstance().setSelectedVoucher(vouchers.get(position));
                            AppDataContainer.getInstance().showGiftVoucherDialog(new GiftVoucherDialog(context, ""));
                        } else {
                            MessageDialog messageDialog = new MessageDialog(context,
                                    context.getResources().getString(StringResources2.pf_verify),
                                    context.getResources().getString(StringResources2.pf_gv_mobile_verify),
                                    context.getResources().getString(StringResources2.pf_verify)
                                    );
                            AppDataContainer.getInstance().showMessageDialog(messageDialog);
                        }
                    } catch (Exception e) {
                        com.a23.games.common.AppHelper.getInstance().logException(null, e);
                    }

                }
            });

        } catch (Exception e) {
            // Binding failures are logged with the adapter's context. The listeners above log with
            // a null context.
            com.a23.games.common.AppHelper.getInstance().logException(context, e);
        }

    }

    /**
     * Binds the chunk card for Generic vouchers whose totalChunks parses above zero. The progress
     * bar runs from zero to totalChunks and shows how many chunks have been released. Claim Now
     * splits into a scratch variant and a plain one, CHUNK shows a locked card with a countdown to
     * the next chunk, and Expired and Claimed show the amount on a greyed card. Taps on the button
     * or the container act only when the status captured at bind time is Claim Now.
     */
    public final void bindChunkVoucher(VoucherViewHolder holder, int position) {
        try {
            holder.hideCardLayouts();
            VoucherDataModel gvData = vouchers.get(position);

            String voucher_status = gvData.getVoucherStatus();
            // totalChunks is read from the public field, not through the getter. The maximum is
            // set first, so the progress set next is measured against it.
            holder.chunkProgressBar.setMax(Integer.parseInt(gvData.totalChunks));
            // Progress counts chunks already released: totalChunks "5" and remainingChunks "2"
            // give 3 out of 5. A non-numeric value in either field throws and is logged after the
            // containers have been hidden.
            int chunkCnt = Integer.parseInt(gvData.totalChunks) - Integer.parseInt(gvData.remainingChunks);
            holder.chunkProgressBar.setProgress(chunkCnt);
            // The blast image starts hidden on every bind; only the scratch Claim Now branch shows
            // it.
            holder.chunkBlastImage.setVisibility(View.GONE);
            // On OEM builds the secondary progress is set to 100. ProgressBar clamps it to the
            // maximum, so with totalChunks 5 it becomes 5 and fills the bar behind the primary
            // progress.
            if (AppHelper.getInstance().isOemBuild())
                holder.chunkProgressBar.setSecondaryProgress(100);


            FontManager.getInstance().applyFont(context, holder.chunkClaimButton, 3);
            FontManager.getInstance().applyFont(context, holder.chunkWinAmountText, 3);
            FontManager.getInstance().applyFont(context, holder.chunkRupeeText, 2);


            // Scratch Claim Now vouchers show the scratch gift icon, the remaining-chunk texts and
            // the blast image instead of the amount and the button. The visibility flag is
            // compared ignoring case.
            if (voucher_status.equalsIgnoreCase("Claim Now") && gvData.getVoucherVisibility().equalsIgnoreCase("SCRATCH")) {
                try {
                    holder.chunksContainer.setVisibility(View.VISIBLE);
                    holder.chunksMainLayout.setBackgroundResource(DrawableIds.pf_gv_chunk_unlocked);

                    holder.chunksLockIcon.setVisibility(View.VISIBLE);
                    holder.chunksLockIcon.setBackgroundResource(DrawableIds.pf_gv_unlock);

                    holder.chunkClaimButton.setVisibility(View.GONE);
                    holder.chunksExpireText.setVisibility(View.VISIBLE);
                    holder.chunksAmountLayout.setVisibility(View.GONE);
                    holder.chunksComingText.setVisibility(View.VISIBLE);
                    holder.chunksComingText.setTextColor(context.getResources().getColor(ColorResources.pf_coming_way_color_tv));
                    // The remaining count is compared as text, so only the exact string "0" clears
                    // both texts. A count of "2" gives "2 " followed by the pf_gv_chunk_more
                    // string.
                    if (!gvData.getRemainingChunks().equals("0")) {
                        holder.chunksNumberText.setText(gvData.getRemainingChunks() + " " + context.getResources().getString(StringResources2.pf_gv_chunk_more));
                        holder.chunksComingText.setText(context.getResources().getString(StringResources2.pf_gv_onway));
                    } else {
                        holder.chunksNumberText.setText("");
                        holder.chunksComingText.setText("");
                    }
                    holder.chunksNumberText.setVisibility(View.VISIBLE);
                    holder.chunkProgressBar.setVisibility(View.VISIBLE);
                    holder.chunkGiftIcon.setBackgroundResource(DrawableIds.pf_gv_scratch);
                    holder.chunksGiftLayout.setVisibility(View.VISIBLE);
                    holder.chunkBlastImage.setVisibility(View.VISIBLE);
                    holder.chunksExpireText.setTextColor(context.getResources().getColor(ColorResources.pf_tourney_color));
                    // The expiry line for this state is formatted through
                    // AppHelper.formatVoucherDate and coloured with the tourney colour.
                    holder.chunksExpireText.setText("Expires: " + com.a23.games.common.AppHelper.getInstance().formatVoucherDate(gvData.getVoucherExpiryDate()));

                } catch (Exception e) {
                    com.a23.games.common.AppHelper.getInstance().logException(context, e);
                }
            }
            else if (voucher_status.equalsIgnoreCase("Claim Now")) {

                // Plain Claim Now shows the amount and a green button. The remaining count moves
                // into the coming text, and the number text and gift layout are hidden.
                try {
                    holder.chunksContainer.setVisibility(View.VISIBLE);
                    holder.chunksMainLayout.setBackgroundResource(DrawableIds.pf_gv_chunk_unlocked);

                    holder.chunksLockIcon.setVisibility(View.VISIBLE);
                    holder.chunksLockIcon.setBackgroundResource(DrawableIds.pf_gv_unlock);

                    holder.chunkClaimButton.setVisibility(View.VISIBLE);
                    holder.chunkClaimButton.setBackgroundResource(DrawableIds.pf_confirm_otp_btn_green);
                    holder.chunkClaimButton.setTextColor(context.getResources().getColor(ColorResources.pf_common_button_text_color));
                    holder.chunksExpireText.setTextColor(context.getResources().getColor(ColorResources.pf_tourney_color));
                    holder.chunksExpireText.setVisibility(View.VISIBLE);
                    holder.chunksAmountLayout.setVisibility(View.VISIBLE);

                    holder.chunkRupeeText.setTextColor(context.getResources().getColor(ColorResources.gv_winning_amount_color_tv));
                    holder.chunkWinAmountText.setTextColor(context.getResources().getColor(ColorResources.gv_winning_amount_color_tv));
                    // The amount goes into the view before adjustTextSizes measures its length.
                    holder.chunkWinAmountText.setText(gvData.getVoucherAmount());
                    adjustTextSizes(holder.chunkWinAmountText, holder.chunkRupeeText);
                    if (!gvData.getRemainingChunks().equals("0")) {
                        // For remainingChunks "3" this reads "3 more surprise(s) on the way"; "0"
                        // clears the text.
                        holder.chunksComingText.setText(gvData.getRemainingChunks() + " more surprise(s) on the way");
                    } else {
                        holder.chunksComingText.setText("");
                    }
                    holder.chunksComingText.setTextColor(context.getResources().getColor(ColorResources.pf_chunks_info_color_tv));
                    holder.chunksNumberText.setTextColor(context.getResources().getColor(ColorResources.pf_chunks_number_color_tv));
                    holder.chunksNumberText.setVisibility(View.GONE);
                    holder.chunksGiftLayout.setVisibility(View.GONE);
                    holder.chunkProgressBar.setVisibility(View.VISIBLE);
                    holder.chunksExpireLayout.setVisibility(View.GONE);
                    holder.chunksExpireText.setTextColor(context.getResources().getColor(ColorResources.pf_tourney_color));
                    holder.chunksExpireText.setText("Expires: " + com.a23.games.common.AppHelper.getInstance().formatVoucherDate(gvData.getVoucherExpiryDate()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            else if (voucher_status.equalsIgnoreCase("CHUNK")) {

                // CHUNK is the waiting state: locked background and icon, a disabled grey button,
                // and the expiry line reused to show when the next chunk arrives.
                try {
                    holder.chunksContainer.setVisibility(View.VISIBLE);
                    holder.chunksMainLayout.setBackgroundResource(DrawableIds.pf_gv_chunk_locked);

                    holder.chunksLockIcon.setVisibility(View.VISIBLE);
                    holder.chunksLockIcon.setBackgroundResource(DrawableIds.pf_gv_lock);

                    holder.chunkClaimButton.setBackgroundResource(DrawableIds.pf_gv_cliam_grey);
                    holder.chunkClaimButton.setTextColor(context.getResources().getColor(ColorResources.gv_tourned_claim_btn_locked_color_tv));
                    holder.chunkClaimButton.setClickable(false);
                    holder.chunkClaimButton.setEnabled(false);

                    holder.chunksExpireText.setTextColor(context.getResources().getColor(ColorResources.gv_tourned_locked_expire_color_tv));
                    holder.chunksExpireText.setVisibility(View.VISIBLE);

                    // getNextVoucherText is called up to three times for the same date. When its
                    // text contains the phrase "Next Voucher available in", the part after the
                    // first colon is trimmed, parsed as a long and passed to startVoucherCountdown
                    // together with the expiry view. For text such as "Next Voucher available in:
                    // 3600" that value is 3600. Otherwise the text is shown unchanged.
                    if (com.a23.games.common.AppHelper.getInstance().getNextVoucherText(gvData.getNextChunkAvailableDate()).toString().contains("Next Voucher available in")) {
                        // Text without a colon has no second element and throws here, and a
                        // non-numeric remainder throws in parseLong. Either way, this branch's
                        // catch prints the exception and the rest of the branch is skipped.
                        String[] arr = com.a23.games.common.AppHelper.getInstance().getNextVoucherText(gvData.getNextChunkAvailableDate()).toString().split(":");
                        com.a23.games.common.AppHelper.getInstance().startVoucherCountdown(Long.parseLong(arr[1].trim()), holder.chunksExpireText);

                    } else {
                        holder.chunksExpireText.setText("" + com.a23.games.common.AppHelper.getInstance().getNextVoucherText(gvData.getNextChunkAvailableDate()));

                    }

                    FontManager.getInstance().applyFont(context, holder.chunksExpireText, 1);

                    holder.chunksAmountLayout.setVisibility(View.GONE);
                    if (!gvData.getRemainingChunks().equals("0")) {
                        // For remainingChunks "4" this shows "4 More"; "0" leaves the view empty.
                        holder.chunksNumberText.setText(gvData.getRemainingChunks() + " More");
                    } else {
                        holder.chunksNumberText.setText("");
                    }
                    holder.chunksNumberText.setTextColor(context.getResources().getColor(ColorResources.pf_chunks_number_color_tv));
                    holder.chunksNumberText.setVisibility(View.VISIBLE);
                    holder.chunksGiftLayout.setVisibility(View.VISIBLE);
                    holder.chunkProgressBar.setVisibility(View.VISIBLE);

                    // The coming text comes from a string resource in this state, unlike the Claim
                    // Now branch, which builds it from the remaining count.
                    holder.chunksComingText.setText("" + context.getResources().getString(StringResources2.pf_gv_comming_on_the_way));

                    holder.chunksExpireLayout.setVisibility(View.GONE);
                    holder.chunksComingText.setTextColor(context.getResources().getColor(ColorResources.pf_chunks_info_color_tv));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            else if (voucher_status.equalsIgnoreCase("Expired")) {

                // Expired shows a greyed card with the amount, the expired progress drawable and
                // the overlay on top. The button's setClickable is turned off but the button stays
                // enabled, and the listener ignores the tap anyway because the status is not Claim
                // Now.
                try {
                    holder.chunksContainer.setVisibility(View.VISIBLE);
                    holder.chunksMainLayout.setBackgroundResource(DrawableIds.expired_gv_bg);

                    holder.chunksLockIcon.setVisibility(View.INVISIBLE);
                    holder.chunkClaimButton.setBackgroundResource(DrawableIds.pf_gv_cliamed_grey);
                    holder.chunkClaimButton.setTextColor(context.getResources().getColor(ColorResources.gv_claimed_expired_btn_color_tv));
                    holder.chunkClaimButton.setClickable(false);
                    holder.chunksExpireText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_expired_color_tv));
                    // The expiry date is shown under the label Available, and a null result from
                    // formatDisplayDate shows as "Available: null".
                    String formattedDate = formatDisplayDate(gvData.getVoucherExpiryDate());
                    holder.chunksExpireText.setText("Available: " + formattedDate);
                    holder.chunksAmountLayout.setVisibility(View.VISIBLE);
                    holder.chunkRupeeText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_expired_color_tv));
                    holder.chunkWinAmountText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_expired_color_tv));
                    holder.chunkWinAmountText.setText(gvData.getVoucherAmount());
                    adjustTextSizes(holder.chunkWinAmountText, holder.chunkRupeeText);
                    holder.chunksNumberText.setVisibility(View.GONE);
                    holder.chunksGiftLayout.setVisibility(View.GONE);
                    holder.chunkProgressBar.setProgressDrawable(context.getResources().getDrawable(DrawableIds.pf_gv_progress_expired));
                    holder.chunkProgressBar.setVisibility(View.VISIBLE);
                    holder.chunksComingText.setVisibility(View.INVISIBLE);
                    holder.chunkClaimButton.setText("Claim");
                    holder.chunksExpireText.setVisibility(View.VISIBLE);
                    holder.chunksExpireLayout.setVisibility(View.VISIBLE);
                    holder.chunksExpireLayout.bringToFront();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            else if (voucher_status.equalsIgnoreCase("Claimed")) {

                // Claimed shows the amount on the claimed background with the claim date. The
                // button is made clickable, but the listener acts only for Claim Now.
                try {
                    holder.chunksContainer.setVisibility(View.VISIBLE);
                    holder.chunksMainLayout.setBackgroundResource(DrawableIds.pf_gv_cliam_bg);

                    holder.chunksLockIcon.setVisibility(View.INVISIBLE);
                    holder.chunkClaimButton.setBackgroundResource(DrawableIds.pf_gv_cliamed_grey);
                    holder.chunkClaimButton.setClickable(true);
                    holder.chunkClaimButton.setTextColor(context.getResources().getColor(ColorResources.gv_claimed_btn_color_tv));
                    holder.chunksExpireText.setTextColor(context.getResources().getColor(ColorResources.gv_expire_color_tv_claimed));
                    FontManager.getInstance().applyFont(context, holder.chunksExpireText, 2);
                    holder.chunkClaimButton.setText("" + context.getResources().getString(StringResources2.pf_gv_claimed));
                    holder.chunksAmountLayout.setVisibility(View.VISIBLE);
                    holder.chunkRupeeText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_chunk_text_color));
                    holder.chunkWinAmountText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_chunk_text_color));
                    holder.chunksNumberText.setVisibility(View.GONE);
                    holder.chunksGiftLayout.setVisibility(View.GONE);
                    holder.chunkProgressBar.setVisibility(View.VISIBLE);
                    holder.chunksComingText.setVisibility(View.INVISIBLE);
                    holder.chunkWinAmountText.setText(gvData.getVoucherAmount());
                    adjustTextSizes(holder.chunkWinAmountText, holder.chunkRupeeText);
                    holder.chunksExpireText.setVisibility(View.VISIBLE);
                    String formattedDate = formatDisplayDate(gvData.getVoucherClaimedDate());
                    holder.chunksExpireText.setText("Claimed: " + formattedDate);
                    holder.chunksExpireLayout.setVisibility(View.GONE);
                    // Claimed cards use the same expired progress drawable as Expired cards.
                    holder.chunkProgressBar.setProgressDrawable(context.getResources().getDrawable(DrawableIds.pf_gv_progress_expired));
                    FontManager.getInstance().applyFont(context, holder.chunksExpireText, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Both chunk listeners test voucher_status, the value captured when this row was
            // bound. A status change in the model affects taps only after the row is bound again.
            holder.chunkClaimButton.setOnClickListener(new SafeClickListener2(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        if (voucher_status.equalsIgnoreCase("Claim Now")) {
                            if (com.a23.games.common.AppDataContainer.getInstance().getAccessConfig() != null && !com.a23.games.common.AppDataContainer.getInstance().getAccessConfig().isAccessAllowed()) {
                                String features = Constants.getFeatureUnavailableMessage();
                                MessageDialog messageDialog = new MessageDialog(context,
                                        context.getResources().getString(StringResources2.pf_access_restricted),
                                        features,
                                        context.getResources().getString(StringResources2.pf_pl_okay));
                                com.a23.games.common.AppDataContainer.getInstance().showMessageDialog(messageDialog);
                                return;
                            }
                            if (CommunicationHandler.getInstance().handlePushToKyc(context, "GiftVouchers"))
                                return;
                            // Only the exact text "true" counts as a verified mobile number. A
                            // null profile or any other value shows the verify dialog.
                            if (AppDataContainer.getInstance().getUserProfile() != null && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getMobileVerified())) {
                                // Scratch vouchers open ScratchCardDialog. Other vouchers open
                                // GiftVoucherDialog only if the model's status, read at tap time,
                                // is still Claim Now.
                                if (gvData.getVoucherVisibility().equalsIgnoreCase("SCRATCH")) {
                                    try {
                                        AppDataContainer.getInstance().setSelectedVoucher(vouchers.get(position));
                                        AppDataContainer.getInstance().showScratchCardDialog(
                                                new ScratchCardDialog(context, ""));
                                    } catch (Exception e2) {
                                        com.a23.games.common.AppHelper.getInstance().logException(context, e2);
                                    }
                                } else if (gvData.getVoucherStatus().equalsIgnoreCase("Claim Now")) {
                                    try {
                                        AppDataContainer.getInstance().setSelectedVoucher(vouchers.get(position));
                                        AppDataContainer.getInstance().showGiftVoucherDialog(new GiftVoucherDialog(context, ""));
                                    } catch (Exception e2) {
                                        com.a23.games.common.AppHelper.getInstance().logException(context, e2);
                                    }
                                }
                            } else {
                                MessageDialog messageDialog = new MessageDialog(context,
                                        context.getResources().getString(StringResources2.pf_verify),
                                        context.getResources().getString(StringResources2.pf_gv_mobile_verify),
                                        context.getResources().getString(StringResources2.pf_verify)
                                        );
                                AppDataContainer.getInstance().showMessageDialog(messageDialog);
                            }
                        }
                    } catch (Exception e) {
                        com.a23.games.common.AppHelper.getInstance().logException(context, e);
                    }
                }
            });
            // Repeats the button's logic for a tap on the whole card, but without a try block. An
            // exception therefore leaves onSafeClick, which is declared to throw, and what happens
            // next depends on SafeClickListener2.
            holder.chunksContainer.setOnClickListener(new SafeClickListener2(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    if (voucher_status.equalsIgnoreCase("Claim Now")) {
                        if (com.a23.games.common.AppDataContainer.getInstance().getAccessConfig() != null && !com.a23.games.common.AppDataContainer.getInstance().getAccessConfig().isAccessAllowed()) {
                            String features = Constants.getFeatureUnavailableMessage();
                            MessageDialog messageDialog = new MessageDialog(context,
                                    context.getResources().getString(StringResources2.pf_access_restricted),
                                    features,
                                    context.getResources().getString(StringResources2.pf_pl_okay));
                            com.a23.games.common.AppDataContainer.getInstance().showMessageDialog(messageDialog);
                            return;
                        }
                        if (CommunicationHandler.getInstance().handlePushToKyc(context, "GiftVouchers"))
                            return;
                        if (AppDataContainer.getInstance().getUserProfile() != null && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getMobileVerified())) {
                            if (gvData.getVoucherVisibility().equalsIgnoreCase("SCRATCH")) {
                                try {
                                    AppDataContainer.getInstance().setSelectedVoucher(vouchers.get(position));
                                    AppDataContainer.getInstance().showScratchCardDialog(
                                            new ScratchCardDialog(context, ""));
                                } catch (Exception e2) {
                                    com.a23.games.common.AppHelper.getInstance().logException(context, e2);
                                }
                            } else if (gvData.getVoucherStatus().equalsIgnoreCase("Claim Now")) {
                                try {
                                    AppDataContainer.getInstance().setSelectedVoucher(vouchers.get(position));
                                    AppDataContainer.getInstance().showGiftVoucherDialog(new GiftVoucherDialog(context, ""));
                                } catch (Exception e2) {
                                    com.a23.games.common.AppHelper.getInstance().logException(context, e2);
                                }
                            }
                        } else {
                            MessageDialog messageDialog = new MessageDialog(context,
                                    context.getResources().getString(StringResources2.pf_verify),
                                    context.getResources().getString(StringResources2.pf_gv_mobile_verify),
                                    context.getResources().getString(StringResources2.pf_verify)
                                    );
                            AppDataContainer.getInstance().showMessageDialog(messageDialog);
                        }
                    }
                }


            });

        } catch (Exception e) {
            // Logs any failure in the bind itself. Views set before the failure keep their new
            // state.
            com.a23.games.common.AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Binds the third-party card. Every state puts the rupee symbol and the amount in the win
     * amount view and hides the separate rupee view, and the site-name view carries the
     * third-party bonus code. Claim Now and Unlocked enable the card. Taps then copy the voucher
     * code to the clipboard before the gift voucher dialog opens.
     */
    public final void bindThirdPartyVoucher(VoucherViewHolder holder, int position) {

        try {
            holder.hideCardLayouts();
            VoucherDataModel gvData = vouchers.get(position);
            String voucher_status = gvData.getVoucherStatus();

            // Set before the status branches, so every state starts with the bonus code in this
            // view; Locked then hides it.
            holder.thirdPartySiteNameText.setText(gvData.getThirdPartyBonusCode());
            holder.thirdPartyRupeeText.setVisibility(View.VISIBLE);
            // Both views are made visible first. Every status branch hides the rupee view again,
            // and a status matching no branch leaves them visible inside a hidden container.
            holder.thirdPartyWinAmountText.setVisibility(View.VISIBLE);
            FontManager.getInstance().applyFont(context, holder.thirdPartyClaimButton, 3);

            if (voucher_status.equalsIgnoreCase("Unlocked")) {
                try {
                    // Unlocked shows the expiry date from formatDisplayDate and the green button,
                    // and keeps the site name in its unlocked colour.
                    String formattedDate = formatDisplayDate(gvData.getVoucherExpiryDate());
                    holder.thirdPartyExpireText.setText("Expires: " + formattedDate);

                    holder.thirdPartyContainer.setVisibility(View.VISIBLE);
                    holder.thirdPartyGridLayout.setBackgroundResource(DrawableIds.pf_gv_thirdparty_bg_unlocked);

                    holder.thirdPartyLockIcon.setVisibility(View.VISIBLE);
                    holder.thirdPartyLockIcon.setBackgroundResource(DrawableIds.pf_gv_unlock);


                    holder.thirdPartyClaimButton.setBackgroundResource(DrawableIds.pf_confirm_otp_btn_green);

                    holder.thirdPartyShoppingText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_thirdparty_shopping_color_tv));
                    holder.thirdPartySiteNameText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_thirdparty_sitename_color_tv));
                    holder.thirdPartyExpireText.setTextColor(context.getResources().getColor(ColorResources.pf_tourney_color));
                    holder.thirdPartyRupeeText.setVisibility(View.GONE);

                    String winAmount = "" + gvData.getVoucherAmount();
                    holder.thirdPartyWinAmountText.setText(context.getResources().getString(StringResources2.rupeeSymbol) + winAmount);

                    // Amounts longer than 7 characters, such as "12345678", shrink to the _12sdp
                    // size in pixels minus an eighth of the current size. The cast applies to the
                    // current size before the division: with _12sdp at 36 px and a current size of
                    // 48 px, 48 / 8.0 is 6 and the new size is 30 px. Shorter amounts keep the
                    // view's existing size.
                    if (winAmount != null && winAmount.length() > 7) {
                        holder.thirdPartyWinAmountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) context.getResources().getDimension(DimenIds._12sdp) - (int) holder.thirdPartyWinAmountText.getTextSize() / 8.0f);
                    }

                    holder.thirdPartyClaimButton.setTextColor(context.getResources().getColor(ColorResources.pf_common_button_text_color));
                    holder.thirdPartyExpireLayout.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            else if (voucher_status.equalsIgnoreCase("Locked")) {
                // Locked first writes the expiry date, then replaces it with the available date a
                // few statements later. It also hides the site name.
                try {
                    String formattedDate = formatDisplayDate(gvData.getVoucherExpiryDate());
                    holder.thirdPartyExpireText.setText("Expires: " + formattedDate);


                    holder.thirdPartyContainer.setVisibility(View.VISIBLE);

                    holder.thirdPartyExpireText.setText(TextUtils.concat("Available: ", com.a23.games.common.AppHelper.getInstance().formatVoucherDate(gvData.getVoucherAvailableDate())));


                    holder.thirdPartyGridLayout.setBackgroundResource(DrawableIds.pf_gv_thirdparty_bg_locked);
                    holder.thirdPartyLockIcon.setVisibility(View.VISIBLE);
                    holder.thirdPartyLockIcon.setBackgroundResource(DrawableIds.pf_gv_lock);

                    holder.thirdPartyClaimButton.setBackgroundResource(DrawableIds.pf_gv_cliam_grey);
                    // The button is disabled here, and the click-state block below disables it
                    // again for every status except Claim Now and Unlocked.
                    holder.thirdPartyClaimButton.setClickable(false);
                    holder.thirdPartyClaimButton.setEnabled(false);
                    holder.thirdPartyRupeeText.setVisibility(View.GONE);

                    String winAmount = "" + gvData.getVoucherAmount();
                    holder.thirdPartyWinAmountText.setText(context.getResources().getString(StringResources2.rupeeSymbol) + winAmount);

                    if (winAmount != null && winAmount.length() > 7) {
                        holder.thirdPartyWinAmountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) context.getResources().getDimension(DimenIds._12sdp) - (int) holder.thirdPartyWinAmountText.getTextSize() / 8.0f);
                    }

                    holder.thirdPartyWinAmountText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_thirdparty_winamount_locked_color_tv));

                    holder.thirdPartyShoppingText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_thirdparty_shopping_locked_color_tv));

                    holder.thirdPartySiteNameText.setTextColor(context.getResources().getColor(ColorResources.pf_text_gv_color));
                    holder.thirdPartyExpireText.setTextColor(context.getResources().getColor(ColorResources.pf_tourney_color));
                    holder.thirdPartyClaimButton.setTextColor(context.getResources().getColor(ColorResources.gv_tourned_claim_btn_locked_color_tv));

                    holder.thirdPartyExpireLayout.setVisibility(View.GONE);
                    holder.thirdPartySiteNameText.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            else if (voucher_status.equalsIgnoreCase("Expired")) {
                // Expired uses the expired background and colour, shows the overlay above the
                // card, and makes the site name visible again.
                try {

                    String formattedDate = formatDisplayDate(gvData.getVoucherExpiryDate());
                    holder.thirdPartyExpireText.setText("Available: " + formattedDate);

                    holder.thirdPartyContainer.setVisibility(View.VISIBLE);
                    holder.thirdPartyGridLayout.setBackgroundResource(DrawableIds.expired_gv_bg);

                    holder.thirdPartyLockIcon.setVisibility(View.INVISIBLE);

                    holder.thirdPartyClaimButton.setBackgroundResource(DrawableIds.pf_gv_cliamed_grey);
                    holder.thirdPartyClaimButton.setClickable(false);
                    holder.thirdPartyClaimButton.setEnabled(false);
                    holder.thirdPartyRupeeText.setVisibility(View.GONE);

                    String winAmount = "" + gvData.getVoucherAmount();
                    holder.thirdPartyWinAmountText.setText(context.getResources().getString(StringResources2.rupeeSymbol) + winAmount);

                    if (winAmount != null && winAmount.length() > 7) {
                        holder.thirdPartyWinAmountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) context.getResources().getDimension(DimenIds._12sdp) - (int) holder.thirdPartyWinAmountText.getTextSize() / 8.0f);
                    }

                    holder.thirdPartyRupeeText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_expired_color_tv));
                    holder.thirdPartyWinAmountText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_expired_color_tv));
                    holder.thirdPartyShoppingText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_expired_color_tv));
                    holder.thirdPartyExpireText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_expired_color_tv));
                    holder.thirdPartySiteNameText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_expired_color_tv));
                    holder.thirdPartyClaimButton.setTextColor(context.getResources().getColor(ColorResources.gv_amount_expired_color_tv));

                    holder.thirdPartyExpireLayout.setVisibility(View.VISIBLE);
                    holder.thirdPartyExpireLayout.bringToFront();
                    holder.thirdPartySiteNameText.setVisibility(View.VISIBLE);
                    holder.thirdPartyShoppingText.setTextColor(Color.parseColor(""));
                    holder.thirdPartyShoppingText.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            else if (voucher_status.equalsIgnoreCase("Claimed")) {
                // Claimed shows the expiry date, not the claim date, under the Expires label,
                // together with the claimed button text and "Voucher Code: " followed by the code.
                try {
                    String formattedDate = formatDisplayDate(gvData.getVoucherExpiryDate());

                    holder.thirdPartyExpireText.setText("Expires: " + formattedDate);

                    holder.thirdPartyContainer.setVisibility(View.VISIBLE);
                    holder.thirdPartyGridLayout.setBackgroundResource(DrawableIds.pf_gv_cliam_bg);

                    holder.thirdPartyLockIcon.setVisibility(View.INVISIBLE);

                    holder.thirdPartyClaimButton.setBackgroundResource(DrawableIds.pf_gv_cliamed_grey);
                    holder.thirdPartyClaimButton.setClickable(false);
                    holder.thirdPartyClaimButton.setEnabled(false);
                    holder.thirdPartyRupeeText.setVisibility(View.GONE);

                    String winAmount = "" + gvData.getVoucherAmount();
                    holder.thirdPartyWinAmountText.setText(context.getResources().getString(StringResources2.rupeeSymbol) + winAmount);

                    if (winAmount != null && winAmount.length() > 7) {
                        holder.thirdPartyWinAmountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) context.getResources().getDimension(DimenIds._12sdp) - (int) holder.thirdPartyWinAmountText.getTextSize() / 8.0f);
                    }

                    holder.thirdPartyWinAmountText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_thirdparty_winamount_claimed_color_tv));
                    holder.thirdPartyExpireText.setTextColor(context.getResources().getColor(ColorResources.gv_expire_color_tv_claimed));
                    holder.thirdPartyClaimButton.setTextColor(context.getResources().getColor(ColorResources.gv_claimed_btn_color_tv));

                    holder.thirdPartyClaimButton.setText("" + context.getResources().getString(StringResources2.pf_gv_claimed));
                    holder.thirdPartyExpireLayout.setVisibility(View.GONE);
                    // The site name is reset to the bonus code, the same value written before the
                    // branches.
                    holder.thirdPartySiteNameText.setText(gvData.getThirdPartyBonusCode());
                    holder.thirdPartyShoppingText.setText("Voucher Code: " + gvData.getVoucherCode());
                    holder.thirdPartySiteNameText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_thirdparty_sitename_claimed_color_tv));
                    holder.thirdPartyShoppingText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_thirdparty_shopping_claimed_color_tv));

                    FontManager.getInstance().applyFont(context, holder.thirdPartyExpireText, 2);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            else if (voucher_status.equalsIgnoreCase("Claim Now")) {
                // Claim Now shows the code after "Code: " and labels the button Claim. The site
                // name and amount share the claimnow colour.
                com.a23.games.common.AppHelper.getInstance().logDebug("VoucherStatus:::", "CLIAM");
                try {
                    String formattedDate = com.a23.games.common.AppHelper.getInstance().formatVoucherDate(gvData.getVoucherExpiryDate());

                    holder.thirdPartyExpireText.setText("Expires: " + formattedDate);

                    holder.thirdPartyContainer.setVisibility(View.VISIBLE);
                    holder.thirdPartyGridLayout.setBackgroundResource(DrawableIds.pf_gv_thirdparty_bg_unlocked);
                    holder.thirdPartyLockIcon.setVisibility(View.VISIBLE);
                    holder.thirdPartyLockIcon.setBackgroundResource(DrawableIds.pf_gv_unlock);
                    holder.thirdPartyClaimButton.setBackgroundResource(DrawableIds.pf_confirm_otp_btn_green);
                    holder.thirdPartyRupeeText.setTextColor(context.getResources().getColor(ColorResources.pf_tourney_color));
                    holder.thirdPartyRupeeText.setVisibility(View.GONE);
                    holder.thirdPartySiteNameText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_thirdparty_sitename_claimnow_color_tv));
                    holder.thirdPartyExpireText.setTextColor(context.getResources().getColor(ColorResources.pf_tourney_color));

                    String winAmount = "" + gvData.getVoucherAmount();
                    holder.thirdPartyWinAmountText.setText(context.getResources().getString(StringResources2.rupeeSymbol) + winAmount);

                    if (winAmount != null && winAmount.length() > 7) {
                        holder.thirdPartyWinAmountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) context.getResources().getDimension(DimenIds._12sdp) - (int) holder.thirdPartyWinAmountText.getTextSize() / 8.0f);
                    }


                    holder.thirdPartyClaimButton.setTextColor(context.getResources().getColor(ColorResources.pf_common_button_text_color));
                    holder.thirdPartyClaimButton.setText("Claim");
                    holder.thirdPartyShoppingText.setText("Code: " + gvData.getVoucherCode());
                    holder.thirdPartyExpireLayout.setVisibility(View.GONE);
                    holder.thirdPartySiteNameText.setText(gvData.getThirdPartyBonusCode());
                    holder.thirdPartyWinAmountText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_thirdparty_sitename_claimnow_color_tv));
                    holder.thirdPartySiteNameText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_thirdparty_sitename_claimnow_color_tv));


                    holder.thirdPartyShoppingText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_thirdparty_shopping_claimnow_color_tv));
                    // Claim Now is the only third-party state that restyles the site name, rupee,
                    // amount and shopping text fonts.
                    FontManager.getInstance().applyFont(context, holder.thirdPartySiteNameText, 3);
                    FontManager.getInstance().applyFont(context, holder.thirdPartyRupeeText, 2);
                    FontManager.getInstance().applyFont(context, holder.thirdPartyWinAmountText, 2);
                    FontManager.getInstance().applyFont(context, holder.thirdPartyShoppingText, 2);

                } catch (Exception e) {
                    e.printStackTrace();

                }

            }

            // Clickable and enabled are switched together on the button and the container, so both
            // listeners fire only in Claim Now and Unlocked.
            if (voucher_status.equalsIgnoreCase("Claim Now") || voucher_status.equalsIgnoreCase("Unlocked")) {
                holder.thirdPartyClaimButton.setClickable(true);
                holder.thirdPartyClaimButton.setEnabled(true);
                holder.thirdPartyContainer.setEnabled(true);
                holder.thirdPartyContainer.setClickable(true);
            } else {
                holder.thirdPartyClaimButton.setClickable(false);
                holder.thirdPartyClaimButton.setEnabled(false);
                holder.thirdPartyContainer.setEnabled(false);
                holder.thirdPartyContainer.setClickable(false);
            }
            // Unlike the other cards, the mobile check here blocks only an explicit "false". A
            // null profile, or any other value, goes on to copy the voucher code and open the
            // dialog.
            holder.thirdPartyContainer.setOnClickListener(new SafeClickListener2(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        if (com.a23.games.common.AppDataContainer.getInstance().getAccessConfig() != null && !com.a23.games.common.AppDataContainer.getInstance().getAccessConfig().isAccessAllowed()) {
                            String features = Constants.getFeatureUnavailableMessage();
                            MessageDialog messageDialog = new MessageDialog(context,
                                    context.getResources().getString(StringResources2.pf_access_restricted),
                                    features,
                                    context.getResources().getString(StringResources2.pf_pl_okay));
                            com.a23.games.common.AppDataContainer.getInstance().showMessageDialog(messageDialog);
                            return;
                        }
                        if (CommunicationHandler.getInstance().handlePushToKyc(context, "GiftVouchers"))
                            return;
                        if (AppDataContainer.getInstance().getUserProfile() != null && "false".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getMobileVerified())) {
                            MessageDialog messageDialog = new MessageDialog(context,
                                    context.getResources().getString(StringResources2.pf_verify),
                                    context.getResources().getString(StringResources2.pf_gv_mobile_verify),
                                    context.getResources().getString(StringResources2.pf_verify)
                                   );
                            AppDataContainer.getInstance().showMessageDialog(messageDialog);
                        } else {
                            com.a23.games.common.AppHelper.getInstance().logDebug("gv_thirdparty_cliam_btn::", gvData.getThirdPartyLinkType());
                            // The code is copied to the clipboard before the voucher is selected
                            // and the dialog opens.
                            AppHelper.getInstance().copyToClipboard(context, gvData.getVoucherCode());
                            AppDataContainer.getInstance().setSelectedVoucher(vouchers.get(position));
                            AppDataContainer.getInstance().showGiftVoucherDialog(new GiftVoucherDialog(context, ""));
                        }
                    } catch (Exception e) {
                        com.a23.games.common.AppHelper.getInstance().logException(context, e);
                    }

                }
            });
            // The button listener repeats the container listener's steps in the same order.
            holder.thirdPartyClaimButton.setOnClickListener(new SafeClickListener2(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        if (com.a23.games.common.AppDataContainer.getInstance().getAccessConfig() != null && !com.a23.games.common.AppDataContainer.getInstance().getAccessConfig().isAccessAllowed()) {
                            String features = Constants.getFeatureUnavailableMessage();
                            MessageDialog messageDialog = new MessageDialog(context,
                                    context.getResources().getString(StringResources2.pf_access_restricted),
                                    features,
                                    context.getResources().getString(StringResources2.pf_pl_okay));
                            com.a23.games.common.AppDataContainer.getInstance().showMessageDialog(messageDialog);
                            return;
                        }
                        if (CommunicationHandler.getInstance().handlePushToKyc(context, "GiftVouchers"))
                            return;
                        if (AppDataContainer.getInstance().getUserProfile() != null && "false".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getMobileVerified())) {
                            MessageDialog messageDialog = new MessageDialog(context,
                                    context.getResources().getString(StringResources2.pf_verify),
                                    context.getResources().getString(StringResources2.pf_gv_mobile_verify),
                                    context.getResources().getString(StringResources2.pf_verify)
                                   );
                            AppDataContainer.getInstance().showMessageDialog(messageDialog);
                        } else {
                            com.a23.games.common.AppHelper.getInstance().logDebug("gv_thirdparty_cliam_btn::", gvData.getThirdPartyLinkType());
                            AppHelper.getInstance().copyToClipboard(context, gvData.getVoucherCode());
                            AppDataContainer.getInstance().setSelectedVoucher(vouchers.get(position));
                            AppDataContainer.getInstance().showGiftVoucherDialog(new GiftVoucherDialog(context, ""));
                        }
                    } catch (Exception e) {
                        com.a23.games.common.AppHelper.getInstance().logException(context, e);
                    }

                }
            });


        } catch (Exception e) {
            com.a23.games.common.AppHelper.getInstance().logException(context, e);
        }

    }

    /**
     * Binds the tourney card: the tourney name or id, the voucher code, the dates and the styling
     * for each state. Claim Now and Unlocked enable both the button and the card. Both taps store
     * the voucher in the shared container before the mobile check, so the selection stays set even
     * when the verify dialog appears.
     */
    public final void bindTourneyVoucher(VoucherViewHolder holder, int position) {

        try {
            holder.hideCardLayouts();
            VoucherDataModel gvData = vouchers.get(position);

            String voucher_status = gvData.getVoucherStatus();


            FontManager.getInstance().applyFont(context, holder.tourneyClaimButton, 3);

            // Falls back to the tourney id when no tourney name is set
            if (gvData.getTourneyName() != null && !"".equals(gvData.getTourneyName())) {
                holder.tourneyIdText.setText("" + gvData.getTourneyName());

            } else {
                holder.tourneyIdText.setText("" + gvData.getTourneyId());
            }

            // The code text is set once, before the branches, so every state shows it.
            holder.tourneyIdValueText.setText("" + gvData.getVoucherCode());

            // Unlocked shows the expiry date from formatDisplayDate, the unlocked background and
            // the green button.
            if (voucher_status.equalsIgnoreCase("Unlocked")) {
                try {
                    String formattedDate = formatDisplayDate(gvData.getVoucherExpiryDate());
                    holder.tourneyExpireText.setText("Expires: " + formattedDate);

                    holder.tourneyContainer.setVisibility(View.VISIBLE);
                    holder.tourneyGridLayout.setBackgroundResource(DrawableIds.pf_gv_tourney_unlocked_bg);

                    holder.tourneyLockIcon.setVisibility(View.VISIBLE);
                    holder.tourneyLockIcon.setBackgroundResource(DrawableIds.pf_gv_unlock);
                    holder.tourneyIcon.setBackgroundResource(DrawableIds.pf_torney_unlocked);
                    holder.tourneyClaimButton.setBackgroundResource(DrawableIds.pf_confirm_otp_btn_green);
                    holder.tourneyIdText.setTextColor(context.getResources().getColor(ColorResources.gv_tourned_id_color_tv));
                    holder.tourneyIdValueText.setTextColor(context.getResources().getColor(ColorResources.gv_tourned_code_color_tv));
                    holder.tourneyExpireText.setTextColor(context.getResources().getColor(ColorResources.pf_tourney_color));
                    holder.tourneyClaimButton.setTextColor(context.getResources().getColor(ColorResources.pf_common_button_text_color));
                    holder.tourneyExpireLayout.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            else if (voucher_status.equalsIgnoreCase("Locked")) {
                // Locked shows the available date, a locked background and lock icon, and the same
                // tourney icon as the unlocked states.
                try {

                    formatDisplayDate(gvData.getVoucherExpiryDate());
                    holder.tourneyExpireText.setText(TextUtils.concat("Available: ", com.a23.games.common.AppHelper.getInstance().formatVoucherDate(gvData.getVoucherAvailableDate())));

                    holder.tourneyContainer.setVisibility(View.VISIBLE);
                    holder.tourneyGridLayout.setBackgroundResource(DrawableIds.pf_gv_tourney_locked_bg);
                    holder.tourneyLockIcon.setVisibility(View.VISIBLE);
                    holder.tourneyLockIcon.setBackgroundResource(DrawableIds.pf_gv_lock);

                    holder.tourneyIcon.setBackgroundResource(DrawableIds.pf_torney_unlocked);

                    holder.tourneyClaimButton.setBackgroundResource(DrawableIds.pf_gv_cliam_grey);
                    holder.tourneyClaimButton.setClickable(false);

                    holder.tourneyIdText.setTextColor(context.getResources().getColor(ColorResources.gv_tourned_id_locked_color_tv));
                    holder.tourneyIdValueText.setTextColor(context.getResources().getColor(ColorResources.gv_tourned_id_locked_color_tv));
                    holder.tourneyExpireText.setTextColor(context.getResources().getColor(ColorResources.gv_tourned_locked_expire_color_tv));
                    holder.tourneyClaimButton.setTextColor(context.getResources().getColor(ColorResources.gv_tourned_claim_btn_locked_color_tv));
                    holder.tourneyExpireLayout.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            else if (voucher_status.equalsIgnoreCase("Expired")) {
                // Expired swaps in the expired tourney icon, shows the expiry date under the label
                // Available, and raises the overlay above the card.
                try {
                    String formattedDate = formatDisplayDate(gvData.getVoucherExpiryDate());
                    holder.tourneyExpireText.setText("Available: " + formattedDate);

                    holder.tourneyContainer.setVisibility(View.VISIBLE);
                    holder.tourneyGridLayout.setBackgroundResource(DrawableIds.expired_gv_bg);

                    holder.tourneyLockIcon.setVisibility(View.INVISIBLE);
                    holder.tourneyIcon.setBackgroundResource(DrawableIds.pf_tourney_expired);
                    holder.tourneyClaimButton.setBackgroundResource(DrawableIds.pf_gv_cliamed_grey);
                    holder.tourneyClaimButton.setClickable(false);
                    // The button gets font style 2 in this state; the next bind reapplies style 3
                    // at the top of the method.
                    FontManager.getInstance().applyFont(context, holder.tourneyClaimButton, 2);
                    holder.tourneyIdText.setTextColor(context.getResources().getColor(ColorResources.gv_tourned_id_expired_color_tv));
                    holder.tourneyIdValueText.setTextColor(context.getResources().getColor(ColorResources.gv_tourned_code_expired_color_tv));
                    holder.tourneyExpireText.setTextColor(context.getResources().getColor(ColorResources.gv_tourned_id_expired_color_tv));
                    holder.tourneyClaimButton.setTextColor(context.getResources().getColor(ColorResources.gv_claimed_expired_btn_color_tv));
                    holder.tourneyExpireLayout.setVisibility(View.VISIBLE);
                    holder.tourneyExpireLayout.bringToFront();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            else if (voucher_status.equalsIgnoreCase("Claimed")) {
                // Claimed shows the claim date and the claimed icon, and labels the button with
                // the claimed string.
                try {
                    String formattedDate = formatDisplayDate(gvData.getVoucherClaimedDate());
                    holder.tourneyExpireText.setText("Claimed: " + formattedDate);

                    holder.tourneyContainer.setVisibility(View.VISIBLE);
                    holder.tourneyGridLayout.setBackgroundResource(DrawableIds.pf_gv_cliam_bg);

                    holder.tourneyLockIcon.setVisibility(View.INVISIBLE);
                    holder.tourneyIcon.setBackgroundResource(DrawableIds.pf_tourney_cliamed);
                    holder.tourneyClaimButton.setBackgroundResource(DrawableIds.pf_gv_cliamed_grey);
                    holder.tourneyClaimButton.setClickable(false);
                    holder.tourneyClaimButton.setTextColor(context.getResources().getColor(ColorResources.gv_claimed_expired_btn_color_tv));
                    holder.tourneyIdText.setTextColor(context.getResources().getColor(ColorResources.gv_tourney_id_claimed_color_tv));
                    holder.tourneyIdValueText.setTextColor(context.getResources().getColor(ColorResources.gv_tourney_code_claimed_color_tv));
                    holder.tourneyExpireText.setTextColor(context.getResources().getColor(ColorResources.pf_tourney_color));
                    holder.tourneyClaimButton.setText("" + context.getResources().getString(StringResources2.pf_gv_claimed));
                    holder.tourneyExpireLayout.setVisibility(View.GONE);

                    FontManager.getInstance().applyFont(context, holder.tourneyExpireText, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            else if (voucher_status.equalsIgnoreCase("Claim Now")) {
                com.a23.games.common.AppHelper.getInstance().logDebug("VoucherStatus:::", "CLIAM");
                try {
                    formatDisplayDate(gvData.getVoucherExpiryDate());
                    holder.tourneyExpireText.setText("Expires: " + com.a23.games.common.AppHelper.getInstance().formatVoucherDate(gvData.getVoucherExpiryDate()));

                    holder.tourneyContainer.setVisibility(View.VISIBLE);
                    holder.tourneyGridLayout.setBackgroundResource(DrawableIds.pf_gv_tourney_unlocked_bg);
                    holder.tourneyLockIcon.setVisibility(View.VISIBLE);
                    holder.tourneyLockIcon.setBackgroundResource(DrawableIds.pf_gv_unlock);

                    holder.tourneyIcon.setBackgroundResource(DrawableIds.pf_torney_unlocked);

                    // Claim Now uses a selector drawable for the button, where Unlocked uses the
                    // plain green background.
                    holder.tourneyClaimButton.setBackgroundResource(DrawableIds.pf_confirm_green_button_selector);
                    holder.tourneyClaimButton.setTextColor(context.getResources().getColor(ColorResources.pf_common_button_text_color));
                    holder.tourneyIdText.setTextColor(context.getResources().getColor(ColorResources.gv_tourned_id_color_tv));
                    holder.tourneyIdValueText.setTextColor(context.getResources().getColor(ColorResources.gv_tourned_code_color_tv));
                    holder.tourneyExpireText.setTextColor(context.getResources().getColor(ColorResources.pf_tourney_color));
                    holder.tourneyClaimButton.setText("Claim");
                    holder.tourneyExpireLayout.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();

                }

            }

            // Clickable and enabled go together on both views, so the container listener fires
            // only in the same two states as the button.
            if (voucher_status.equalsIgnoreCase("Claim Now") || voucher_status.equalsIgnoreCase("Unlocked")) {
                holder.tourneyClaimButton.setClickable(true);
                holder.tourneyClaimButton.setEnabled(true);
                holder.tourneyContainer.setClickable(true);
                holder.tourneyContainer.setEnabled(true);
            } else {
                holder.tourneyClaimButton.setClickable(false);
                holder.tourneyClaimButton.setEnabled(false);
                holder.tourneyContainer.setClickable(false);
                holder.tourneyContainer.setEnabled(false);
            }
            holder.tourneyClaimButton.setOnClickListener(new SafeClickListener2(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        if (com.a23.games.common.AppDataContainer.getInstance().getAccessConfig() != null && !com.a23.games.common.AppDataContainer.getInstance().getAccessConfig().isAccessAllowed()) {
                            String features = Constants.getFeatureUnavailableMessage();
                            MessageDialog messageDialog = new MessageDialog(context,
                                    context.getResources().getString(StringResources2.pf_access_restricted),
                                    features,
                                    context.getResources().getString(StringResources2.pf_pl_okay));
                            com.a23.games.common.AppDataContainer.getInstance().showMessageDialog(messageDialog);
                            return;
                        }
                        if (CommunicationHandler.getInstance().handlePushToKyc(context, "GiftVouchers"))
                            return;
                        // The voucher is stored before the mobile check, whereas the generic card
                        // stores it only after the check passes.
                        AppDataContainer.getInstance().setSelectedVoucher(vouchers.get(position));
                        // A null profile, or any flag other than "true", shows the verify dialog,
                        // but the selection made just above remains.
                        if (AppDataContainer.getInstance().getUserProfile() != null && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getMobileVerified())) {

                            AppDataContainer.getInstance().showGiftVoucherDialog(new GiftVoucherDialog(context, ""));

                        } else {
                            MessageDialog messageDialog = new MessageDialog(context,
                                    context.getResources().getString(StringResources2.pf_verify),
                                    context.getResources().getString(StringResources2.pf_gv_mobile_verify),
                                    context.getResources().getString(StringResources2.pf_verify)
                                    );
                            AppDataContainer.getInstance().showMessageDialog(messageDialog);
                        }
                    } catch (Exception e) {
                        com.a23.games.common.AppHelper.getInstance().logException(context, e);
                    }

                }
            });
            holder.tourneyContainer.setOnClickListener(new SafeClickListener2(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        if (com.a23.games.common.AppDataContainer.getInstance().getAccessConfig() != null && !com.a23.games.common.AppDataContainer.getInstance().getAccessConfig().isAccessAllowed()) {
                            String features = Constants.getFeatureUnavailableMessage();
                            MessageDialog messageDialog = new MessageDialog(context,
                                    context.getResources().getString(StringResources2.pf_access_restricted),
                                    features,
                                    context.getResources().getString(StringResources2.pf_pl_okay));
                            com.a23.games.common.AppDataContainer.getInstance().showMessageDialog(messageDialog);
                            return;
                        }
                        if (CommunicationHandler.getInstance().handlePushToKyc(context, "GiftVouchers"))
                            return;
                        // Same order as the button listener: access check, KYC redirect,
                        // selection, then the mobile check.
                        AppDataContainer.getInstance().setSelectedVoucher(vouchers.get(position));
                        if (AppDataContainer.getInstance().getUserProfile() != null && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getMobileVerified())) {

                            AppDataContainer.getInstance().showGiftVoucherDialog(new GiftVoucherDialog(context, ""));

                        } else {
                            MessageDialog messageDialog = new MessageDialog(context,
                                    context.getResources().getString(StringResources2.pf_verify),
                                    context.getResources().getString(StringResources2.pf_gv_mobile_verify),
                                    context.getResources().getString(StringResources2.pf_verify)
                                   );
                            AppDataContainer.getInstance().showMessageDialog(messageDialog);
                        }
                    } catch (Exception e) {
                        com.a23.games.common.AppHelper.getInstance().logException(context, e);
                    }

                }
            });

        } catch (Exception e) {
            // Logs any failure in the bind itself with the adapter's context.
            com.a23.games.common.AppHelper.getInstance().logException(context, e);
        }


    }

    /**
     * Binds the scratch card, used for Generic vouchers without chunks whose visibility is
     * SCRATCH. Unlocked, Locked and Claim Now hide the amount and the button and show the
     * scratch-and-win icon. Expired and Claimed reveal the amount on a greyed card. Both the inner
     * layout and the outer container open ScratchCardDialog when tapped in Claim Now or Unlocked
     * with a verified mobile number.
     */
    public final void bindScratchVoucher(VoucherViewHolder holder, int position) {
        try {
            holder.hideCardLayouts();

            VoucherDataModel gvData = vouchers.get(position);
            // The status is read again from the list rather than from gvData, which holds the same
            // element.
            String voucher_status = vouchers.get(position).getVoucherStatus();
            com.a23.games.common.AppHelper.getInstance().logDebug("VoucherStatus:::setScratchCardViewData", "position" + position + "," + voucher_status);

            FontManager.getInstance().applyFont(context, holder.scratchWinAmountText, 3);
            FontManager.getInstance().applyFont(context, holder.scratchRupeeText, 2);

            if (voucher_status.equalsIgnoreCase("Unlocked")) {
                try {

                    String formattedDate = formatDisplayDate(gvData.getVoucherExpiryDate());
                    holder.scratchExpireText.setText("Expires: " + formattedDate);

                    holder.scratchCardContainer.setVisibility(View.VISIBLE);
                    holder.scratchCardLayout.setBackgroundResource(DrawableIds.pf_gv_scratch_unlocked);
                    holder.scratchLockIcon.setVisibility(View.VISIBLE);
                    holder.scratchLockIcon.setBackgroundResource(DrawableIds.pf_gv_unlock);
                    holder.scratchAmountLayout.setVisibility(View.GONE);
                    holder.scratchClaimButton.setVisibility(View.GONE);

                    holder.scratchRupeeText.setTextColor(context.getResources().getColor(ColorResources.pf_tourney_color));
                    holder.scratchWinAmountText.setTextColor(context.getResources().getColor(ColorResources.pf_tourney_color));
                    holder.scratchYouGotText.setTextColor(context.getResources().getColor(ColorResources.pf_tourney_color));
                    holder.scratchMainLayout.setVisibility(View.GONE);
                    holder.scratchAndWinIcon.setVisibility(View.VISIBLE);
                    holder.genericExpireText.setTextColor(context.getResources().getColor(ColorResources.gv_tourned_locked_expire_color_tv));
                    // The amount is written into a view whose layout stays hidden in this state.
                    holder.scratchWinAmountText.setText("" + gvData.getVoucherAmount());
                    holder.scratchExpireLayout.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if (voucher_status.equalsIgnoreCase("Locked")) {
                try {

                    formatDisplayDate(gvData.getVoucherExpiryDate());
                    holder.scratchExpireText.setText(TextUtils.concat("Available: ", com.a23.games.common.AppHelper.getInstance().formatVoucherDate(gvData.getVoucherAvailableDate())));

                    holder.scratchCardContainer.setVisibility(View.VISIBLE);
                    holder.scratchLockIcon.setVisibility(View.VISIBLE);
                    holder.scratchCardLayout.setBackgroundResource(DrawableIds.pf_gv_scratch_locked);
                    holder.scratchLockIcon.setBackgroundResource(DrawableIds.pf_gv_lock);
                    holder.scratchAmountLayout.setVisibility(View.GONE);
                    holder.scratchClaimButton.setVisibility(View.GONE);
                    holder.scratchMainLayout.setVisibility(View.GONE);
                    holder.scratchAndWinIcon.setVisibility(View.VISIBLE);
                    holder.scratchWinAmountText.setText("" + gvData.getVoucherAmount());

                    holder.genericExpireText.setTextColor(context.getResources().getColor(ColorResources.gv_tourned_locked_expire_color_tv));
                    holder.scratchExpireLayout.setVisibility(View.GONE);
                    // The size bands measure the amount just written above.
                    adjustTextSizes(holder.scratchWinAmountText, holder.scratchRupeeText);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if (voucher_status.equalsIgnoreCase("Expired")) {
                try {
                    String formattedDate = formatDisplayDate(gvData.getVoucherExpiryDate());
                    holder.scratchExpireText.setText("Available: " + formattedDate);

                    holder.scratchCardContainer.setVisibility(View.VISIBLE);
                    holder.scratchCardLayout.setBackgroundResource(DrawableIds.expired_gv_bg);
                    // The inner layout is disabled here and again in the click-state block below.
                    holder.scratchCardLayout.setClickable(false);
                    holder.scratchCardLayout.setEnabled(false);
                    holder.scratchLockIcon.setVisibility(View.INVISIBLE);
                    holder.scratchAmountLayout.setVisibility(View.VISIBLE);
                    holder.scratchClaimButton.setVisibility(View.VISIBLE);
                    holder.scratchClaimButton.setBackgroundResource(DrawableIds.pf_gv_cliamed_grey);
                    holder.scratchClaimButton.setClickable(false);
                    // The "you got" text is hidden in Expired and Claimed, although its colour is
                    // still set.
                    holder.scratchYouGotText.setVisibility(View.GONE);

                    holder.scratchRupeeText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_expired_color_tv));
                    holder.scratchWinAmountText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_expired_color_tv));
                    holder.scratchYouGotText.setTextColor(context.getResources().getColor(ColorResources.pf_tourney_color));
                    holder.scratchMainLayout.setVisibility(View.GONE);

                    holder.scratchClaimButton.setTextColor(context.getResources().getColor(ColorResources.gv_claimed_expired_btn_color_tv));
                    holder.scratchClaimButton.setText("Claim");
                    holder.scratchWinAmountText.setText("" + gvData.getVoucherAmount());
                    holder.scratchExpireText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_expired_color_tv));
                    // The overlay is shown and raised above the scratch card's other children.
                    holder.scratchExpireLayout.setVisibility(View.VISIBLE);
                    holder.scratchExpireLayout.bringToFront();

                    adjustTextSizes(holder.scratchWinAmountText, holder.scratchRupeeText);

                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
            else if (voucher_status.equalsIgnoreCase("Claimed")) {
                try {
                    String formattedDate = formatDisplayDate(gvData.getVoucherClaimedDate());
                    holder.scratchExpireText.setText("Claimed: " + formattedDate);

                    holder.scratchCardContainer.setVisibility(View.VISIBLE);
                    holder.scratchCardLayout.setBackgroundResource(DrawableIds.pf_gv_cliam_bg);
                    holder.scratchLockIcon.setVisibility(View.INVISIBLE);
                    holder.scratchAmountLayout.setVisibility(View.VISIBLE);
                    holder.scratchClaimButton.setVisibility(View.VISIBLE);
                    holder.scratchClaimButton.setBackgroundResource(DrawableIds.pf_gv_cliamed_grey);
                    holder.scratchClaimButton.setClickable(false);
                    holder.scratchYouGotText.setVisibility(View.GONE);

                    holder.scratchRupeeText.setTextColor(context.getResources().getColor(ColorResources.pf_scratch_rupee_color_tv));
                    holder.scratchWinAmountText.setTextColor(context.getResources().getColor(ColorResources.pf_scratch_amount_color_tv));
                    holder.scratchYouGotText.setTextColor(context.getResources().getColor(ColorResources.pf_scratch_you_got_amount_color_tv));
                    holder.scratchMainLayout.setVisibility(View.GONE);
                    holder.scratchClaimButton.setTextColor(context.getResources().getColor(ColorResources.gv_claimed_btn_color_tv));
                    // The literal label Claimed is used here, where the other cards take the
                    // claimed label from string resources.
                    holder.scratchClaimButton.setText("Claimed");

                    holder.scratchWinAmountText.setText("" + gvData.getVoucherAmount());
                    holder.scratchExpireText.setTextColor(context.getResources().getColor(ColorResources.gv_expire_color_tv_claimed));
                    holder.scratchCardLayout.setClickable(false);
                    holder.scratchCardLayout.setEnabled(false);
                    holder.scratchExpireLayout.setVisibility(View.GONE);
                    FontManager.getInstance().applyFont(context, holder.scratchExpireText, 2);
                    adjustTextSizes(holder.scratchWinAmountText, holder.scratchRupeeText);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            else if (voucher_status.equalsIgnoreCase("Claim Now")) {
                com.a23.games.common.AppHelper.getInstance().logDebug("VoucherStatus:::", "CLIAM");
                try {
                    String formattedDate = com.a23.games.common.AppHelper.getInstance().formatVoucherDate(gvData.getVoucherExpiryDate());
                    holder.scratchExpireText.setText("Expires: " + formattedDate);
                    holder.scratchCardContainer.setVisibility(View.VISIBLE);
                    // Claim Now reuses the locked scratch background but shows the unlock icon.
                    holder.scratchCardLayout.setBackgroundResource(DrawableIds.pf_gv_scratch_locked);
                    holder.scratchLockIcon.setVisibility(View.VISIBLE);
                    holder.scratchLockIcon.setBackgroundResource(DrawableIds.pf_gv_unlock);
                    holder.scratchAmountLayout.setVisibility(View.GONE);
                    holder.scratchClaimButton.setVisibility(View.GONE);
                    holder.scratchWinAmountText.setText("" + gvData.getVoucherAmount());
                    holder.genericExpireText.setTextColor(context.getResources().getColor(ColorResources.pf_text_gv_color));
                    holder.scratchMainLayout.setVisibility(View.GONE);
                    holder.scratchAndWinIcon.setVisibility(View.VISIBLE);
                    holder.scratchExpireLayout.setVisibility(View.GONE);
                    adjustTextSizes(holder.scratchWinAmountText, holder.scratchRupeeText);

                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
            // Only Claim Now and Unlocked enable the inner layout and the container. Every other
            // state disables both, so neither listener fires.
            if (voucher_status.equalsIgnoreCase("Claim Now") || voucher_status.equalsIgnoreCase("Unlocked")) {
                holder.scratchCardLayout.setClickable(true);
                holder.scratchCardLayout.setEnabled(true);
                holder.scratchCardContainer.setClickable(true);
                holder.scratchCardContainer.setEnabled(true);
            } else {
                holder.scratchCardLayout.setClickable(false);
                holder.scratchCardLayout.setEnabled(false);
                holder.scratchCardContainer.setClickable(false);
                holder.scratchCardContainer.setEnabled(false);
            }
            // Opens ScratchCardDialog after the access, KYC and mobile checks. The catch here logs
            // with a null context, while the container listener below passes the adapter's
            // context.
            holder.scratchCardLayout.setOnClickListener(new SafeClickListener2(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        if (com.a23.games.common.AppDataContainer.getInstance().getAccessConfig() != null && !com.a23.games.common.AppDataContainer.getInstance().getAccessConfig().isAccessAllowed()) {
                            String features = Constants.getFeatureUnavailableMessage();
                            MessageDialog messageDialog = new MessageDialog(context,
                                    context.getResources().getString(StringResources2.pf_access_restricted),
                                    features,
                                    context.getResources().getString(StringResources2.pf_pl_okay));
                            com.a23.games.common.AppDataContainer.getInstance().showMessageDialog(messageDialog);
                            return;
                        }
                        if (CommunicationHandler.getInstance().handlePushToKyc(context, "GiftVouchers"))
                            return;
                        // Only the exact text "true" counts as verified. The voucher is stored
                        // only after this check passes, so a verify dialog leaves the earlier
                        // selection untouched.
                        if (AppDataContainer.getInstance().getUserProfile() != null && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getMobileVerified())) {

                            AppDataContainer.getInstance().setSelectedVoucher(vouchers.get(position));
                            AppDataContainer.getInstance().showScratchCardDialog(new ScratchCardDialog(context, ""));
                        } else {
                            MessageDialog messageDialog = new MessageDialog(context,
                                    context.getResources().getString(StringResources2.pf_verify),
                                    context.getResources().getString(StringResources2.pf_gv_mobile_verify),
                                    context.getResources().getString(StringResources2.pf_verify)
                                   );
                            AppDataContainer.getInstance().showMessageDialog(messageDialog);
                        }
                    } catch (Exception e) {
                        com.a23.games.common.AppHelper.getInstance().logException(null, e);
                    }

                }
            });
            // Same steps for a tap on the outer container, which is enabled in the same states as
            // the inner layout.
            holder.scratchCardContainer.setOnClickListener(new SafeClickListener2(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        if (com.a23.games.common.AppDataContainer.getInstance().getAccessConfig() != null && !com.a23.games.common.AppDataContainer.getInstance().getAccessConfig().isAccessAllowed()) {
                            String features = Constants.getFeatureUnavailableMessage();
                            MessageDialog messageDialog = new MessageDialog(context,
                                    context.getResources().getString(StringResources2.pf_access_restricted),
                                    features,
                                    context.getResources().getString(StringResources2.pf_pl_okay));
                            com.a23.games.common.AppDataContainer.getInstance().showMessageDialog(messageDialog);
                            return;
                        }
                        if (CommunicationHandler.getInstance().handlePushToKyc(context, "GiftVouchers"))
                            return;
                        if (AppDataContainer.getInstance().getUserProfile() != null && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getMobileVerified())) {
                            AppDataContainer.getInstance().setSelectedVoucher(vouchers.get(position));
                            AppDataContainer.getInstance().showScratchCardDialog(new ScratchCardDialog(context, ""));
                        } else {
                            MessageDialog messageDialog = new MessageDialog(context,
                                    context.getResources().getString(StringResources2.pf_verify),
                                    context.getResources().getString(StringResources2.pf_gv_mobile_verify),
                                    context.getResources().getString(StringResources2.pf_verify)
                                   );
                            AppDataContainer.getInstance().showMessageDialog(messageDialog);
                        }
                    } catch (Exception e) {
                        com.a23.games.common.AppHelper.getInstance().logException(context, e);
                    }

                }
            });

        } catch (Exception e) {
            com.a23.games.common.AppHelper.getInstance().logException(context, e);
        }
    }
}
