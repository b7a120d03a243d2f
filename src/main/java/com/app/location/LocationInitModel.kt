/*
 * Serializable model whose only constructor value is a notification icon; the title, text,
 * priority, subtitle and minute intervals are fixed defaults.
 */
package com.app.location

import java.io.Serializable

data class LocationInitModel(
    val notificationIcon: Int,
) : Serializable {
    val title: String = "Updating Configurations"
    val text: String = "Updating Configurations"
    val priority: Int = 1
    val subtitle: String? = null

    val intervalMinutes: Int = 30
    val retryMinutes: Int = 15
}
