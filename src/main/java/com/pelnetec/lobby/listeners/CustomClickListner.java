/*
 * Base click listener that runs a subclass's fireEvent. When given an EventManagerInt, it lets
 * only one click through at a time: tryBegin gates the call, and endProcess(true) is posted 300 ms
 * after fireEvent returns or throws.
 */
package com.pelnetec.lobby.listeners;

import android.os.Handler;
import android.view.View;

import com.pelnetec.ClientApplication;
import com.pelnetec.lobby.clickeventmanager.EventManagerInt;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public abstract class CustomClickListner implements View.OnClickListener {
  String TAG = getClass().getSimpleName();
  EventManagerInt eventManagerInt;

  public abstract void fireEvent(View v) throws Exception;

  public CustomClickListner(EventManagerInt eventManagerInt) {
    this.eventManagerInt = eventManagerInt;
  }

  @Override
  public void onClick(View v) {
    // Without a manager every click fires, and exceptions are only printed rather than passed to
    // handleException.
    if (eventManagerInt == null) {
      try {
        DisplayUtils.getInstance().log(TAG, "Calling fireEvent");
        fireEvent(v);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      if (eventManagerInt.tryBegin()) {
        try {
          DisplayUtils.getInstance().log(TAG, "Calling fireEvent 1");
          fireEvent(v);
        } catch (Exception e) {
          DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), e);
        } finally {
          // The handler uses the calling thread's looper, and the gate stays closed for at least
          // 300 ms after fireEvent ends. A second tap 100 ms after the first is logged as already
          // in process if tryBegin refuses it.
          new Handler()
              .postDelayed(
                  new Runnable() {
                    @Override
                    public void run() {
                      DisplayUtils.getInstance().log(TAG, "Calling fireEvent 2");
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
