/*
 * Shows a tooltip-like popup beside an anchor view, listing bonus ratio items and an expiry date.
 * The constructor stores its inputs and immediately builds and shows the popup, so the anchor must
 * already be laid out in a window. Placement chooses the anchor's right or left side by which half
 * of the screen the anchor starts in, and hides the arrow image for the other side. It lines the
 * popup up with the anchor's vertical middle, and moves the arrow down when the popup would run
 * past the screen bottom.
 */
package com.a23.games.wallet.dialogs;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.games.DimenIds;
import com.example.games.LayoutResources;
import com.example.games.ViewIds;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.FontManager;
import com.a23.games.wallet.adapters.BonusRatioInfoAdapter;
import com.a23.games.wallet.model.BonusRatioItem;

import java.util.ArrayList;

public class BonusRatioInfoPopup extends PopupWindow {

    public Context context;
    public View popupView;
    public View anchorView;
    public String expiryDate;
    public ArrayList<BonusRatioItem> bonusItems;
    public AppDataContainer app;
    public BonusRatioInfoAdapter bonusAdapter;

    /**
     * Building the popup also displays it; there is no separate show call.
     */
    public BonusRatioInfoPopup(@NonNull Context context, ArrayList<BonusRatioItem> bonusRatioItems, View anchorView, String expiryDate) {
        super(context);
        this.context = context;
        this.bonusItems = bonusRatioItems;
        this.anchorView = anchorView;
        this.expiryDate = expiryDate;
        this.app = AppDataContainer.getInstance();

        showPopup();
    }

    /**
     * Any exception is printed, and if it happens before showAtLocation the popup is never shown.
     */
    public final void showPopup() {
        try {
            // The English locale is set before the layout is inflated, so the popup's resources
            // resolve in English.
            AppHelper.getInstance().setEnglishLocale(context);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setOutsideTouchable(true);
            // The popup takes no touches or focus, so taps fall through to the window beneath.
            setTouchable(false);
            setFocusable(false);
            setBackgroundDrawable(new BitmapDrawable());

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no root, so the layout's own root params are not applied until
            // setContentView attaches it.
            popupView = inflater.inflate(LayoutResources.pf_bonus_ratio_info_dialog, null);
            setContentView(popupView);

            ConstraintLayout parent_CL = popupView.findViewById(ViewIds.parentCL_bonus_ratio_info);
            RecyclerView recyclerView = popupView.findViewById(ViewIds.recyclerView_bonus_ratio_info);
            ImageView arrowImg = popupView.findViewById(ViewIds.arrow_img);
            ImageView arrowImgReversed = popupView.findViewById(ViewIds.arrow_img_reversed);
            TextView expiryDateTv = popupView.findViewById(ViewIds.expiry_date_tv);

            // Adapter and expiry text are set only for a non-empty list. Otherwise the recycler
            // has no adapter and the expiry view keeps its layout text.
            if (bonusItems != null && bonusItems.size() > 0) {
                bonusAdapter  = new BonusRatioInfoAdapter(context, bonusItems);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContentView().getContext(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(bonusAdapter);
                FontManager.getInstance().applyFont(context, expiryDateTv, 2);
                expiryDateTv.setText("Expires: " + expiryDate);
            }

            // Runs even when the check above failed, so a null list is skipped here.
            if (bonusItems != null && bonusItems.size() == 1) {
                // With exactly one item, the parent layout gets a top margin of 10sdp and no other
                // margins.
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) parent_CL.getLayoutParams();
                lp.setMargins(0, (int) context.getResources().getDimension(DimenIds._10sdp), 0, 0);
                parent_CL.setLayoutParams(lp);
            }

            int[] location = new int[2];
            // Fills location with the anchor's left and top in window coordinates.
            anchorView.getLocationInWindow(location);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;

            // Measures with no limits to get the popup's natural size before it is shown. The
            // left-side x position and the bottom check both need it.
            popupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            int xPos, yPos;

            // Decide if the popup should open to the right or left
            boolean showOnRight = location[0] <= screenWidth / 2;

            // Example: screen width 1080, anchor x 300, so 300 ≤ 540 and the popup opens right at
            // 300 + anchor width 100 = 400. With anchor x 800 and popup width 400, it opens left
            // at 800 − 400 = 400.
            if (showOnRight) {
                xPos = location[0] + anchorView.getWidth();
                arrowImgReversed.setVisibility(View.GONE);

            } else {
                xPos = location[0] - popupView.getMeasuredWidth();
                arrowImg.setVisibility(View.GONE);

                // The reversed arrow is rotated half a turn to point back toward the anchor.
                arrowImgReversed.setRotation(180);
            }
            // Example: anchor top 500, height 60, and 35sdp of 70px give yPos 500 − 70 + 30 = 460.
            yPos = location[1] - (int) (context.getResources().getDimension(DimenIds._35sdp)) + anchorView.getHeight() / 2;

            // Equals yPos plus the measured height. Example: 460 + 300 = 760, and on a 700px
            // screen the remaining space is −60.
            int popupBottom = location[1] + popupView.getMeasuredHeight() - (int) (context.getResources().getDimension(DimenIds._35sdp)) + anchorView.getHeight() / 2;
            int remainingSpace = screenHeight - popupBottom;

            // The popup's yPos is left unchanged. Only the visible arrow's top margin grows by the
            // overflow, for example 60px when the remaining space is −60.
            if (remainingSpace < 0) {
                int extraMargin = remainingSpace;
                if (showOnRight) {
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) arrowImg.getLayoutParams();
                    lp.setMargins(0, -extraMargin, 0, 0);
                    arrowImg.setLayoutParams(lp);

                } else {
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) arrowImgReversed.getLayoutParams();
                    lp.setMargins(0, -extraMargin, 0, 0);
                    arrowImgReversed.setLayoutParams(lp);
                }
            }

            // With NO_GRAVITY, xPos and yPos are offsets from the window's top-left. The anchor
            // only supplies the window to show in.
            showAtLocation(anchorView, Gravity.NO_GRAVITY, xPos, yPos);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
