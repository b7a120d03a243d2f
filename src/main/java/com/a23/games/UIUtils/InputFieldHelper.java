/*
 * Builds Android EditText input rules: a process-wide helper turns an integer field-type code into
 * a chain of InputFilters, an input type, IME action and hint styling, and can attach a watcher
 * that upper-cases typed text. Every filter follows the InputFilter contract: returning null keeps
 * the inserted text, returning an empty string drops the whole inserted chunk, and any other
 * string replaces it. setupEditText creates every candidate filter on each call and installs only
 * the ones its switch picks, replacing whatever filters the field already had.
 */
package com.a23.games.UIUtils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.games.ColorResources;
import com.example.games.StringResources2;
import com.a23.games.common.AppDataContainer;

import java.util.Locale;

public class InputFieldHelper {

    public AppDataContainer common = AppDataContainer.getInstance();
    /**
     * Created lazily by getInstance; the check inside the synchronized block stops two threads
     * that both saw null from each building an instance.
     */
    public static InputFieldHelper instance;

    public static InputFieldHelper getInstance() {
        if (instance == null) {
            synchronized (InputFieldHelper.class) {
                if (instance == null) instance = new InputFieldHelper();
            }
        }
        return instance;
    }

    /**
     * Strips rather than rejects: only letters A-Z and a-z plus anything Character.isDigit accepts
     * are kept. If nothing was removed it returns null so the original text, spans included, is
     * kept. For "a-b" three characters come in and "ab" comes out, so "ab" is inserted. A deletion
     * has start == end, so the empty result matches the length and null is returned.
     */
    public static CharSequence filterAlphaNumeric(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder filtered = new StringBuilder();
        for (int i = start; i < end; i++) {
            char character = source.charAt(i);
            if (Character.isDigit(character) || (character >= 'A' && character <= 'Z') || (character >= 'a' && character <= 'z')) {
                filtered.append(character);
            }
        }
        return filtered.length() == end - start ? null : filtered.toString();
    }

