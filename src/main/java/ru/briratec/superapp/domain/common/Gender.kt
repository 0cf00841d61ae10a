/*
 * Two values, MALE and FEMALE, with no unknown option.
 */
package ru.briratec.superapp.domain.common

/**
 * Пол
 **/
enum class Gender {
    MALE,
    FEMALE
}
