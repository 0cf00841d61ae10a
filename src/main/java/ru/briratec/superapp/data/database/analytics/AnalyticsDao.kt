package ru.briratec.superapp.data.database.analytics

interface AnalyticsDao {

    /**
     * Returns null when no record with this name exists yet.
     */
    suspend fun getStepsCountRecord(name: String): AnalyticsEntity?

    suspend fun saveFirstAnalyticResult(analyticsEntity: AnalyticsEntity)
}
