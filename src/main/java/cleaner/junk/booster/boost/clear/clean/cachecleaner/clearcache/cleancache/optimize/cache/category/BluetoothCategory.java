/*
 * Walks three Bluetooth folders of the shared storage instead of the whole storage, and keeps
 * every file found in them.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category;

import android.content.Context;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;
import java.io.File;

/**
 * Files received over Bluetooth (the bluetooth folders of the shared storage).
 */
public class BluetoothCategory extends CleanCategory {

    public BluetoothCategory(Context context, int iconRes, int labelRes) {
        super(context, iconRes, labelRes);
    }

    /**
     * Both spellings are listed because folder names can differ only in case on the storage; a
     * root that does not exist lists as null, and scan() skips it.
     */
    @Override
    public List<File> getScanRoots() {
        File storage = Environment.getExternalStorageDirectory();
        List<File> roots = new ArrayList<File>();
        roots.add(new File(storage, "bluetooth"));
        roots.add(new File(storage, "Bluetooth"));
        roots.add(new File(storage, Environment.DIRECTORY_DOWNLOADS + "/Bluetooth"));
        return roots;
    }

    @Override
    public boolean accept(File file) {
        return true;
    }
}
