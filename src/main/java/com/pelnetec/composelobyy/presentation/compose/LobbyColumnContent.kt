/*
 * Fills a LazyColumn with one lobby grid item per entry of listItems. It uses keyed itemsIndexed
 * when the state's enableLazyColumnKeyFeature is set and position-based items otherwise. Each item
 * becomes one of three composables: the spin item when gridListType is Spin, the icon item when
 * isIconAvailableForAnyGameDef holds, and the plain item otherwise. Their callbacks are small
 * action objects built per item over the view model, the context, the game def and the state
 * delegate. State is read through stateDelegate.value both when this block runs and inside each
 * item lambda, so items see the state current when they compose.
 */
package com.pelnetec.composelobyy.presentation.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import com.rensalia.models.RummyTheme
import com.pelnetec.composelobyy.model.DisplayGameDef
import com.pelnetec.composelobyy.presentation.AdvancedLobbyScreenState
import com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel
import com.pelnetec.composelobyy.presentation.GridListType

/**
 * Content of the lobby's LazyColumn: one grid item per game definition,
 * with item keys when the key feature is enabled.
 */
internal class LobbyColumnContent(
    private val listItems: List<DisplayGameDef>,
    private val stateDelegate: State<AdvancedLobbyScreenState>,
    private val rummyTheme: RummyTheme,
    private val viewModel: AdvancedLobbyViewModel,
    private val context: Context,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {

        // The key flag is read once per run of this block, so switching between keyed and unkeyed
        // items takes effect only when the LazyColumn content is invoked again.
        if (stateDelegate.value.enableLazyColumnKeyFeature) {
            val keyProvider: (Int, DisplayGameDef) -> Any = object : (Int, DisplayGameDef) -> Any {
                override fun invoke(index: Int, item: DisplayGameDef): Any {
                    // The key joins gid and gameType as text with no separator, so gid 42 with a
                    // gameType that prints as A gives 42A, and the index is ignored. LazyColumn
                    // needs keys unique across listItems, so each pair must yield a distinct
                    // string.
                    return "${item.gameDef.gid}${item.gameDef.gameType}"
                }
            }

            // With keys, LazyColumn ties each item's remembered state and the scroll position to
            // the game rather than to its index, so they follow the game when the list reorders.
            lazyColumn.itemsIndexed(
                items = listItems,
                key = keyProvider
            ) { index: Int, item: DisplayGameDef ->
                val gameDef = listItems[index]

                // The item is taken from listItems by index, which is the same element as item.
                // The spin check runs for each item but reads a value that applies to the whole
                // list.
                if (stateDelegate.value.gridListType is GridListType.Spin) {
                    NewSpinLobbyGridItem(
                        gameDef, stateDelegate.value.shouldHideRegCount,
                        stateDelegate.value.openAtGenericText,
                        LaunchGameAction1(viewModel, gameDef, stateDelegate),
                        gameDef.gameDefValidationEnum,
                        LaunchWithContextAction2(viewModel, context),
                        RefreshGameAction3(viewModel, gameDef),
                        SelectGameAction4(viewModel),
                        index, rummyTheme

                    )
                } else {
                    // This flag covers the whole list, so when any game def has an icon, every
                    // non-spin item uses the icon layout, including defs without one.
                    if (stateDelegate.value.isIconAvailableForAnyGameDef) {
                        NewLobbyGridItemWithIcons(
                            gameDef,
                            DeselectGameAction5(viewModel),
                            LaunchGameAction6(viewModel, gameDef, stateDelegate),
                            gameDef.gameDefValidationEnum,
                            stateDelegate.value.shouldHideRegCount,
                            stateDelegate.value.openAtGenericText,
                            LaunchWithContextAction7(viewModel, context),
                            RefreshGameAction8(viewModel, gameDef),
                            SelectGameAction9(viewModel),
                            index, rummyTheme
                        )
                    } else {
                        // The plain item receives OnGameAction10 in the slot where the icon
                        // variant receives DeselectGameAction5. The remaining arguments follow the
                        // same order.
                        NewLobbyGridItem(
                            gameDef,
                            OnGameAction10(viewModel),
                            LaunchGameAction11(viewModel, gameDef, stateDelegate),
                            gameDef.gameDefValidationEnum,
                            stateDelegate.value.shouldHideRegCount,
                            stateDelegate.value.openAtGenericText,
                            LaunchWithContextAction12(viewModel, context),
                            RefreshGameAction13(viewModel, gameDef),
                            SelectGameAction14(viewModel),
                            index,
                            rummyTheme
                        )
                    }
                }
            }
        } else {
            // Without keys, items are identified by position, so remembered item state stays with
            // the index when games are inserted, removed or reordered. This branch repeats the
            // keyed one line for line, so any change to item selection or arguments must be made
            // in both.
            lazyColumn.itemsIndexed(
                listItems
            ) { index: Int, item: DisplayGameDef ->
                val gameDef = listItems[index]
                if (stateDelegate.value.gridListType is GridListType.Spin) {
                    NewSpinLobbyGridItem(
                        gameDef, stateDelegate.value.shouldHideRegCount,
                        stateDelegate.value.openAtGenericText,
                        LaunchGameAction1(viewModel, gameDef, stateDelegate),
                        gameDef.gameDefValidationEnum,
                        LaunchWithContextAction2(viewModel, context),
                        RefreshGameAction3(viewModel, gameDef),
                        SelectGameAction4(viewModel),
                        index, rummyTheme
                    )
                } else {
                    if (stateDelegate.value.isIconAvailableForAnyGameDef) {
                        NewLobbyGridItemWithIcons(
                            gameDef,
                            DeselectGameAction5(viewModel),
                            LaunchGameAction6(viewModel, gameDef, stateDelegate),
                            gameDef.gameDefValidationEnum,
                            stateDelegate.value.shouldHideRegCount,
                            stateDelegate.value.openAtGenericText,
                            LaunchWithContextAction7(viewModel, context),
                            RefreshGameAction8(viewModel, gameDef),
                            SelectGameAction9(viewModel),
                            index, rummyTheme
                        )
                    } else {
                        NewLobbyGridItem(
                            gameDef,
                            OnGameAction10(viewModel),
                            LaunchGameAction11(viewModel, gameDef, stateDelegate),
                            gameDef.gameDefValidationEnum,
                            stateDelegate.value.shouldHideRegCount,
                            stateDelegate.value.openAtGenericText,
                            LaunchWithContextAction12(viewModel, context),
                            RefreshGameAction13(viewModel, gameDef),
                            SelectGameAction14(viewModel),
                            index, rummyTheme
                        )
                    }
                }
            }
        }
    }
}
