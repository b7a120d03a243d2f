/*
 * Renders one option row of a single-choice question, with a circular marker or an image, and
 * reports a pick after a short delay. The constructor inflates and styles the row, paints it
 * unselected and attaches a click handler. A click paints the row selected through setState and
 * passes the option id to the listener 500 ms later. The row does not repaint itself unselected
 * after a click; only a call to setState with a value other than SELECTED does that.
 */
package so.plotline.insights.OptionModals;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import so.plotline.insights.ColorIds;
import so.plotline.insights.DrawableIds;
import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.Helpers.StudyStyleHelper;
import so.plotline.insights.Helpers.ViewUtils;
import so.plotline.insights.LayoutIds;
import so.plotline.insights.ViewIds;

@SuppressLint("ViewConstructor")
public class SingleCorrectOptionView extends LinearLayout {
    public LinearLayout optionLayout;
    public TextView optionTextView;

    /**
     * A TextView rather than a CheckBox: only its background drawable shows the state, a filled
     * circle when selected and a stroked circle otherwise.
     */
    public TextView checkBox;
    public ImageView optionImage;
    public Boolean hasImage;

    /**
     * optionId and listener are not kept in fields; the click lambda captures them. imageUrl must
     * be non-null, and a non-empty one switches the row to image mode.
     */
    public SingleCorrectOptionView(Context context, String optionId, String optionTextContent, String imageUrl, int optionWidth, OptionSelectListener listener) {
        super(context);

        inflate(getContext(), LayoutIds.plotline_single_correct_option_layout, this);
        hasImage = !imageUrl.isEmpty();

        checkBox = findViewById(ViewIds.checkbox);
        optionImage = findViewById(ViewIds.option_image);
        optionTextView = findViewById(ViewIds.option_text);
        optionLayout = findViewById(ViewIds.ll_option);

        optionTextView.setText(optionTextContent);

        // Apply default background styling only if optionLayout exists
        if (optionLayout != null) {
            int textColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.optionTextColor, ColorIds.plotline_option_text);
            int fillColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.optionBackgroundColor, ColorIds.plotline_option_background);
            int cornerRadius = StudyStyleHelper.studyOptionStyle.borderRadius;
            // Stroked with the text colour; the setState("UNSELECTED") call below replaces it with
            // the border-coloured background.
            optionLayout.setBackground(StudyStyleHelper.createOptionDrawable(
                    getContext(),
                    DrawableIds.plotline_optionbg,
                    textColor,
                    1,
                    fillColor,
                    cornerRadius
            ));
        }

        int optionTextStyle = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.optionTextColor, ColorIds.plotline_option_text);
        ViewUtils.applyTextStyle(optionTextView, optionTextContent, optionTextStyle, "TEXT_TYPE_OPTION_TEXT");

        // Glide's single-size override asks for a square bitmap, and the image view's height is
        // set to the same pixel width to match; the marker is hidden in image mode.
        if (hasImage) {
            int actualOptionWidth = (int) FlowViewUtils.dpToPx(optionWidth);
            int radius = (int) FlowViewUtils.dpToPx(2);
            RequestOptions requestOptions = new RequestOptions().override(actualOptionWidth).dontAnimate();
            Glide.with(context).load(imageUrl).apply(requestOptions).transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius)).into(optionImage);
            optionImage.getLayoutParams().height = actualOptionWidth;
            checkBox.setVisibility(GONE);
        } else {
            optionImage.setVisibility(GONE);
        }

        setState("UNSELECTED");

        // Every click selects; a click never deselects.
        optionLayout.setOnClickListener((v) -> onOptionClicked(listener, optionId, v));
        ViewUtils.applySpacing(optionLayout, false);
    }

    public final void onOptionClicked(OptionSelectListener listener, String optionId, View v) {
        setState("SELECTED");
        // new Handler() binds to the current thread's looper; clicks arrive on the main thread, so
        // the delayed callback runs there too.
        Handler handler1 = new Handler();
        // The selected styling is applied before the delay starts, so it is visible for 500 ms
        // before the listener runs.
        handler1.postDelayed(() -> listener.onOptionSelected(optionId), 500);
    }

    /**
     * Only the exact string "SELECTED" selects; any other value, including "UNSELECTED", paints
     * the default look. Colours are re-read from StudyStyleHelper on each call.
     */
    public void setState(String state) {
        int textColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.optionTextColor, ColorIds.plotline_option_text);
        int borderColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.optionBorderColor, ColorIds.plotline_option_border);
        int fillColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.optionBackgroundColor, ColorIds.plotline_option_background);
        int radius = StudyStyleHelper.studyOptionStyle.borderRadius;
        int selectedFill = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.studyOptionStyle.selectedBackgroundColor, ColorIds.plotline_option_background);
        int selectedText = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.studyOptionStyle.selectedTextColor, ColorIds.plotline_option_text);

        // This branch leaves the text colour as it is; selectedText is used only as the stroke of
        // the selected background.
        if (state.equals("SELECTED")) {
            checkBox.setBackground(StudyStyleHelper.tintRadioDrawable(
                    getContext(),
                    DrawableIds.plotline_circle_filled,
                    textColor
            ));
            Drawable background = StudyStyleHelper.createOptionDrawable(
                    getContext(),
                    DrawableIds.plotline_optionbgselected,
                    selectedText,
                    1,
                    selectedFill,
                    radius
            );
            optionLayout.setBackground(background);
        } else {
            // Resets the text to the default option colour, undoing any colour set on it before.
            optionTextView.setTextColor(textColor);
            checkBox.setBackground(StudyStyleHelper.strokedDrawable(
                    getContext(),
                    DrawableIds.plotline_circle,
                    textColor,
                    1
            ));

            Drawable background = StudyStyleHelper.createOptionDrawable(
                    getContext(),
                    DrawableIds.plotline_optionbg,
                    borderColor,
                    1,
                    fillColor,
                    radius
            );
            optionLayout.setBackground(background);
        }
    }

    /**
     * Called once per click, 500 ms after it, with the id given to the constructor.
     */
    public interface OptionSelectListener {
        void onOptionSelected(String optionId);
    }
}
