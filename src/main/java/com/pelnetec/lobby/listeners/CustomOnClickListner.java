/*
 * Click listener base with the same single-flight gate as CustomClickListner, except that
 * fireEvent exceptions go to DisplayUtils.handleException on both paths, not just the gated one.
 */
package com.pelnetec.lobby.listeners;

import android.os.Handler;
import android.view.View;

import com.pelnetec.ClientApplication;
import com.pelnetec.lobby.clickeventmanager.EventManagerInt;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public abstract class CustomOnClickListner implements View.OnClickListener {
   String TAG;
  private EventManagerInt eventManagerInt;

  public abstract void fireEvent(View v) throws Exception;

  @Override
  public void onClick(View v) {
    // With no manager the event fires on every click with no debounce.
    if (eventManagerInt == null) {
      try {
        DisplayUtils.getInstance().log( TAG, "Calling fireEvent");
        fireEvent(v);
      } catch (Exception e) {
        DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
      }
    } else {
      if (eventManagerInt.tryBegin()) {
        try {
          DisplayUtils.getInstance().log(TAG, "Calling fireEvent 1");
          fireEvent(v);
        } catch (Exception e) {
          DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        } finally {
          // The 300 ms delay is counted from when fireEvent finishes, since the post happens in
          // finally after it returns or throws, so a slow event keeps the gate closed longer.
          new Handler()
              .postDelayed(
                  new Runnable() {
                    @Override
                    public void run() {
                      DisplayUtils.getInstance().log( TAG, "Calling fireEvent 2");
                      eventManagerInt.endProcess(true);
                    }
                  },
                  300);
        }
      } else {
        DisplayUtils.getInstance().log( TAG, "Calling fireEvent Already in process");
      }
    }
  }
}
