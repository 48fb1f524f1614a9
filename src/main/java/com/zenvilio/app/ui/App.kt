/*
 * Shows a tabbed medicine list and an add/edit form, switching between them through the screen
 * state held in App. App owns the in-memory list, which Home filters and prunes and Edit updates
 * in place. Home computes the expired subset once per composition and shares it with the delete
 * dialog, so confirming removes exactly the items counted there. Edit hands control back through
 * its done callback after saving.
 */
package com.zenvilio.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenvilio.app.data.Medicine
import java.time.LocalDate

private const val SOON_DAYS = 30L
private val FILTER_LABELS = listOf("All", "Expired", "Expiring soon")

/**
 * EXPIRED is strictly before today while SOON includes today and day 30, so an item expiring today
 * is only soon, and one at day 31 shows only under ALL.
 */
private fun Medicine.matches(filter: Filter, today: LocalDate) = when (filter) {
    Filter.ALL -> true
    Filter.EXPIRED -> expiry < today
    Filter.SOON -> expiry in today..today.plusDays(SOON_DAYS)
}

@Composable
fun App() {
    var screen by remember { mutableStateOf<Screen>(Screen.Home) }
    val medicines = remember { mutableStateListOf<Medicine>() }
    when (val s = screen) {
        // Settings has no view of its own and shows Home.
        Screen.Home, Screen.Settings -> Home(medicines) { screen = it }
        is Screen.Edit -> Edit(medicines, s.id) { screen = Screen.Home }
    }
}

@Composable
private fun Home(medicines: MutableList<Medicine>, open: (Screen) -> Unit) {
    val today = LocalDate.now()
    var filter by remember { mutableStateOf(Filter.ALL) }
    val showCleanupConfirm = remember { mutableStateOf(false) }
    // Taken from the whole list regardless of the selected tab, so the header and the deletion
    // always cover every expired item.
    val expired = medicines.filter { it.matches(Filter.EXPIRED, today) }
    Column {
        // Tab index and labels both depend on Filter's declaration order matching FILTER_LABELS.
        PrimaryTabRow(filter.ordinal) {
            Filter.entries.forEach { f ->
                Tab(f == filter, { filter = f }, text = { Text(FILTER_LABELS[f.ordinal]) })
            }
        }
        LazyColumn(Modifier.weight(1f)) {
            // The header row appears only when something has expired and receives the flag state
            // that shows the dialog below.
            if (expired.isNotEmpty()) item { ExpiredItemContent(expired, showCleanupConfirm) }
            items(medicines.filter { it.matches(filter, today) }) { m ->
                ListItem({ Text(m.name) }, Modifier.clickable { open(Screen.Edit(m.id)) },
                    supportingContent = { Text("${m.expiry}") })
            }
        }
        Button({ open(Screen.Edit(null)) }, Modifier.padding(16.dp)) { Text("Add") }
    }
    if (showCleanupConfirm.value) {
        val close = { showCleanupConfirm.value = false }
        // Delete removes the captured expired list and then closes the dialog; Cancel and
        // dismissal only close it.
        AlertDialog(
            close,
            { TextButton({ medicines.removeAll(expired); close() }) { Text("Delete") } },
            dismissButton = { TextButton(close) { Text("Cancel") } },
            text = { Text("Delete ${expired.size} expired medicine(s)?") },
        )
    }
}

@Composable
private fun Edit(medicines: MutableList<Medicine>, id: Long?, done: () -> Unit) {
    // For a new item (null id) i is -1, so getOrNull yields null and both fields start empty.
    val i = medicines.indexOfFirst { it.id == id }
    var name by remember { mutableStateOf(medicines.getOrNull(i)?.name.orEmpty()) }
    var date by remember { mutableStateOf(medicines.getOrNull(i)?.expiry?.toString().orEmpty()) }
    // Unparsable text gives null, which disables Save, so the !! below only runs with a valid
    // date.
    val expiry = runCatching { LocalDate.parse(date) }.getOrNull()
    Column(Modifier.padding(16.dp)) {
        OutlinedTextField(name, { name = it }, label = { Text("Name") })
        OutlinedTextField(date, { date = it }, label = { Text("Expiry (yyyy-mm-dd)") })
        Button({
            // New ids are one past the current maximum, so with ids 1 and 3 the next is 4, and an
            // empty list gives 1.
            val m = Medicine(id ?: (medicines.maxOfOrNull { it.id } ?: 0) + 1, name, expiry!!)
            // A negative index appends, otherwise the entry is replaced at its original position.
            if (i < 0) medicines += m else medicines[i] = m
            done()
        }, enabled = name.isNotBlank() && expiry != null) { Text("Save") }
    }
}
