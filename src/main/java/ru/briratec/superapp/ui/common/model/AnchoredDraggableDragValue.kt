package ru.briratec.superapp.ui.common.model

/**
 * Возможные состояния смахиваемых контейнеров
 */
enum class AnchoredDraggableDragValue {
    /**
     * There are only two states and no intermediate anchor.
     */
    Closed,
    Open,
}
