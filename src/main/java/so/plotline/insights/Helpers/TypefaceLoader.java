/*
 * Resolves a FontSpec to a Typeface and hands it to a callback. It tries the in-memory cache, then
 * app assets and font resources, then a download of fontURL or, if that URL is empty, the Google
 * Play services font provider. Asset hits are cached under the family name and downloads under the
 * URL, so the cache lookup checks both keys. Downloads run as an AsyncTask through TaskExecutor,
 * reuse matching files in the fonts cache folder, and prune it to the newest 15 first. The
 * callback may run before load returns, or later on the handler or main thread.
 */
package so.plotline.insights.Helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Pair;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import so.plotline.insights.FontCertIds;
import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.Models.FontSpec;
import so.plotline.insights.Tasks.TaskExecutor;

public class TypefaceLoader {
  public static TypefaceLoader instance;
  /**
   * Values can be null, because onPostExecute stores a failed download's null under its URL.
   */
  public Map<String, Typeface> cache = new HashMap<>();

  public static TypefaceLoader getInstance() {
    if (instance == null) {
      instance = new TypefaceLoader();
    }
    return instance;
  }

  public interface TypefaceCallback {
    void onTypefaceLoaded(Typeface typeface);
  }

  public static void load(Context context, FontSpec fontSpec, TypefaceCallback callback) {
    // Without a callback there is no way to report a result, so nothing is done.
    if (callback == null) return;
    if (context == null || fontSpec == null || !fontSpec.isUsable()) {
      callback.onTypefaceLoaded(null);
      return;
    }
    // A cached null counts as a miss here, so the asset and network paths run again.
    Typeface t = getCachedTypeface(fontSpec);
    if (t != null) {
      callback.onTypefaceLoaded(t);
      return;
    }
    t = loadFromAssets(context, fontSpec);
    if (t != null) {
      getInstance().cache.put(fontSpec.fontFamily, t);
      callback.onTypefaceLoaded(t);
      return;
    }
    // A non-empty URL goes to the download; an empty one falls back to the provider.
    if (!fontSpec.fontURL.equals("")) { // download font url
      downloadFont(context, fontSpec, callback);
    } else { // check font provider
      loadFromProvider(context, fontSpec, callback);
    }
  }

  public static void loadFromProvider(Context context, FontSpec fontSpec, TypefaceCallback callback) {
    try {
      String fontName = fontSpec.fontFamily;
      Boolean besteffort = true;
      Integer weight = null;
      Float italic = null;
      if(fontSpec.textDecoration.contains("BOLD")) { // Bold
        weight = 700;
      }
      if(fontSpec.textDecoration.contains("ITALIC")) { // Italic
        italic = 1f; // Current italic value
      }
      Float width = null; // Current width

      // Overwrite weight if mentioned in data
      if(fontSpec.fontWeight != null && fontSpec.fontWeight > 0) {
        weight = fontSpec.fontWeight;
      }

      // Family Roboto with decoration BOLD ITALIC and no fontWeight gives
      // name=Roboto&weight=700&italic=1.0&besteffort=true; a fontWeight of 500 would replace the
      // 700.
      String query = buildQuery(fontName, width, weight, italic, besteffort);
      // The no-argument Handler binds to the calling thread's Looper; on a thread without one it
      // throws, and the catch below reports that as null.
      Handler handler = new Handler();
      // Requests go to the Google Play services font provider and are checked against the
      // certificate array resource.
      FontRequest request = new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", query, FontCertIds.com_google_android_gms_fonts_certs_plotline);
      FontsContractCompat.requestFont(context, request, new FontsContractCompat.FontRequestCallback() {
        public void onTypefaceRetrieved(Typeface typeface) {
          // Success is re-posted onto the same handler so the callback runs on the calling thread,
          // and a callback exception becomes a null result.
          handler.post(new Runnable() {
            public void run() {
              try {
                callback.onTypefaceLoaded(typeface);
              } catch (Exception ex) {
                ex.printStackTrace();
                callback.onTypefaceLoaded(null);
              }
            }
          });
        }
        public void onTypefaceRequestFailed(int reason) {
          // The reason code is discarded, so the caller only sees null.
          callback.onTypefaceLoaded(null);
        }
      }, handler);
    } catch (Exception e) {
      e.printStackTrace();
      callback.onTypefaceLoaded(null);
    }
  }

