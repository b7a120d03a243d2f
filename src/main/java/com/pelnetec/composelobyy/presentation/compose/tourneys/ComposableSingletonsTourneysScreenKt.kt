/*
 * Holds shared composable lambdas for the tourneys screen: a snackbar renderer, a fixed sample
 * tourney row, and a pager page that reuses that row lambda for fifty list items. The page stacks
 * the list, a filter box, a filter bar and a progress indicator inside one Box, so later children
 * draw over earlier ones.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.pelnetec.R
import com.pelnetec.composelobyy.model.TourneyGameDef

object ComposableSingletonsTourneysScreenKt {
    /**
     * Hands the snackbar data it receives straight to ReminderSnackBar.
     */
    val `lambda-1`: @Composable (SnackbarData) -> Unit = {
        ReminderSnackBar(it)
    }

    // Sample tourney entry shown for every list row
    val `lambda-2`: @Composable LazyItemScope.(Int) -> Unit = {
        TourneyItem(TourneyGameDef(tourneyPrize = "₹50,000", tourneyStartDate = "Thursday 23 Feb, 01:10 PM", tourneyCurrentRegCount = "5", tourneyMaxCount = "10", tourneyDesc = "Wow Wednesdayq...", tourneyRegisterValue = "500"), {  }, {  }, onInfoIconClick = {  })
    }

    /**
     * Ignores its page index, so every page renders identically.
     */
    val `lambda-3`: @Composable PagerScope.(Int) -> Unit = {
        Box(modifier = Modifier.background(colorResource(id = R.color.Tourney_lobby_bg))) {
            Column {
                val rememberLazyListState = rememberLazyListState()
                // The list takes 95% of the column height, leaving the rest for the filter box
                // below it.
                LazyColumn(Modifier.background(colorResource(id = R.color.Tourney_lobby_bg)).fillMaxHeight(0.95f), rememberLazyListState) {
                    // Each of the 50 rows calls lambda-2 with its index, which that lambda
                    // ignores.
                    items(50, itemContent = `lambda-2`)
                }
                Box(Modifier.fillMaxSize().padding(start = 3.dp), contentAlignment = Alignment.CenterStart) {
                    TourneyFilterBox({ })
                }
            }
            // Drawn after the column in the outer Box, so it sits on top of the list.
            TourneyFilterUI({ }, { })
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Progress fixed at 1.0f draws a full, determinate ring instead of an indefinite
                // spinner.
                CircularProgressIndicator(progress = { 1.0f }, color = colorResource(id = R.color.clearall_tv_color))
            }
        }
    }
}
