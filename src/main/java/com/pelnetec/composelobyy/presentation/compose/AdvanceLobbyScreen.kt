package com.pelnetec.composelobyy.presentation.compose

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rensalia.models.RummyTheme
import com.pelnetec.R
import com.pelnetec.composelobyy.data.repository.GameDefRepositoryImpl
import com.pelnetec.composelobyy.presentation.AdvancedLobbyScreenState
import com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel
import com.pelnetec.composelobyy.presentation.SnackbarInfo
import com.pelnetec.db.DataRepository
import com.pelnetec.lobby.uiutils.DisplayUtils
import kotlinx.coroutines.launch

/**
 * Collects the view model's screen and loader state and rebuilds the screen from them. While the
 * loader flag is true, only an empty column is shown. Otherwise a scaffold holds a collapsing top
 * bar, a snackbar host and a constraint layout with the tabs and the games list.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdvanceLobbyScreen(viewModel: AdvancedLobbyViewModel, rummyTheme: RummyTheme){
    // The host state is remembered so that a showing snackbar survives recomposition; the effect
    // below and the scaffold's SnackbarHost both use this one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()      // used to launch the snackbar and list scroll jobs
    val context = LocalContext.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates pause while the screen is in the background.
    val screenState = viewModel.screenState.collectAsStateWithLifecycle()
    val loaderState = viewModel.loaderState.collectAsStateWithLifecycle()
    // All three values come from the same screen state snapshot on each recomposition and are
    // passed down to constraintLayoutContent.
    val l1Tabs = screenState.value.l1Tabs
    val l2Tabs = screenState.value.l2Tabs
    val selectedTabGameDefs = screenState.value.selectedTabGameDefs
    val gamesLazyListState = rememberLazyListState()        // To scroll the list automatically

    /* Reacts to snackbar events from the view model */
    LaunchedEffect(screenState.value.snackbarInfo) {
        // The effect restarts only when snackbarInfo changes; reading screenState.value inside it
        // gets the value current at launch.
        screenState.value.let {
            when(it.snackbarInfo){
                is SnackbarInfo.ShowSnackBar -> {
                    val message = (it.snackbarInfo as SnackbarInfo.ShowSnackBar).message
                    // The job runs in the composition's remembered scope, not the effect's own, so
                    // it is not cancelled when the effect restarts on a new snackbarInfo.
                    scope.launch {
                        // showSnackbar suspends until the snackbar is dismissed or its short
                        // duration ends, so the reset on the next line runs only after the
                        // snackbar has gone.
                        snackbarHostState.showSnackbar(message = message, duration = SnackbarDuration.Short)
                        viewModel.resetSnackbarState()
                    }
                }

                is SnackbarInfo.ListScrollToTop -> {
                    scope.launch {
                        // The reset waits until the animated scroll to the first item has
                        // finished.
                        gamesLazyListState.animateScrollToItem(0)
                        viewModel.resetSnackbarState()
                    }
                }

                else ->{
                }
            }
        }
    }

    /* topBar collapse behavior */
    val topBarScrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(snapAnimationSpec = tween(150))

    // On tablets the child weights are 0.002 + 0.996 + 0.002 = 1.0, a thin divider on each side of
    // the content. On phones the content alone takes weight 1.0.
    Row (modifier = Modifier.fillMaxSize().background(colorResource(rummyTheme.backgroundColorRes)), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){


        // This divider and the one after the content are drawn only on tablets, matching the 0.996
        // content weight.
        if(DisplayUtils.getInstance().isTablet){
            VerticalDivider(modifier = Modifier.fillMaxHeight().weight(0.002f), color = colorResource(rummyTheme.dividerColorRes))
        }
        if(loaderState.value){  /* while loading, an empty column takes the place of the content */
            // The empty column keeps the same weight as the scaffold, so the layout width does not
            // jump when loading ends.
            Column( modifier = Modifier.fillMaxHeight().weight(if (DisplayUtils.getInstance().isTablet) 0.996f else 1.0f),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            }
        }
        else{
            /* Top Bar, Tabs & Games list will be here */
            Scaffold(modifier = Modifier.fillMaxHeight().weight(if (DisplayUtils.getInstance().isTablet) 0.996f else 1.0f).nestedScroll(topBarScrollBehavior.nestedScrollConnection),
                topBar = {
                    FlexibleTopBar(colors = FlexibleTopBarDefaults.topAppBarColors(containerColor = colorResource(id = rummyTheme.topBarColorRes)), scrollBehavior = topBarScrollBehavior){
                        // PlotlineHeader returns a composable lambda, and it is invoked here
                        // inside the top bar's content.
                        PlotlineHeader(rummyTheme).invoke()
                    }
                },

                snackbarHost = {
                    SnackbarHost(hostState = snackbarHostState){
                        // Every snackbar shown through the host is drawn by CustomSnackbar instead
                        // of the default Material layout.
                        CustomSnackbar(it)
                    }
                },
                containerColor = colorResource(id = rummyTheme.backgroundColorRes),
                content = { paddingValue->
                    ConstraintLayout(modifier = Modifier.fillMaxSize().padding(paddingValue)) {
                        // The scaffold's padding is applied to the layout so that the content sits
                        // below the top bar. screenState is passed as the State object, not as its
                        // value.
                        constraintLayoutContent(l1Tabs, rummyTheme, gamesLazyListState, l2Tabs, screenState, context, viewModel, selectedTabGameDefs)
                    }
                }
            )
        }
        if(DisplayUtils.getInstance().isTablet){
            VerticalDivider(modifier = Modifier.fillMaxHeight().weight(0.002f), color = colorResource(rummyTheme.dividerColorRes))
        }
    }
}

