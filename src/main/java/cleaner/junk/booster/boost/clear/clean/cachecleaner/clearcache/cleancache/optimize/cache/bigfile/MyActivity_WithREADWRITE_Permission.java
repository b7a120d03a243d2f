package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.bigfile;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Base of the cleaner screens that read the shared storage: the scan starts (startScan) once read
 * and write access to it is granted, at once when it already is; a refusal ends in
 * onScanCancelled.
 */
public abstract class MyActivity_WithREADWRITE_Permission extends MyActivity {
    public static final int STORAGE_REQUEST = 1001;
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public abstract void startScan();

    /** Called when the screen's scan has found everything. */
    public abstract void onScanCompleted();

    /** Called when the scan cannot run because storage access was refused. */
    public abstract void onScanCancelled();

    public boolean hasStoragePermission() {
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestReadWritePermission() {
        if (hasStoragePermission()) {
            startScan();
        } else {
            ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, STORAGE_REQUEST);
        }
    }

    public void checkStoragePermission() {
        requestReadWritePermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != STORAGE_REQUEST) {
            return;
        }
        if (hasStoragePermission()) {
            startScan();
        } else {
            onScanCancelled();
        }
    }
}