  public static void downloadFont(Context context, FontSpec fontSpec, TypefaceCallback callback) {
    try {
      String url = fontSpec.fontURL;
      // Network and disk work run off the calling thread, and the result arrives in onPostExecute.
      TaskExecutor.execute(new FontDownloadTask(context, url, callback));
    } catch (Exception e) {
      e.printStackTrace();
      callback.onTypefaceLoaded(null);
    }
  }

  public static class FontDownloadTask extends AsyncTask<Void, Void, Typeface> {
    public Context context;
    public String url;
    public TypefaceCallback callback;
    /**
     * Upper bound on font files kept in the cache folder before a new download.
     */
    public int maxCachedFonts = 15;

    public FontDownloadTask(Context context, String url, TypefaceCallback callback) {
      this.context = context;
      this.url = url;
      this.callback = callback;
    }

    @Override
    public Typeface doInBackground(Void... voids) {
      try {
        URL dwUrl = new URL(this.url);
        // Prefix and suffix identify the file for this URL; with no pair the task ends with null
        // and nothing is fetched.
        Pair<String, String> pair = FlowViewUtils.getHashedDomainPair(this.url);
        if(pair == null) return null;
        String prefix = pair.first;
        String suffix = pair.second; // file extension

        File cacheDir = context.getCacheDir();
        File fontDir = new File(cacheDir, "fonts");
        if (!fontDir.exists()) {
          // A failed mkdirs is only logged; the later temp file creation then throws, and the task
          // returns null.
          if (!fontDir.mkdirs()) {
            DebugHelper.log("Failed to create font directory");
          }
        }

        // Check if already downloaded
        File[] files = fontDir.listFiles();
        // listFiles gives null when the folder cannot be read, and then both the lookup and the
        // pruning are skipped.
        if (files != null) {
          DebugHelper.log("Number of fonts in cache " + files.length);
          for (File f : files) {
            DebugHelper.log("Font Name " + f.getName());
            // createTempFile puts a generated part between prefix and suffix, so matching uses
            // startsWith and endsWith. A file that fails to load is skipped, and the search goes
            // on.
            if (f.isFile() && f.getName().startsWith(prefix) && f.getName().endsWith(suffix)) {
              DebugHelper.log("Font File Exists in Cache");
              try {
                return Typeface.createFromFile(f);
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          }
        }

        DebugHelper.log("Font Downloading");

        // reached here, clean cache and download new font
        try {
          // Pruning only runs when the count exceeds 15. After sorting newest first, every file
          // past the first 15 is deleted, so the oldest ones go and the newest 15 stay.
          if (files != null && files.length > this.maxCachedFonts) {
            Arrays.sort(files, new Comparator<File>() { // newest first
              @Override
              public int compare(File o1, File o2) {
                return Long.compare(o2.lastModified(), o1.lastModified());
              }
            });
            // The file list was taken before this download, so the folder can hold 16 files
            // afterwards: 18 files leave 15 here, plus the new one.
            files = Arrays.copyOfRange(files, this.maxCachedFonts, files.length);
            for (File f : files) {
              DebugHelper.log("Deleting File");
              if (!f.delete()) {
                DebugHelper.log("Error Removing File:" + f.getPath());
              }
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

        // Create a temporary file
        if (suffix != null && prefix != null && !prefix.isEmpty()) {
          File tmpFile = File.createTempFile(prefix, suffix, fontDir);

          // Download the font to the temporary file
          OutputStream output = null;
          InputStream input = null;
          boolean done = false;
          try {
            output = new FileOutputStream(tmpFile);
            byte data[] = new byte[1024];
            int count;
            input = new BufferedInputStream(dwUrl.openStream());
            // Copies in 1 KB chunks until end of stream. The streams are closed below even if a
            // read or write throws, and an incomplete file is removed.
            while ((count = input.read(data)) != -1) {
              output.write(data, 0, count);
            }
            output.flush();
            // Set only after the whole body is written and flushed, so any earlier failure deletes
            // the partial file.
            done = true;
          } finally {
            // closing streams
            if (output != null) {
              try { output.close(); } catch (Exception ce) { ce.printStackTrace(); }
            }
            if (input != null) {
              try { input.close(); } catch (Exception ce) { ce.printStackTrace(); }
            }
            if (!done && !tmpFile.delete()) {
              DebugHelper.log("Error Removing File:" + tmpFile.getPath());
            }
          }

          // Load the font using Typeface.createFromFile()
          return Typeface.createFromFile(tmpFile);
        }
      } catch (Exception e) {
        e.printStackTrace();
        return null;
      }
      // Reached only when the prefix or suffix was unusable.
      return null;
    }

    @Override
    public void onPostExecute(Typeface typeface) {
      super.onPostExecute(typeface);
      // Runs on the main thread. The URL key lets getCachedTypeface find the result through
      // fontURL, and a null result is stored too.
      TypefaceLoader.getCache(TypefaceLoader.getInstance()).put(url, typeface);
      if (callback != null) {
        callback.onTypefaceLoaded(typeface);
      }
    }
  }

  /**
   * For family inter this tries fonts/inter.ttf, then fonts/inter.otf in assets, then a res/font
   * resource named inter. Each failure is printed before the next source is tried.
   */
  public static Typeface loadFromAssets(Context context, FontSpec fontSpec) {
    if (fontSpec == null || context == null) return null;
    String fontName = fontSpec.fontFamily;
    if (fontName.equals("")) return null;
    Typeface typeface = null;
    // NOTE: First check if filename matches font_name then try otf and finally they should have it in res -> fonts and added the reference as font_name
    // get typeface from assets
    try {
      typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".ttf");
      if (typeface != null) return typeface;
    } catch (Exception e) {
      e.printStackTrace();
    }
    // try getting otf this time
    try {
      typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".otf");
      if (typeface != null) return typeface;
    } catch (Exception e) {
      e.printStackTrace();
    }
    // get from local res fonts
    try {
      int resId = context.getResources().getIdentifier(fontName, "font", context.getPackageName());
      // An unknown name gives id 0, and getFont then throws, so the catch leads to a null return.
      typeface = ResourcesCompat.getFont(context, resId);
      if (typeface != null) return typeface;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return typeface;
  }

  public static String buildQuery(String fontName, Float width, Integer weight, Float italic, Boolean besteffort) {
    // Only all-null options return the bare name; loadFromProvider always passes besteffort, so it
    // always gets the key-value form.
    if (weight == null && width == null && italic == null && besteffort == null) {
      return fontName;
    } else {
      StringBuilder querySb = new StringBuilder();
      querySb.append("name=").append(fontName);
      if (weight != null) {
        querySb.append("&weight=").append(weight);
      }
      if (width != null) {
        querySb.append("&width=").append(width);
      }
      if (italic != null) {
        querySb.append("&italic=").append(italic);
      }
      if (besteffort != null) {
        querySb.append("&besteffort=").append(besteffort);
      }
      return querySb.toString();
    }
  }

  public static Typeface getCachedTypeface(FontSpec fontSpec){
    if(fontSpec == null) return null;
    // The family key is checked before the URL key, so it wins when both are cached.
    if (getInstance().cache.containsKey(fontSpec.fontFamily)) {
      return getInstance().cache.get(fontSpec.fontFamily);
    }
    if (getInstance().cache.containsKey(fontSpec.fontURL)) {
      return getInstance().cache.get(fontSpec.fontURL);
    }
    return null;
  }

  /**
   * Returns the live map itself as an untyped Map.
   */
  public static Map getCache(TypefaceLoader v) {
    return v.cache;
  }
}
