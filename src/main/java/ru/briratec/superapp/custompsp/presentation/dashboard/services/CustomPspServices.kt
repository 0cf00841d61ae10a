/*
 * Flags choosing which service entries the services dashboard item shows.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.services

class CustomPspServices(

    val isStatisticsEnable: Boolean,
    val isFreeConsultationEnable: Boolean,
)
