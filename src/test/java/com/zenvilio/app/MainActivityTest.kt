/*
 * Drives MainActivity under Robolectric with the Compose test rule, adding medicines by tapping
 * Add, filling labelled fields and saving. Every helper finds nodes by visible text, so the tests
 * depend on exact labels and item names. The cabinet fixture spaces five items around today's date
 * to probe the expired and 30-day boundaries.
 */
package com.zenvilio.app

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import java.time.LocalDate
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    private val today = LocalDate.now()

    private fun tap(text: String) = rule.onNodeWithText(text).performClick()

    /**
     * Replaces the field's whole text with the value's string form, so a LocalDate is typed as
     * yyyy-mm-dd.
     */
    private fun type(field: String, text: Any) = rule.onNodeWithText(field).performTextReplacement("$text")

    private fun add(name: String, expiry: Any) {
        tap("Add")
        type("Name", name)
        type("Expiry (yyyy-mm-dd)", expiry)
        tap("Save")
    }

    /**
     * Expected buckets are Older and Old expired, Today and Month soon because day 30 is
     * inclusive, and Later in neither.
     */
    private fun addCabinet() {
        add("Older", today.minusYears(1))
        add("Old", today.minusDays(1))
        add("Today", today)
        add("Month", today.plusDays(30))
        add("Later", today.plusDays(31))
    }

    private fun shows(vararg yes: String, no: List<String> = listOf()) {
        yes.forEach { rule.onNodeWithText(it).assertExists() }
        no.forEach { rule.onNodeWithText(it).assertDoesNotExist() }
    }

    @Test fun startsWithLabelThenAddsAndEditsButRefusesBlankName() {
        Assert.assertEquals("ZenviLio", rule.activity.title)
        add("Aspirin", "2027-03-01")
        add("Ibuprofen", "2028-01-15")
        tap("Aspirin")
        // The name field is found by its current text because it is prefilled with the existing
        // name.
        type("Aspirin", "Paracetamol")
        tap("Save")
        shows("Paracetamol", "2027-03-01", "Ibuprofen", "2028-01-15", no = listOf("Aspirin"))
        // A blank name keeps Save disabled, so the form stays open and Save is still on screen.
        add(" ", "2027-03-01")
        shows("Save")
    }

    @Test fun tabsShowTheirMedicines() {
        addCabinet()
        shows("Older", "Old", "Today", "Month", "Later")
        tap("Expired")
        shows("Older", "Old", no = listOf("Today", "Month", "Later"))
        tap("Expiring soon")
        shows("Today", "Month", no = listOf("Older", "Old", "Later"))
    }

    @Test fun cleanupDeletesOnlyExpiredAfterConfirm() {
        addCabinet()
        // Cancelling first checks that dismissing the dialog deletes nothing.
        tap("Cleanup")
        tap("Cancel")
        shows("2 expired item(s)", "Older", "Old")
        tap("Cleanup")
        shows("Delete 2 expired medicine(s)?")
        tap("Delete")
        shows("Today", no = listOf("Older", "Old", "2 expired item(s)"))
    }
}
