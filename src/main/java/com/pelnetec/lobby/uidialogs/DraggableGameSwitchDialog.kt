/*
 * Shows a borderless, non-modal floating window listing the player's active tables. The player can
 * drag it around the screen or tap an item to switch to that table. Construction inflates the
 * layout and places the window at a saved spot, or at a default one near the bottom-left. It also
 * wires a touch handler onto each item built by GameSwitchViewsLobby. Each gesture is classified
 * as a tap or a drag: a tap joins the table whose id is the item button's tag, and a drag moves
 * the window and saves its final position in the shared ApplicationContainer for later restoring.
 * show starts observing the bonus count so the window closes once the login state is lost, and
 * dismiss undoes the observer, callback and timer registrations.
 */
package com.pelnetec.lobby.uidialogs

import android.app.Dialog
import android.content.Context
import android.graphics.PointF
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import androidx.lifecycle.Observer
import com.lordetia.client.context.ApplicationContext
import com.pelnetec.R
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.databinding.NewSwitchWindowBgBinding
import com.pelnetec.db.PlayerRepository
import com.pelnetec.db.LoginState
import com.pelnetec.game.domain.Table
import com.pelnetec.game.gameswitch.GameSwitchViews
import com.pelnetec.game.listners.ActivityLifeCycleListener
import com.pelnetec.game.utils.TableUtil
import com.pelnetec.lobby.io.IOCallBack
import com.pelnetec.lobby.popupwindows.GameSwitchViewsLobby
import com.pelnetec.lobby.uiutils.DisplayUtils
import com.pelnetec.startup.ConfigRummy
import kotlin.math.abs

