package ru.briratec.superapp.data.database.analytics

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per analytics event that has already been reported once.
 */
@Entity
data class AnalyticsEntity(
    @PrimaryKey val name: String
)
