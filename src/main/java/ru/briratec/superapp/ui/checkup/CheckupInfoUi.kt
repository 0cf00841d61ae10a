package ru.briratec.superapp.ui.checkup

import androidx.annotation.ColorInt
import ru.briratec.superapp.ui.checkup.view.GroupElementsView

/**
 * Модель с описанием обследования
 * @param title название обследования
 * @param description описание обследования
 * @param image фото обследования
 * @param color цвет программы
 * @param price цена обследования
 * @param phone телефон для записи
 * @param researches список исследований
 * */
data class CheckupInfoUi(
    val title: String,
    val description: String,
    val image: String?,
    @ColorInt
    val color: Int,
    val price: Double,
    val phone: String,
    val researches: List<GroupElementsView.GroupData>
)
