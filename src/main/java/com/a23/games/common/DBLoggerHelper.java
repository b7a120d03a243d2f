package com.a23.games.common;

import android.os.AsyncTask;

import com.a23.games.upgrade.PlatformVersionDetailsModel;
import com.google.gson.Gson;

/**
 * Lazily created singleton that records load times on a background thread.
 */
public class DBLoggerHelper {
    public String tag = "DBLoggerHelper";

    public static DBLoggerHelper instance = null;

    /**
     * Double-checked creation; the field is not volatile, so the second null check runs inside the
     * lock.
     */
    public static DBLoggerHelper getInstance() {
        if (instance == null) {
            synchronized (DBLoggerHelper.class) {
                instance = instance == null ? new DBLoggerHelper() : instance;
            }
        }
        return instance;
    }

    /** Writes one line to the debug log under this helper's tag. */
    public void log(String message) {
        AppHelper.getInstance().logDebug(tag, message);
    }

    public void trackLoadTime(String name) {
        // Any failure in reading or parsing the config, including a null model when the JSON is
        // missing, lands in the catch and skips tracking.
        try {
            String s3Value = AppDataContainer.getInstance().getPlatformVersionDetails(); //Get platform version details JSON
            PlatformVersionDetailsModel platformVersionDetailsModel = new Gson().fromJson(s3Value, PlatformVersionDetailsModel.class); //Convert JSON String to POJO Object
            AppHelper.getInstance().logDebug(tag,"isLoadTimeTrackEnable():"+platformVersionDetailsModel.isLoadTimeTrackEnable()+" platformVersionDetailsModel: "+platformVersionDetailsModel);
            if (!platformVersionDetailsModel.isLoadTimeTrackEnable()) return; //If LoadTimeTrackEnable is false, skip the save call
        }catch(Exception e){
            return; //If platformVersionDetailsModel is null, skip the save call
        }

        // The save runs off the calling thread; its errors are only printed, never passed back to
        // the caller.
        AsyncTask.execute(new Runnable() {
                       @Override
                       public void run() {
                           try {
                               AppDataContainer.getInstance().getLoadTimeTracker().addLoadTime(name); //Saves load time under the given key name
                           } catch (Exception e) {
                               e.printStackTrace();
                           }
                    }
        });
    }
}
