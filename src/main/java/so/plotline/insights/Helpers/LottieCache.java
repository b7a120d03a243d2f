/*
 * Keeps up to 20 downloaded Lottie compositions in a shared LRU cache keyed by URL.
 * fetchComposition downloads a composition, stores it and then signals the caller, who reads it
 * back with get. loadAnimation downloads and plays a composition without touching the cache.
 */
package so.plotline.insights.Helpers;

import android.content.Context;
import android.util.LruCache;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import so.plotline.insights.FlowViews.SimpleCallback;

public class LottieCache {
  public LruCache<String, LottieComposition> cache;

  public static LottieCache getInstance() {
    return LottieCache.InstanceHolder.getInstance();
  }

  /**
   * The holder's static field is initialized on first access, which the JVM does once even across
   * threads.
   */
  public static class InstanceHolder {
    public static final LottieCache INSTANCE = new LottieCache();

    public static LottieCache getInstance() {
      return INSTANCE;
    }
  }

  public LottieCache() {
    // Size counts entries because sizeOf is not overridden, so a 21st put evicts the least
    // recently used composition.
    this.cache = new LruCache<>(20); // number of compositions to cache
  }

  public LottieComposition get(String url) {
    return this.cache.get(url);
  }

  public void put(String url, LottieComposition composition) {
    this.cache.put(url, composition);
  }

  public void fetchComposition(Context context, final String url, final SimpleCallback callback) {
    try {
      // A null or empty URL returns without ever invoking the callback.
      if (url != null && !url.isEmpty()) {
        LottieCompositionFactory.fromUrl(context, url)
            .addListener(new LottieListener<LottieComposition>() {
              @Override
              public void onResult(LottieComposition composition) {
                LottieCache.this.put(url, composition);
                // Only success invokes the callback; no failure listener is added, so a failed
                // download never signals.
                callback.onEvent();
              }
            });
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void loadAnimation(Context context, final LottieAnimationView view, String url) {
    try {
      LottieCompositionFactory.fromUrl(context, url).addListener(new LottieListener<LottieComposition>() {
        public void onResult(LottieComposition composition) {
          view.setComposition(composition);
          view.playAnimation();
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
