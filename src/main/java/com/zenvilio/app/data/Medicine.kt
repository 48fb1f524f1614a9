/*
 * Immutable medicine entry; id locates it for editing, expiry drives filtering.
 */
package com.zenvilio.app.data

import java.time.LocalDate

data class Medicine(val id: Long, val name: String, val expiry: LocalDate)
