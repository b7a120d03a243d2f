/*
 * Renders a centered row of small badge icons for one lobby game, and turns a game's list of
 * allowed ace levels into a single badge drawable plus a spoken label. GameDefIconsCompose first
 * works out game-pass eligibility from the player's passes and calls buildAceLevelInfo, then emits
 * its Column only when at least one badge applies, so a game with no flags adds nothing to the
 * layout. Badges are drawn in a fixed order: turbo, happy hours, SNG, I20M40, game pass, ace
 * level, leaderboard. Each badge is followed by a 4dp spacer. A tap anywhere on the row hands the
 * underlying GameDef to the caller's onClick. buildAceLevelInfo is gated by the "AceLevelIcons"
 * feature flag and only recognizes ascending runs of consecutive levels.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pelnetec.R
import com.pelnetec.common.compose.ui.extensions.noRippleClickable
import com.pelnetec.composelobyy.model.DisplayGameDef
import com.pelnetec.db.AceLevel
import com.pelnetec.db.GameDef
import com.pelnetec.db.PlayerRepository
import com.pelnetec.redirection.RedirectionUtils
import com.pelnetec.rummylobby.gamepass.GamePassUtils
import com.pelnetec.startup.ConfigRummy

@Composable
fun GameDefIconsCompose(displayGameDef: DisplayGameDef, onClick: (GameDef) -> Unit) {


    // Computed once per composition and reused twice: in the outer visibility check and for the
    // game-pass badge further down.
    val isEligibleForPass: Boolean = GamePassUtils.hasPassForGame(displayGameDef.gameDef.gid, PlayerRepository.getGamePasses())
    // This runs before the visibility check because a non-zero drawable id by itself is enough to
    // show the row. An id of 0 means no ace badge.
    val aceLevelInfo = buildAceLevelInfo(displayGameDef.gameDef.allowedAceLevelList)

    // Every condition that draws a badge below needs a matching term here. Without one, a game
    // whose only flag is that badge would never show the row. The leaderboard term checks only the
    // game's eligibility; the config check happens inside the row.
    if (displayGameDef.gameDef.isTurbo || displayGameDef.gameDef.happyHoursStatus ||
        displayGameDef.gameDef.isSNG || displayGameDef.gameDef.isI20M40 || displayGameDef.gameDef.isEligibleForAnyLB
        || aceLevelInfo.aceLevelDrawable != 0 || isEligibleForPass
    ) {
        // Fills the width and centers its child, so the icon row sits horizontally centered in the
        // available space.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With wrapContentSize, the click target covers only the icons and not the full width.
            // noRippleClickable handles taps without a ripple effect.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .noRippleClickable {
                        // The full GameDef is passed on, not the DisplayGameDef wrapper.
                        onClick(displayGameDef.gameDef)
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Add Turbo icon
                if (displayGameDef.gameDef.isTurbo) {
                    // The Image's own contentDescription is null. The accessibility text comes
                    // from the semantics block, and its testTag lets UI tests find this badge.
                    Image(
                        painter = painterResource(id = R.drawable.grid_turbo),
                        modifier = Modifier.semantics {
                            testTag = "turbo_tag"
                            contentDescription = "Turbo Icon"
                        },
                        // Set the content description for accessibility
                        contentDescription = null
                    )

                    // Add an empty view for spacing
                    Spacer(modifier = Modifier.width(4.dp))
                }

                // Add Happy Hours icon
                if (displayGameDef.gameDef.happyHoursStatus) {
                    // Happy-hours badge; it follows the same semantics pattern and is shown
                    // whenever happyHoursStatus is true.
                    Image(
                        painter = painterResource(id = R.drawable.grid_hh),
                        modifier = Modifier.semantics {
                            testTag = "happyhours_tag"
                            contentDescription = "HappyHours Icon"
                        },
                        // Set the content description for accessibility
                        contentDescription = null
                    )

                    // Add an empty view for spacing
                    Spacer(modifier = Modifier.width(4.dp))
                }

                // Add SNG icon
                if (displayGameDef.gameDef.isSNG) {
                    // SNG badge, shown when isSNG is set.
                    Image(
                        painter = painterResource(id = R.drawable.sit_n_go),
                        modifier = Modifier.semantics {
                            testTag = "sng_tag"
                            contentDescription = "SNG Icon"
                        },
                        // Set the content description for accessibility
                        contentDescription = null
                    )

                    // Add an empty view for spacing
                    Spacer(modifier = Modifier.width(4.dp))
                }

                // Add I20M40 icon
                if (displayGameDef.gameDef.isI20M40) {
                    // The testTag and description here use the 20/40 wording, while the flag reads
                    // isI20M40.
                    Image(
                        painter = painterResource(id = R.drawable.grid_i20m40),
                        modifier = Modifier.semantics {
                            testTag = "20_40_tag"
                            contentDescription = "20|40 Icon"
                        },
                        // Set the content description for accessibility
                        contentDescription = null
                    )

                    // Add an empty view for spacing
                    Spacer(modifier = Modifier.width(4.dp))
                }
                // Add Game Pass icon
                if (isEligibleForPass) {
                    // This is the only badge with a fixed size, 16 by 12 dp. Every other badge
                    // uses its drawable's own size.
                    Image(
                        painter = painterResource(id = R.drawable.game_pass),
                        modifier = Modifier
                            .width(16.dp)
                            .height(12.dp)
                            .semantics {
                                testTag = "gamepass_tag"
                                contentDescription = "GamePass Icon"
                            },
                        // Set the content description for accessibility
                        contentDescription = null
                    )

                    // Add an empty view for spacing
                    Spacer(modifier = Modifier.width(4.dp))
                }

                // Add Ace Level icon
                if (aceLevelInfo.aceLevelDrawable != 0) {
                    // Both the drawable id and the label come from buildAceLevelInfo. For the list
                    // [4, 5], the description becomes "Acelevel - " followed by level 4's name and
                    // " and above".
                    Image(
                        painter = painterResource(id = aceLevelInfo.aceLevelDrawable),
                        modifier = Modifier.semantics {
                            testTag = "acelevel_tag"
                            contentDescription = "Acelevel - ${aceLevelInfo.aceLevelText}"
                        },
                        // Set the content description for accessibility
                        contentDescription = null
                    )

                    // Add an empty view for spacing
                    Spacer(modifier = Modifier.width(4.dp))
                }

                // Add Leaderboard icon
                if (displayGameDef.gameDef.isEligibleForAnyLB) {
                    // A second gate: the global leaderboard config must be enabled as well as the
                    // game's eligibility flag. When either is false, no leaderboard icon or spacer
                    // is added.
                    if (ConfigRummy.getInstance().leaderboardConfig.isEnabled) {
                        Image(
                            painter = painterResource(id = R.drawable.grid_lb),
                            modifier = Modifier.semantics {
                                testTag = "leaderboard_tag"
                                contentDescription = "Leaderboard Icon"
                            },
                            // Set the content description for accessibility
                            contentDescription = null
                        )

                        // Add an empty view for spacing
                        Spacer(modifier = Modifier.width(4.dp))
                    }
                }
            }
        }
    }
}

/**
 * The preview body is empty, so it renders nothing.
 */
