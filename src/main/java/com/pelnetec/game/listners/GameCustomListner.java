/*
 * Base click listener that passes every tap through a GameEventManagerInt gate before running the
 * subclass's handleClick. When a manager is present, a tap runs only if tryBeginProcess accepts
 * it. Anything handleClick throws is shown through DisplayUtils, and the gate is reopened by
 * endProcess(true) on a Handler 200 ms later. With no manager, handleClick runs directly and
 * failures are only printed.
 */
package com.pelnetec.game.listners;

import android.os.Handler;
import android.view.View;

import com.pelnetec.ClientApplication;
import com.pelnetec.game.gameeventmanagers.GameEventManagerInt;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public abstract class GameCustomListner implements View.OnClickListener {
    String TAG = this.getClass().getSimpleName();
    /**
     * Static accessor that lets the delayed Runnable inside onClick reach the private manager of
     * the enclosing listener.
     */
    public static GameEventManagerInt getEventManager(GameCustomListner el) {
        return el.eventManagerInt;
    }

    private GameEventManagerInt eventManagerInt;

    public GameCustomListner(GameEventManagerInt gemi) {
        this.eventManagerInt = gemi;
    }

    /**
     * Subclasses put their tap handling here; onClick catches anything thrown, so it never reaches
     * the view.
     */
    public abstract void handleClick(View v) throws Exception;

    @Override
    public void onClick(View v) {
        if (eventManagerInt != null) {
            // A tap made while tryBeginProcess returns false skips handleClick entirely and is
            // only logged.
            if (eventManagerInt.tryBeginProcess()) {
                try {
                    handleClick(v);
                } catch (Exception ex) {
                    DisplayUtils.getInstance().handleException(ClientApplication.getInstance(), ex);
                } finally {
                    // Release the click lock after a short delay to swallow repeated taps
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Because this sits in finally, the gate reopens whether handleClick
                            // returned normally or threw.
                            getEventManager(GameCustomListner.this).endProcess(true);
                        }
                    }, 200);
                }
            } else {
                DisplayUtils.getInstance().logError(TAG,"Already in process");
            }
        } else {
            // Without a manager there is no gate, so rapid taps each run handleClick.
            try {
                handleClick(v);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
