/*
 * Downloads one animation JSON in the background, keyed by "SplashAnimation" or "ResultAnimation",
 * and keeps it in the app's files directory. doInBackground compares the server's Last-Modified
 * time with the one saved in AnimUtils, skips when the server's is not newer, and otherwise
 * streams the body to a temporary file. onPostExecute then renames that file to its final name and
 * saves the new time. The isUpdate flag is shared by both phases: it is cleared on a skip or on
 * any error, and promotion happens only while it stays true.
 */
package com.pelnetec.splash;

import android.os.AsyncTask;

import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.preferences.AnimUtils;
import com.pelnetec.startup.ConfigRummy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTaskForJSONs extends AsyncTask<String, Integer, String> {

    private File resultAnimFile;
    private File splashAnimFile;
    private StringBuilder data;
    private long lastModified;
    boolean isUpdate = true;
    private String TAG = "JSONDownload";
    String key = "";
    String inputURL = "";

    @Override
    public String doInBackground(String... sUrl) {

        InputStream input = null;
        FileOutputStream output = null;
        HttpURLConnection connection = null;

        try {
            // Expects execute(key, url); with fewer than two arguments this throws, the throw is
            // caught below, and isUpdate is left false.
            key = sUrl[0];
            inputURL = sUrl[1];
            DisplayUtils.getInstance().log(TAG, "DownloadTaskForJSONs:"+ inputURL);
            URL url = new URL(inputURL);
            connection = (HttpURLConnection) url.openConnection();

            // Reading Last-Modified makes the connection send its request, so connect() below does
            // not start a new one; a missing header reads as 0. With a saved time of 1000, a
            // server time of 2000 downloads, while 1000 or less skips.
            lastModified = connection.getLastModified();
            long connModified = getSavedLastModified();
            if (connModified == -1) {
                DisplayUtils.getInstance().log(TAG, key + " - JSON - Unknown - Downloading");
            } else if (lastModified > connModified) {
                DisplayUtils.getInstance().log(TAG, key + " - JSON - Seen - New");
            } else {
                DisplayUtils.getInstance().log(TAG, key + " - JSON - Seen - Old");
                isUpdate = false;
                return null;
            }

            connection.connect();

            input = connection.getInputStream();
            // Keys other than the two known ones read nothing and write no file.
            if (key.equalsIgnoreCase("SplashAnimation")) {
                splashAnimFile = new File(ConfigRummy.getInstance().getContext().getFilesDir(), "splash_progress");
                output = new FileOutputStream(splashAnimFile);
                copyStream(input, output);
            } else if (key.equalsIgnoreCase("ResultAnimation")) {
                resultAnimFile = new File(ConfigRummy.getInstance().getContext().getFilesDir(), "result_progress");
                output = new FileOutputStream(resultAnimFile);
                copyStream(input, output);
            }

        } catch (Exception e) {
            isUpdate = false;
            e.printStackTrace();
        } finally {
            try {
                if (connection != null)
                    connection.disconnect();
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (Exception e) {
                isUpdate = false;
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns -1 for any other key, which doInBackground treats as never downloaded.
     */
    public final long getSavedLastModified() {
        long modified = -1;
        switch (key) {
            case "SplashAnimation":
                modified = AnimUtils.getInstance().getSplashModified();
                break;
            case "ResultAnimation":
                modified = AnimUtils.getInstance().getResultModified();
                break;
        }
        return modified;
    }


    @Override
    public void onPostExecute(String result) {
        // Runs on the UI thread after doInBackground; a skipped or failed download leaves the
        // saved time unchanged, so the next run tries again.
        DisplayUtils.getInstance().log(TAG, key + " - Finishing JSON Download - " + (isUpdate ? "Updating JSON" : "Not Updating JSON"));
        if (isUpdate) {
            DisplayUtils.getInstance().log(TAG, key + " - Updating in Preferences");
            File file = null;
            switch (key) {
                case "SplashAnimation":
                    file = splashAnimFile;
                    break;
                case "ResultAnimation":
                    file = resultAnimFile;
                    break;
            }

            if (file != null && file.exists()) {
                if (isUpdate) {
                    moveToFinal(file, key);
                } else {
                    file.delete();
                }
            }
            saveLastModified(key, lastModified);
        }
    }

    /**
     * Promotes the temporary file to its final name: splash_progress becomes splash_anim and
     * result_progress becomes result_anim.
     */
    public final void moveToFinal(File file, String key) {
        switch (key) {
            case "SplashAnimation":
                file.renameTo(new File(ConfigRummy.getInstance().getContext().getFilesDir(), "splash_anim"));
                // falls through: the second rename finds no source file and does nothing
            case "ResultAnimation":
                file.renameTo(new File(ConfigRummy.getInstance().getContext().getFilesDir(), "result_anim"));
                break;
        }
    }

    public final void saveLastModified(String key, long lastModified) {
        switch (key) {
            case "SplashAnimation":
                AnimUtils.getInstance().setSplashModified(lastModified);
                break;
            case "ResultAnimation":
                AnimUtils.getInstance().setResultModified(lastModified);
                break;
        }
    }

    /**
     * Copies in 4096-byte chunks; a read or write failure clears isUpdate so the partial file is
     * not promoted.
     */
    public final void copyStream(InputStream is, FileOutputStream os) {
        try {
            byte data[] = new byte[4096];
            int count = -1;
            while ((count = is.read(data)) != -1) {
                os.write(data, 0, count);
            }
        } catch (Exception e) {
            isUpdate = false;
            e.printStackTrace();
        }
    }


    @Override
    public void onPreExecute() {
        super.onPreExecute();
        DisplayUtils.getInstance().log(TAG, "Starting JSON Download");
    }
}
