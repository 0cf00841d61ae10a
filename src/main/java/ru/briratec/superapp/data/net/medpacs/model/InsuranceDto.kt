package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui.medpacs.model.DrugInsurance

@Serializable
data class InsuranceDto(
    val chatUrl: String,
    val description: String,
    val name: String,
    val noteUrl: String,
) {
    fun toDomain(): DrugInsurance {
        // Arguments are passed by position, so reordering DrugInsurance's constructor parameters
        // would silently swap these string fields.
        return DrugInsurance(
            chatUrl,
            description,
            name,
            noteUrl
        )
    }
}
