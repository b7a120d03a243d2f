/*
 * Reads the text items on the primary clipboard, reports their count and byte size as this card's
 * result, and hands the texts to ShowClipBoardActivity through its static fields. scan replaces
 * texts and items with freshly built lists; openDetails later copies those lists into the
 * activity. Calling setCancelled(true) after a scan stops that hand-off, and the next scan turns
 * it back on by resetting cancelled to false.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.ShowClipBoardActivity;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.scan.model.ClipItem;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util.JunkFile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * The clipboard card: what the clipboard holds now. Its detail screen (ShowClipBoardActivity) lists
 * the texts and clears the clipboard.
 */
public class CleanTask extends CleanCategory {
    /**
     * Null when the system gives no clipboard service; scan then reports zero texts and zero
     * bytes.
     */
    public ClipboardManager clipboard;
    /**
     * Volatile, so a change made on one thread is seen by scan or openDetails running on another.
     */
    public volatile boolean cancelled;
    public List<CharSequence> texts = new ArrayList<CharSequence>();
    public List<ClipItem> items = new ArrayList<ClipItem>();

    public CleanTask(Context context, int iconRes, int labelRes) {
        super(context, iconRes, labelRes);
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** A cancelled task no longer hands its texts to the clipboard screen. */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public void scan(ExecutorService executor) {
        cancelled = false;
        // Results go into new lists and are assigned only after the loop, so texts and items keep
        // the previous scan's values until then.
        List<CharSequence> found = new ArrayList<CharSequence>();
        List<ClipItem> foundItems = new ArrayList<ClipItem>();
        long size = 0;
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip != null) {
            // The clip timestamp exists only from Android O on; older devices get 0. Every item of
            // one clip shares this single time.
            long time = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && clip.getDescription() != null
                    ? clip.getDescription().getTimestamp() : 0;
            for (int i = 0; i < clip.getItemCount(); i++) {
                // coerceToText also turns non-text items, such as a URI, into text; empty results
                // are skipped below.
                CharSequence text = clip.getItemAt(i).coerceToText(context);
                if (text != null && text.length() > 0) {
                    found.add(text);
                    foundItems.add(new ClipItem(text, time));
                    // Counts encoded bytes, not characters: "héllo" is 5 characters but 6 bytes in
                    // UTF-8.
                    size += text.toString().getBytes().length;
                }
            }
        }
        texts = found;
        items = foundItems;
        setResult(new JunkFile.SizeSummary(found.size(), size));
    }

    @Override
    public Class getDetailActivityClass() {
        return ShowClipBoardActivity.class;
    }

    @Override
    public void openDetails() {
        if (cancelled) {
            return;
        }
        // Copies, so entries the activity removes leave this card's lists untouched.
        ShowClipBoardActivity.clipTexts = new ArrayList<CharSequence>(texts);
        ShowClipBoardActivity.clipItems = new ArrayList<ClipItem>(items);
        // Gives the activity a reference back to this task.
        ShowClipBoardActivity.cleanTask = this;
    }
}
