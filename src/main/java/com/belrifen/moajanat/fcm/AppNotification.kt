/*
 * Immutable notification record whose date is stored as a Long.
 */
package com.belrifen.moajanat.fcm

data class AppNotification(
    val id: Int,
    val title: String,
    val imgLink: String,
    val body: String,
    val date: Long,
    val extra: String
)
