/*
 * Supplies the fixed Russian texts for a two-button popup, where each constant carries a title, a
 * description and labels for a filled and a plain button.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.rustore

enum class RuStorePopupType(
    val title: String,
    val description: String,
    val filledBtnTitle: String,
    val btnTitle: String
) {

    UPDATE_APP (
        title = "Версия приложения устарела",
        description = "Обновите приложение, чтобы пользоваться последней улучшенной версией",
        filledBtnTitle = "Обновить в RuStore",
        btnTitle = "Обновить позже",
    ),
    /**
     * Shares its title with UPDATE_APP, and only the description and button labels differ.
     */
    INSTALL_RUSTORE (
        title = "Версия приложения устарела",
        description = "Установите RuStore, чтобы пользоваться последней улучшенной версией приложения. Инструкция по установке RuStore" ,
        filledBtnTitle = "Установить RuStore",
        btnTitle = "Установить позже",
    )
}
