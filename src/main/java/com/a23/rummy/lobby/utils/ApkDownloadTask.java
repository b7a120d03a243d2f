/*
 * Downloads an APK from the URL given to execute() into the app's private files directory, naming
 * it appName plus ".apk", and shows a full-screen progress dialog while it runs; the user can then
 * launch the package installer. onPreExecute takes a partial wake lock and builds the dialog,
 * filling the public view fields. doInBackground streams the file and publishes percentages, which
 * onProgressUpdate shows. onPostExecute or onCancelled releases the wake lock. The background
 * thread sets apkFile, and the OK button later hands it to installApk, so the download must finish
 * before install.
 */
package com.a23.rummy.lobby.utils;

import air.com.ace2three.mobile.cash.R;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.PowerManager;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.crashlogs.AppUtils;
import com.pelnetec.lobby.uiutils.DisplayUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Takes a URL string as input, reports an integer percentage as progress, and returns a
 * user-facing error message as the result, where null means success or cancellation.
 */
public class ApkDownloadTask extends AsyncTask<String, Integer, String> {

    public Context context;
    public String url;
    public String appName;
    public Dialog dialog;
    public ImageView closeButton;
    public ProgressBar progressBar;
    public TextView headerText;
    public TextView messageText;
    /**
     * Set on the background thread once the response is 200; it stays null if the request fails
     * before that point.
     */
    public File apkFile;
    public Button okButton;
    public TextView downloadingText;
    public TextView progressText;
    public FrameLayout parentContent;
    /**
     * Keeps the CPU running while the screen may turn off during the download; it is held from
     * onPreExecute until onPostExecute or onCancelled.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * The null and isHeld checks make repeated calls harmless and cover a setup that failed before
     * the lock was acquired.
     */
    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * AsyncTask calls this instead of onPostExecute after cancel(), so the lock is released on
     * both paths; the close button has already dismissed the dialog.
     */
    @Override
    protected void onCancelled(String result) {
        releaseWakeLock();
    }


    /**
     * Only stores the arguments; doInBackground reads the URL passed to execute(), not this field.
     */
    public ApkDownloadTask(Context context, String url, String appName) {
        this.context = context;
        this.url = url;
        this.appName = appName;
    }

    @Override
    public String doInBackground(String... sUrl) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;

        String apkName = appName + ".apk";
        byte data[] = null;
        try {
            URL url = new URL(sUrl[0]);
            connection = (HttpURLConnection) url.openConnection();

            // expect HTTP 200 OK
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // Returned before any file is created, so apkFile keeps its earlier value.
                return "Sorry file not found";
            }

            // this will be useful to display download percentage
            // might be -1: server did not report the length
            int fileLength = connection.getContentLength();

            // download the file
            input = connection.getInputStream();
            // Opening a new FileOutputStream truncates an earlier download with the same name, so
            // a retry starts from zero bytes.
            apkFile = new File(context.getFilesDir(), apkName);
            output = new FileOutputStream(apkFile);

            int count;


