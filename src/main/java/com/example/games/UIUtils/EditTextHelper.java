package com.example.games.UIUtils;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

/**
 * Input rules of the login fields, by rule code: {@link #RULE_MOBILE} (10) a mobile-number field,
 * {@link #RULE_MOBILE_IN_ID_FIELD} (2023) a user-id field whose text reads as a mobile number
 * (limited to 10 characters, keyboard left as it is), {@link #RULE_USER_ID} (2) a user id or
 * e-mail (free text, no limit). Other codes change nothing.
 */
public class EditTextHelper {
    public static final int RULE_USER_ID = 2;
    public static final int RULE_MOBILE = 10;
    public static final int RULE_MOBILE_IN_ID_FIELD = 2023;
    private static final int MOBILE_LENGTH = 10;
    private static EditTextHelper instance;

    public static synchronized EditTextHelper getInstance() {
        if (instance == null) {
            instance = new EditTextHelper();
        }
        return instance;
    }

    public void applyInputRule(EditText field, int rule) {
        if (field == null) {
            return;
        }
        switch (rule) {
            case RULE_MOBILE:
                field.setInputType(InputType.TYPE_CLASS_PHONE);
                field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MOBILE_LENGTH)});
                break;
            case RULE_MOBILE_IN_ID_FIELD:
                field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MOBILE_LENGTH)});
                break;
            case RULE_USER_ID:
                field.setFilters(new InputFilter[0]);
                break;
            default:
                break;
        }
    }
}
