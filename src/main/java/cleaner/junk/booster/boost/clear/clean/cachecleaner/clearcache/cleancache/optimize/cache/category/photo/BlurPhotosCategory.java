/*
 * Picks blurred photos out of a scan: accept lets non-empty photo files through, and filterFound
 * keeps each one whose edgeVariance score is from 0 up to just under BLUR_LIMIT. The score comes
 * from decoding a shrunken copy, turning it grey, applying a four-neighbour Laplacian to the inner
 * pixels and taking the variance of those values.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.CleanCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util.JunkFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Blurred photos: a photo whose small copy shows little edge contrast (the variance of its
 * Laplacian stays under BLUR_LIMIT) is listed.
 */
public class BlurPhotosCategory extends CleanCategory {
    public static final int SAMPLE_EDGE = 128;
    public static final double BLUR_LIMIT = 60;

    public BlurPhotosCategory(Context context, int iconRes, int labelRes) {
        super(context, iconRes, labelRes);
    }

    @Override
    public boolean accept(File file) {
        return DuplicatedPhotosCategory.isPhoto(file) && file.length() > 0;
    }

    @Override
    public List<JunkFile> filterFound(List<JunkFile> found) {
        List<JunkFile> blurred = new ArrayList<JunkFile>();
        for (JunkFile file : found) {
            double variance = edgeVariance(file.getPath());
            // Unreadable photos score -1 and are dropped here, while a flat single-colour photo
            // scores 0 and counts as blurred.
            if (variance >= 0 && variance < BLUR_LIMIT) {
                blurred.add(file);
            }
        }
        return blurred;
    }

    /** The variance of the Laplacian of the photo's grey values, or -1 when it cannot be read. */
    public static double edgeVariance(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return -1;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The short edge is divided by 128, with a floor of 1. A 4000x3000 photo asks for factor
        // 23, about 130 pixels across; any short edge under 256 decodes at full size.
        options.inSampleSize = Math.max(1, Math.min(bounds.outWidth, bounds.outHeight) / SAMPLE_EDGE);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A 3x3 image is the smallest that has an inner pixel with four neighbours, which keeps n
        // at least 1 for the divisions below.
        if (bitmap == null || bitmap.getWidth() < 3 || bitmap.getHeight() < 3) {
            return -1;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The pixels are already copied into the array, so the bitmap memory is freed before the
        // loops.
        bitmap.recycle();
        double[] grey = new double[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            grey[i] = 0.299 * ((p >> 16) & 0xff) + 0.587 * ((p >> 8) & 0xff) + 0.114 * (p & 0xff);
        }
        double sum = 0;
        double sumSq = 0;
        int n = 0;
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int i = y * w + x;
                double lap = grey[i - 1] + grey[i + 1] + grey[i - w] + grey[i + w] - 4 * grey[i];
                sum += lap;
                sumSq += lap * lap;
                n++;
            }
        }
        double mean = sum / n;
        // This is the variance over the (w-2)(h-2) Laplacian values, computed as the mean of
        // squares minus the squared mean.
        return sumSq / n - mean * mean;
    }
}
