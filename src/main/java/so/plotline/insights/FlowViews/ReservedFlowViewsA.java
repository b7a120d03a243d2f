/*
 * Declares an empty final class with no fields or methods.
 */
package so.plotline.insights.FlowViews;

public final class ReservedFlowViewsA {
}
