/*
 * Defines each ace level tier with its display name, an alternate name used for lookup, and the
 * color and drawable resource ids that style a player info card. The companion lookup matches an
 * incoming string against oldName only, so a tier whose oldName differs from aceLevelName is found
 * only by its oldName.
 */
package unnamed

import com.app.feature.player_profile.ColorResources
import com.app.feature.player_profile.PlayerProfileDrawableIds

enum class PlayerAceLevel(
    val aceLevelName: String,
    val oldName: String,
    val textColor: Int,
    val background: Int,
    val icon: Int,
) {
    BRONZE(
        aceLevelName = "Bronze",
        oldName = "Bronze",
        textColor = ColorResources.player_info_card_ace_level_text_color_bronze,
        background = PlayerProfileDrawableIds.player_info_card_ace_level_background_bronze,
        icon = PlayerProfileDrawableIds.player_info_ace_level_icon_bronze
    ),
    SILVER(
        aceLevelName = "Silver",
        oldName = "Silver",
        textColor = ColorResources.player_info_card_ace_level_text_color_silver,
        background = PlayerProfileDrawableIds.player_info_card_ace_level_background_silver,
        icon = PlayerProfileDrawableIds.player_info_ace_level_icon_silver
    ),
    GOLD(
        aceLevelName = "Gold",
        oldName = "Gold",
        textColor = ColorResources.player_info_card_ace_level_text_color_gold,
        background = PlayerProfileDrawableIds.player_info_card_ace_level_background_gold,
        icon = PlayerProfileDrawableIds.player_info_ace_level_icon_gold
    ),
    /**
     * Here oldName differs from aceLevelName, so findByOldName("Platinum") yields DIAMOND while
     * findByOldName("Diamond") falls back to the default.
     */
    DIAMOND(
        aceLevelName = "Diamond",
        oldName = "Platinum",
        textColor = ColorResources.player_info_card_ace_level_text_color_diamond,
        background = PlayerProfileDrawableIds.player_info_card_ace_level_background_diamond,
        icon = PlayerProfileDrawableIds.player_info_ace_level_icon_diamond
    ),
    /**
     * "Platinum+" resolves here; the match is on the whole string, so "Platinum" never selects
     * this entry and "Platinum+" never selects DIAMOND.
     */
    AMBASSADOR(
        aceLevelName = "Ambassador",
        oldName = "Platinum+",
        textColor = ColorResources.player_info_card_ace_level_text_color_ambassador,
        background = PlayerProfileDrawableIds.player_info_card_ace_level_background_ambassador,
        icon = PlayerProfileDrawableIds.player_info_ace_level_icon_ambassador
    ),
    BLACK(
        aceLevelName = "Black",
        oldName = "Black",
        textColor = ColorResources.player_info_card_ace_level_text_color_black,
        background = PlayerProfileDrawableIds.player_info_card_ace_level_background_black,
        icon = PlayerProfileDrawableIds.player_info_ace_level_icon_black
    ),
    /**
     * NONE holds zero for every resource id and is the default result of findByOldName when no
     * entry matches.
     */
    NONE(
        aceLevelName = "",
        oldName = "",
        textColor = 0,
        background = 0,
        icon = 0
    );

    companion object {
        /**
         * Scans entries in declaration order and returns the first whose oldName equals the
         * argument ignoring case, e.g. "gOLD" gives GOLD; with no match it returns default, which
         * callers may override.
         */
        fun findByOldName(aceLevelName: String, default: PlayerAceLevel = NONE): PlayerAceLevel {
            val value = entries.find { it.oldName.equals(aceLevelName, ignoreCase = true) }
            return value ?: default
        }
    }
}
