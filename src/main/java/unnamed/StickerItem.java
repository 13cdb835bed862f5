/*
 * Holds one sticker category's display name and icon drawable id; only the icon has a getter.
 */
package unnamed;

/**
 * A sticker category: its name and its icon drawable.
 */
public class StickerItem {
    public String name;
    public int iconRes;

    public StickerItem(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
