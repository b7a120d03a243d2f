/*
 * Declares an empty final class with no fields or methods.
 */
package so.plotline.insights.Tasks;

public final class NoOpTask {
}
