package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.scan.model;

/**
 * One text held by the clipboard, with the time it was copied (0 when unknown).
 */
public class ClipItem {
    public CharSequence text;
    public long timestamp;

    public ClipItem(CharSequence text, long timestamp) {
        this.text = text;
        this.timestamp = timestamp;
    }

    public CharSequence getText() {
        return text;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
