/*
 * Shows a player profile as a Compose dialog in a title-less window pinned to the end edge, with
 * system bars hidden. The factory stores a serializable PlayerProfileConfig in the arguments and
 * sets the callbacks; onCreateView reads the config back and throws if it is absent. onStart sets
 * the window's size, dim, gravity and immersive mode each time the fragment starts. Both dismiss
 * and cancel report to the callbacks with an integer-resource duration before the base class runs.
 */
package com.a23.feature.player_profile.presentation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import com.app.feature.player_profile.PlayerProfileDimens
import com.app.feature.player_profile.PlayerProfileIntegerIds
import com.app.feature.player_profile.StyleResources
import com.a23.feature.player_profile.domain.model.PlayerProfileConfig

class PlayerProfileDialogFragment : DialogFragment() {

    /**
     * Set in memory only and not kept in arguments, so a fragment rebuilt by the system has null
     * here; every use goes through ?. and then does nothing.
     */
    var callbacks: PlayerProfileCallbacks? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            // A window feature must be requested before the dialog gets content, which is why it
            // happens while the dialog is built.
            requestWindowFeature(Window.FEATURE_NO_TITLE)

            window?.apply {
                // Lets the window extend past the screen bounds so it can sit under the system
                // bars.
                setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )

                setWindowAnimations(StyleResources.NewDialogAnimation)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // From TIRAMISU on, the typed overload is used; older releases use the deprecated untyped
        // call, and the safe cast turns a value of the wrong type into null.
        val config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                ARG_CONFIG,
                PlayerProfileConfig::class.java
            )
        } else {
            arguments?.getSerializable(ARG_CONFIG) as? PlayerProfileConfig
        }

        if (config != null) {
            return ComposeView(requireContext()).apply {
                // Disposes the composition when the fragment's view tree lifecycle is destroyed,
                // not when the view is detached.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                setContent {
                    PlayerProfileDialog(
                        profileConfigurations = config,
                        onClose = { dismiss() },
                        callbacks = callbacks
                    )
                }
            }
        } else {
            // Reached when the fragment was created without newInstance, or with other arguments.
            throw IllegalStateException("Missing PlayerProfileConfig!")
        }
    }

    @Suppress("DEPRECATION")
    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {

            val dialogWidth = resources.getDimensionPixelSize(PlayerProfileDimens.dialog_width)

            val dim = 0.5f

            // Fixed width from a dimension resource, full height.
            setLayout(dialogWidth, MATCH_PARENT)
            // A transparent window background lets the Compose content define the visible shape.
            setBackgroundDrawableResource(android.R.color.transparent)
            setDimAmount(dim)

            // Pin the dialog to the end edge, vertically centred
            val lp = attributes.also {
                it.gravity = Gravity.CENTER_VERTICAL or Gravity.END
            }

            // Writing attributes back applies the gravity change to the window.
            attributes = lp

            // Content is laid out behind the system bars, not inset from them.
            WindowCompat.setDecorFitsSystemWindows(this, false)

            // API 30 and above hide the bars through the insets controller, and a swipe shows them
            // briefly; older releases use the deprecated immersive-sticky flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insetsController?.apply {
                    hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                    systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }
    }

    override fun onPause() {
        // The window animation is switched to a second style before the pause proceeds.
        dialog?.window?.apply { setWindowAnimations(StyleResources.NewDialogAnimationOnlyExit) }
        super.onPause()
    }

    override fun dismiss() {
        // Notifies first, then dismisses; the delay value is an integer resource widened to Long.
        callbacks?.dismissWithDelay(this, resources.getInteger(PlayerProfileIntegerIds.animation_duration).toLong())
        super.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling, by back press or outside touch, does not pass through the dismiss override,
        // so the callbacks are notified here as well.
        callbacks?.dismissWithDelay(this, resources.getInteger(PlayerProfileIntegerIds.animation_duration).toLong())
        super.onCancel(dialog)
    }

    companion object Factory {
        fun newInstance(
            config: PlayerProfileConfig,
            playerProfileCallbacks: PlayerProfileCallbacks,
        ): PlayerProfileDialogFragment {
            return PlayerProfileDialogFragment().apply {
                // Read back in onCreateView under the same key.
                arguments = Bundle().apply { putSerializable(ARG_CONFIG, config) }
                this.callbacks = playerProfileCallbacks
            }
        }

        private const val ARG_CONFIG = "arg_config"
    }
}
