package ru.briratec.superapp.domain.lightpsp.model

enum class ElementView {
    CELL, // Ячейка
    LINE, // Строка на экране
    /**
     * UNKNOWN is a full entry, so a when over ElementView must handle it.
     */
    UNKNOWN
}
