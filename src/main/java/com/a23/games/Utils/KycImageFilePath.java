package com.a23.games.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This class copies the content behind a URI obtained from an Intent into a private app file.
 */
@SuppressLint("NewApi")
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class KycImageFilePath {

    /**
     * @param context The context.
     * @param uri     The Uri to query.
     */
    public static File copyUriToFile(Context context, Uri uri, final String fileeExtension) {
        // Writes into the app's private "A23" directory. The timestamp name gives each copy its
        // own file, unless two copies happen in the same millisecond.
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("A23", Context.MODE_PRIVATE);
        File pathFile = new File(directory, "File_" + System.currentTimeMillis() + "." + fileeExtension);
        writeUriToPath(context, uri, pathFile.getAbsolutePath());
        return pathFile.exists() ? pathFile : null;
    }

    /**
     * Overwrites the file at path. On an IOException it deletes the partial file, so no file
     * remains at path.
     */
    public static void writeUriToPath(Context context, Uri uri, String path) {
        InputStream inputStream = null;
        OutputStream os = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            os = new BufferedOutputStream(new FileOutputStream(path, false));
            byte[] buf = new byte[1024];
            int len;
            // A null stream from the resolver causes an exception here that the IOException catch
            // does not handle.
            while ((len = inputStream.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            new File(path).delete();
        } finally {
            try {
                // If closing the input throws, the output stream is never closed.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
