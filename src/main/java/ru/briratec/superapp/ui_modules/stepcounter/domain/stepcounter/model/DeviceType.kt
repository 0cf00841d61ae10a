/*
 * Enumerates device kinds, setting MIUI devices apart from all others (DEFAULT).
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model

enum class DeviceType {
    DEFAULT,
    MIUI
}
