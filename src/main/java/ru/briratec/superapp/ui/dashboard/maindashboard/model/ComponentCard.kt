/*
 * Open base type that dashboard component cards extend; it has no members.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.model

open class ComponentCard {
}
