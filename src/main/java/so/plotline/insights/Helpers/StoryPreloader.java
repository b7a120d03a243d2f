/*
 * Preloads what a story or modal needs before it is shown by running asynchronous steps one after
 * another, each step receiving the next as its Completion. The image, font, Lottie and web view
 * steps work through a list by taking element 0, waiting for its callback, removing it and
 * recursing, so the lists handed in are emptied as they go. Video sizes and audio assets are
 * handled by AsyncTasks that work in the background, report in onPostExecute and write their
 * results into the LayoutElement or FlowStep. downloadToFile is the blocking HTTP download that
 * both tasks use.
 */
package so.plotline.insights.Helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.util.Pair;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.plotline.insights.Database.Attribute;
import so.plotline.insights.FlowViews.FlowViewBuilder;
import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.FlowViews.SimpleCallback;
import so.plotline.insights.FlowViews.Stories.PlayerListener;
import so.plotline.insights.FlowViews.WebView.PlotlineWebView;
import so.plotline.insights.Modal.StudyBottomSheet;
import so.plotline.insights.Models.FlowStep;
import so.plotline.insights.Models.FontSpec;
import so.plotline.insights.Models.LayoutElement;
import so.plotline.insights.Models.SurveyQuestion;
import so.plotline.insights.Models.VideoConfig;
import so.plotline.insights.Tasks.AttributesFetchTask;
import so.plotline.insights.Tasks.TaskExecutor;

public class StoryPreloader {

    /**
     * Handed from step to step; a step calls it when it has finished or has nothing to do, which
     * starts the next step.
     */
    public interface Completion {
        void onComplete();
    }

    /**
     * Completely preload the story: Fonts, images, data, assets
     */
    public static void preloadStory(final Context context, final FlowStep story,
                                    final Completion onDone) {

        // Collect image urls from the layout
        final List<String> imageUrls = FlowViewBuilder.collectImageUrls(
                story.layout);

        final List<FontSpec> fontsList = FlowViewBuilder.collectTextStyleModels(story.layout);

        final List<LayoutElement> videoUrls =
                FlowViewBuilder.collectVideoNodes(story.layout);

        final List<String> statsTextStyles =
                FlowViewBuilder.collectTextStyles(story.layout);

        final List<String> lottieUrls = FlowViewBuilder.collectLottieUrls(story.layout);

        final List<LayoutElement> webViewNodes =
                FlowViewBuilder.collectWebViewNodes(story.layout);

        // Read once here; downloadAsset skips the download when this is null or empty.
        final String audioURL = story.audioUrl;

        // Chain the calls in order: images -> fonts -> videos -> asset -> data -> web views -> lottie

        preloadMedia(context, imageUrls,
                () -> loadFonts(context, fontsList,
                        () -> preloadVideos(context, videoUrls,
                                () -> downloadAsset(context, audioURL, story,
                                        () -> loadStoredData(context, statsTextStyles, story,
                                                () -> preloadWebViews(context, webViewNodes,
                                                        () -> preloadImageList(context, lottieUrls, onDone)))))));
    }

    // To load stored data- Currently loads user attributes and stores them in extra params // Not using event attributes
    public static void loadStoredData(final Context context, List<String> tags,
                                      final FlowStep story, Completion onDone) {
        // A null onDone ends the chain here without fetching, so no later step runs.
        if (onDone == null) return;
        if (tags == null || tags.size() == 0) {
            onDone.onComplete();
        } else {
            // The second argument is null and only userAttributes are read in the callback. Each
            // attribute becomes a map entry keyed by its name, and a later duplicate name
            // overwrites the earlier value.
            AttributesFetchTask userAttributesHelper = new AttributesFetchTask(tags, null, (userAttributes, eventAttributes) -> {
                Map<String, String> attributeMap = new HashMap<>();
                for (Attribute attribute: userAttributes) {
                    attributeMap.put(attribute.attributeName, attribute.attributeValue);
                }
                // extraParams and filterTags are set only on this path; with no tags the story
                // keeps whatever values it already had.
                story.extraParams = attributeMap;
                story.filterTags = tags;
                onDone.onComplete();
            });
            TaskExecutor.execute(userAttributesHelper);
        }
    }

