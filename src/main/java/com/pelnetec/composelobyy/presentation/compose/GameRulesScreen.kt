/*
 * Builds a full-screen game-rules panel in Jetpack Compose, with a header bar above an Android
 * WebView that shows the page at mUrl. The header has a centered title and a back arrow.
 * GameRulesScreen lays these out and passes its color resource ids and close callback straight
 * down to GameRulesHeader. The header calls onCloseClick only when the arrow is tapped. The
 * AndroidView factory creates and configures the WebView, and the update block loads mUrl into it.
 */
package com.pelnetec.composelobyy.presentation.compose

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.pelnetec.R

/**
 * textColor, imageTintColor and headerBgColor are color resource ids resolved through
 * colorResource, so callers pass R.color values rather than raw ARGB ints.
 */
@Composable
fun GameRulesHeader(
    onCloseClick: () -> Unit,
    textColor: Int = 0,
    imageTintColor: Int = 0,
    headerBgColor: Int = 0,
) {
    // TopStart is only the default, because each child sets its own align: the title is centered
    // and the arrow sits vertically centered at the start edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height = dimensionResource(R.dimen._41sdp))
            .background(color = colorResource(id = headerBgColor)),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = "How To Play",
            color = colorResource(id = textColor),
            fontSize = dimensionResource(R.dimen._14sdp).value.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = A23FontFamily(),
        )
        // remember keeps one interaction source across recompositions, and indication = null below
        // suppresses any press effect on the arrow.
        val interactionSource = remember { NoRippleInteractionSource() }
        // Because padding comes before clickable, the 4.dp ring stays outside the touch area, so
        // only the sized icon itself responds to taps.
        Icon(
            painter = painterResource(id = R.drawable.arrow_back),
            contentDescription = "back_button",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .offset(x = dimensionResource(R.dimen._17sdp))
                .padding(4.dp)
                .clickable(interactionSource = interactionSource, indication = null) {
                    onCloseClick()
                }
                .size(size = dimensionResource(R.dimen._16sdp)),
            tint = colorResource(id = imageTintColor)
        )
    }
}

@Composable
fun GameRulesScreen(
    onCloseClick: () -> Unit,
    mUrl: String,
    headerBgColor: Int = 0,
    textColor: Int = 0,
    imageTintColor: Int = 0
) {
    Column(
        modifier = Modifier.fillMaxSize().background(color = Color(0xB3000000)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // header
        GameRulesHeader(
            onCloseClick = onCloseClick,
            textColor = textColor,
            imageTintColor = imageTintColor,
            headerBgColor = headerBgColor
        )

        // web view
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // These settings let script-driven pages and pages that use DOM storage run,
                    // and let media start without a user tap.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.mediaPlaybackRequiresUserGesture = false
                    // The cache, including disk files, is cleared each time the factory builds a
                    // WebView. The update lambda then calls loadUrl with mUrl after creation, and
                    // again whenever Compose reruns it.
                    clearCache(true)
                }
            },
            update = { webView ->
                webView.loadUrl(mUrl)
            }
        )
    }
}
