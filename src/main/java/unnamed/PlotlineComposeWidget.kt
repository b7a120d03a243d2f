/*
 * Embeds a PlotlineWidget view in Compose, built once from the id at full width and content
 * height; the update block is empty, so later id changes don't reach an existing view.
 */
package unnamed

import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.pelnetec.common.compose.ui.extensions.pLabel

import so.plotline.insights.PlotlineWidget

@Composable
fun PlotlineComposeWidget(id: String){
    AndroidView(modifier = Modifier.pLabel(id, "", true), factory = { context ->
        PlotlineWidget(context, id).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }, update = {})
}