    /**
     * Preload list of images recursively
     * Each call kicks off the next call when done
     */
    public static void preloadMedia(Context context, List<String> urls, Completion onDone)  {
        // A null onDone stops before any image is requested.
        if (onDone == null) return;

        if (urls == null || urls.size() == 0) {
            onDone.onComplete();
            return;
        }

        // Only element 0 is requested per call, and the callback removes it and recurses, so a
        // list of three URLs takes three loads in sequence and ends empty.
        final String url = urls.get(0);

        FlowViewUtils.loadImageWithCallback(url, context, new FlowViewUtils.ImageLoadCallback() {
            @Override
            public void onLoaded() {
                // If the URL is no longer in the list, the step is treated as done. remove(Object)
                // drops only the first equal entry, so a duplicated URL is loaded again on the
                // next pass.
                if (urls.contains(url)) {
                    urls.remove(url);
                    preloadMedia(context, urls, onDone);
                } else {
                    onDone.onComplete();
                }
            }

            @Override
            public void onFailed() {
                // A failed image ends this step at once: the remaining URLs are not loaded and the
                // chain moves on to onDone.
                onDone.onComplete();
            }
        });
    }

    // Continues preloading the remaining list through preloadImageList
    public static void preloadImages(Context context, List<String> urls, Completion onDone) {
        // This is the re-entry point from preloadImageList's callback; it forwards the same
        // shrinking list and onDone.
        preloadImageList(context, urls, onDone);
    }

    // Preload the list one by one through the Lottie cache
    public static void preloadImageList(Context context, List<String> urls, Completion onDone) {
        if (onDone == null) return;

        if (urls == null || urls.isEmpty()) {
            onDone.onComplete();
            return;
        }

        final String url = urls.get(0);

        // Each URL is fetched through the LottieCache singleton. onEvent is the only callback
        // overridden, and it advances the list the same way preloadMedia's onLoaded does.
        LottieCache.getInstance().fetchComposition(context, url, new SimpleCallback() {
            @Override
            public void onEvent() {
                if (urls.contains(url)) {
                    urls.remove(url);
                    preloadImages(context, urls, onDone);
                } else {
                    onDone.onComplete();
                }
            }
        });
    }


    /**
     * Preload all assets that a modal needs
     * Preloads images, fonts, web views and lottie resources
     */
    public static void preloadModal(Context context, List<SurveyQuestion> questions,
                                    Completion onDone) {

        List<String> modalImageUrls = StudyBottomSheet.collectAssetUrls(questions);
        // The font specs come from buildDefaultSteps, and loadFonts removes them from this list as
        // it loads them.
        final List<FontSpec> defaultFonts = StudyBottomSheet.buildDefaultSteps();

        List<String> lottieAnimations = StudyBottomSheet.collectLottieUrls(questions);

        List<LayoutElement> webviewElements = StudyBottomSheet.collectWebviewSteps(questions);

        // Runs images, fonts, web views and then Lottie files, in that order. Unlike preloadStory,
        // there is no video, audio or stored-data step.
        preloadMedia(context, modalImageUrls,
                () -> loadFonts(context, defaultFonts,
                        () -> preloadWebViews(context, webviewElements,
                                () -> preloadImageList(context, lottieAnimations, onDone))));
    }

    /**
     * Replaces any existing file at path with the response body, copied in 1 KB chunks. On failure
     * the streams are closed and the partial file is removed.
     */
    public static void downloadToFile(String url, String path) throws Exception {
        // A null path returns before any connection is opened.
        if(path == null) return;
        int BUFFER_SIZE = 1024;
        File file = new File(path);

        // The old file is deleted first, so a failed download leaves no stale copy at path.
        if (file.exists()) {
            file.delete();
        }

        URL u = new URL(url);
        HttpURLConnection c = (HttpURLConnection) u.openConnection();
        c.setRequestMethod("GET");
        c.connect();
        // complete becomes true only after both streams have closed without an exception. The
        // outer finally uses it to delete a partly written file, and it always disconnects.
        boolean complete = false;
        try {
            FileOutputStream f = new FileOutputStream(file);
            try {
                InputStream in = c.getInputStream();
                try {
                    byte[] buffer = new byte[BUFFER_SIZE];
                    int len1;
                    // read returns -1 at end of stream, and each pass writes only the len1 bytes
                    // just read. For example, a 2500-byte body is written as 1024, 1024 and 452
                    // bytes.
                    while ((len1 = in.read(buffer)) != -1) {
                        f.write(buffer, 0, len1);
                    }
                } finally {
                    in.close();
                }
            } finally {
                f.close();
            }
            complete = true;
        } finally {
            c.disconnect();
            if (!complete) file.delete();
        }
    }

