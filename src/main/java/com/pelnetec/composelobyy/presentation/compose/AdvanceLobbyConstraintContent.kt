@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelnetec.composelobyy.presentation.compose

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.rensalia.models.RummyTheme
import com.pelnetec.R
import com.pelnetec.common.compose.ui.extensions.pLabel
import com.pelnetec.common.compose.ui.tabs.CustomTab
import com.pelnetec.composelobyy.model.DisplayGameDef
import com.pelnetec.composelobyy.presentation.AdvancedLobbyScreenState
import com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel
import com.pelnetec.composelobyy.presentation.GridListType
import com.pelnetec.composelobyy.presentation.TabState

/**
 * Holds everything one composition of the lobby needs, so invoke() can be called from the
 * ConstraintLayoutScope extension below. Scope is the layout whose references invoke() recreates
 * each time. onHelpersChanged is called only when that scope's helpers hash code differs before
 * and after composing the children.
 */
internal class AdvanceLobbyConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged : () -> Unit,
    private val l1Tabs : List<TabState>,
    private val rummyTheme: RummyTheme,
    private val listState: LazyListState,
    private val l2Tabs: List<TabState>,
    private val stateDelegate: State<AdvancedLobbyScreenState>,
    private val context: Context,
    private val viewModel: AdvancedLobbyViewModel,
    private val listItems: List<DisplayGameDef>
) {

    /**
     * Must run inside a ConstraintLayout's content on every recomposition. The order is: write the
     * tracker, remember the helpers hash, reset, create references, then emit children, so that
     * the hash comparison at the end reflects only what this pass did.
     */
    @Composable
    fun invoke() {
        // With the neverEqualPolicy state created in constraintLayoutContent, assigning Unit is
        // always recorded as a change, so anything observing contentTracker is notified on every
        // pass even though the value itself never differs.
        contentTracker.value = Unit
        // Captured before reset so it can be compared with the value after the children are
        // composed.
        val helpers = scope.helpersHashCode
        // Discards the references of the earlier pass so that createRefs below hands out a fresh
        // set instead of adding to the old one.
        scope.reset()
        // Three references: mainRef for the content column, and bannerF and bannerMainRef for the
        // two bottom anchor rows.
        val (mainRef, bannerF, bannerMainRef) = scope.createRefs()

        // Stacks, top to bottom, the tab container, the filter panel and the games list; the
        // column fills the whole layout.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .pLabel("cashGamesBG")
                .then(
                    with(scope) {
                        // The main column adds no constraints of its own through mainRef.
                        Modifier.constrainAs(
                            mainRef,
                            EmptyConstraintBlock
                        )
                    }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // While there are no L1 tabs yet, the row shows a shimmer tinted with the L1 row
            // color; once tabs exist it switches to a flat fill.
            val l1Background = if (l1Tabs.isEmpty()) {
                shimmerBrush(
                    showShimmer = true,
                    targetValue = 1300f,
                    primaryTint = colorResource(rummyTheme.l1TabRowColor())
                )
            }
            else {
                // A two-stop gradient between identical colors paints a solid fill but keeps the
                // value a Brush, the same type the shimmer branch returns.
                Brush.linearGradient(
                    colors = listOf(
                        colorResource(rummyTheme.l1TabRowColor()),
                        colorResource(rummyTheme.l1TabRowColor())
                    )
                )
            }

            // Container that groups L1 + L2 tabs together
            Column(
                modifier = Modifier
                    .pLabel("L1_L2_Container"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // L1 tabs
                TabRow(
                    selectedTabIndex = stateDelegate.unwrapScreenState().selectedL1TabIndex,
                    modifier = Modifier
                        .background(l1Background)
                        .padding(top = dimensionResource(rummyTheme.l1PaddingTop()))
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .pLabel("L1_Container")
                        .drawBehind(L1TabBackgroundDrawer(l1Tabs, context)),
                    containerColor = Color.Transparent,
                    indicator = { },
                    divider = { },
                    tabs = { L1TabsContent(l1Tabs, rummyTheme, stateDelegate, context, viewModel).invoke() }
                )

                // Fade the L2 row in/out when there is more than one L2 tab
                val shouldShowL2Tabs = l2Tabs.size > 1

                // L2 Tabs
                AnimatedVisibility(
                    visible = shouldShowL2Tabs,
                    content = {
                        with(L2TabRowContent(
                            l1Tabs,
                            rummyTheme,
                            stateDelegate,
                            shouldShowL2Tabs,
                            l2Tabs,
                            viewModel
                        )) { invoke() }
                    }
                )
            }
            // Panel container, always visible
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(rummyTheme.lobbyPanelBackgroundColor())),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Lobby Filter Rule without ripple
                val interactionSource = remember { NoRippleInteractionSource() }
                // Tapping the row itself runs an empty handler and shows no indication; the
                // controls inside handle their own clicks. The player-count tab appears only with
                // more than two options, e.g. three options show it and two hide it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { }
                        )
                        .wrapContentHeight()
                        .padding(horizontal = 8.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Advance Filter First
                    if (stateDelegate.unwrapScreenState().playerCountFilterOptions.size > 2){
                        // The selected index comes from indexOf, which returns -1 when the
                        // selected filter's label is not among the options.
                        CustomTab(
                            selectedItemIndex = stateDelegate.unwrapScreenState().playerCountFilterOptions.indexOf(stateDelegate.unwrapScreenState().selectedFilter.label),
                            items = stateDelegate.unwrapScreenState().playerCountFilterOptions,
                            modifier = Modifier.pLabel(
                                "All+nP_Switch_Tab"
                            ),
                            tabWidth = 40.dp,
                            isPlayerSelectedByUser = stateDelegate.unwrapScreenState().isPlayerCountSelectedByUser,
                            rummyTheme = rummyTheme,
                            onClick =  FilterSelectionAction(viewModel)
                        )
                        // The gap is added only together with the player-count tab, so the sort
                        // control sits at the start of the row when the tab is hidden.
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    // Advance Filter Second
                    if (stateDelegate.unwrapScreenState().isSortViewAvailable) {
                        // Shown only when the screen state allows sorting; the current sort type
                        // comes from the state, and taps go to SortTypeAction.
                        SortLobbyUi(
                            sortType = stateDelegate.unwrapScreenState().sorting.sortType,
                            rummyTheme = rummyTheme,
                            onSortClick = SortTypeAction(viewModel)
                        )
                    }
                    // weight(1f) takes all the width left after the filters, and End arrangement
                    // pushes the past-winnings and game-rules links to the right edge.
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.End
                    ) {
                        (stateDelegate.unwrapScreenState().gridListType as? GridListType.Spin)?.let { list ->
                            val interactionSource = remember { NoRippleInteractionSource() }

                            // Built only when gridListType is GridListType.Spin. Its label is that
                            // value's spinText, and a tap goes to PastWinningsAction with no
                            // ripple because indication is null.
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start,
                                modifier = Modifier
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = null,
                                        onClick = PastWinningsAction(
                                            viewModel
                                        )
                                    )
                            ) {


                                // Tinted with rulesTextColor at 80% alpha, the same shade as the
                                // Game Rules label.
                                Image(
                                    imageVector = ImageVector.vectorResource(R.drawable.past_winners_icon),
                                    contentDescription = "past_winners",
                                    modifier = Modifier.size(12.dp),
                                    colorFilter = ColorFilter.tint(
                                        color = colorResource(
                                            rummyTheme.rulesTextColor()
                                        ).copy(0.8f)

                                    )
                                )

                                Spacer(modifier = Modifier.width(4.dp))
                                // Limited to one ellipsized line, so a long spinText never wraps
                                // onto a second line.
                                Text(
                                    text = list.spinText,
                                    color = colorResource(rummyTheme.rulesTextColor()),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.W500,
                                    fontFamily = A23FontFamily(),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                            // This spacer, the divider and the next spacer separate past winnings
                            // from game rules. They exist only in the Spin branch, so otherwise
                            // the rules link has no leading divider.
                            Spacer(modifier = Modifier.width(8.dp))
                            VerticalDivider(
                                modifier = Modifier.height(11.5.dp),
                                thickness = 1.dp,
                                color = Color(0xFFCDCED1).copy(alpha = 0.4f)
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                        }
                        // Game Rules with icon
                        val l2Idx = stateDelegate.unwrapScreenState().selectedL2TabIndex
                        val totalL2 = l2Tabs.size
                        // The range check keeps a stale or negative selected index from throwing.
                        // For example, index 2 with two L2 tabs gives 2 not in 0 until 2, so the
                        // name is empty.
                        val l2Name = if (l2Idx in 0 until totalL2) l2Tabs[l2Idx].displayName else ""
                        // Each clickable link remembers its own source, so the past-winnings and
                        // rules links do not share interaction state.
                        val interactionSourceGameRule = remember { NoRippleInteractionSource() }

                        // l2Name tags the rules link through pLabel's second argument; taps go to
                        // GameRulesAction without a ripple.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .pLabel(
                                    "GameRules",
                                    l2Name
                                ).clickable(
                                    interactionSource = interactionSourceGameRule,
                                    indication = null,
                                    onClick = GameRulesAction(
                                        viewModel
                                    )
                                )

                        ) {
                            // Rules icon at the left of the label
                            Image(
                                imageVector = ImageVector.vectorResource(R.drawable.rummy_rules),
                                contentDescription = "game_rules_icon",
                                modifier = Modifier.size(11.dp),
                                colorFilter = ColorFilter.tint(
                                    color = colorResource(
                                        rummyTheme.rulesIconColor()
                                    )
                                )
                            )

                            Spacer(modifier = Modifier.width(3.5.dp))
                            // The label text is fixed; its 80% tint matches the past-winnings
                            // icon.
                            Text(
                                text = "Game Rules",
                                modifier = Modifier.pLabel(
                                    "Game_Rules_main"
                                ),
                                color = colorResource(rummyTheme.rulesTextColor()).copy(0.8f),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W500,
                                fontFamily = A23FontFamily(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }


                // Play pass filter section
                AnimatedVisibility(
                    visible = stateDelegate.unwrapScreenState().shouldShowPlayPassFilter,
                    enter = fadeIn() + expandVertically(),
                    exit = fadeOut() + shrinkVertically(),
                    content = { with(PlayPassFilterSection(stateDelegate, viewModel)) { invoke() } }
                )

            }

            // LazyColumn with the lobby items
            LazyColumn(
                state = listState,
                modifier = Modifier
                    .fillMaxHeight()
                    .pLabel("Rummy_Lobby_Landing_Games"),
                reverseLayout = false,
                content = LobbyColumnContent(listItems, stateDelegate, rummyTheme, viewModel, context)
            )
        }
        // Pinned banner
        Row(
            modifier = with(scope) {
                // A 1 dp transparent row across the full width, attached to the parent's bottom
                // through ConstrainBottomToParentBottom. Its pLabel parent uses the selected L1
                // tab's displayName, or 0 when the index is out of range; e.g. index 4 with three
                // tabs yields "PinnedBanner_0".
                Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent)
                    .height(1.dp)
                    .pLabel("PinnedBanner", parent = "PinnedBanner_${
                        l1Tabs.getOrNull(stateDelegate.unwrapScreenState().selectedL1TabIndex)?.displayName ?: 0
                    }")
                    .constrainAs(
                        bannerF,
                        ConstrainBottomToParentBottom
                    )
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
        }

        // Main pinned banner
        Row(
            modifier = with(scope) {
                // A second 1 dp anchor, placed by ConstrainBottomToParentBottomSecond. Unlike the
                // first, it aligns children to the top and carries a fixed label.
                Modifier
                    .fillMaxWidth()
                    .pLabel("PinnedBanner_main")
                    .background(Color.Transparent)
                    .height(1.dp)
                    .constrainAs(
                        bannerMainRef,
                        ConstrainBottomToParentBottomSecond
                    )
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
        }


        // Compares the hash taken before reset with the value after all children were composed. A
        // difference means this pass changed the scope's helpers.
        if (scope.helpersHashCode != helpers) {
            // SideEffect defers the callback until the composition is applied, so it does not run
            // for a pass that is discarded. The callback passed from this file is empty.
            SideEffect(onHelpersChanged)
        }
    }
}

/** The games lobby (tabs, filters and the games list) inside the screen's ConstraintLayout. */
@Composable
internal fun ConstraintLayoutScope.constraintLayoutContent(
    l1Tabs: List<TabState>,
    rummyTheme: RummyTheme,
    listState: LazyListState,
    l2Tabs: List<TabState>,
    stateDelegate: State<AdvancedLobbyScreenState>,
    context: Context,
    viewModel: AdvancedLobbyViewModel,
    listItems: List<DisplayGameDef>
) {
    // remember keeps one tracker across recompositions, and neverEqualPolicy makes every Unit
    // write count as a change.
    val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    // A new content object is built on each call. It keeps only the values passed in, so the
    // remembered tracker is the one piece that persists between passes.
    AdvanceLobbyConstraintContent(
        contentTracker, this, {}, l1Tabs, rummyTheme, listState, l2Tabs, stateDelegate, context, viewModel, listItems
    ).invoke()
}
