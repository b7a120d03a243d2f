/*
 * Lays out the tourney-end dialog as one centred column: rank, tourney name and winnings always
 * show, while the description, gift prizes and call-to-action button appear only when given. The
 * caller handles share, OK and button taps through the three callbacks.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.pelnetec.lobby.model.TourneyEndOfflineGiftModel

/**
 * The tourney-end winnings dialog: rank, tourney name, winnings and description, up to three
 * offline-gift prizes, a share link, an OK (close) action and one call-to-action button whose
 * label is handed back to onButtonClick.
 */
@Composable
fun showTourneyEndDialog(
    rank: String,
    winningsMsg: String,
    tourneyDesMsg: String,
    offlineGiftPrizes: List<TourneyEndOfflineGiftModel>,
    tourneyName: String,
    buttonText: String,
    onShareClick: () -> Unit,
    onOkClick: () -> Unit,
    onButtonClick: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(text = "Rank $rank", fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Text(text = tourneyName, textAlign = TextAlign.Center)
        Text(text = winningsMsg, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        // An empty description adds no text, and so no gap from the column spacing.
        if (tourneyDesMsg.isNotEmpty()) {
            Text(text = tourneyDesMsg, textAlign = TextAlign.Center)
        }
        // The prize row is left out when there are no prizes; every prize passed in gets its own
        // column.
        if (offlineGiftPrizes.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each prize shows its image resource at 40dp with its text below.
                offlineGiftPrizes.forEach { prize ->
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Image(
                            painter = painterResource(prize.imageRes),
                            contentDescription = prize.text,
                            modifier = Modifier.size(40.dp)
                        )
                        // A null prize text shows as an empty label, and the image's description
                        // is null then.
                        Text(text = prize.text ?: "", textAlign = TextAlign.Center)
                    }
                }
            }
        }
        Text(
            text = "Share",
            textDecoration = TextDecoration.Underline,
            modifier = Modifier.clickable(onClick = onShareClick)
        )
        // OK always shows; the call-to-action button is added beside it only when buttonText is
        // not empty.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onOkClick) {
                Text(text = "OK")
            }
            if (buttonText.isNotEmpty()) {
                // The button hands its own label back, so one callback can tell the actions apart
                // by their text.
                Button(onClick = { onButtonClick(buttonText) }) {
                    Text(text = buttonText)
                }
            }
        }
    }
}
