package so.plotline.insights.Models;

import java.util.List;

/**
 * Font-related fields copied from a {@link TextStyle2}.
 */
public class FontSpec {
    /**
     * Fields stay null only when built from a null style.
     */
    public String fontFamily;
    public List<String> textDecoration;
    public Integer fontWeight;
    public String fontURL;

    /**
     * Copies font fields from a TextStyle2. A null style leaves every field null.
     */
    public FontSpec(TextStyle2 textStyle) {
        if (textStyle == null) return;
        this.fontFamily = textStyle.fontFamily;
        // Shares the style's list; changes to one show in the other.
        this.textDecoration = textStyle.textDecoration;
        this.fontWeight = textStyle.fontWeight;
        this.fontURL = textStyle.fontURL;
    }

    /**
     * A FontSpec is usable when all fields are non-null AND at least one of
     * fontFamily / fontURL is a non-empty string.
     */
    public boolean isUsable() {
        if (fontFamily == null
                || textDecoration == null
                || fontWeight == null
                || fontURL == null) {
            return false;
        }
        // Either a family or a URL is enough; both empty makes the spec unusable.
        return !(fontFamily.equals("") && fontURL.equals(""));
    }
}
