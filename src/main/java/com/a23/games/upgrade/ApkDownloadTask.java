/*
 * Downloads an APK in the background into a Documents folder under the app's external files
 * directory, while showing a full-screen progress dialog and holding a partial wake lock.
 * onPreExecute runs on the UI thread, takes the lock, builds the dialog and sends a
 * download-initiated event. doInBackground streams the body in 4 KB chunks, publishing percentages
 * through onProgressUpdate. onPostExecute or onCancelled then release the lock. The apkFile field
 * is shared between the worker and onPostExecute: it is reset to null on every failure path, and
 * success is reported only when the result is null and apkFile is set.
 */
package com.a23.games.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.games.ColorResources;
import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.games.dialogs.MessageDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * The input is the URL passed to execute, the progress type is a percentage, and a non-null result
 * is an error message.
 */
public class ApkDownloadTask extends AsyncTask<String, Integer, String> {
    public Context context;
    public Dialog progressDialog;
    public String url;
    // Downloaded APK file
    public File apkFile = null;
    public TextView progressText;
    public RelativeLayout contentLayout;

    // To update progress in dialog
    public ProgressBar progressBar;

    // Keeps the CPU running while the download is in progress
    private PowerManager.WakeLock wakeLock;

    public ApkDownloadTask(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /**
     * Reads the URL from the first execute argument; the url field set in the constructor is not
     * read here.
     */
    @Override
    public String doInBackground(String... sUrl) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        try {
            URL serverUrl = new URL(sUrl[0]);
            connection = (HttpURLConnection) serverUrl.openConnection();
            // getResponseCode performs the request; any status other than 200 returns a message,
            // which onPostExecute treats as a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "Sorry file not found"; // server returned error
            }
            // This is -1 when the server sends no length, in which case no progress is published.
            int fileLength = connection.getContentLength();

            input = connection.getInputStream();
            // Output stream
            try {
                String path = context.getExternalFilesDir(null) + "/Documents";
                File docs = new File(path);
                boolean isPresent = true;
                if (!docs.exists()) {
                    // mkdir creates only the last path segment; if it fails, apkFile stays null
                    // and the method returns null before writing.
                    isPresent = docs.mkdir();
                    AppHelper.getInstance().logDebug("Download TASk", "docs folder not exists::::::::::isPresent:" + isPresent);
                }
                if (isPresent) {
                    apkFile = new File(context.getExternalFilesDir(null) + "/Documents", "GameHub.apk");
                    // An existing non-empty file is deleted. If deletion fails, it is renamed
                    // under a random-number prefix into the Documents folder of shared external
                    // storage, and the target path is then reused.
                    if (apkFile.exists() && apkFile.length() > 0) {
                        boolean isDeleted = apkFile.delete();
                        if (isDeleted) {
                            apkFile = new File(context.getExternalFilesDir(null) + "/Documents", "GameHub.apk");
                        } else {
                            // if delete not successful then create another
                            apkFile.renameTo(new File(Environment.getExternalStorageDirectory() + "/Documents", Math.random() + "GameHub_old.apk"));
                            apkFile = new File(context.getExternalFilesDir(null) + "/Documents", "GameHub.apk");
                        }
                    }
                    apkFile.setReadable(true);
                }
                // Reached with apkFile null only when the folder could not be created.
                if (apkFile != null)
                    output = new FileOutputStream(apkFile);
                else return null;
            } catch (Exception ex) {
                ex.printStackTrace();
                apkFile = null;
                return null;
            }

            byte data[] = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // Cancellation is checked once per chunk. AsyncTask then calls onCancelled instead
                // of onPostExecute, and the partly written file is left on disk.
                if (isCancelled()) {
                    input.close();
                    return null;
                }
                total += count;

                // publishing the progress....
                if (fileLength > 0) // only if total length is known
                    publishProgress((int) (total * 100 / fileLength));
                output.write(data, 0, count);
            }
        } catch (Exception e) {
            e.printStackTrace();
            apkFile = null;
            return null;
        } finally {
            // The output is closed before the input, any IOException from either is ignored, and
            // the connection is always disconnected.
            try {
                if (output != null)
                    output.close();

                if (input != null)
                    input.close();
            } catch (IOException ignored) {
            }

            if (connection != null)
                connection.disconnect();
        }
        // Null means success.
        return null;
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        // The wake lock is released first, whatever the outcome.
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
        try {
            // Failure is either an error string or a missing file; in both cases the dialog is
            // only dismissed.
            if (result != null || apkFile == null) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                return;
            }
            HashMap<String,Object> downloadCompleteMap = new HashMap<>();
            // The completion event is sent with an empty property map.
            CleverTapEvents.getInstance().sendAppEvent("PF_s_Downloadcompleted",downloadCompleteMap);
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            String completeMessage = context.getResources().getString(StringResources2.pf_upgrade_download_complete_tv);
            // The completion message is shown through AppDataContainer; nothing here starts the
            // install.
            AppDataContainer.getInstance().showMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_upgrade_download_complete_header_title_tv),
                    completeMessage,
                    context.getResources().getString(StringResources2.pf_pl_okay)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        // A cancelled task skips onPostExecute, so the lock must be released here too.
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
    }

    @Override
    public void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        try {
            // The bar is null if onPreExecute failed before finding it; progressText is assumed to
            // be set alongside it.
            if(progressBar!=null) {
                // Switches the bar out of indeterminate mode on the first real value.
                progressBar.setIndeterminate(false);
                progressBar.setMax(100);
                progressBar.setProgress(progress[0]);
                progressText.setText(progress[0] + "%");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPreExecute() {
        super.onPreExecute();
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Keeps the CPU awake during the download, tagged with the class name. It is acquired
            // without a timeout and released only in onPostExecute or onCancelled.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            wakeLock.acquire();

            // A full-screen translucent dialog that cannot be cancelled by touch or back, so it
            // stays up until onPostExecute dismisses it.
            progressDialog = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(LayoutResources.platform_progress_alert);
            progressDialog.getWindow().setGravity(Gravity.CENTER);
            progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            progressDialog.getWindow().setBackgroundDrawableResource(ColorResources.pf_dialog_trans_bg);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);

            contentLayout = (RelativeLayout) progressDialog.findViewById(ViewIds.rl_parent_content);
            progressBar = (ProgressBar) progressDialog.findViewById(ViewIds.progress_bar);
            progressBar.setMax(100);
            progressBar.setBackgroundResource(DrawableIds.pf_custombar);
            progressBar.setProgressDrawable(context.getResources().getDrawable(DrawableIds.pf_custom_bar_color));

            Point mScreenSize = null;
            // On tablets the content is half the oriented screen width, so 1600 px gives 800 px.
            if(AppHelper.getInstance().isTabletDevice()) {
                mScreenSize = AppHelper.getInstance().getOrientedScreenSize(context, true);
                RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
                contentParams.width = (int) (mScreenSize.x * 0.5f);
                contentLayout.setLayoutParams(contentParams);
            }


            ImageView bg = (ImageView) progressDialog.findViewById(ViewIds.iv_bg);
            bg.setBackgroundResource(DrawableIds.dialogs_layout_bg);
            RelativeLayout dialogHeader = (RelativeLayout) progressDialog.findViewById(ViewIds.title_header);
            dialogHeader.setBackgroundDrawable(null);

            TextView tv_alert_status = (TextView) progressDialog.findViewById(ViewIds.statusalert);
            tv_alert_status.setText("Downloading");
            tv_alert_status.setTextColor(context.getResources().getColor(ColorResources.pf_common_header_text_color));

            TextView tv_header_title = (TextView) progressDialog.findViewById(ViewIds.header_title_tv);
            tv_header_title.setTextColor(context.getResources().getColor(ColorResources.pf_common_header_text_color));

            progressText = (TextView) progressDialog.findViewById(ViewIds.progress_text);
            progressText.setText("0%");
            progressText.setTextColor(context.getResources().getColor(ColorResources.filter_list_item_bg_color));
            Button ok = (Button) progressDialog.findViewById(ViewIds.ok);
            // Hidden because the dialog offers no action while downloading.
            ok.setVisibility(View.INVISIBLE);

            try {
                if (null != progressDialog) {
                    Dialog dialog = progressDialog;
                    if (progressDialog instanceof Dialog) {

                        // Display is handed to AppHelper; a failure there is logged and the
                        // initiated event is still sent.
                        AppHelper.getInstance().showDialogFullScreen(dialog, context);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            HashMap<String,Object> downloadMap = new HashMap<>();
            CleverTapEvents.getInstance().sendAppEvent("PF_s_Downloadinitiated",downloadMap);
        } catch (Exception e) {
            // A setup failure is only logged; the task still goes on to doInBackground.
            e.printStackTrace();
        }
    }
}
