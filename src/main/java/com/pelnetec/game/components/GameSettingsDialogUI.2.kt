package com.pelnetec.game.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.pelnetec.R
import com.pelnetec.common.compose.ui.extensions.noRippleClickable
import com.pelnetec.composelobyy.presentation.compose.a23FontFamily

/**
 * Shows one theme page: carpet background, the table image over it, and an Apply/Applied pill. The
 * pill is clickable in both states, so onThemeSelected may fire for an already applied theme.
 */
@Composable
fun TableThemesViewPagerPage(isCurrentThemeSelected: Boolean, tableRes:Int, onThemeSelected:() -> Unit) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(dimensionResource(R.dimen._116sdp))
        .padding(horizontal = dimensionResource(R.dimen._10sdp)), contentAlignment = Alignment.Center) {
        // Drawn first so the table image and pill stack above it; Box layers children in
        // declaration order.
        Image(
            painter = painterResource(id = R.drawable.table_carpet_bg),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
        /* table background*/
        Image(
            painter = painterResource(id = tableRes),
            contentDescription = null,
            modifier = Modifier.padding(dimensionResource(R.dimen._4sdp))
        )
        /* Apply - Applied button*/
        Row(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen._18sdp))
                .background(Color(0xFF000000).copy(alpha = 0.4f), shape = RoundedCornerShape(dimensionResource(id = R.dimen._17sdp)))
                .padding(horizontal = dimensionResource(id = R.dimen._3sdp))
                .noRippleClickable { onThemeSelected() },
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen._3sdp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The selected state shows an icon plus label; the unselected state has no icon, so
            // its text gets extra horizontal padding to keep the pill from shrinking.
            if (isCurrentThemeSelected){
                Image(
                    painter = painterResource(id = R.drawable.icon_selected),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(id = R.dimen._12sdp)),
                    contentScale = ContentScale.FillBounds
                )
                // Font size reuses a dimension resource so text scales with the same sdp factor as
                // the layout.
                Text(
                    text = "Applied",
                    color = Color(0xFF42BE40),
                    fontSize = dimensionResource(id = R.dimen._8sdp).value.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = a23FontFamily()
                )
            }
            else{
                Text(
                    text = "Apply",
                    color = Color(0xFFBABABA),
                    fontSize = dimensionResource(id = R.dimen._8sdp).value.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = a23FontFamily(),
                    modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen._7sdp)),
                )
            }
        }
    }
}

@Composable
fun ToggleButton(currentToggleState: Boolean, onClick: (Boolean) -> Unit) {
    // The initial value is read only on first composition; later changes to currentToggleState do
    // not reset checked, since remember has no key.
    var checked by remember { mutableStateOf(currentToggleState) }
    Image(
        imageVector = if (checked) ImageVector.vectorResource(R.drawable.icon_new_toggle_on) else ImageVector.vectorResource(R.drawable.icon_new_toggle_off),
        contentDescription = null,
        modifier = Modifier
            .width(dimensionResource(id = R.dimen._28sdp))
            .height(dimensionResource(id = R.dimen._17sdp))
            .noRippleClickable {

                // State is flipped before the callback so onClick receives the new value, e.g. off
                // becomes on and onClick(true) is called.
                checked = !checked
                onClick(checked)

            },
    )
}