    // Preload the list one by one, then pass to onDone when all done
    public static void loadFonts(Context context, List<FontSpec> fontSpecs, Completion onDone) {
        // A null onDone means no step follows, so no font is loaded.
        if (onDone == null) return; // Nothing to do if no function to call

        if (fontSpecs == null || fontSpecs.size() == 0) {
            onDone.onComplete();
            return;
        }

        final FontSpec fontSpec = fontSpecs.get(0);

        // The Typeface passed back is not used here. Whatever the loader returns, the spec is
        // removed and the next one is loaded, so this step only sequences the loads.
        TypefaceLoader.load(context, fontSpec, (Typeface t) -> {
            if (fontSpecs.contains(fontSpec)) {
                fontSpecs.remove(fontSpec);
                loadFonts(context, fontSpecs, onDone);
            } else {
                onDone.onComplete();
            }
        });
    }

    // Reads the video dimensions, downloading non-HLS videos first
    public static class VideoSizeTask extends AsyncTask<Void, Void, Void> {
        public Context context;
        /**
         * width and height stay 0 when no HLS variant fits, or when the background work fails
         * before they are read.
         */
        public int width = 0;
        public int height = 0;
        public String path;
        public PlayerListener listener;
        /**
         * deleteOldVideos keeps this many files in the storyVideos directory.
         */
        public int maxCachedFiles = 15;
        /**
         * Holds the exception from doInBackground so that onPostExecute can report it on the main
         * thread.
         */
        public Exception error;

        public VideoSizeTask(Context context, String path, PlayerListener listener) {
            this.context = context;
            this.path = path;
            this.listener = listener;
        }
        @Override
        public Void doInBackground(Void... params) {
            try {
                // For HLS, the first variant in fetchVariants order whose width and height both
                // fit within the larger side of the max AVC resolution is taken. With 1920x1080
                // the limit is 1920, so 2560x1440 is skipped and 1280x720 is chosen.
                Pair<Integer, Integer> maxAvcRes = FlowViewUtils.getMaxAvcResolution();
                if (VideoConfig.isHlsUrl(path)) {
                    List<HlsParser.StreamVariant> variants = HlsParser.fetchVariants(path);
                    int maxDimension = Math.max(maxAvcRes.first, maxAvcRes.second);
                    for (HlsParser.StreamVariant v : variants) {
                        if (v.width <= maxDimension && v.height <= maxDimension) {
                            width = v.width;
                            height = v.height;
                            break;
                        }
                    }
                } else {
                    // Other videos are cached at a local path derived from the URL and downloaded
                    // only when that file is missing. The cache is pruned before the download, not
                    // after it.
                    String localPath = FlowViewUtils.getVideoFilePath(context, path);
                    File mediaFile = new File(localPath);
                    // Checked after constructing File; new File(null) throws first, and the catch
                    // keeps it for onPostExecute.
                    if (localPath == null) return null;
                    if (!mediaFile.exists()) {
                        deleteOldVideos();
                        downloadToFile(path,localPath);
                    }
                    // Load video size in background
                    MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                    try {
                        metaRetriever.setDataSource(localPath);
                        // Integer.parseInt throws when a metadata value is absent; the catch below
                        // keeps that exception, and it is reported through onError.
                        width = Integer.parseInt(metaRetriever.extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                        height = Integer.parseInt(metaRetriever.extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    } finally {
                        // Frees the retriever even when setDataSource or parsing throws.
                        metaRetriever.release();
                    }
                }
            } catch (Exception e) {
                error = e;
            }
            return null;
        }
        // This method deletes the last few videos if the cache size is exceeded
        public final void deleteOldVideos() {
            // First get all files inside directory
            File mainDirectory = context.getFilesDir();
            File subDirectory = new File(mainDirectory,"storyVideos");
            File[] files;

            try {
                // listFiles returns null when the directory does not exist; the exception that
                // files.length then raises is caught and logged below.
                files = subDirectory.listFiles();
                DebugHelper.log("Number of files: "+String.valueOf(files.length));
                if (files.length > maxCachedFiles) {
                    Arrays.sort(files,  new Comparator<File>() {    //Sort based on last modified time
                        public int compare(File f1, File f2) {
                            // The arguments are reversed so the sort runs newest first. With 20
                            // files and a limit of 15, the last 5 (the oldest) are removed.
                            return Long.compare(f2.lastModified(), f1.lastModified());
                        }
                    });
                    // Sorted newest first, so this deletes the oldest files beyond the first 15
                    // and keeps the newest.
                    List<File> filesToRemove = Arrays.asList(Arrays.copyOfRange(files, maxCachedFiles, files.length));   //This line assumes we want to keep just maxCachedFiles number of files
                    for (File file: filesToRemove) {
                        if (!file.delete()) DebugHelper.log("Error Removing File:"+file.getPath());
                    }
                }
            } catch (Exception e) {
                DebugHelper.log("Error reading contents of storyVideos directory: "+e.getMessage());
            }

        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // A failure in the background is reported through onError, not as size 0x0.
                if (error != null) throw error;
                Pair<Integer, Integer> res = FlowViewUtils.getMaxAvcResolution();
                int maxDimension = Math.max(res.first, res.second);
                // The size is checked again against the max AVC resolution; for example, 3840x2160
                // against a limit of 1920 goes to onError. An HLS video with no fitting variant
                // arrives here as 0x0 and is passed to onProgress.
                if (width > maxDimension || height > maxDimension) {
                    listener.onError(new Exception("Video Corrupted"));
                } else {
                    // HLS videos are reported by their URL, and downloaded ones by the local path,
                    // which is computed again from the URL.
                    if (VideoConfig.isHlsUrl(path)) {
                        listener.onProgress(path, height, width);
                    } else {
                        String localPath = FlowViewUtils.getVideoFilePath(context, path);
                        listener.onProgress(localPath, height, width);
                    }
                }
            } catch (Exception e) {
                listener.onError(e);
            }
        }
    }

