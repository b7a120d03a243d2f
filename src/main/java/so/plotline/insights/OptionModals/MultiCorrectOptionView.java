/*
 * Renders one option row of a multi-select question, with either a checkbox or an image, and keeps
 * its selected flag, checkbox state and styling in step. The constructor inflates the layout,
 * applies text and image styling, then sends row clicks and checkbox changes to setIsSelected.
 * setIsSelected is the method here that writes the flag, repaints the row and notifies the
 * listener. Colours and the corner radius are read from StudyStyleHelper on every repaint, so
 * style values changed there take effect on the next toggle.
 */
package so.plotline.insights.OptionModals;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import so.plotline.insights.Modal.MultiChoiceMultiCorrectModal;
import so.plotline.insights.ViewIds;

@SuppressLint("ViewConstructor")
public class MultiCorrectOptionView extends LinearLayout {
    /**
     * Called through onSelectionChanged at the end of every setIsSelected call, including the one
     * the constructor makes; may be null.
     */
    public MultiChoiceMultiCorrectModal.FinishCallback listener;
    public String optionId;
    public LinearLayout optionLayout;
    public TextView optionText;
    public CheckBox checkBox;
    public ImageView optionImage;
    public Boolean hasImage = false;
    /**
     * Holds the state that isSelected reports; the checkbox only mirrors it.
     */
    public Boolean selected = false;

    public MultiCorrectOptionView(Context context, String optionId, String optionTextContent, String imageUrl, int optionWidth, MultiChoiceMultiCorrectModal.FinishCallback listener) {
        super(context);
        this.optionId = optionId;
        this.listener = listener;
        inflate(getContext(), LayoutIds.plotline_multi_correct_option_layout, this);
        // imageUrl must be non-null; a non-empty URL switches the row into image mode, which hides
        // the checkbox below.
        hasImage = !imageUrl.isEmpty();

        checkBox = findViewById(ViewIds.checkbox);
        optionImage = findViewById(ViewIds.option_image);
        optionText = findViewById(ViewIds.option_text);
        optionLayout = findViewById(ViewIds.ll_option);

        optionText.setText(optionTextContent);

        // Apply default background styling only if optionLayout exists
        if (optionLayout != null) {
            int textColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.optionTextColor, ColorIds.plotline_option_text);
            int fillColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.optionBackgroundColor, ColorIds.plotline_option_background);
            int cornerRadius = StudyStyleHelper.studyOptionStyle.borderRadius;
            // Stroked with the text colour; the setIsSelected call at the end of the constructor
            // replaces this with the border-coloured background.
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
        ViewUtils.applyTextStyle(optionText, optionTextContent, optionTextStyle, "TEXT_TYPE_OPTION_TEXT");

        if (hasImage) {
            // Glide's single-size override requests a square bitmap, and the image view's height
            // is set to the same pixel value so the slot is square too.
            int actualOptionWidth = (int) FlowViewUtils.dpToPx(optionWidth);
            int imgRadius = (int) FlowViewUtils.dpToPx(2);
            RequestOptions requestOptions = new RequestOptions().override(actualOptionWidth).dontAnimate();
            Glide.with(context).load(imageUrl).apply(requestOptions).transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(imgRadius)).into(optionImage);
            optionImage.getLayoutParams().height = actualOptionWidth;
            // The hidden checkbox is still toggled by setIsSelected, so in image mode the
            // selection shows only through the row background.
            checkBox.setVisibility(GONE);
        } else {
            optionImage.setVisibility(GONE);
        }

        // Set initial state
        setIsSelected(selected);

        // A row click flips the state and a checkbox change copies the new checked value, so both
        // inputs end in setIsSelected.
        optionLayout.setOnClickListener(this::onOptionClicked);
        checkBox.setOnCheckedChangeListener(this::onCheckedChanged);

        ViewUtils.applySpacing(optionLayout, false);
    }

    /**
     * The setChecked call inside setIsSelected fires onCheckedChanged, which calls setIsSelected
     * again with the same value.
     */
    public final void onOptionClicked(View view) {
        setIsSelected(!selected);
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setIsSelected(isChecked);
    }

    public String getOptionId() {
        return optionId;
    }

    /**
     * Overrides View.isSelected to report this row's own flag rather than the view's built-in
     * selected state.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Example: the flag is false and the row is clicked. setIsSelected(true) sets the flag, and
     * setChecked(true) changes the checkbox, which fires onCheckedChanged(true) and a nested
     * setIsSelected(true). There setChecked(true) changes nothing, so CompoundButton fires no
     * further event and the recursion stops after one level.
     */
    public void setIsSelected(Boolean isSelected) {
        selected = isSelected;

        int textColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.optionTextColor, ColorIds.plotline_option_text);
        int borderColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.optionBorderColor, ColorIds.plotline_option_border);
        int fillColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.optionBackgroundColor, ColorIds.plotline_option_background);
        int selectedFillColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.studyOptionStyle.selectedBackgroundColor, ColorIds.plotline_option_background);
        int cornerRadius = StudyStyleHelper.studyOptionStyle.borderRadius;
        int selectedTextColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.studyOptionStyle.selectedTextColor, ColorIds.plotline_option_text);

        if (isSelected) {
            checkBox.setChecked(true);
            optionText.setTextColor(selectedTextColor);
            optionLayout.setBackground(StudyStyleHelper.createOptionDrawable(
                    getContext(),
                    DrawableIds.plotline_optionbgselected,
                    selectedTextColor,
                    1,
                    selectedFillColor,
                    cornerRadius
            ));
            // CheckBox tint
            StudyStyleHelper.setCheckBoxTint(checkBox, textColor);
        } else {
            checkBox.setChecked(false);
            // The text colour is set in both branches. After deselecting, the text
            // keeps textColor until the row is styled again elsewhere.
            optionText.setTextColor(textColor); // Set text color directly
            optionLayout.setBackground(StudyStyleHelper.createOptionDrawable(
                    getContext(),
                    DrawableIds.plotline_optionbg,
                    borderColor,
                    1,
                    fillColor,
                    cornerRadius
            ));
            // CheckBox tint
            StudyStyleHelper.setCheckBoxTint(checkBox, textColor);
        }

        // Runs on every call, whether or not the value changed.
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }
}