@Preview
@Composable
fun PreviewIcons() {
}

/**
 * Returns the badge drawable id and a human-readable label. If the feature is off, it returns id 0
 * with an empty label. Any unrecognized list falls back to the default AceLevelInfo() constructor.
 */
fun buildAceLevelInfo(allowedAceLevel: List<Int>): AceLevelInfo {
    // When the feature flag is off, the drawable id is 0. That hides the ace badge and removes it
    // from the caller's visibility check.
    if(!RedirectionUtils.isFeatureEnabled("AceLevelIcons")){
        return AceLevelInfo(0, "")
    }
    // Branches on the list size, so only lists of 1 to 4 entries can match. Empty lists and lists
    // of 5 or more fall to the default. Inside each branch the values must be in ascending order;
    // [2, 1] matches nothing.
    return when (allowedAceLevel.size) {
        1 -> {
            val levelValue1 = allowedAceLevel[0]
            // The name lookup can come back null. In this single-level branch, a null name is
            // replaced by an empty string.
            val levelName1 = AceLevel.getAceLevel(levelValue1)?.aceLevelName

            // Single values 1 through 5 each map to their own drawable. Any other value uses the
            // default.
            when (levelValue1) {
                1 -> AceLevelInfo(
                    R.drawable.al_bronze,
                    levelName1 ?: ""
                )

                2 -> AceLevelInfo(
                    R.drawable.al_silver,
                    levelName1 ?: ""
                )

                3 -> AceLevelInfo(
                    R.drawable.al_gold,
                    levelName1 ?: ""
                )

                4 -> AceLevelInfo(
                    R.drawable.al_diamond,
                    levelName1 ?: ""
                )

                5 -> AceLevelInfo(
                    R.drawable.al_ambassador,
                    levelName1 ?: ""
                )
                else -> AceLevelInfo()
            }


        }

        2 -> {
            val levelValue1 = allowedAceLevel[0]
            val levelValue2 = allowedAceLevel[1]
            val levelName1 = AceLevel.getAceLevel(levelValue1)?.aceLevelName
            val levelName2 = AceLevel.getAceLevel(levelValue2)?.aceLevelName

            // Only the four adjacent ascending pairs are recognized. For example, [1, 3] or [2, 4]
            // falls through to the default.
            when {
                levelValue1 == 1 && levelValue2 == 2 -> AceLevelInfo(
                    R.drawable.al_bs,
                    "$levelName1 and $levelName2"
                )

                levelValue1 == 2 && levelValue2 == 3 -> AceLevelInfo(
                    R.drawable.al_sg,
                    "$levelName1 and $levelName2"
                )

                levelValue1 == 3 && levelValue2 == 4 -> AceLevelInfo(
                    R.drawable.al_gd,
                    "$levelName1 and $levelName2"
                )

                // A pair ending at the top level names only the first level. [4, 5] gives
                // al_d_plus with the text "<level 4 name> and above".
                levelValue1 == 4 && levelValue2 == 5 -> AceLevelInfo(
                    R.drawable.al_d_plus,
                    "$levelName1 and above"
                )

                else -> AceLevelInfo()
            }
        }

        3 -> {
            val levelValue1 = allowedAceLevel[0]
            val levelValue2 = allowedAceLevel[1]
            val levelValue3 = allowedAceLevel[2]
            val levelName1 = AceLevel.getAceLevel(levelValue1)?.aceLevelName
            val levelName2 = AceLevel.getAceLevel(levelValue2)?.aceLevelName
            val levelName3 = AceLevel.getAceLevel(levelValue3)?.aceLevelName

            when {

                // With three levels, the names are joined by a comma with no space and then " and
                // ". For [1, 2, 3] that gives "<1>,<2> and <3>".
                levelValue1 == 1 && levelValue2 == 2 && levelValue3 == 3 -> AceLevelInfo(
                    R.drawable.al_bsg,
                    "$levelName1,$levelName2 and $levelName3"
                )

                levelValue1 == 2 && levelValue2 == 3 && levelValue3 == 4 -> AceLevelInfo(
                    R.drawable.al_sgd,
                    "$levelName1,$levelName2 and $levelName3"
                )

                // [3, 4, 5] reaches the top level, so it uses the shorter "and above" wording with
                // al_g_plus.
                levelValue1 == 3 && levelValue2 == 4 && levelValue3 == 5 -> AceLevelInfo(
                    R.drawable.al_g_plus,
                    "$levelName1 and above"
                )

                else -> AceLevelInfo()

            }
        }

        4 -> {
            val levelValue1 = allowedAceLevel[0]
            val levelValue2 = allowedAceLevel[1]
            val levelValue3 = allowedAceLevel[2]
            val levelValue4 = allowedAceLevel[3]
            val levelName1 = AceLevel.getAceLevel(levelValue1)?.aceLevelName
            val levelName2 = AceLevel.getAceLevel(levelValue2)?.aceLevelName
            val levelName3 = AceLevel.getAceLevel(levelValue3)?.aceLevelName
            val levelName4 = AceLevel.getAceLevel(levelValue4)?.aceLevelName

            when {
                levelValue1 == 1 && levelValue2 == 2 && levelValue3 == 3 && levelValue4 == 4 -> AceLevelInfo(
                    R.drawable.al_bsgd,
                    "$levelName1,$levelName2,$levelName3 and $levelName4"
                )

                // [2, 3, 4, 5] gives al_s_plus and "<level 2 name> and above". A full run from 1
                // to 5 has size 5 and so falls to the outer default.
                levelValue1 == 2 && levelValue2 == 3 && levelValue3 == 4 && levelValue4 == 5 -> AceLevelInfo(
                    R.drawable.al_s_plus,
                    "$levelName1 and above"
                )

                else -> AceLevelInfo()

            }
        }

        else -> AceLevelInfo()
    }
}
