/*
 * Builds the closing screen of a study from the thank-you layout, colouring its background, title,
 * check icon and description from StudyStyleHelper with colour resource fallbacks. After 1500 ms
 * it reports a result named thankyou with dismissed set to true and null answers.
 * StudyBottomSheet.handleStepAction handles that result by closing the sheet before it reads any
 * answers.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import so.plotline.insights.ColorIds;
import so.plotline.insights.DrawableIds;
import so.plotline.insights.Helpers.PlotlineHelpers;
import so.plotline.insights.Helpers.StudyStyleHelper;
import so.plotline.insights.Helpers.ViewUtils;
import so.plotline.insights.LayoutIds;
import so.plotline.insights.Listeners.StepResultListener;
import so.plotline.insights.ViewIds;

public class ThankYouView extends LinearLayout {
    public ThankYouView(Context context, Integer stepIndex, String thankYouText, StepResultListener stepListener, Boolean hideDescription) {
        super(context);

        // Inflating with this view as the root attaches the layout as its child, so the
        // findViewById calls below find its parts.
        View.inflate(getContext(), LayoutIds.plotline_thank_you_layout, this);

        LinearLayout thankYouLayout = (LinearLayout) findViewById(ViewIds.thank_you_layout);
        // Get background color
        int backgroundColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.backgroundColor, ColorIds.plotline_background);
        // The background is a rounded shape built from the style radius and the resolved colour.
        Drawable background = PlotlineHelpers.createRoundedBackground(StudyStyleHelper.backgroundRadius, backgroundColor);
        thankYouLayout.setBackground(background);

        TextView titleTextView = (TextView) findViewById(ViewIds.thank_you_screen_text);
        int titleColor = StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.titleColor, ColorIds.plotline_title);
        titleTextView.setTextColor(titleColor);
        ViewUtils.applyTextStyle(titleTextView, thankYouText, titleColor, "TEXT_TYPE_TITLE");
        titleTextView.setText(thankYouText);

        ImageView ivTick = findViewById(ViewIds.thank_you_imgv);
        // The check icon is tinted with the same colour as the title.
        ivTick.setImageDrawable(StudyStyleHelper.tintedDrawable(getContext(), DrawableIds.plotline_ic_check, titleColor));

        TextView descTextView = findViewById(ViewIds.plotline);
        descTextView.setTextColor(StudyStyleHelper.resolveColor(getContext(), StudyStyleHelper.descriptionColor, ColorIds.plotline_description));

        // A hidden description is set to GONE, so it takes up no space.
        if (hideDescription) {
            descTextView.setVisibility(GONE);
        }
        ViewUtils.applyDefaultSpacing(thankYouLayout, null, null, null, null, null, null);

        // Report the thank-you screen as finished after a short delay
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stepListener.onStepResult("thankyou", stepIndex, true, null);
            }
        }, 1500L);
    }
}