    public final InputFilter buildFilter(String name) {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (name.equalsIgnoreCase("alphanumberic")) {
                        if (Character.isSpaceChar(source.charAt(i))) {
                            // One bad character discards the whole insertion, so a paste of "ab c"
                            // is dropped entirely, not trimmed to "abc".
                            return "";
                        }
                    } else if (name.equalsIgnoreCase("login")) {
                        String allowed = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
                        if (!allowed.contains(String.valueOf(source.charAt(i)))) {
                            return "";
                        }
                    } else {
                        String blockCharacterSet = "#:$^/*";
                        if (blockCharacterSet.contains(String.valueOf(source.charAt(i))))
                            if (source.charAt(i) != ' ' && !Character.isLetterOrDigit(source.charAt(i))) {
                                return "";
                            }
                    }
                }
                return null;
            }
        };
    }

    /**
     * Every branch installs a fresh filter array, and filters run in array order, each one seeing
     * the previous one's output. Type codes not in the switch leave the field unchanged.
     */
    public void setupEditText(EditText editText, int inputType) {

        // Blocks only the listed punctuation. Letters and spaces still pass, so case 10 depends on
        // its numeric input type to keep the entry to digits.
        InputFilter phoneNum = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    String blockCharacterSet = "+*÷%=_-()[]{}/.:;'?><~#^|$%&*!\\,";
                    if (blockCharacterSet.contains(String.valueOf(source.charAt(i))))
                        if (source.charAt(i) != ' ' && !Character.isLetterOrDigit(source.charAt(i))) {
                            return "";
                        }
                }
                return null;
            }
        };
        InputFilter symbolFilter2 = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    String blockCharacterSet = ",+*÷%=_-()[]{}:;'?><@~#^|$%&*!.\\";
                    if (blockCharacterSet.contains(String.valueOf(source.charAt(i))))
                        if (source.charAt(i) != ' ' && !Character.isLetterOrDigit(source.charAt(i))) {
                            return "";
                        }
                }
                return null;
            }
        };

        InputFilter controlFilter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                for (int i = start; i < end; i++) {
                    // rejects surrogate halves (e.g. emoji) and other symbols
                    if (Character.getType(source.charAt(i)) == Character.SURROGATE || Character.getType(source.charAt(i)) == Character.OTHER_SYMBOL)
                        return "";
                }
                return null;
            }
        };

        // The strictest symbol blocker. Beyond its character set it also rejects a plain space, so
        // used with length 10 or 12 it allows no spaces at all.
        InputFilter symbolFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    String blockCharacterSet = "》《¤¡¿₹_•π+*÷%=-()[]{}:;'?><@~#^|$%&*!,./\\~`√×§∆£¢€¥\"";
                    if (blockCharacterSet.contains(String.valueOf(source.charAt(i))))
                        if (source.charAt(i) != ' ' && !Character.isLetterOrDigit(source.charAt(i))) {
                            return "";
                        }
                    if (source.charAt(i) == ' ')
                        return "";
                    if (source.charAt(i) == 0x03c0) {
                        return "";
                    }
                }
                return null;
            }
        };

        // Uses Character.isSpaceChar, so non-breaking and other Unicode space separators are
        // rejected too, not only ' '.
        InputFilter spaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (Character.isSpaceChar(source.charAt(i)))
                        return "";
                }
                return null;
            }
        };
        InputFilter alphanumericFilter = (CharSequence source, int start, int end, Spanned dest, int dstart, int dend) -> filterAlphaNumeric(source, start, end, dest, dstart, dend);

        InputFilter numberFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i)))
                        return "";
                }
                return null;
            }
        };
        // Caps the field at 14 characters. In case 13 it runs before the character check, so an
        // over-long paste is cut before its characters are checked.
        InputFilter.LengthFilter aadharLenFilter = new InputFilter.LengthFilter(14);

        InputFilter panFilter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    String allowed = "abcdefghijklmnopqrtstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
                    if (!allowed.contains(String.valueOf(source.charAt(i)))) {
                        return "";
                    }
                }
                return null;
            }
        };

        // Rules for a human name. When the insertion ends at position 0, its first character must
        // be alphabetic, so the value cannot start with a space or digit. Elsewhere only letters
        // and spaces pass, and a space is refused when the current text ends in a space. For "Ann
        // " a further space is rejected, which blocks double spaces typed at the end.
        InputFilter nameFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (dend == 0 && i == start) {
                        if (Character.isSpaceChar(source.charAt(i)) || !Character.isAlphabetic(source.charAt(i)))
                            return "";
                    } else {
                        // Looks at the end of the whole existing text, not at the character before
                        // the cursor.
                        if (Character.isSpaceChar(source.charAt(i)) && String.valueOf(dest).endsWith(" "))
                            return "";
                        if (!Character.isSpaceChar(source.charAt(i)) && !Character.isAlphabetic(source.charAt(i)))
                            return "";
                    }
                }
                return null;
            }
        };
        // Allows ASCII letters and any space character. In case 99 it runs before nameFilter, so a
        // chunk holding a digit is dropped before the name rules see it.
        InputFilter alphabets = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    String allowed = "abcdefghijklmnopqrtstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
                    if (!allowed.contains(String.valueOf(source.charAt(i))) && !Character.isSpaceChar(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };

        // If a resource lookup or setter throws, the trace is printed and the field keeps whatever
        // settings were already applied in that branch.
        try {
            switch (inputType) {
                case 13: {
                    // The visible-password variation keeps the keyboard from offering suggestions,
                    // and the caps flag asks for upper-case entry. The filters still accept
                    // lower-case letters.
                    editText.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    editText.setSingleLine(true);

                    editText.setFilters(new InputFilter[]{aadharLenFilter, panFilter});
                    editText.setHintTextColor(editText.getContext().getResources().getColor(ColorResources.pf_text_hint_color));
                    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                }
                break;
                case 2023: {
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), symbolFilter, controlFilter});
                    editText.setHintTextColor(editText.getContext().getResources().getColor(ColorResources.a23_divider_color_tv));
                }
                break;

                case 5: {
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12), symbolFilter2, controlFilter});
                    editText.setHintTextColor(editText.getContext().getResources().getColor(ColorResources.pf_text_hint_color));
                }
                break;

                case 6: {
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), controlFilter});
                    editText.setHintTextColor(editText.getContext().getResources().getColor(ColorResources.pf_text_hint_color));
                }
                break;

                case 2: {
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12), symbolFilter, controlFilter});
                    editText.setHintTextColor(editText.getContext().getResources().getColor(ColorResources.a23_divider_color_tv));
                }
                break;

                case 3:
                case 4: {
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), spaceFilter, controlFilter});
                    editText.setHintTextColor(editText.getContext().getResources().getColor(ColorResources.a23_divider_color_tv));
                }
                break;
                case 99: {
                    InputFilter[] filters = new InputFilter[]{alphabets, controlFilter, nameFilter};
                    // Only the variation bit is set, with no class bits, and IME_ACTION_SEARCH
                    // makes the keyboard's action key a search key.
                    editText.setRawInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                    editText.setFilters(filters);
                }
                break;
                case 20: {
                    editText.setRawInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    InputFilter[] filters = new InputFilter[]{alphabets, controlFilter};
                    editText.setSingleLine(true);
                    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    editText.setFilters(filters);
                }
                break;
                case 25: {
                    // AllCaps is last, so it upper-cases text only after length, symbol and
                    // control checks have passed it.
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), phoneNum, controlFilter, new InputFilter.AllCaps()});
                    editText.setRawInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
                case 10: {
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), phoneNum});
                    editText.setSingleLine(true);
                    editText.setHint(editText.getContext().getResources().getString(StringResources2.pf_mobile_num));
                    // Called after setFilters. The hint is replaced with the string resource in
                    // this branch only, and the numeric input type brings up a number keyboard.
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                break;

                case 7: {
                    editText.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // The login filter runs before the 6-character cap, so a chunk with any
                    // non-alphanumeric character is dropped before its length counts.
                    editText.setFilters(new InputFilter[]{buildFilter("login"),
                            new InputFilter.LengthFilter(6)
                    });
                }
                break;
                case 8: {
                    InputFilter length = new InputFilter.LengthFilter(12);
                    // Unlike the rejecting filters, the alphanumeric filter removes bad characters
                    // and keeps the rest, so pasting "AB-12" inserts "AB12".
                    editText.setFilters(new InputFilter[]{length, alphanumericFilter});
                    editText.setHintTextColor(editText.getContext().getResources().getColor(ColorResources.pf_text_hint_color));
                }
                break;

                case 11: {
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), controlFilter});
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the type value "capitalize" does anything; any other type, null included, makes the
     * watcher a no-op. referral decides only where the cursor goes after the text is rewritten.
     */
    public void addCapitalizeWatcher(EditText editText, String type, String referral) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("capitalize".equals(type)) {
                    String s1 = s.toString().toUpperCase(Locale.ENGLISH);
                    // setText fires this watcher again. The second pass finds the text already
                    // upper-case and stops, so this equality check is what ends the recursion.
                    if (!s.toString().equals(s1)) {
                        editText.setText(s1);
                        // The cursor is moved to the end for "referral" codes up to 6 characters
                        // long and when referral is empty. Any other referral, or null, leaves the
                        // selection wherever setText puts it.
                        if ("referral".equalsIgnoreCase(referral) && s1.length() <= 6) {
                            editText.setSelection(s1.length());
                        } else if ("".equalsIgnoreCase(referral)) {
                            editText.setSelection(s1.length());
                        }
                    }
                }
            }
        });
    }
}
