package ru.briratec.superapp.ui.utils.extensions

import com.yandex.mapkit.geometry.Point

import ru.briratec.superapp.domain.common.model.Coordinates

/**
 * Преобразует координаты в [Point].
 *
 * @return [Point].
 */
fun Coordinates.toPoint(): Point = Point(this.lat, this.lon)
