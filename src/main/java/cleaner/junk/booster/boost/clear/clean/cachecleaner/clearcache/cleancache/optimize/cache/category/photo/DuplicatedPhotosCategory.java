/*
 * Finds photos whose bytes equal those of an older photo. filterFound sorts the found files oldest
 * first, groups them by size, and hashes with md5 only the groups that hold two or more files.
 * Within a group, the first file with each hash is kept off the list, and every later file with
 * that hash is listed.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.photo;

import android.content.Context;

import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.CleanCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util.JunkFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Photos that are byte-for-byte copies of another photo: of each set of equal photos the oldest is
 * kept out of the list, the copies are listed.
 */
public class DuplicatedPhotosCategory extends CleanCategory {

    public DuplicatedPhotosCategory(Context context, int iconRes, int labelRes) {
        super(context, iconRes, labelRes);
    }

    /**
     * The name is lower-cased before the test, so ".JPG" counts; BlurPhotosCategory reuses this
     * test.
     */
    public static boolean isPhoto(File file) {
        String name = file.getName().toLowerCase();
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")
                || name.endsWith(".heic") || name.endsWith(".bmp") || name.endsWith(".gif");
    }

    @Override
    public boolean accept(File file) {
        return isPhoto(file) && file.length() > 0;
    }

    @Override
    public List<JunkFile> filterFound(List<JunkFile> found) {
        // Type 3 sorts oldest first, which makes the oldest file of each equal set the one that is
        // kept.
        JunkFile.sort(found, 3);
        Map<Long, List<JunkFile>> bySize = new HashMap<Long, List<JunkFile>>();
        for (JunkFile file : found) {
            List<JunkFile> same = bySize.get(file.getSize());
            if (same == null) {
                same = new ArrayList<JunkFile>();
                bySize.put(file.getSize(), same);
            }
            same.add(file);
        }
        List<JunkFile> copies = new ArrayList<JunkFile>();
        for (List<JunkFile> same : bySize.values()) {
            // A file whose size no other file shares cannot have a byte-equal copy, so it is never
            // read.
            if (same.size() < 2) {
                continue;
            }
            Map<String, JunkFile> firstByHash = new HashMap<String, JunkFile>();
            for (JunkFile file : same) {
                String hash = md5(new File(file.getPath()));
                // A file that cannot be read is neither kept as the first of its hash nor listed
                // as a copy.
                if (hash == null) {
                    continue;
                }
                // Example: same-size files A (oldest), B and C, where A and C hash alike. A is
                // stored, B is stored, and C is listed.
                if (firstByHash.containsKey(hash)) {
                    copies.add(file);
                } else {
                    firstByHash.put(hash, file);
                }
            }
        }
        return copies;
    }

    public static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes two hex digits, so the MD5 gives 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