class DraggableGameSwitchDialog(private val context: Context, val dialogTag: String) : Dialog(context),
    IOCallBack, ActivityLifeCycleListener {

    private lateinit var gameSwitchViewsLobby: GameSwitchViewsLobby
    private var initialY: Int = 0
    private var initialX: Int = 0
    private var initialTouchX = 0.0f
    private var initialTouchY = 0.0f
    /**
     * Pixel threshold used twice: a tap must move less than this (x plus y) in view coordinates,
     * and a drag starts once either raw axis moves more than this.
     */
    private val touchMoveFactor: Short = 10
    /**
     * Longest press, in milliseconds, that still counts as a tap.
     */
    private val touchTimeFactor: Short = 200
    private var isDragging = false
    private var touchDownTime: Long = 0L
    private val actionDownPoint: PointF = PointF(0.0f, 0.0f)
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    /**
     * Last clamped window position, saved to the container when a drag ends.
     */
    private var lastDraggedX: Int = 0
    private var lastDraggedY: Int = 0
    private lateinit var applicationContainer: ApplicationContainer

    private lateinit var binding: NewSwitchWindowBgBinding

    /**
     * initViews must run first because it assigns applicationContainer, which the next line reads;
     * swapping them throws UninitializedPropertyAccessException.
     */
    init {
        initViews()
        applicationContainer.ioCallBacks.add(this)
    }

    override fun onSuccess() {
    }

    override fun onFailure2() {
    }

    /**
     * Undoes what construction and show registered; the observer removed here is added in show, so
     * each show should be paired with a dismiss.
     */
    override fun dismiss() {
        super.dismiss()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        applicationContainer.ioCallBacks.remove(this)
        applicationContainer.removeGameTimer(gameSwitchViewsLobby)
        PlayerRepository.bonusCountLiveData.removeObserver(hasActiveGamesListener)
    }

    private fun onSwitchViewClick(key: String) {

    }

    fun joinTable(gameId: String) {
        try {
            // An id missing from the map gives null, and the non-null cast then throws; the catch
            // logs it and no table is joined.
            val table = applicationContainer.gameTablesMap[gameId] as Table
            TableUtil.getInstance().switchToTable(context, table)
            ConfigRummy.getInstance().rummyCallbacks.logAppEvent("RummyGameJoin", HashMap())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initViews() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(context)
        binding = NewSwitchWindowBgBinding.inflate(inflater, null, false)
        val view = binding.root
        this.setContentView(view)

        window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // Not focusable and not touch-modal, so touches outside the window reach the screen
            // behind it instead of being consumed by the dialog.
            setFlags(
                (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH),
                (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
            )
        }
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // Assigned here, before restorePosition and addGameTimer below, which both read it.
        applicationContainer =
            ApplicationContext.getInstance().abstractContainer as ApplicationContainer
        val isTablet = DisplayUtils.getInstance().isTablet
        val point = DisplayUtils.getInstance().getScreenSize(context, isTablet)
        screenHeight = point.y
        screenWidth = point.x
        window?.apply {
            // Top-left gravity makes the x and y attributes offsets from the screen's top-left
            // corner, matching the 0-based clamp in onSwitchTouch.
            setGravity(Gravity.START or Gravity.TOP)
            setDimAmount(0f)
        }
        restorePosition()
        val systemUIParent = binding.switchParent
        gameSwitchViewsLobby = GameSwitchViewsLobby(context, systemUIParent, "ActiveTables") {
            onSwitchViewClick(it)
        }
        applicationContainer.addGameTimer(gameSwitchViewsLobby)
        gameSwitchViewsLobby.showTable(null)
        // Items and their buttons are made non-clickable so the touch listener alone decides
        // between tap and drag; each button's tag is the game id passed to joinTable.
        gameSwitchViewsLobby.gameSwitchViewItems.forEach {
            val gameSwitchViewItem: View = it
            gameSwitchViewItem.isClickable = false
            val popupItemView = gameSwitchViewItem.findViewById<Button>(R.id.game_switch_background)!!
            popupItemView.isClickable = false
            gameSwitchViewItem.setOnTouchListener { v, event ->
                onSwitchTouch(popupItemView, v, event)
            }
        }

    }

    private fun onSwitchTouch(
        popupItemView: Button, view: View, event: MotionEvent
    ): Boolean {
        // Returning true from DOWN keeps MOVE and UP coming to this listener; other actions, such
        // as cancel, fall through and return false.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Record the initial touch position
                initialTouchX = event.rawX
                initialTouchY = event.rawY

                // Record the initial window position
                val wParams = window?.attributes
                initialX = wParams?.x ?: 0
                initialY = wParams?.y ?: 0
                actionDownPoint.x = event.x
                actionDownPoint.y = event.y
                touchDownTime = System.currentTimeMillis()
                isDragging = false
                return true
            }

            MotionEvent.ACTION_UP -> {
                // For example, a release 4 px right and 3 px down from the press point sums to 7,
                // under 10, so it is a tap if it is also under 200 ms and no drag began.
                val isAClick = abs(event.x - actionDownPoint.x) +
                        abs(event.y - actionDownPoint.y) < touchMoveFactor
                val isTouchWithinTime: Boolean =
                    (System.currentTimeMillis() - touchDownTime) < touchTimeFactor
                if (isAClick && isTouchWithinTime && !isDragging) {
                    joinTable(popupItemView.tag.toString())
                } else if (isDragging) {
                    applicationContainer.setFloatingFragmentLastLocation(
                        Pair(
                            lastDraggedX,
                            lastDraggedY
                        )
                    )
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Calculate the touch movement
                isDragging = isDragging || abs(event.rawX - initialTouchX) > touchMoveFactor ||
                        abs(event.rawY - initialTouchY) > touchMoveFactor
                if (isDragging) {
                    val deltaX = event.rawX - initialTouchX
                    val deltaY = event.rawY - initialTouchY

                    // Calculate the new window position
                    var newX = initialX + deltaX.toInt()
                    var newY = initialY + deltaY.toInt()
                    // Clamped so the touched item stays on screen: with screenWidth 1080 and an
                    // item 300 wide, x stays within 0 to 780.
                    newX = newX.coerceIn(0, screenWidth - view.width)
                    newY = newY.coerceIn(0, screenHeight - view.height)

                    // Update the window position
                    val wParams2 = window?.attributes
                    wParams2?.x = newX
                    wParams2?.y = newY
                    lastDraggedX = newX
                    lastDraggedY = newY
                    window?.attributes = wParams2
                }
                return true
            }
        }
        return false
    }

    override fun onActivityPause() {
        window?.decorView?.requestLayout()
    }

    override fun onActivityResume() {
    }

    /**
     * Restores the window's last dragged location, or, when none is
     * stored, places it near the bottom-left of the screen.
     */
    fun restorePosition() {
        val window = this.window ?: return
        val statusBarOffset = DisplayUtils.getInstance().getStatusBarHeight(window.context)
        val wParams = window.attributes
        // (-1, -1) marks that no location is saved; android.util.Pair compares by content.
        if (applicationContainer.floatingFragmentLastLocation != Pair(-1, -1)) {
            lastDraggedX = applicationContainer.floatingFragmentLastLocation.first
            lastDraggedY = applicationContainer.floatingFragmentLastLocation.second
            wParams.x = lastDraggedX
            wParams.y = lastDraggedY
            window.attributes = wParams
            window.decorView.visibility = View.VISIBLE
        } else {
            // Posted so that the decor view has been laid out and its height is known when the
            // default position is computed.
            window.decorView.post {
                positionWindow(window, wParams, statusBarOffset)
            }
        }
    }

    private fun positionWindow(
        window: Window, wParams: WindowManager.LayoutParams, statusBarOffset: Int
    ) {
        val anchorHeight = window.decorView.height
        wParams.x = window.context.resources.getDimensionPixelSize(R.dimen._4sdp)
        val totalHeight = window.context.resources.getDimensionPixelSize(R.dimen.total_height)
        // For example, screen height 1080, window height 200, total_height 120 and status bar 40
        // give y = 720 from the top.
        wParams.y = screenHeight - anchorHeight - totalHeight - statusBarOffset
        window.attributes = wParams
        window.decorView.visibility = View.VISIBLE
    }

    /**
     * Runs on every bonus count change, but closes the window only when there is no login state or
     * it is NONE.
     */
    private val hasActiveGamesListener = Observer<Int> {
        val loginState = PlayerRepository.getLoginState()
        if (loginState == null || loginState == LoginState.NONE) {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // observeForever has no lifecycle owner, so the observer stays registered until dismiss
        // removes it.
        PlayerRepository.bonusCountLiveData.observeForever(hasActiveGamesListener)
    }

}
