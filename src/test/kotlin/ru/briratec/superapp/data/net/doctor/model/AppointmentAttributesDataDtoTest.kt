package ru.briratec.superapp.data.net.doctor.model

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.briratec.superapp.data.net.server.Network
import ru.briratec.superapp.domain.appointment.model.AdditionalAppointmentData
import ru.briratec.superapp.domain.appointment.model.AppointmentType

/** An appointment's attributes as the app reads them from the server's answer. */
class AppointmentAttributesDataDtoTest {

    @Test
    fun `attributes with their parameters are read, type and program come through`() {
        // The string "PSP" must map to AppointmentType.PSP. The nested parameters array must
        // decode without error even though the domain value ignores it.
        val body = """{"appointmentType":"PSP","programTag":"psp-diabetes","attributes":[
            {"type":"psp","externalId":"psp-diabetes","parameters":[{"type":"string","value":"1"}]}]}"""
        val dto = Network.appJson.decodeFromString(AppointmentAttributesDataDto.serializer(), body)
        assertEquals(1, dto.attributes.size)
        assertEquals(AdditionalAppointmentData(AppointmentType.PSP, "psp-diabetes"), dto.toDomain())
    }
}