    public static void preloadVideos(final Context context, final List<LayoutElement> videoNodes,
                                      final Completion onDone) {

        // Only the first video node is measured. onDone runs once its task reports success or an
        // error, and the list is not changed.
        if (videoNodes.size() == 0) {
            onDone.onComplete();
        } else {
            final LayoutElement videoNode = videoNodes.get(0);

            PlayerListener listener = new PlayerListener() {
                @Override
                public void onProgress(String url, int height, int width) {
                        // The width is stored in startOffset and the height in endOffset, and
                        // controls are hidden once the size is known.
                        videoNode.videoSettings.startOffset = width;
                        videoNode.videoSettings.endOffset = height;
                        videoNode.videoSettings.showControls = false;
                        onDone.onComplete();
                }

                @Override
                public void onError(Exception e) {
                        // On any error, controls are shown and the chain still continues.
                        videoNode.videoSettings.showControls = true;
                        onDone.onComplete();
                }
            };
            String videoUrl = VideoConfig.getVideoUrl(videoNode);
            VideoSizeTask videoTask = new VideoSizeTask(context, videoUrl, listener);
            TaskExecutor.execute(videoTask);
        }
    }

    // Preload all web view assets.
    public static void preloadWebViews(final Context context,  final List<LayoutElement> webViewNodes,
                                        final Completion onDone) {
        if (webViewNodes.size() == 0) {
            onDone.onComplete();
        } else {
            // Each node gets its own PlotlineWebView, which is stored on the node before waiting
            // for its page.
            final PlotlineWebView webView = new PlotlineWebView(context, webViewNodes.get(0));
            webViewNodes.get(0).webView = webView;
            webView.setWebViewClient(new WebViewClient() {
                private boolean finished = false;

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // onPageFinished can fire more than once for one WebView. The flag makes sure
                    // node 0 is removed and the next node started only once.
                    if (finished) return;
                    finished = true;
                    // Now we know the page is fully loaded
                    webViewNodes.remove(0);
                    preloadWebViews(context, webViewNodes, onDone);
                }
            });
        }
    }

    /**
     * Download the story's asset file and save it to disk
     */
    public static class AssetDownloadTask extends AsyncTask<Void, Void, Void> {
        public Context context;
        public Completion onDone;
        public String url;
        public FlowStep story;

        public AssetDownloadTask(Context c, String u, Completion o, FlowStep s) {
            context   = c;
            onDone = o;
            url       = u;
            story     = s;
        }

        @Override
        public Void doInBackground(Void... urls) {
            try {
                // A null cache path skips the download and leaves story.enabled unchanged.
                String localPath = FlowViewUtils.getCachePathForUrl(context, url);
                if(localPath == null) return null;
                File mediaFile = new File(localPath);
                // Any existing file is replaced, so the asset is fetched again on every preload.
                if (mediaFile.exists()) {
                    mediaFile.delete();
                }

                downloadToFile(url, localPath);
            } catch (Exception e) {
                // A failed download disables the story; onPostExecute still completes
                story.enabled = false;
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // onDone runs on the main thread whether the download succeeded, failed or was
            // skipped.
            onDone.onComplete();
        }
    }

    public static void downloadAsset(final Context context, final String audioUrl,
                                      final FlowStep story, final Completion onDone) {
        // With no URL, no task is started and the chain continues at once.
        if (audioUrl == null || audioUrl.isEmpty()) {
            onDone.onComplete();
        } else {
            // fetch audio url and save to disk
            AssetDownloadTask audioDownloadTask = new AssetDownloadTask(context, audioUrl,
                    onDone, story);
            TaskExecutor.execute(audioDownloadTask);
        }
    }
}
