// Stand-in for androidx.ads:ads-identifier's result type (see AdvertisingIdClient).
package androidx.ads.identifier;

public final class AdvertisingIdInfo {
    private final String id;

    public AdvertisingIdInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
