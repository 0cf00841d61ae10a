/*
 * Joins the use-case and manager Koin modules into one list so they can be loaded together.
 */
package ru.briratec.superapp.domain.di

val DomainModules = listOf(UseCaseModule, ManagerModule)
