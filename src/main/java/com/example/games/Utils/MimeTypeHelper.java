/*
 * Maps a file name or path to a MIME type: first through the platform's MimeTypeMap, then a short
 * fallback list, else application/octet-stream.
 */
package com.example.games.Utils;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/** The MIME type of a file, from its extension. */
public final class MimeTypeHelper {
    public static final String DEFAULT_TYPE = "application/octet-stream";

    private MimeTypeHelper() {
    }

    public static String getMimeType(File file) {
        return file == null ? DEFAULT_TYPE : getMimeType(file.getName());
    }

    public static String getMimeType(String path) {
        if (path == null) {
            return DEFAULT_TYPE;
        }
        int dot = path.lastIndexOf('.');
        // No dot or a trailing dot gives the default; "a.PDF" gives extension "pdf". Only the last
        // dot counts, so "dir.v2/file" yields "v2/file" and falls to the default.
        if (dot < 0 || dot == path.length() - 1) {
            return DEFAULT_TYPE;
        }
        // Locale.ROOT keeps the case change independent of the device language.
        String extension = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (type != null) {
            return type;
        }
        // Used only when the platform map has no entry for the extension.
        switch (extension) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "pdf":
                return "application/pdf";
            default:
                return DEFAULT_TYPE;
        }
    }
}
