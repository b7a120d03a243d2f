/*
 * Turns a URL into a system download manager request: the file name guessed from the URL serves as
 * both the notification title and the saved name under the public Downloads folder, and the
 * notification stays visible once the download completes.
 */
package com.a23.games.common;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

/**
 * Downloads a file that a web page asks for (WebViewRedirectionInterface.downloadFile) into the
 * public Downloads folder through the system download manager.
 */
public class TemplateRenderer {
    private final Context context;

    public TemplateRenderer(Context context) {
        this.context = context;
    }

    public void execute(String url) {
        // A null or empty URL, or a missing context, returns without queuing anything.
        if (url == null || url.isEmpty() || context == null) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        String fileName = URLUtil.guessFileName(url, null, null);
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // If getSystemService gives no download manager, the request is dropped without notice.
        if (manager != null) {
            manager.enqueue(request);
        }
    }
}
