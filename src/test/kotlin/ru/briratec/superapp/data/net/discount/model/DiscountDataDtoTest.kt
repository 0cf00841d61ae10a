package ru.briratec.superapp.data.net.discount.model

import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.briratec.superapp.data.net.server.Network

/** The discounts list as the app reads it from the server's answer. */
class DiscountDataDtoTest {

    @Test
    fun `a discount without an expiry date is listed with none`() {
        // The second object has no expiredAt key at all. Decoding must accept that, and the
        // mapping must give null.
        val body = """{"discounts":[
            {"id":"d-1","title":"Скидка 15%","promocode":"A15","count":"15%","expiredAt":"2030-05-01T00:00:00","imageUrl":"i","url":"u"},
            {"id":"d-2","title":"Скидка 5%","promocode":"B5","count":"5%","imageUrl":"i","url":"u"}]}"""
        val discounts = Network.appJson.decodeFromString(DiscountsDataDto.serializer(), body).discounts.map { it.toDomain() }
        assertEquals(listOf(LocalDate.of(2030, 5, 1), null), discounts.map { it.expiredAt })
    }
}
