package com.a23.rsts.ui.jsondrivenui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.ComponentRegistry
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.a23.rsts.R
import com.a23.rsts.ui.jsondrivenui.templatemodels.ComponentAction
import com.a23.rsts.ui.jsondrivenui.templatemodels.TemplateContents

@Composable
fun composeImage(templateContents: TemplateContents, onClick: (ComponentAction?) -> Unit) = when {
    templateContents.url?.startsWith("http://") == true -> {
        val context = LocalContext.current
        // A fresh loader is built each time this branch composes. The SvgDecoder factory is added
        // so SVG URLs decode as well as bitmaps.
        val imageLoader = ImageLoader.Builder(context)
            .components(ComponentRegistry.Builder().add(SvgDecoder.Factory()).build())
            .build()
        val imageRequest = ImageRequest.Builder(context).data(templateContents.url).crossfade(true).build()
        // imageLoader is passed positionally as AsyncImage's third parameter, between named
        // arguments.
        AsyncImage(
            model = imageRequest,
            contentDescription = "Image",
            imageLoader,
            modifier = customModifier(templateContents).clickable { templateContents.action?.actionLabel = templateContents.text; onClick(templateContents.action) },
            contentScale = ContentScale.Crop
        )
    }
    // Same as the http branch, for https URLs.
    templateContents.url?.startsWith("https://") == true -> {
        val context = LocalContext.current
        val imageLoader = ImageLoader.Builder(context)
            .components(ComponentRegistry.Builder().add(SvgDecoder.Factory()).build())
            .build()
        val imageRequest = ImageRequest.Builder(context).data(templateContents.url).crossfade(true).build()
        AsyncImage(
            model = imageRequest,
            contentDescription = "Image",
            imageLoader,
            modifier = customModifier(templateContents).clickable { templateContents.action?.actionLabel = templateContents.text; onClick(templateContents.action) },
            contentScale = ContentScale.Crop
        )
    }
    else -> {
        // Non-http URLs, including a null one, go to the drawable lookup.
        composeResourceImage(templateContents, onClick)
    }
}

@Composable
fun composeResourceImage(templateContents: TemplateContents, onClick: (ComponentAction?) -> Unit) {
    // Matching is by substring in listed order, so the first key wins: "hurryupsplash" and
    // "phoneusage" come before the shorter keys "splash" and "phone" that they contain.
    val url = templateContents.url.orEmpty()
    // The when yields a drawable id or -1. takeIf drops -1, so an unmatched or null URL draws
    // nothing and has no click target. For example, "img/timer_big.png" matches no earlier key and
    // gives R.drawable.timer.
    when {
        url.contains("hurryupsplash") -> R.drawable.hurryupsplash
        url.contains("splash") -> R.drawable.losssplasheffect
        url.contains("green_tick") -> R.drawable.green_tick
        url.contains("hurryupcashbg") -> R.drawable.hurryupcashbg
        url.contains("timer") -> R.drawable.timer
        url.contains("close") -> R.drawable.close_icon
        // A URL containing "leftarrow" renders the same close_icon drawable as "close".
        url.contains("leftarrow") -> R.drawable.close_icon
        url.contains("doublearrow") -> R.drawable.double_arrow
        url.contains("wallet") -> R.drawable.wallet
        url.contains("phoneusage") -> R.drawable.phoneusage
        url.contains("phone") -> R.drawable.phone
        // A URL such as "hurryupcashbg" never reaches this line, because the earlier
        // "hurryupcashbg" check matches first.
        url.contains("cash") -> R.drawable.cash
        // "frame_1" also matches any longer name that contains it, such as "frame_10".
        url.contains("frame_1") -> R.drawable.frame_1
        url.contains("frame_2") -> R.drawable.frame_2
        url.contains("frame_3") -> R.drawable.frame_3
        url.contains("minpurchasebg") -> R.drawable.minpurchasebg
        url.contains("sharingaccess") -> R.drawable.sharingaccess
        url.contains("fingerprint") -> R.drawable.baseline_fingerprint_24
        url.contains("downarrow") -> R.drawable.baseline_arrow_drop_down_24
        else -> -1
    }.takeIf { it > -1 }?.let { id ->
        Image(
            painter = painterResource(id),
            contentDescription = "Image",
            modifier = customModifier(templateContents).clickable { templateContents.action?.actionLabel = templateContents.text; onClick(templateContents.action) },
            contentScale = ContentScale.Crop
        )
    }
}
