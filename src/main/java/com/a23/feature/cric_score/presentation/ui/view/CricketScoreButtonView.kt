/*
 * Hosts a Compose cricket score button inside a classic Android View hierarchy. The init block
 * reads size, padding, drawable and the draggable flag from XML attributes, each with a default.
 * Content resolves CricketScoreViewModel from Koin through the nearest ViewModelStoreOwner and
 * renders DraggableCricketScoreButton with those values. It then passes the callbacks and polling
 * interval to the ViewModel in LaunchedEffect blocks. The setters only change plain fields, so
 * their values reach the UI or ViewModel only when Content next runs.
 */
package com.a23.feature.cric_score.presentation.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.a23.feature.cric_score.CricScoreIds
import com.a23.feature.cric_score.CricScoreStyleable
import com.a23.feature.cric_score.DimenResourceIds
import com.a23.feature.cric_score.presentation.model.CricketScoreEvent
import com.a23.feature.cric_score.presentation.ui.compose.DraggableCricketScoreButton
import com.a23.feature.cric_score.presentation.viewmodel.CricketScoreViewModel
import com.a23.feature.cric_score.presentation.viewmodel.ScoreWidgetCallbacks
import org.koin.androidx.compose.defaultExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.compose.currentKoinScope
import org.koin.core.annotation.KoinExperimentalAPI
import org.koin.core.annotation.KoinInternalApi

class CricketScoreButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Assigned on each Content call; it is lateinit because it can only be resolved inside
     * composition.
     */
    private lateinit var viewModel: CricketScoreViewModel
    private var callbacks: ScoreWidgetCallbacks? = null

    private var width: Float = 0f
    private var height: Float = 0f
    private var widgetResource: Int
    private var pollingTimeInMillis:Long
    private var isDraggable: Boolean = false
    private var topPadding: Float = 0f
    private var startPadding: Float = 0f

    init {
        width = resources.getDimension(DimenResourceIds.ball_icon_size)
        height = resources.getDimension(DimenResourceIds.ball_icon_size)
        widgetResource = CricScoreIds.cric
        // Default polling interval of 10000 ms, used unless setApiPollingTime replaces it before
        // Content runs.
        pollingTimeInMillis = 10000
            // Each read below supplies a fallback that is used when the attribute is not set.
            val styledAttributes: TypedArray = context.theme.obtainStyledAttributes(
                attrs, CricScoreStyleable.CricScoreView, 0, 0
            )
            try {
                isDraggable = styledAttributes.getBoolean(CricScoreStyleable.CricScoreView_isDraggable, false)
                width =
                    styledAttributes.getDimension(
                        CricScoreStyleable.CricScoreView_widget_width,
                        styledAttributes.resources.getDimension(DimenResourceIds.ball_icon_size)
                    )

                height =
                    styledAttributes.getDimension(
                        CricScoreStyleable.CricScoreView_widget_width,
                        styledAttributes.resources.getDimension(DimenResourceIds.ball_icon_size)
                    )

                // Keeps CricScoreIds.cric when no widget_resource attribute is given.
                widgetResource = styledAttributes.getResourceId(
                    CricScoreStyleable.CricScoreView_widget_resource,
                    widgetResource
                )

                topPadding =
                    styledAttributes.getDimension(
                        CricScoreStyleable.CricScoreView_widget_top_padding,
                        0f
                    )

                startPadding = styledAttributes.getDimension(
                    CricScoreStyleable.CricScoreView_widget_start_padding,
                    0f
                )
            } finally {
                // Recycled in finally so the TypedArray is released even if one of the reads
                // throws.
                styledAttributes.recycle()
            }

    }

    @OptIn(KoinExperimentalAPI::class, KoinInternalApi::class)
    @Composable
    override fun Content() {
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        // Throws IllegalStateException if the view is composed with no ViewModelStoreOwner in
        // scope.
        checkNotNull(viewModelStoreOwner)  {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val extras = defaultExtras(viewModelStoreOwner)

        val scope = currentKoinScope()

        // Resolved from the owner's ViewModelStore, so later recompositions get the same stored
        // instance instead of building a new one.
        viewModel = resolveViewModel(
            CricketScoreViewModel::class,
            viewModelStoreOwner.viewModelStore,
            null,
            extras,
            null,
            scope,
            null
        )
        println("viewModel here is $viewModel :: $isDraggable")
        DraggableCricketScoreButton(
            viewModel,
            isDraggable,
            width,
            height,
            widgetResource,
            topPadding,
            startPadding
        )

        // Keyed on callbacks, so setScoreWidgetCallbacks runs on first composition and again only
        // when a recomposition sees a different callbacks object.
        LaunchedEffect(key1 = callbacks, block = {
            viewModel.setScoreWidgetCallbacks(callbacks)
        })

        // Keyed on pollingTimeInMillis, so the ViewModel gets the interval once and again only if
        // a later recomposition reads a changed value.
        LaunchedEffect(key1 = pollingTimeInMillis, block = {
            viewModel.setPollingTimeInMillis(pollingTimeInMillis)
        })
    }

    /**
     * Stored only; the ViewModel receives it through the LaunchedEffect the next time Content
     * runs.
     */
    fun setCallbacks(scoreWidgetCallBacks: ScoreWidgetCallbacks) {
        this.callbacks = scoreWidgetCallBacks
    }

    /**
     * Does nothing before the first composition, because viewModel is not yet initialised then.
     */
    fun sendDefaultEvent() {
        if (::viewModel.isInitialized) {
            viewModel.onEvent(CricketScoreEvent.HideTooltip)
        }
    }

    /**
     * A plain field rather than Compose state, so a change does not recompose the view by itself.
     */
    fun setDraggable(isDraggable: Boolean) {
        this.isDraggable = isDraggable
    }

    fun setApiPollingTime(pollingTimeInMillis: Long){
        this.pollingTimeInMillis = pollingTimeInMillis
    }
}
