/*
 * Returns the activity's default ViewModelProvider factory, read from the activity each time the
 * producer is invoked.
 */
package co.belrabex.hyperkyc.webCore.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
