/*
 * Dialog whose cancel request hides an open soft keyboard before it closes the dialog. The dialog
 * is cancelled only when no IME inset is visible, and in every case the InputMethodManager is
 * asked to hide the keyboard for the window's token.
 */
package com.pelnetec

import android.content.Context
import android.os.Build
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentDialog
import androidx.core.view.WindowInsetsCompat

class KeyboardCancelDialog(context: Context, theme: Int) : ComponentDialog(context, theme) {
  override fun cancel() {

    // Root window insets can only be read from API level M, so below that root stays null.
    val root = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) window?.decorView?.rootWindowInsets else null
    // If the keyboard state cannot be known (old API or no insets), the dialog is cancelled
    // straight away.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
      || root == null
      || !WindowInsetsCompat.toWindowInsetsCompat(root).isVisible(WindowInsetsCompat.Type.ime())
    ) {
      // There is no IME showing so we close the Dialog
      super.cancel()
    }

    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(window?.decorView?.windowToken, 0)
  }
}
