/*
 * Enumerates the five environment choices: Prod, Stage, Develop, Feature and Custom.
 */
package ru.briratec.superapp.domain.selectapi.model

enum class Environment {
    Prod, Stage, Develop, Feature, Custom
}
