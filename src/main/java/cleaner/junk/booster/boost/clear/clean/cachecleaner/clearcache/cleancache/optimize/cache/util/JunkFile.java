package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One file (or empty folder) found by a clean category's scan.
 */
public class JunkFile {
    public String path;
    public String name;
    public long size;
    public long lastModified;

    public JunkFile(File file) {
        path = file.getAbsolutePath();
        name = file.getName();
        size = file.isFile() ? file.length() : 0;
        lastModified = file.lastModified();
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getFormattedSize(Context context) {
        return Formatter.formatFileSize(context, size);
    }

    public String getDateText() {
        return DateFormatter.format(lastModified);
    }

    /** The name's extension without the dot, lower case; empty when it has none. */
    public String getExtension() {
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot + 1).toLowerCase();
    }

    /**
     * Sorts in place: 0 largest first, 1 smallest first, 2 newest first, 3 oldest first, 4 by name,
     * 5 by name descending.
     */
    public static void sort(List<JunkFile> files, final int type) {
        Collections.sort(files, new Comparator<JunkFile>() {
            @Override
            public int compare(JunkFile a, JunkFile b) {
                switch (type) {
                    case 0:
                        return Long.compare(b.size, a.size);
                    case 1:
                        return Long.compare(a.size, b.size);
                    case 2:
                        return Long.compare(b.lastModified, a.lastModified);
                    case 3:
                        return Long.compare(a.lastModified, b.lastModified);
                    case 4:
                        return a.name.compareToIgnoreCase(b.name);
                    case 5:
                        return b.name.compareToIgnoreCase(a.name);
                    default:
                        return 0;
                }
            }
        });
    }

    @Override
    public String toString() {
        return path;
    }

    /** What a scan found: how many items and their total size in bytes. */
    public static class SizeSummary {
        public int count;
        public long size;

        public SizeSummary(int count, long size) {
            this.count = count;
            this.size = size;
        }

        public int getCount() {
            return count;
        }

        public long getSize() {
            return size;
        }
    }
}
