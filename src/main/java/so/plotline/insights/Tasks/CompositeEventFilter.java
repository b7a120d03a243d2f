/*
 * Decides whether a composite event definition matches the properties of an incoming event, and
 * lists the names of the definitions that match. evaluateComposite turns each property filter into
 * a true or false result and keeps the operator entries between them in their original order. It
 * then hands the combining to ConditionEvaluator.evaluate. filterEventNames applies this to a list
 * of definitions and leaves out any whose JSON cannot be read.
 */
package so.plotline.insights.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Database.CampaignSaveTask;
import so.plotline.insights.Helpers.ConditionEvaluator;
import so.plotline.insights.Models.UserFilter;

public class CompositeEventFilter {

    /**
     * Throws JSONException when "type" or "propertyFilters" is missing. A definition of any other
     * type never matches, and one with no property filters always matches.
     */
    public static Boolean evaluateComposite(JSONObject compositeEvent, JSONObject eventProperties) throws JSONException {

        if (!compositeEvent.getString("type").equals("COMPOSITE_CODE_EVENT")) {
            return false;
        }

        List<UserFilter> conditions = UserFilter.parseList(compositeEvent.getJSONArray("propertyFilters"));
        if (conditions.size() == 0) {
            return true;
        }

        List<UserFilter> evaluatedConditions = new ArrayList<>();
        for (UserFilter condition : conditions) {
            // Holds the result of one PROPERTY condition: type "Evaluated" with value "true" or
            // "false"; it is added only for PROPERTY entries.
            UserFilter filter = new UserFilter("Evaluated", null, null, null, null, null);
            switch (condition.type) {
                case "OPERATOR":
                    if (condition.operator != null) {
                        // Operators pass through unchanged; an operator entry with no operator
                        // value fails the whole composite.
                        evaluatedConditions.add(condition);
                    } else {
                        return false;
                    }
                    break;

                case "PROPERTY":
                    // A property filter without a relation also fails the whole composite, not
                    // just itself.
                    if (condition.relation == null) {
                        return false;
                    }

                    // Null means the key is absent from the event; getString coerces non-string
                    // values to text, so every comparison below works on strings.
                    String value;
                    if (eventProperties.has(condition.key)) {
                        value = eventProperties.getString(condition.key);
                    } else {
                        value = null;
                    }

                    switch (condition.relation) {
                        case "EQUALS":
                            // Plain case-sensitive string equality; a missing key counts as
                            // neither equal nor not equal.
                            filter.value = String.valueOf(value != null && value.equals(condition.value));
                            break;

                        case "NOT_EQUALS":
                            filter.value = String.valueOf(value != null && !value.equals(condition.value));
                            break;

                        case "IS_ONE_OF":
                            if (condition.value == null || value == null) {
                                filter.value = String.valueOf(false);
                                break;
                            }
                            // Splits on commas without trimming: "a,b" contains "b", but "a, b"
                            // splits into "a" and " b", so "b" is not found.
                            List<String> valuesIsOneOf = Arrays.asList(condition.value.split(","));
                            filter.value = String.valueOf(condition.value != null && valuesIsOneOf.contains(value));
                            break;

                        case "IS_NOT_ONE_OF":
                            if (condition.value == null || value == null) {
                                // A missing property or missing list counts as not being one of
                                // the values.
                                filter.value = String.valueOf(true);
                                break;
                            }
                            List<String> valuesIsNotOneOf = Arrays.asList(condition.value.split(","));
                            filter.value = String.valueOf(condition.value != null && !valuesIsNotOneOf.contains(value));
                            break;

                        case "EXISTS":
                            // Tests only that the key is present, whatever its value.
                            filter.value = String.valueOf(value != null);
                            break;

                        case "CONTAINS":
                            filter.value = String.valueOf(value != null && condition.value != null && value.contains(condition.value));
                            break;

                        case "DOES_NOT_CONTAIN":
                            filter.value = String.valueOf(value != null && condition.value != null && !value.contains(condition.value));
                            break;

                        case "LESS_THAN":
                            // The ordering comes from CampaignSaveTask.compareValues; a missing
                            // side makes all four comparisons false.
                            filter.value = String.valueOf(value != null &&
                                    condition.value != null &&
                                    CampaignSaveTask.compareValues(value, condition.value) < 0);
                            break;

                        case "LESS_THAN_OR_EQUALS":
                            filter.value = String.valueOf(value != null &&
                                    condition.value != null &&
                                    CampaignSaveTask.compareValues(value, condition.value) <= 0);
                            break;

                        case "GREATER_THAN":
                            filter.value = String.valueOf(value != null &&
                                    condition.value != null &&
                                    CampaignSaveTask.compareValues(value, condition.value) > 0);
                            break;

                        case "GREATER_THAN_OR_EQUALS":
                            filter.value = String.valueOf(value != null &&
                                    condition.value != null &&
                                    CampaignSaveTask.compareValues(value, condition.value) >= 0);
                            break;

                        case "REGEX_MATCH":
                            if (condition.value == null || value == null) {
                                filter.value = String.valueOf(false);
                                break;
                            }
                            try {
                                // matches() needs the whole value to fit the pattern, so pattern
                                // "ab" fails on "abc"; an invalid pattern lands in the catch and
                                // counts as false.
                                Pattern pattern = Pattern.compile(condition.value);
                                Matcher matcher = pattern.matcher(value);
                                filter.value = String.valueOf(matcher.matches());
                            } catch (Exception e) { // any error evaluates to false
                                filter.value = String.valueOf(false);
                            }
                            break;

                        default:
                            // An unrecognised relation counts as a pass.
                            filter.value = String.valueOf(true);
                    }

                    evaluatedConditions.add(filter);
                    break;

                // Entries of any other type are dropped and take no part in the result.
                default:
                    break;
            }
        }

        return ConditionEvaluator.evaluate(evaluatedConditions);
    }

    /**
     * Returns names in the order of compositeEvents; a definition that throws JSONException is
     * logged and left out, and the rest are still checked.
     */
    public static ArrayList<String> filterEventNames(List<JSONObject> compositeEvents,
                                                     JSONObject payloadProperties) {
        ArrayList<String> validEvents = new ArrayList<>();
        for (JSONObject composite : compositeEvents) {
            try {
                if (evaluateComposite(composite, payloadProperties)) {
                    validEvents.add(composite.getString("name"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return validEvents;
    }
}
