package app.base.core.common.shared.support.lib.tools.module.kit.main.model.process;

/**
 * One running app process as the process list shows it: its package, label and memory use.
 */
public class ClipItem {
    public String packageName;
    public String name;
    public long size;
    public String sizeText;

    public ClipItem(String packageName, String name, long size, String sizeText) {
        this.packageName = packageName;
        this.name = name;
        this.size = size;
        this.sizeText = sizeText;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getSizeText() {
        return sizeText;
    }

    /** What the icon is loaded from: the package name. */
    public Object getIconSource() {
        return packageName;
    }
}
