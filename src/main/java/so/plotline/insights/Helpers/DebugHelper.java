/*
 * Formats a timestamp-prefixed message when the shared Plotline instance reports restricted mode.
 */
package so.plotline.insights.Helpers;

public class DebugHelper {
  public static void log(String msg) {
    // Check if restricted
    if(so.plotline.insights.Plotline.getInstance().isRestricted()) {
      String formattedMsg = System.currentTimeMillis() + ", " + msg;
    }
  }
}
