/*
 * Keeps the files from the default walk of the shared storage whose names end in one of the audio
 * extensions below.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category;

import android.content.Context;

import java.io.File;

/**
 * Audio files (mp3, wav, aac, ogg, flac, m4a, amr).
 */
public class AudioCategory extends CleanCategory {

    public AudioCategory(Context context, int iconRes, int labelRes) {
        super(context, iconRes, labelRes);
    }

    public static final String[] EXTENSIONS = {".mp3", ".wav", ".aac", ".ogg", ".flac", ".m4a", ".amr"};

    @Override
    public boolean accept(File file) {
        // Lower-casing first lets "SONG.MP3" match ".mp3"; folders never reach this test, since
        // walk() calls accept only on files.
        String name = file.getName().toLowerCase();
        for (String ext : EXTENSIONS) {
            if (name.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }
}
