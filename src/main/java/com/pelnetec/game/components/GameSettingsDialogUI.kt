package com.pelnetec.game.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.pelnetec.R
import com.pelnetec.composelobyy.presentation.compose.a23FontFamily
import com.pelnetec.game.utils.TableUtil

/**
 * Shows the table themes as a swipeable row of radio options with page indicators underneath.
 */
@Composable
fun TableThemesLayout(
    currentThemeIndex: Int,
    tableThemes: List<TableUtil.TableTheme>,
    onThemeSelected: (TableUtil.TableTheme) -> Unit
) {
    // The page count is fixed at 3 and must match the indicator count below. Swiping changes the
    // visible page only, not the selected theme.
    val pagerState = rememberPagerState(pageCount = { 3 })
    // Position of the theme whose id matches the current one, or the first theme if none does
    val initialPageIndex =
        tableThemes.indexOfFirst { it.id == currentThemeIndex }.let { if (it != -1) it else 0 }
    // Holds a list position, not a theme id, and is compared to the pager page index to mark the
    // chosen theme. It is set only by a tap, so a later change to currentThemeIndex does not move
    // the selection.
    var currentTheme by remember { mutableIntStateOf(initialPageIndex) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen._7sdp)),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Table Themes",
            color = Color.White,
            fontSize = dimensionResource(R.dimen._10sdp).value.sp,
            fontWeight = FontWeight.W500,
            fontFamily = a23FontFamily()
        )
        // Each page reads tableThemes[index], so tableThemes needs at least three entries or the
        // pager throws IndexOutOfBounds.
        HorizontalPager(state = pagerState) { index ->
            val isThemeSelected = currentTheme == index
            drawDropRadioButton(
                isThemeSelected,
                tableThemes[index].iconRes,
                {
                    // Selection is updated locally before the callback runs, so the radio state
                    // changes even if the caller ignores the event.
                    currentTheme = index
                    onThemeSelected(tableThemes[index])
                }
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen._2sdp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // One indicator per page. It uses settledPage, so the highlight moves only after a
            // swipe finishes, not while dragging.
            repeat(3) { index ->
                Image(
                    imageVector = ImageVector.vectorResource(
                        id = if (pagerState.settledPage == index)
                            R.drawable.pager_indicator_active
                        else
                            R.drawable.pager_indicator_inactive
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .height(dimensionResource(R.dimen._2sdp))
                        .padding(end = dimensionResource(R.dimen._2sdp)),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }
}
