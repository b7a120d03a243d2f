/*
 * A callback with no arguments and no result, run through execute.
 */
package so.plotline.insights.Helpers;

public interface Action {
    void execute();
}
