/*
 * Evaluates a postfix list of UserFilter tokens as a boolean expression using a stack. Tokens that
 * are not operators are pushed as operands. Each AND or OR pops two of them and pushes a new token
 * whose value is the string "true" or "false". Malformed input yields false instead of throwing.
 */
package so.plotline.insights.Helpers;

import java.util.List;
import java.util.Stack;

import so.plotline.insights.Models.UserFilter;

public class ConditionEvaluator {

    public static boolean evaluate(List<UserFilter> postfix) {
        Stack<UserFilter> stack = new Stack<>();

        if (postfix.size() == 0) {
            return false;
        }

        for (UserFilter token : postfix) {
            if (isOperator(token)) {
                if (stack.size() < 2) {
                    return false; // Not enough operands
                }

                // The top of the stack is the right operand. For [A=true, B=false, OR], B is
                // popped first, then A, and "true" is pushed.
                UserFilter operand2 = stack.pop();
                UserFilter operand1 = stack.pop();

                UserFilter result;
                switch (token.operator) {
                    case "AND":
                        // Boolean.parseBoolean treats any value other than a case-insensitive
                        // "true", including null, as false.
                        result = new UserFilter("Evaluated", null, null, null, String.valueOf(Boolean.parseBoolean(operand1.value) && Boolean.parseBoolean(operand2.value)), null);
                        stack.push(result);
                        break;
                    case "OR":
                        result = new UserFilter("Evaluated", null, null, null, String.valueOf(Boolean.parseBoolean(operand1.value) || Boolean.parseBoolean(operand2.value)), null);
                        stack.push(result);
                        break;
                    default:
                        return false; // Invalid operator
                }
            } else {
                stack.push(token);
            }
        }

        // Leftover operands, such as [A, B] with no operator, leave two entries and give false.
        if (stack.size() != 1) {
            return false; // Invalid postfix expression
        }

        UserFilter result = stack.pop();
        return result.value != null && (result.value.equals("true") || result.value.equals("false")) ? Boolean.parseBoolean(result.value) : false; // If the final token is not a BOOLEAN, return false
    }

    public static boolean isOperator(UserFilter token) {
        if (token.type.equals("OPERATOR")) {
            return true;
        }
        return false;
    }
}
