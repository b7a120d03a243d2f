/*
 * Maps a file extension to an opaque ARGB label colour, grouping images, videos, audio, apk,
 * archives, documents and log or temp files, with grey for anything else.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util.color;

import android.content.Context;

/**
 * Label colour of a file extension in the file lists: one colour per kind of file.
 */
public class ExtensionColors {

    public static int forExtension(Context context, String extension) {
        // Lower-casing lets "JPG" match "jpg". A null extension becomes empty and, like any
        // unlisted extension, falls through to the default grey.
        String ext = extension == null ? "" : extension.toLowerCase();
        switch (ext) {
            case "jpg": case "jpeg": case "png": case "gif": case "webp": case "bmp":
                return 0xFF43A047;
            case "mp4": case "mkv": case "avi": case "3gp": case "mov": case "webm":
                return 0xFFE53935;
            case "mp3": case "wav": case "aac": case "ogg": case "flac": case "m4a":
                return 0xFF8E24AA;
            case "apk":
                return 0xFF7CB342;
            case "zip": case "rar": case "7z": case "tar": case "gz":
                return 0xFFFB8C00;
            case "pdf": case "doc": case "docx": case "xls": case "xlsx": case "ppt": case "pptx": case "txt":
                return 0xFF1E88E5;
            case "log": case "tmp":
                return 0xFF757575;
            default:
                return 0xFF9E9E9E;
        }
    }
}