/* Places the tab indicator under the current tab, optionally animating its width and offset */
@Composable
fun Modifier.customTabIndicatorOffset(currentTabPosition: TabPosition, animate: Boolean): Modifier {
    // Both branches fill the row width and anchor to the bottom start. They then size and shift
    // the indicator to the tab's width and left edge, inset by 8dp on each side.
    return if (!animate) {
        then(
            Modifier.fillMaxWidth()
                .wrapContentSize(Alignment.BottomStart)
                .width(currentTabPosition.width)
                .offset(x = currentTabPosition.left)
                .padding(horizontal = 8.dp)
        )
    } else {
        // Width and offset animate from their last values to the new tab's values over 250 ms. For
        // example, selecting a tab whose left edge is at 120dp, coming from one at 0dp, slides the
        // indicator across in 250 ms.
        val indicatorWidth by animateDpAsState(targetValue = currentTabPosition.width, animationSpec = tween(250), label = "")
        val indicatorOffset by animateDpAsState(targetValue = currentTabPosition.left, animationSpec = tween(250), label = "")
        then(
            Modifier.fillMaxWidth()
                .wrapContentSize(Alignment.BottomStart)
                .width(indicatorWidth)
                .offset(x = indicatorOffset)
                .padding(horizontal = 8.dp)
        )
    }
}

/**
 * Draws the snackbar with 16dp outer padding, using the app's snack bar background and text
 * colors. The message is centered in a full-width box in A23FontFamily at weight 500.
 */
@Composable
fun CustomSnackbar(snackbarData: SnackbarData){
    Snackbar(modifier = Modifier.fillMaxWidth().padding(16.dp), containerColor = colorResource(R.color.snack_bar_bg)) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center){
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = snackbarData.visuals.message, color = colorResource(R.color.snack_bar_text_color), fontFamily = A23FontFamily(), fontWeight = FontWeight.W500)
            }
        }
    }
}

/* For previewing screen */
@Composable
@Preview(showBackground = true)
fun PreviewAdvanceLobbyScreen(){
    // The preview builds a view model backed by a new GameDefRepositoryImpl and uses the theme
    // held by DataRepository.
    AdvanceLobbyScreen(AdvancedLobbyViewModel(GameDefRepositoryImpl()), DataRepository.rummyTheme)
}
