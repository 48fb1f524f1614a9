/*
 * Renders a warning card for a lazy-list item that reports how many medicines are expired and
 * offers a Cleanup button. The card deletes nothing itself: pressing the button only sets the
 * caller-owned showCleanupConfirm flag to true, and the caller reacts to that state.
 */
package com.zenvilio.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WarningAmber
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.zenvilio.app.data.Medicine

/**
 * The LazyItemScope receiver means this can only be called inside a lazy list item block, but the
 * body uses nothing from that scope.
 */
@Composable
internal fun LazyItemScope.ExpiredItemContent(
    expired: List<Medicine>,
    showCleanupConfirm: MutableState<Boolean>
) {
    Card(
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFFFDECEA)
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                Icons.Default.WarningAmber,
                contentDescription = null,
                tint = Color(0xFFC62828)
            )
            Spacer(Modifier.width(8.dp))
            // Weight 1f gives the text column all the width left after the icon and spacer, which
            // keeps the button at the right edge.
            Column(Modifier.weight(1f)) {
                // The count is shown as is, so an empty list still renders "0 expired item(s)".
                Text("${expired.size} expired item(s)", fontWeight = FontWeight.Bold)
                Text(
                    "Review them, then clear them out in one tap.",
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // Remembering the lambda keeps one instance across recompositions instead of creating
            // a new one on each pass.
            Button(
                onClick = remember { { showCleanupConfirm.value = true } },
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFC62828))
            ) {
                Text("Cleanup")
            }
        }
    }
}
