/*
 * Renders cricket match score cards in a tooltip-sized area, either as one card or as a
 * horizontally paged carousel. IPLCardCarousel holds the pager state. It can advance the pager on
 * a timer while the user is not dragging, and it draws a row of page dots. Each page calls
 * MatchCard with a flag that squares the card's bottom corners. MatchCard lays out team A, the
 * score text and team B in one row, with an optional status line below. Each team goes through
 * TeamDetailsComposable, which places the bat icon on the batting team's outer side, and
 * TeamFlagAndNameComposable, which loads the flag image and shows the short name.
 */
package com.a23.feature.cric_score.presentation.ui.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.a23.feature.cric_score.ColorResources
import com.a23.feature.cric_score.CricScoreIds
import com.a23.feature.cric_score.DimenResourceIds
import com.a23.feature.cric_score.domain.model.CricketMatch
import com.a23.feature.cric_score.domain.model.Team
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//<editor-fold desc="IPLCardCarousel component">
@Composable
fun IPLCardCarousel(
    matches: List<CricketMatch>,
    autoScrollDelayMillis: Long = 3000L,
    autoScroll: Boolean = false,
) {
    // This state is remembered across recompositions, so auto-scroll and the dot indicator both
    // read and drive the same single pager state.
    val pagerState = rememberPagerState(pageCount = { matches.size })
    // Auto-scroll runs only while it is enabled, there is at least one match and no drag is in
    // progress. A drag takes this block out of composition, which cancels the pending timer. When
    // the drag ends, the block re-enters, remember starts again from the page the user left, and a
    // fresh full delay begins.
    if (autoScroll && matches.isNotEmpty() && !pagerState.interactionSource.collectIsDraggedAsState().value) {
        // This value is the effect key. The effect re-runs only when it changes, which is what
        // chains one timed step to the next.
        var currentPage by remember { mutableStateOf(pagerState.currentPage) }
        LaunchedEffect(currentPage) {
            // The child coroutine belongs to the effect's scope, so it is cancelled with the
            // effect when the key changes or the block leaves composition.
            launch {
                delay(autoScrollDelayMillis)
                // Wraps around to the first page after the last one
                val nextPage = Math.floorMod(pagerState.currentPage + 1, pagerState.pageCount)
                // This call suspends until the animation ends, and if it is cancelled first,
                // currentPage is not updated. For example, with 3 matches on page 2, nextPage is
                // floorMod(3, 3) = 0, so the pager scrolls back to the first card.
                pagerState.animateScrollToPage(nextPage)
                // Changing the key restarts the effect for the next step. With a single match,
                // nextPage is floorMod(1, 1) = 0, so the key keeps its value and the loop stops
                // after one pass.
                currentPage = nextPage
            }
        }
    }
    // This flag drives both the dot row and the inCarousel argument, so a single match shows a
    // card with all corners rounded and no dots.
    val multipleItems = matches.size > 1
    Column(
        modifier = Modifier
            .wrapContentSize().padding(1.dp)
            .background(colorResource(id = ColorResources.status_bg_color))
            .animateContentSize(
                animationSpec = tween(
                    durationMillis = 200,
                    delayMillis = 0,
                    easing = EaseInOut
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The pager uses the same tooltip_width as each card and the dot row, so the pages line up
        // with the indicator beneath.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.width(
                dimensionResource(DimenResourceIds.tooltip_width)
            ),
            verticalAlignment = Alignment.Top,
        ) { page: Int ->
            MatchCard(matches[page], multipleItems)
        }
        if (multipleItems) {
            Row(
                modifier = Modifier.width(
                    dimensionResource(DimenResourceIds.tooltip_width),
                ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // There is one 6dp dot per match, and only the dot for pagerState.currentPage is
                // light gray. With 3 matches on page 1, the row reads dark, light, dark. Reading
                // currentPage here recomposes the row whenever the page changes, whether by swipe
                // or by auto-scroll.
                for (i in matches.indices) {
                    val color =
                        if (pagerState.currentPage == i) Color.LightGray else Color.DarkGray
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 3.dp, vertical = 1.dp)
                            .size(6.dp)
                            .clip(CircleShape)
                            .background(color)
                    )
                }
            }
        }

    }
}
//</editor-fold>

