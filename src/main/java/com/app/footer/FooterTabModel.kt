/*
 * Holds one footer tab's key, label, click map and image kind, plus the image resources, URLs and
 * stroke settings that FooterView reads when it draws the tab as selected or unselected.
 */
package com.app.footer

class FooterTabModel(val typeKey: String, val tabName: String, val clickObject: HashMap<String, String>, val imageType: ImageType) {
    var selectable: Boolean = false
    /**
     * Null until FooterView.setTabActive first runs for this tab; after that it holds the last
     * active state that was applied.
     */
    var activeOverride: Boolean? = null
    val isSelectable: Boolean
        get() = selectable

    var selectedImageRes: Int = 0
    var unselectedImageRes: Int = 0
    var selectedIconRes: Int = 0
    var unselectedIconRes: Int = 0
    var selectedUrl: String = ""
    var unselectedUrl: String = ""
    /**
     * -1 means no stroke and square corners; any other value is used as a dimension resource id
     * for the stroke width.
     */
    var strokeWidth: Int = -1
    /**
     * For both stroke colors, -1 leaves the card's current stroke color unchanged.
     */
    var selectedStrokeColor: Int = -1
    var unselectedStrokeColor: Int = -1


    val isBig: Boolean
        get() = imageType.isBig


    /**
     * Each entry combines three flags: static image or animation, big or regular slot, and
     * resource or URL source.
     */
    enum class ImageType(val isImage: Boolean, val isBig: Boolean, val isFromURL: Boolean) {
        IMAGE_RES(true, false, false),
        IMAGE_BIG_RES(true, true, false),
        IMAGE_URL(true, false, true),
        IMAGE_BIG_URL(true, true, true),
        ANIMATION_RES(false, false, false),
        ANIMATION_BIG_RES(false, true, false),
        ANIMATION_URL(false, false, true),
        ANIMATION_BIG_URL(false, true, true);

        companion object {
            /**
             * Compares entry names ignoring case, so "image_url" gives IMAGE_URL; unmatched text
             * gives null.
             */
            fun parse(type: String): ImageType? {
                for (entry in entries) {
                    if (entry.toString().equals(type, ignoreCase = true)) {
                        return entry
                    }
                }
                return null
            }
        }
    }
}