            // Each read may return fewer than 4096 bytes, so count, not the buffer size, drives
            // both the write and the running total.
            data = new byte[4096];
            long totalBytesRead = 0;
            while ((count = input.read(data)) != -1) {
                // stop when the task was cancelled
                if (isCancelled()) {
                    input.close();
                    return null;
                }
                totalBytesRead += count;
                // totalBytesRead is a long, so multiplying by 100 cannot overflow. Example: 4096
                // bytes of an 8000-byte file gives 409600 / 8000 = 51 percent. When the length is
                // -1 or 0, no progress is published.
                if (fileLength > 0)
                    publishProgress((int) (totalBytesRead * 100 / fileLength));
                output.write(data, 0, count);
            }
        } catch (Exception e) {
            // Any failure ends here, whether from a bad URL, the network or the disk; the partial
            // file is not deleted.
            AppUtils.getInstance().logDebug("Rumbo", "Exception while writing file");
            e.printStackTrace();
            return "Download failed, please try again";
        } finally {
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

    /**
     * Starts the system installer for the downloaded file. From Android N on, file URIs cannot be
     * shared with other apps, so a FileProvider content URI with a read grant is used. Older
     * versions get a file URI to a file made readable by everyone. Any exception is printed and
     * swallowed, so the caller gets no failure signal.
     */
    public final void installApk(Context context, File apkFile) {
        try {
            // Sets a VM policy with no checks enabled, replacing any earlier policy, so file URI
            // exposure detection is off for the older-version path.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (apkFile.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    DisplayUtils.getInstance().printLog("Download Rumbo Games", "is readable:::::::::" + apkFile.canRead());
                    apkFile.setReadable(true);
                    // The authority must match a provider declared for this app whose paths cover
                    // getFilesDir(); otherwise this throws IllegalArgumentException, which the
                    // catch absorbs.
                    Uri uri = FileProvider.getUriForFile(context, "air.com.ace2three.mobile.cash.provider", apkFile);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                } else {
                    apkFile.setReadable(true, false);
                    intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                }
            } else {
                // The intent is still started below without data.
                DisplayUtils.getInstance().printLog("", "file not found after downloading");
            }
            // setFlags replaces all existing flags, so any later flags must be added with
            // addFlags.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(268435456);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPostExecute(String result) {
        releaseWakeLock();
        try {
            progressBar.setVisibility(View.GONE);
            if (result != null) {
                messageText.setText(result);
            } else {
                okButton.setVisibility(View.VISIBLE);
                messageText.setText("Download completed, click install to proceed");
            }
            downloadingText.setVisibility(View.INVISIBLE);
            progressText.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // if we get here, length is known, now set indeterminate to false
        try {
            if (progressBar != null) {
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
            PowerManager pm = (PowerManager) context
                    .getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            wakeLock.acquire();
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.download_a23_layout);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_trans_bg);
            dialog.setCanceledOnTouchOutside(false);
            // Back presses and outside touches cannot dismiss the dialog, so the close and OK
            // buttons are its only exits.
            dialog.setCancelable(false);
            parentContent = dialog.findViewById(R.id.fl_parent_content);
            progressBar = (ProgressBar) dialog.findViewById(R.id.progress_bar);
            progressBar.setMax(100);
            progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_bar_custom_bg));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
            layoutParams.bottomMargin = (int) context.getResources().getDimension(R.dimen.progress_bar_bottom_margin);
            progressBar.setLayoutParams(layoutParams);

            final String device = context.getResources().getString(R.string.deviceType);
            // On tablets the content panel is limited to half the screen width, for example 800 px
            // on a 1600 px wide screen.
            if ("tablet".equalsIgnoreCase(device)) {
                Point size = DisplayUtils.getInstance().getScreenSize(context, true);
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) parentContent.getLayoutParams();
                layoutParams1.width = (int)(size.x * 0.5f);
                parentContent.setLayoutParams(layoutParams1);
            }
            progressText = dialog.findViewById(com.pelnetec.R.id.progress_text);
            progressText.setText("0%");
            okButton = dialog.findViewById(R.id.ok_button);
            // Hidden until onPostExecute reports a successful download.
            okButton.setVisibility(View.GONE);
            messageText = dialog.findViewById(R.id.message_text);
            headerText = dialog.findViewById(R.id.header_text);
            downloadingText = dialog.findViewById(R.id.downloading_text);
            closeButton = dialog.findViewById(R.id.close);
            headerText.setText("Download " + appName);
// apply custom fonts
            try {
                // Kept in its own try so that a font failure does not stop the button listeners
                // from being attached.
                CustomFontUtils.getInstance().applyFont(context, headerText, 3);
                CustomFontUtils.getInstance().applyFont(context, downloadingText, 2);
                CustomFontUtils.getInstance().applyFont(context, progressText, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Dismisses the dialog and cancels with interruption, which leads to onCancelled
            // instead of onPostExecute.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null)
                        dialog.dismiss();
                    cancel(true);
                }
            });

            // The button is visible only after success, so apkFile is set by then; the task has
            // already finished, so the cancel call does not affect the download.
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancel(true);
                    installApk(context, apkFile);
                    if (dialog != null)
                        dialog.dismiss();
                }
            });
            try {
                if (dialog != null)
                    dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
