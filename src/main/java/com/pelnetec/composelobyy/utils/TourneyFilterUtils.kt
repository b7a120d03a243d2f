/*
 * Translates between the lobby's tournament filter rows and a TourneyFilterModel of boolean flags,
 * and applies those flags to tournament lists. getFilterItemsForSubType reads the saved model for
 * a sub-tab from AppDataPref and builds header and option rows, each option's isSelected seeded
 * from its matching flag. buildFilterModel goes the other way, turning selected rows back into
 * flags by item name. The filterBy functions then keep the tourneys whose tab type, status, name
 * or late-registration flag fit the set flags, and a group with no flag set lets every tourney
 * through. The object keeps no state of its own, and parseStartDate and toStatusCode are not used
 * by this flow.
 */
package com.pelnetec.composelobyy.utils

import com.pelnetec.R
import com.pelnetec.composelobyy.model.TourneyFilterItemModel
import com.pelnetec.lobby.filters.TourneyFilterModel
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus
import com.pelnetec.lobby.uiutils.DisplayUtils
import com.pelnetec.preferences.AppDataPref
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object TourneyFilterUtils {

    /** Converts display name to short status code */
    fun toStatusCode(status: String): String {
        // Matching ignores case, so long display names and short codes land on one code:
        // "Running", "RUNNING" and "run" all give "run", and "Completed" gives "close". Text that
        // matches no branch falls to the else branch.
        return when {
            status.equals("Registering", ignoreCase = true) -> "reg"
            status.equals("reg", ignoreCase = true) -> "reg"
            status.equals("full", ignoreCase = true) -> "full"
            status.equals("Full", ignoreCase = true) -> "full"
            status.equals("run", ignoreCase = true) -> "run"
            status.equals("Running", ignoreCase = true) -> "run"
            status.equals("break", ignoreCase = true) -> "break"
            status.equals("Break", ignoreCase = true) -> "break"
            status.equals("announced", ignoreCase = true) -> "announced"
            status.equals("Announced", ignoreCase = true) -> "announced"
            status.equals("close", ignoreCase = true) -> "close"
            status.equals("Completed", ignoreCase = true) -> "close"
            status.equals("cancel", ignoreCase = true) -> "cancel"
            status.equals("Cancelled", ignoreCase = true) -> "cancel"
            else -> ""
        }
    }

    /**
     * Build a TourneyFilterModel from the user-selected filter items.
     * Group headers and unselected items are skipped.
     */
    fun buildFilterModel(items: List<TourneyFilterItemModel>): TourneyFilterModel {
        // Starts from a fresh model, so this function only ever turns flags on; a flag with no
        // selected row naming it keeps the value the new model was created with.
        val model = TourneyFilterModel()
        items.forEach { item ->
            if (item.isGroup || !item.isSelected.value) return@forEach
            // Rows are told apart only by itemName, ignoring case and ignoring itemGroupName. So
            // "High to Low" under either "Entry" or "Order" sets isSortHighToLow, and title rows
            // such as "Tourney Status" or "Tab Name" match no branch and set nothing. Renaming a
            // row in the create functions below without renaming it here drops that filter.
            when {
                item.itemName.equals("Cash", ignoreCase = true) -> model.isCash = true
                item.itemName.equals("Sit&Go", ignoreCase = true) -> model.isSng = true
                item.itemName.equals("Freeroll", ignoreCase = true) -> model.isFreeroll = true
                item.itemName.equals("Knockout", ignoreCase = true) -> model.isKnockout = true
                item.itemName.equals("Special", ignoreCase = true) -> model.isSpecial = true
                item.itemName.equals("Rally", ignoreCase = true) -> model.isRally = true
                item.itemName.equals("Acepoints", ignoreCase = true) -> model.isAcepoints = true
                item.itemName.equals("Beginner", ignoreCase = true) -> model.isBeginner = true
                item.itemName.equals("Registered", ignoreCase = true) -> model.isRegistered = true
                item.itemName.equals("Announced", ignoreCase = true) -> model.isAnnounced = true
                item.itemName.equals("Registering", ignoreCase = true) -> model.isRegistering = true
                item.itemName.equals("Late Registering", ignoreCase = true) -> model.isLateRegister = true
                item.itemName.equals("Running", ignoreCase = true) -> model.isRunning = true
                item.itemName.equals("Completed", ignoreCase = true) -> model.isCompleted = true
                item.itemName.equals("Full", ignoreCase = true) -> model.isFull = true
                item.itemName.equals("High to Low", ignoreCase = true) -> model.isSortHighToLow = true
                item.itemName.equals("Low to High", ignoreCase = true) -> model.isSortLowToHigh = true
                item.itemName.equals("Entry", ignoreCase = true) -> model.isSortEntry = true
                item.itemName.equals("No. of Players", ignoreCase = true) -> model.isSortNoofplayers = true
                // Because case is ignored, this also matches the "Registered Players" row that
                // createSortItems builds.
                item.itemName.equals("Registered players", ignoreCase = true) -> model.sortRegplayers = true
            }
        }
        // The model is only returned. This function does not save it to AppDataPref.
        return model
    }

    /**
     * Convert a date string to Date object.
     * For late-registration tourneys the string is first reformatted from dd-MMM-yy.
     */
    fun parseStartDate(
        string: String,
        gameDefStatus: TourneyGameDefStatus
    ): java.util.Date {
        var startSqlDateStr = string
        var tourneyStartDateStr: Date = Date()
        // Late-registration strings arrive as dd-MMM-yy HH:mm. They are rewritten to
        // yyyy-EEE-dd-MMM HH:mm, the four-part shape that the split below expects from every
        // tourney.
        if (gameDefStatus.isLateRegisterEnabled) {
            // Locale.US makes the month and weekday names parse and format in English, whatever
            // the device locale.
            val sdf0 = SimpleDateFormat("dd-MMM-yy HH:mm", java.util.Locale.US)
            try {
                // Also sets the fallback result. If the parse after the split fails, this
                // first-pattern date is returned instead of the current time.
                tourneyStartDateStr = sdf0.parse(startSqlDateStr) ?: Date()
                val sdf = SimpleDateFormat("yyyy-EEE-dd-MMM HH:mm", java.util.Locale.US)
                val tmpStartDate = sdf0.parse(startSqlDateStr)
                startSqlDateStr = sdf.format(tmpStartDate ?: Date())
            } catch (e: ParseException) {
                e.printStackTrace()
                // After a failure the raw string goes on to the split unchanged, and the result so
                // far is still the current time from Date().
                startSqlDateStr = string
            }
        }
        val sdf1 = SimpleDateFormat("yyyy-MMM-dd HH:mm", java.util.Locale.US)
        // Precondition: the string needs a space, and the part before it needs at least four
        // dash-separated fields. Otherwise the indexing below throws an exception instead of
        // taking the fallback.
        val tokens = startSqlDateStr.split(" ")
        val tokens1 = tokens[0].split("-")
        // Keeps fields 0, 3 and 2 and drops field 1, the weekday. Fields [yyyy, EEE, dd, MMM] plus
        // HH:mm become yyyy-MMM-dd HH:mm, which matches sdf1.
        val tmpStr = tokens1[0] + "-" + tokens1[3] + "-" + tokens1[2] + " " + tokens[1]
        try {
            tourneyStartDateStr = sdf1.parse(tmpStr) ?: Date()
        } catch (e: ParseException) {
            // A failure here is logged and the earlier value is returned: the current time, or the
            // first-pattern date for a late-registration tourney whose first parse worked.
            DisplayUtils.getInstance().logMessage("Date exception is occurring! : $e")
            e.printStackTrace()
        }
        return tourneyStartDateStr
    }

    /** Create a filter item that may act as a section title text */
    private fun createTabFilterItem(
        groupName: String,
        itemName: String,
        isAlreadySet: Boolean,
        multiSelection: Boolean,
        isCheckBox: Boolean,
        canRemoveSelection: Boolean,
        isFilterTabTitleText: Boolean
    ): TourneyFilterItemModel {
        // Sets the same fields as createFilterOption plus isFilterTabTitleText. No parameter has a
        // default, so each call spells out all seven values in this order.
        val model = TourneyFilterItemModel()
        model.itemGroupName = groupName
        model.isGroup = false
        model.itemName = itemName
        model.isCheckBox = isCheckBox
        model.multiSelection = multiSelection
        model.isSelected.value = isAlreadySet
        // Option rows from both builders always support clear-all; only header rows choose this
        // value.
        model.isClearAllSupported = true
        model.canRemoveSelection = canRemoveSelection
        model.isFilterTabTitleText = isFilterTabTitleText
        return model
    }

    /** Create a filter item */
    private fun createFilterOption(
        groupName: String,
        itemName: String,
        isAlreadySet: Boolean = false,
        multiSelection: Boolean = true,
        isCheckBox: Boolean = true,
        canRemoveSelection: Boolean = false
    ): TourneyFilterItemModel {
        val model = TourneyFilterItemModel()
        model.itemGroupName = groupName
        model.isGroup = false
        model.itemName = itemName
        model.isCheckBox = isCheckBox
        model.multiSelection = multiSelection
        model.isSelected.value = isAlreadySet
        model.isClearAllSupported = true
        model.canRemoveSelection = canRemoveSelection
        return model
    }

    /** Create a header item (group header) */
    private fun createHeaderItem(
        groupName: String,
        isClearAllSupported: Boolean = true,
        headerFilterIcon: Int = R.drawable.filter_icon
    ): TourneyFilterItemModel {
        // Headers set only the group name, isGroup, clear-all support and icon. itemName and
        // isSelected keep the defaults of a new TourneyFilterItemModel, and the isGroup check
        // keeps buildFilterModel from reading them.
        val model = TourneyFilterItemModel()
        model.itemGroupName = groupName
        model.isGroup = true
        model.isClearAllSupported = isClearAllSupported
        model.headerFilterIcon = headerFilterIcon
        return model
    }

    /**
     * Create filter items dynamically based on sub-tab type.
     * Each sub-tab has its own set of filter categories; unknown sub-tabs get none.
     */
    fun getFilterItemsForSubType(tourneySubType: String): List<TourneyFilterItemModel> {
        // The saved model is looked up by the same sub-tab string the when below uses. For any
        // known sub-tab, a null result makes !! throw; an unknown sub-tab returns an empty list
        // whatever the lookup gave.
        val prefModel = AppDataPref.getInstance().getTourneyFilter(tourneySubType)
        // Sub-tab names and row names differ in places: the "Acepoint" sub-tab shows status rows,
        // while the game-type row is spelled "Acepoints".
        return when (tourneySubType) {
            "Registering" -> createGameTypeItems(prefModel!!)
            "Cash" -> createStatusAndOrderItems(prefModel!!)
            "Acepoint", "Freeroll", "Special", "Knockout",
            "Rally", "Beginner" -> createStatusItems(prefModel!!)
            "Sit&Go" -> createSortItems(prefModel!!)
            "Custom" -> createCustomFilterItems(prefModel!!)
            else -> emptyList()
        }
    }

    /**
     * Status filter items: Announced, Registering, Late Reg, Running, Completed, Full, Registered
     */
    private fun createStatusItems(model: TourneyFilterModel): List<TourneyFilterItemModel> {
        val list = mutableListOf<TourneyFilterItemModel>()
        list.add(createHeaderItem("Filters", true, R.drawable.filter_icon))
        // The positional arguments are isAlreadySet, multiSelection, isCheckBox and
        // canRemoveSelection. Every status row here is a checkbox with multiSelection off and
        // canRemoveSelection on.
        list.add(createFilterOption("Filters", "Announced", model.isAnnounced, false, true, true))
        list.add(createFilterOption("Filters", "Registering", model.isRegistering, false, true, true))
        list.add(createFilterOption("Filters", "Late Registering", model.isLateRegister, false, true, true))
        list.add(createFilterOption("Filters", "Running", model.isRunning, false, true, true))
        list.add(createFilterOption("Filters", "Completed", model.isCompleted, false, true, true))
        list.add(createFilterOption("Filters", "Full", model.isFull, false, true, true))
        list.add(createFilterOption("Filters", "Registered", model.isRegistered, false, true, true))
        return list
    }

    /**
     * Registering filter items: Cash, SNG, Freeroll, Knockout, Special, Rally, Acepoints, Beginner, Registered
     */
    private fun createGameTypeItems(model: TourneyFilterModel): List<TourneyFilterItemModel> {
        val list = mutableListOf<TourneyFilterItemModel>()
        list.add(createHeaderItem("Filters", true, R.drawable.filter_icon))
        // Game-type rows flip the status pattern: multiSelection is on and canRemoveSelection is
        // off. The Registered row sets the same isRegistered flag that filterByStatus reads.
        list.add(createFilterOption("Filters", "Cash", model.isCash, true, true, false))
        list.add(createFilterOption("Filters", "Sit&Go", model.isSng, true, true, false))
        list.add(createFilterOption("Filters", "Freeroll", model.isFreeroll, true, true, false))
        list.add(createFilterOption("Filters", "Knockout", model.isKnockout, true, true, false))
        list.add(createFilterOption("Filters", "Special", model.isSpecial, true, true, false))
        list.add(createFilterOption("Filters", "Rally", model.isRally, true, true, false))
        list.add(createFilterOption("Filters", "Acepoints", model.isAcepoints, true, true, false))
        list.add(createFilterOption("Filters", "Beginner", model.isBeginner, true, true, false))
        list.add(createFilterOption("Filters", "Registered", model.isRegistered, true, true, false))
        return list
    }

    /** Sit&Go items: Sort by Entry/NoOfPlayers/RegisteredPlayers + Order High/Low */
    private fun createSortItems(model: TourneyFilterModel): List<TourneyFilterItemModel> {
        val list = mutableListOf<TourneyFilterItemModel>()
        // Both headers in this layout pass isClearAllSupported false, and all five rows below have
        // isCheckBox and canRemoveSelection off.
        list.add(createHeaderItem("Sort By", false, R.drawable.tourney_sort_icon))
        list.add(createFilterOption("Sort By", "Entry", model.isSortEntry, false, false, false))
        list.add(createFilterOption("Sort By", "No. of Players", model.isSortNoofplayers, false, false, false))
        list.add(createFilterOption("Sort By", "Registered Players", model.sortRegplayers, false, false, false))
        // The header's groupName is the string that the two rows below repeat in their own
        // itemGroupName.
        list.add(createHeaderItem("Order", false, 0))
        list.add(createFilterOption("Order", "High to Low", model.isSortHighToLow, false, false, false))
        list.add(createFilterOption("Order", "Low to High", model.isSortLowToHigh, false, false, false))
        return list
    }

    /** Cash items: status filters plus Entry order */
    private fun createStatusAndOrderItems(model: TourneyFilterModel): List<TourneyFilterItemModel> {
        val list = mutableListOf<TourneyFilterItemModel>()
        list.add(createHeaderItem("Filters", true, R.drawable.filter_icon))
        list.add(createFilterOption("Filters", "Announced", model.isAnnounced, false, true, true))
        list.add(createFilterOption("Filters", "Registering", model.isRegistering, false, true, true))
        list.add(createFilterOption("Filters", "Late Registering", model.isLateRegister, false, true, true))
        list.add(createFilterOption("Filters", "Running", model.isRunning, false, true, true))
        list.add(createFilterOption("Filters", "Completed", model.isCompleted, false, true, true))
        list.add(createFilterOption("Filters", "Full", model.isFull, false, true, true))
        // This group uses the same isSortHighToLow and isSortLowToHigh flags as the Sit&Go "Order"
        // group. From the flags alone, buildFilterModel output cannot show which layout set them.
        list.add(createHeaderItem("Entry", false, R.drawable.entry_menu_icon))
        list.add(createFilterOption("Entry", "High to Low", model.isSortHighToLow, false, false, true))
        list.add(createFilterOption("Entry", "Low to High", model.isSortLowToHigh, false, false, true))
        return list
    }

    /**
     * The "Custom" sub-tab combines several filter groups.
     * Shows: Tourney Status, Tab Name, and Entry sort.
     */
    private fun createCustomFilterItems(model: TourneyFilterModel): List<TourneyFilterItemModel> {
        val list = mutableListOf<TourneyFilterItemModel>()
        // Tourney Status section
        list.add(createHeaderItem("Filters", true, R.drawable.filter_icon))
        // Title rows are text markers: isFilterTabTitleText is true and they are never
        // preselected. Their names match no branch in buildFilterModel, so selecting one sets no
        // flag.
        list.add(createTabFilterItem("Filters", "Tourney Status", false, false, false, false, true))
        // All option rows in this layout go through createTabFilterItem with isFilterTabTitleText
        // false, so they carry the same fields as rows from createFilterOption.
        list.add(createTabFilterItem("Filters", "Registering", model.isRegistering, false, true, true, false))
        list.add(createTabFilterItem("Filters", "Registered", model.isRegistered, false, true, true, false))
        list.add(createTabFilterItem("Filters", "Announced", model.isAnnounced, false, true, true, false))
        // Tab Name section
        list.add(createTabFilterItem("Filters", "Tab Name", false, false, false, false, true))
        // The Tab Name rows repeat the game types with multiSelection on, but Rally and Beginner
        // have no row here, so Custom never shows those flags.
        list.add(createTabFilterItem("Filters", "Sit&Go", model.isSng, true, true, false, false))
        list.add(createTabFilterItem("Filters", "Freeroll", model.isFreeroll, true, true, false, false))
        list.add(createTabFilterItem("Filters", "Acepoints", model.isAcepoints, true, true, false, false))
        list.add(createTabFilterItem("Filters", "Special", model.isSpecial, true, true, false, false))
        list.add(createTabFilterItem("Filters", "Cash", model.isCash, true, true, false, false))
        list.add(createTabFilterItem("Filters", "Knockout", model.isKnockout, true, true, false, false))
        // Entry sort
        list.add(createHeaderItem("Entry", false, R.drawable.entry_menu_icon))
        list.add(createTabFilterItem("Entry", "High to Low", model.isSortHighToLow, false, false, true, false))
        list.add(createTabFilterItem("Entry", "Low to High", model.isSortLowToHigh, false, false, true, false))
        return list
    }

    /** Filter a tournament list by game type, keeping only registered tourneys */
    fun filterByGameTypeAndRegistration(
        tourneyFilterModel: TourneyFilterModel,
        tournaments: List<TourneyGameDefStatus>,
        registeredTourneys: List<String>
    ): List<TourneyGameDefStatus> {
        val result = mutableListOf<TourneyGameDefStatus>()
        // isSng is counted here and matched by its own clause below, like the other type flags.
        val anyGameTypeSelected = tourneyFilterModel.isCash || tourneyFilterModel.isSng || tourneyFilterModel.isFreeroll ||
                tourneyFilterModel.isKnockout || tourneyFilterModel.isSpecial || tourneyFilterModel.isAcepoints ||
                tourneyFilterModel.isBeginner || tourneyFilterModel.isRally
        for (status in tournaments) {
            val tourneyTabType = status.tourneyTabType
            // Sit&Go tourneys pass the game type check only when Sit&Go is selected
            val matchesGameType = !anyGameTypeSelected ||
                    (tourneyFilterModel.isCash && tourneyTabType.equals("Cash", ignoreCase = true)) ||
                    (tourneyFilterModel.isFreeroll && tourneyTabType.equals("Freeroll", ignoreCase = true)) ||
                    (tourneyFilterModel.isKnockout && tourneyTabType.equals("Knockout", ignoreCase = true)) ||
                    (tourneyFilterModel.isSpecial && tourneyTabType.equals("Special", ignoreCase = true)) ||
                    (tourneyFilterModel.isAcepoints && tourneyTabType.equals("Acepoint", ignoreCase = true)) ||
                    (tourneyFilterModel.isBeginner && tourneyTabType.equals("Beginner", ignoreCase = true)) ||
                    (tourneyFilterModel.isRally && tourneyTabType.equals("Rally", ignoreCase = true)) ||
                    (tourneyFilterModel.isSng && tourneyTabType.equals("Sit&Go", ignoreCase = true))
            // contains on a List of String is an exact, case-sensitive match on the name, unlike
            // the tab-type checks above.
            if (matchesGameType && registeredTourneys.contains(status.tourneyName)) {
                result.add(status)
            }
        }
        return result
    }

    /** Filter a tournament list by status (Registered, Running, etc.) */
    fun filterByStatus(
        tourneyFilterModel: TourneyFilterModel,
        tournaments: List<TourneyGameDefStatus>,
        registeredTourneys: List<String>
    ): List<TourneyGameDefStatus> {
        val result = mutableListOf<TourneyGameDefStatus>()
        for (status in tournaments) {
            val tstatus = status.tourneyStatus
            // Flags combine by OR: a tourney is kept if it fits any set flag, and with none of the
            // seven set, every tourney is kept. Status text matches in long or short form
            // ("Running" or "run"). Late Registering checks isLateRegisterEnabled whatever the
            // status, and Registered checks the name list. Example: with isRunning and
            // isRegistered set, an unregistered "run" tourney is kept, and so is a "close" tourney
            // whose name is registered.
            if ((!tourneyFilterModel.isAnnounced && !tourneyFilterModel.isRegistering && !tourneyFilterModel.isLateRegister &&
                        !tourneyFilterModel.isRunning && !tourneyFilterModel.isCompleted && !tourneyFilterModel.isFull &&
                        !tourneyFilterModel.isRegistered) ||
                (tourneyFilterModel.isAnnounced && tstatus.equals("Announced", ignoreCase = true)) ||
                (tourneyFilterModel.isRegistering && (tstatus.equals("Registering", ignoreCase = true) || tstatus.equals("Reg", ignoreCase = true))) ||
                (tourneyFilterModel.isRunning && (tstatus.equals("Running", ignoreCase = true) || tstatus.equals("run", ignoreCase = true))) ||
                (tourneyFilterModel.isCompleted && (tstatus.equals("Completed", ignoreCase = true) || tstatus.equals("close", ignoreCase = true))) ||
                (tourneyFilterModel.isFull && tstatus.equals("full", ignoreCase = true)) ||
                (tourneyFilterModel.isRegistered && registeredTourneys.contains(status.tourneyName)) ||
                (tourneyFilterModel.isLateRegister && (status.isLateRegisterEnabled))
            ) {
                result.add(status)
            }
        }
        return result
    }

    /** Filter a tournament list by game type */
    fun filterByGameType(
        tourneyFilterModel: TourneyFilterModel,
        tournaments: List<TourneyGameDefStatus>
    ): List<TourneyGameDefStatus> {
        val result = mutableListOf<TourneyGameDefStatus>()
        val anyGameTypeSelected = tourneyFilterModel.isCash || tourneyFilterModel.isSng || tourneyFilterModel.isFreeroll ||
                tourneyFilterModel.isKnockout || tourneyFilterModel.isSpecial || tourneyFilterModel.isAcepoints ||
                tourneyFilterModel.isBeginner || tourneyFilterModel.isRegistered || tourneyFilterModel.isRally
        for (status in tournaments) {
            // Each tourney is checked against the set flags in turn and added on its first match.
            // continue skips the later checks, so no tourney is added twice. A tourney that
            // matches no set flag is dropped.
            if (anyGameTypeSelected) {
                if (tourneyFilterModel.isCash && status.tourneyTabType.equals("Cash", ignoreCase = true)) { result.add(status); continue }
                if (tourneyFilterModel.isSng && status.tourneyTabType.equals("Sit&Go", ignoreCase = true)) { result.add(status); continue }
                if (tourneyFilterModel.isFreeroll && status.tourneyTabType.equals("Freeroll", ignoreCase = true)) { result.add(status); continue }
                if (tourneyFilterModel.isKnockout && status.tourneyTabType.equals("Knockout", ignoreCase = true)) { result.add(status); continue }
                if (tourneyFilterModel.isSpecial && status.tourneyTabType.equals("Special", ignoreCase = true)) { result.add(status); continue }
                if (tourneyFilterModel.isAcepoints && status.tourneyTabType.equals("Acepoint", ignoreCase = true)) { result.add(status); continue }
                if (tourneyFilterModel.isBeginner && status.tourneyTabType.equals("Beginner", ignoreCase = true)) { result.add(status); continue }
                if (tourneyFilterModel.isRally && status.tourneyTabType.equals("Rally", ignoreCase = true)) { result.add(status); continue }
            } else {
                // With no flag in anyGameTypeSelected set, the whole list passes through in its
                // original order.
                result.add(status)
            }
        }
        return result
    }

    /** Check if any item in the list is selected */
    fun hasAnyItemSelected(filterItem: List<TourneyFilterItemModel>): Boolean {
        // Header rows count too, so a selected header would make this true. An empty list gives
        // false.
        return filterItem.any { it.isSelected.value }
    }

    /** Check if both status and game type are selected */
    fun hasStatusAndGameTypeSelected(tourneyFilterModel: TourneyFilterModel): Boolean {
        // Only Announced, Registering and Registered count as a status here, and only the six game
        // types below count as a type; Running, Completed, Full, Late Registering, Rally and
        // Beginner are ignored. The result is true only if both groups have at least one flag set.
        val isAnyStatusSelected = tourneyFilterModel.isAnnounced ||
                tourneyFilterModel.isRegistering || tourneyFilterModel.isRegistered
        val isGameTypeSelected = tourneyFilterModel.isCash || tourneyFilterModel.isSng ||
                tourneyFilterModel.isFreeroll || tourneyFilterModel.isKnockout ||
                tourneyFilterModel.isSpecial || tourneyFilterModel.isAcepoints
        return isAnyStatusSelected && isGameTypeSelected
    }
}