//<editor-fold desc="MatchCard Component">
@Composable
fun MatchCard(
    cricketMatch: CricketMatch,
    inCarousel: Boolean = false,
) {
    // The top corners always use border_radius, while the bottom corners drop to 0dp when
    // inCarousel is true. This leaves the card's lower edge square where the carousel's dot row
    // follows.
    Column(
        modifier = Modifier
            .width(dimensionResource(DimenResourceIds.tooltip_width))
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(DimenResourceIds.border_radius),
                    topEnd = dimensionResource(DimenResourceIds.border_radius),
                    bottomStart = if (inCarousel) 0.dp else dimensionResource(
                        DimenResourceIds.border_radius
                    ),
                    bottomEnd = if (inCarousel) 0.dp else dimensionResource(
                        DimenResourceIds.border_radius
                    ),
                )
            )
            .background(colorResource(id = ColorResources.tooltip_background))
            .padding(top = dimensionResource(id = DimenResourceIds.tooltip_topPadding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // SpaceBetween pushes team A to the left edge and team B to the right, with the score and
        // its two spacers between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = dimensionResource(DimenResourceIds.content_row_vertical_padding),
                    horizontal = dimensionResource(DimenResourceIds.content_row_horizontal_padding)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top

        ) {
            TeamDetailsComposable(team = cricketMatch.teams.teamA, isFirstTeam = true)
            Spacer(
                modifier = Modifier
                    .width(dimensionResource(DimenResourceIds.space_between_flag_and_bat_icon))
            )
            // The font size takes the dimension's numeric value and reuses it as sp, so a 14dp
            // resource gives 14.sp text that follows the system font scale. The score is centred
            // vertically even though the row aligns its other children to the top.
            Text(
                text = cricketMatch.scoreText,
                color = colorResource(ColorResources.score_text_color),
                fontSize = dimensionResource(id = DimenResourceIds.score_text_font_size).value.sp,
                fontWeight = FontWeight.W700,
                fontFamily = A23FontFamily(),
                modifier = Modifier
                    .padding(
                        vertical = dimensionResource(
                            DimenResourceIds.space_between_flag_and_bat_icon
                        )
                    )
                    .align(Alignment.CenterVertically)
            )
            Spacer(
                modifier = Modifier
                    .width(dimensionResource(DimenResourceIds.space_between_flag_and_bat_icon))
            )
            TeamDetailsComposable(team = cricketMatch.teams.teamB, isFirstTeam = false)
        }
        // The status line appears only when the message contains some non-whitespace character. A
        // blank message such as three spaces hides it, leaving the team-and-score row as the whole
        // card.
        if (cricketMatch.statusMessage.isNotEmpty() && cricketMatch.statusMessage.isNotBlank()) {
            Text(
                text = cricketMatch.statusMessage,
                color = colorResource(ColorResources.status_message_color),
                fontSize = dimensionResource(DimenResourceIds.team_name_font_size).value.sp,
                fontWeight = FontWeight.W400,
                fontFamily = A23FontFamily(),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = ColorResources.status_bg_color))
                    .padding(vertical = dimensionResource(id = DimenResourceIds.content_row_vertical_padding)),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun TeamDetailsComposable(
    team: Team,
    isFirstTeam: Boolean,
) {
    // Only the batting team gets the bat icon, and its position depends on the side: before the
    // flag for the first team and after it for the second. This keeps the icon toward the card's
    // outer edge.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        if (isFirstTeam && team.isBatting) {
            // Only this icon, the one before the first team's flag, gets top padding from
            // tooltip_bottomPadding; the icon after the second team's flag has none.
            Image(
                painter = painterResource(CricScoreIds.bat),
                contentDescription = "bat",
                modifier = Modifier
                    .padding(top = dimensionResource(DimenResourceIds.tooltip_bottomPadding))
                    .size(dimensionResource(DimenResourceIds.bat_icon_size))
            )
            Spacer(
                modifier = Modifier
                    .width(dimensionResource(id = DimenResourceIds.space_between_flag_and_bat_icon))
            )
        }
        TeamFlagAndNameComposable(team)
        // This branch mirrors the first-team branch with the spacer placed first, so the gap
        // always stays between the flag and the icon.
        if (!isFirstTeam && team.isBatting) {
            Spacer(
                modifier = Modifier
                    .width(
                        dimensionResource(
                            id = DimenResourceIds.space_between_flag_and_bat_icon
                        )
                    )
            )
            Image(
                painter = painterResource(CricScoreIds.bat),
                contentDescription = "bat",
                modifier = Modifier
                    .size(dimensionResource(DimenResourceIds.bat_icon_size))
            )
        }
    }
}

@Composable
fun TeamFlagAndNameComposable(
    team: Team,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(id = DimenResourceIds.space_between_flag_and_name)
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Coil loads the flag from team.teamFlag asynchronously. Crop fills the fixed flag_width
        // by flag_height box before the corners are rounded, so flags with other aspect ratios are
        // trimmed rather than letterboxed.
        AsyncImage(
            model = team.teamFlag,
            contentDescription = team.teamShortName,
            modifier = Modifier
                .width(dimensionResource(DimenResourceIds.flag_width))
                .height(dimensionResource(DimenResourceIds.flag_height))
                .clip(RoundedCornerShape(dimensionResource(id = DimenResourceIds.flag_border_radius))),
            contentScale = ContentScale.Crop
        )
        // The short name sits under the flag, separated from it by the Column's spacedBy gap, and
        // the same string also serves as the flag's content description.
        Text(
            text = team.teamShortName,
            color = colorResource(ColorResources.team_name_color),
            fontSize = dimensionResource(DimenResourceIds.team_name_font_size).value.sp,
            fontWeight = FontWeight.W900,
            fontFamily = A23FontFamily()
        )
    }
}
//</editor-fold>
