/*
 * Empty interface that declares no methods for implementers to provide.
 */
package so.plotline.insights.Listeners;

public interface BaseListener {
}
