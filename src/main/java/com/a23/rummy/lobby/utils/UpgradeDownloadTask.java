/*
 * Downloads an update APK from the URL given to execute() into the app's private files directory
 * under a fixed name, showing a themed full-screen progress dialog. onPreExecute takes a partial
 * wake lock, builds the dialog from the current theme and sends a download-initiated analytics
 * event. doInBackground streams the file and publishes percentages for onProgressUpdate. On
 * success onPostExecute closes the dialog, opens an alert carrying the file and display name for
 * installation, and sends a download-completed event; on failure it only closes the dialog. The
 * wake lock is released in onPostExecute or onCancelled.
 */
package com.a23.rummy.lobby.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensalia.models.RummyTheme;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.crashlogs.AppUtils;
import com.pelnetec.db.DataRepository;
import com.pelnetec.game.dialog.GameAlertDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpgradeDownloadTask extends AsyncTask<String, Integer, String> {

    public Context context;
    public String displayName;
    public Dialog dialog;
    public ProgressBar progressBar;
    /**
     * Written on the background thread once the response is 200, and read in onPostExecute to
     * build the install alert.
     */
    public File apkFile;
    public TextView progressText;
    public RelativeLayout parentContent;
    /**
     * Read from DataRepository in onPreExecute; it supplies the drawables and colours for every
     * themed view.
     */
    public RummyTheme theme;
    private PowerManager.WakeLock wakeLock;

    /**
     * displayName is only forwarded to the completion alert, while the URL comes through
     * execute().
     */
    public UpgradeDownloadTask(Context context, String displayName) {
        this.context = context;
        this.displayName = displayName;
    }

    @Override
    public String doInBackground(String... sUrl) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;

        String apkName = "Rumbo.apk";
        byte data[] = null;
        try {
            URL url = new URL(sUrl[0]);
            connection = (HttpURLConnection) url.openConnection();

            // expect HTTP 200 OK
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "Sorry file not found";
            }

            // this will be useful to display download percentage
            // might be -1: server did not report the length
            int fileLength = connection.getContentLength();

            // download the file
            input = connection.getInputStream();
            apkFile = new File(context.getFilesDir(), apkName);
            output = new FileOutputStream(apkFile);

            int count;


            data = new byte[4096];
            long totalBytesRead = 0;
            while ((count = input.read(data)) != -1) {
                // stop when the task was cancelled
                if (isCancelled()) {
                    // Leaves the partial file on disk; onCancelled then runs instead of
                    // onPostExecute.
                    input.close();
                    return null;
                }
                totalBytesRead += count;
                // Uses long arithmetic. Example: 2048 bytes of a 10000-byte file gives 204800 /
                // 10000 = 20 percent. Nothing is published when the length is -1 or 0.
                if (fileLength > 0)
                    publishProgress((int) (totalBytesRead * 100 / fileLength));
                output.write(data, 0, count);
            }
        } catch (Exception e) {
            AppUtils.getInstance().logDebug("Rumbo", "Exception while writing file");
            e.printStackTrace();
            // This text is never shown, because onPostExecute returns on any non-null result.
            return "Download failed";
        } finally {
            // Runs on every exit path; a close failure is ignored so that disconnect still
            // happens.
            try {
                if (output != null) {
                    output.close();
                }

                if (input != null) {
                    input.close();
                }
            } catch (IOException ignored) {
            }

            if (connection != null)
                connection.disconnect();
        }
        return null;
    }



    @Override
    public void onPostExecute(String result) {
        releaseWakeLock();
        try {
        if (dialog != null)
            dialog.dismiss();
        if (result != null)
            return;
        new GameAlertDialog(context, "Download completed. Please click OK to install update", "DownloadTask", apkFile, displayName, "air.com.ace2three.mobile.cash");
            CTEventSender.getInstance().pushEvent("PF_s_Downloadcompleted", CTEncoder.getInstance().buildAppVersionEvent());
            ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("PF_s_Downloadcompleted", CTEncoder.getInstance().buildAppVersionEvent());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCancelled(String result) {
        releaseWakeLock();
    }

    /**
     * The null and isHeld checks keep this harmless when setup failed before the lock was acquired
     * or the lock was already released.
     */
    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
    }

    @Override
    public void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // if we get here, length is known, now set indeterminate to false
        if (progressBar != null) {
            progressBar.setIndeterminate(false);
            progressBar.setMax(100);
            progressBar.setProgress(progress[0]);
            progressText.setText(progress[0] + "%");
        };
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        try {
            PowerManager pm = (PowerManager) context
                    .getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            wakeLock.acquire();
            // Every themed call below dereferences this theme and uses its resource ids.
            theme = DataRepository.INSTANCE.getRummyTheme();
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.progress_alert);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(air.com.ace2three.mobile.cash.R.color.dialog_trans_bg);
            dialog.setCanceledOnTouchOutside(false);
            // Back presses and outside touches cannot dismiss the dialog, and there is no close
            // control, so it stays until onPostExecute.
            dialog.setCancelable(false);
            parentContent = dialog.findViewById(R.id.rl_parent_content);
            progressBar = dialog.findViewById(air.com.ace2three.mobile.cash.R.id.progress_bar);
            progressBar.setMax(100);
            progressBar.setBackgroundResource(theme.getProgressBarBackground());
            progressBar.setProgressDrawable(context.getResources().getDrawable(theme.getProgressDrawable()));
            final String device = context.getResources().getString(air.com.ace2three.mobile.cash.R.string.deviceType);
            // On tablets the panel takes half the screen width, for example 600 px on a 1200 px
            // wide screen.
            if ("tablet".equalsIgnoreCase(device)) {
                Point size = DisplayUtils.getInstance().getScreenSize(context, true);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parentContent.getLayoutParams();
                layoutParams.width = (int)(size.x * 0.5f);
                parentContent.setLayoutParams(layoutParams);
            }

            ImageView bgImageView = dialog.findViewById(R.id.iv_bg);
            bgImageView.setBackgroundResource(theme.getDialogBackground());
            RelativeLayout titleBarReLayout = dialog.findViewById(air.com.ace2three.mobile.cash.R.id.title_header);
            // Removes the title bar's own background; the dialog background comes from the theme
            // image set just above.
            titleBarReLayout.setBackground(null);
            TextView statusText = dialog.findViewById(air.com.ace2three.mobile.cash.R.id.statusalert);
            statusText.setText("Downloading");
            statusText.setTextColor(context.getResources().getColor(theme.getStatusTextColor()));
            CustomFontUtils.getInstance().applyFont(context, statusText, 1);

            TextView headerTitle = dialog.findViewById(air.com.ace2three.mobile.cash.R.id.header_title_tv);
            headerTitle.setText("Rumbo Upgrade");
            headerTitle.setGravity(Gravity.CENTER);
            headerTitle.setTextColor(context.getResources().getColor(theme.getHeaderTextColor()));
            CustomFontUtils.getInstance().applyFont(context, headerTitle, 1);
            progressText = dialog.findViewById(R.id.progress_text);
            progressText.setText("0%");
            progressText.setTextColor(context.getResources().getColor(theme.getProgressTextColor()));
            CustomFontUtils.getInstance().applyFont(context, progressText, 3);
            Button okButton = dialog.findViewById(air.com.ace2three.mobile.cash.R.id.ok);
            okButton.setBackgroundResource(theme.getButtonBackground());
            // The theme value is passed straight to setTextColor, while other colours go through
            // getColor, so this getter must return a colour value rather than a resource id.
            okButton.setTextColor(theme.getButtonTextColor());
            // Kept invisible because completion is handled by the alert opened in onPostExecute.
            okButton.setVisibility(View.INVISIBLE);
            try {
                if (dialog != null)
                    dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sent after show(), and only when every setup step above succeeded; the same event
            // and payload go to two channels.
            CTEventSender.getInstance().pushEvent("PF_s_Downloadinitiated", CTEncoder.getInstance().buildAppVersionEvent());
            ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("PF_s_Downloadinitiated", CTEncoder.getInstance().buildAppVersionEvent());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
