/*
 * Shows a template preview screen built with Compose inside a fragment. onCreate builds the custom
 * font family and parses the "template_json" argument with Gson into a TemplateResponse.
 * onCreateView then returns a ComposeView whose content is a Scaffold with a titled top bar and
 * the rendered template body. Both lateinit fields are read only during composition, so onCreate
 * must assign them before the view's content composes, which the fragment lifecycle order
 * provides.
 */
package com.a23.rsts.ui.preview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.a23.rsts.FontRes
import com.a23.rsts.ui.jsondrivenui.components.templateComposer
import com.a23.rsts.ui.jsondrivenui.templatemodels.TemplateResponse
import com.google.gson.Gson

internal class RstsViewFragment : Fragment() {
    /**
     * Its templateInfo is what the screen body hands to templateComposer for rendering.
     */
    private lateinit var templateResponse: TemplateResponse
    /**
     * Built once from FontRes.app_custom_font in onCreate and applied only to the top bar title
     * text.
     */
    private lateinit var customFontFamily: FontFamily
    @SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
    @Composable
    private fun MyApp() {
        Scaffold(topBar = { TopAppBar(title = {
            Text(
                text = "Template Views" ,
                fontFamily = customFontFamily,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )},
            navigationIcon = {
                IconButton(onClick = { /* Handle navigation icon click */ }) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "Back",
                        tint = Color.White
                    )
                }
            },
            backgroundColor = Color(android.graphics.Color.parseColor("#032146")),
            contentColor = Color.White,
            modifier = Modifier,
        )
        }) {
            paddingValue ->
            Box(
                modifier = Modifier.fillMaxSize().padding(15.dp),
                contentAlignment = Alignment.Center
            ) {
                // templateComposer receives the template info and null as its second argument.
                templateComposer(templateResponse.templateInfo, null)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customFontFamily = FontFamily(
            androidx.compose.ui.text.font.Font(
                FontRes.app_custom_font,
            )
        )
        // A missing arguments bundle or missing "template_json" key falls back to an empty string
        // before Gson parses it.
        templateResponse = Gson().fromJson(arguments?.getString("template_json")?:"" , TemplateResponse::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returning a ComposeView rather than inflating a layout makes the Compose tree the
        // fragment's whole view, and setContent composes MyApp once the view is attached.
        return ComposeView(requireContext()).apply {
            setContent {
                MyApp()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object
}
