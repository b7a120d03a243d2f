/*
 * Counts a file as a document when its lowercased name ends with one of the listed extensions.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category;

import android.content.Context;

import java.io.File;

/**
 * Documents (pdf, office files, plain text).
 */
public class DocumentCategory extends CleanCategory {

    public DocumentCategory(Context context, int iconRes, int labelRes) {
        super(context, iconRes, labelRes);
    }

    /**
     * Public and static, so other code can read the same list.
     */
    public static final String[] EXTENSIONS = {".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".txt", ".rtf", ".odt"};

    @Override
    public boolean accept(File file) {
        // Lowercased first, so "Report.DOCX" matches ".docx".
        String name = file.getName().toLowerCase();
        for (String ext : EXTENSIONS) {
            if (name.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }
}
