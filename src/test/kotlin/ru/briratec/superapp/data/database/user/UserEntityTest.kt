package ru.briratec.superapp.data.database.user

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.briratec.superapp.domain.user.model.Contacts
import ru.briratec.superapp.domain.user.model.OpenId
import ru.briratec.superapp.domain.user.model.Profile
import ru.briratec.superapp.domain.user.model.User
import ru.briratec.superapp.ui.utils.UtcDate

/**
 * The cached user comes back from its entity as it was saved, profile and contact fields included.
 */
class UserEntityTest {

    @Test
    fun `user survives the entity round trip`() {
        // Most fields hold distinct non-null values, so a swap between two of them shows up as an
        // inequality. contactPhoneNumber differs from the phoneNumber fields, and updatedAt is
        // 100_000 ms (100 s) after createdAt, so swapping either pair is caught.
        val user = User(
            openId = OpenId("iss", "sub", listOf("app"), 1, 2, null, 3),
            profile = Profile(
                subHash = null,
                preferredUsername = "ivanov",
                nickname = null,
                name = "Иван Иванов",
                givenName = "Иван",
                middleName = "Иванович",
                familyName = "Иванов",
                picture = null,
                birthdate = null,
                gender = null,
                locale = "ru",
                localeLanguage = "ru",
                localeTerritory = "RU",
                officeId = null,
                createdAt = UtcDate(1_700_000_000_000),
                updatedAt = UtcDate(1_700_000_100_000),
                newsletterSubscription = true,
                phoneNumber = "+79990000000",
                guid = "guid",
                actualAddress = "Москва, ул. Тверская, 1",
                timezoneOffset = "+03:00",
                isVoluntaryConsentCreationAgreed = true,
            ),
            contacts = Contacts(
                email = "ivan@example.com",
                emailVerified = true,
                emailReserved = null,
                emailVerifiedReserved = null,
                phoneNumber = "+79990000000",
                phoneNumberVerified = true,
                phoneNumberReserved = null,
                phoneNumberVerifiedReserved = null,
                contactPhoneNumber = "+79991111111",
                contactEmail = "contact@example.com",
            ),
            documents = emptyList(),
            pwdStatus = null,
        )

        // documents is emptyList() and not null, so the round trip must return an empty list and
        // not null.
        assertEquals(user, UserEntity.fromDomain(user).toDomain())
    }
}
