/*
 * Splits campaigns into two field lists in doInBackground and hands both to the listener in
 * onPostExecute; AsyncTask runs these in that order, so the lists are complete when read. Each
 * campaign is judged by passesFilters, which reads the Plotline user data and decides each
 * non-operator filter through matches and compareValues. ConditionEvaluator then combines those
 * results with the operator filters.
 */
package so.plotline.insights.Database;

import android.os.AsyncTask;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import so.plotline.insights.Helpers.ConditionEvaluator;
import so.plotline.insights.Models.Campaign;
import so.plotline.insights.Models.UserFilter;
import so.plotline.insights.Plotline;

/**
 * Sorts campaigns by their user filters, checked against the current user's attributes: the
 * listener gets the eligible campaigns first and the others second, on the main thread.
 */
public class CampaignSaveTask extends AsyncTask<Void, Void, Void> {
    /**
     * May be null; both lists then stay empty and the listener still receives them.
     */
    private final List<? extends Campaign> campaigns;
    private final FlagDiffListener listener;
    private final List<Campaign> eligible = new ArrayList<>();
    private final List<Campaign> ignored = new ArrayList<>();

    public CampaignSaveTask(List<? extends Campaign> campaigns, FlagDiffListener listener) {
        this.campaigns = campaigns;
        this.listener = listener;
    }

    @Override
    public Void doInBackground(Void... voids) {
        if (campaigns == null) {
            return null;
        }
        for (Campaign campaign : campaigns) {
            // Null or empty userFilters always put the campaign in eligible.
            if (passesFilters(campaign.userFilters)) {
                eligible.add(campaign);
            } else {
                ignored.add(campaign);
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        if (listener != null) {
            listener.onListsChanged(eligible, ignored);
        }
    }

    /** A campaign whose filters pass is active for this user; filters left out (null) mean inactive. */
    public static boolean isActive(List<UserFilter> filters) {
        // Unlike passesFilters, a null list gives false here, while an empty list still gives
        // true.
        return filters != null && passesFilters(filters);
    }

    /**
     * True when there are no filters, or when the filters, each tested against the user's
     * attributes and combined with their operators, come out true.
     */
    public static boolean passesFilters(List<UserFilter> filters) {
        if (filters == null || filters.isEmpty()) {
            return true;
        }
        // Without user data, every attribute is treated as missing.
        JSONObject attributes = Plotline.getInstance().getUserData();
        List<UserFilter> evaluated = new ArrayList<>();
        for (UserFilter filter : filters) {
            if ("OPERATOR".equals(filter.type)) {
                evaluated.add(filter);
                continue;
            }
            String value = attributes != null && filter.key != null && attributes.has(filter.key)
                    ? attributes.optString(filter.key, null) : null;
            // Operator entries keep their places, and each condition becomes a filter built from
            // "Evaluated" and the text "true" or "false", so the evaluator gets the same sequence
            // with every condition already decided.
            evaluated.add(new UserFilter("Evaluated", null, null, null, String.valueOf(matches(filter, value)), null));
        }
        return ConditionEvaluator.evaluate(evaluated);
    }

    private static boolean matches(UserFilter filter, String value) {
        String expected = filter.value;
        // A missing relation, or one not listed below, counts as a match.
        if (filter.relation == null) {
            return true;
        }
        switch (filter.relation) {
            case "EQUALS":
                return value != null && value.equals(expected);
            case "NOT_EQUALS":
                return value != null && !value.equals(expected);
            // Splits on commas without trimming: expected "a, b" with value "b" fails, since the
            // second part is " b".
            case "IS_ONE_OF":
                return value != null && expected != null && Arrays.asList(expected.split(",")).contains(value);
            case "IS_NOT_ONE_OF":
                // A user lacking the attribute passes here, whereas NOT_EQUALS and
                // DOES_NOT_CONTAIN fail without it.
                return value == null || expected == null || !Arrays.asList(expected.split(",")).contains(value);
            case "EXISTS":
                return value != null;
            case "CONTAINS":
                return value != null && expected != null && value.contains(expected);
            case "DOES_NOT_CONTAIN":
                return value != null && expected != null && !value.contains(expected);
            case "LESS_THAN":
                return value != null && expected != null && compareValues(value, expected) < 0;
            case "LESS_THAN_OR_EQUALS":
                return value != null && expected != null && compareValues(value, expected) <= 0;
            case "GREATER_THAN":
                return value != null && expected != null && compareValues(value, expected) > 0;
            case "GREATER_THAN_OR_EQUALS":
                return value != null && expected != null && compareValues(value, expected) >= 0;
            case "REGEX_MATCH":
                try {
                    // matches() needs the whole value to fit, so "ab" against "xab" fails; a
                    // pattern that does not compile gives false.
                    return value != null && expected != null && Pattern.compile(expected).matcher(value).matches();
                } catch (Exception e) {
                    return false;
                }
            default:
                return true;
        }
    }

    /** Compares as numbers when both parse as numbers, otherwise as text. */
    public static int compareValues(String first, String second) {
        // Example: "10" against "9" compares as numbers and is positive, though as text "10" sorts
        // first; "abc" against "5" uses text order. Trimming applies only to parsing, and a null
        // argument throws past the catch.
        try {
            return Double.compare(Double.parseDouble(first.trim()), Double.parseDouble(second.trim()));
        } catch (NumberFormatException e) {
            return first.compareTo(second);
        }
    }
}
