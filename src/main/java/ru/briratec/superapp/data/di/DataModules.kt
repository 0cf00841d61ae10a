/*
 * Groups the data-layer Koin modules into one list, which callers load together to register all
 * data dependencies.
 */
package ru.briratec.superapp.data.di

import kotlinx.serialization.ExperimentalSerializationApi
import org.koin.core.module.Module

@ExperimentalSerializationApi
val DataModules: List<Module> = listOf(
    NetworkModule,
    DataBaseModule,
    DataSourceModule,
    ApiServiceModule,
    OthersModule,
    PreferenceModule
)
