/*
 * Builds a plain-text error report for tech support from localized string resources, the current
 * user's profile and device details. The profile comes from a getter that blocks on a database
 * lookup, so building the report stalls the calling thread until that lookup returns.
 */
package ru.briratec.superapp.ui.profile.techsupport

import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.user.GetUserFromDbUseCase
import ru.briratec.superapp.domain.user.model.Profile
import ru.briratec.superapp.domain.user.model.User
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.utils.extensions.getString
import ru.briratec.superapp.domain.usecase.executeWithResult

class TechSupportViewModel(
    private val getUserFromDbUseCase: GetUserFromDbUseCase
) : AppViewModel() {

    fun getErrorInApplicationString(): String {
        // Read once into a local and reused for both the name and phone lines, so each report
        // costs a single blocking lookup.
        val author: Profile? = authorLastNameAndFirstName
        val stringBuilder = StringBuilder()
        // The report opens with an empty line; every later field is its label, one space, the
        // value, then a newline.
        stringBuilder.append("\n")
        stringBuilder.append(R.string.tech_support_encounter_an_error.getString())
            .append('\n')
        stringBuilder.append(R.string.tech_support_technical_information.getString())
            .append('\n')
        // Without a profile the author line is left out entirely rather than printed empty.
        if (author != null) {
            stringBuilder.append(R.string.tech_support_author_of_the_appeal.getString())
            stringBuilder.append(" ")
            stringBuilder.append(
                author.familyName + " " + author.givenName
                        + " " + author.middleName
            ).append('\n')
        }
        stringBuilder.append(R.string.tech_support_phone_number.getString())
        // The phone line is always written; with no profile, StringBuilder appends the text "null"
        // as the value.
        stringBuilder.append(" ").append(author?.phoneNumber).append('\n')
        stringBuilder.append(R.string.tech_support_device.getString())
        stringBuilder.append(" ").append(deviceName).append('\n')
        stringBuilder.append(R.string.tech_support_OS_version.getString())
        stringBuilder.append(" ").append(Build.VERSION.RELEASE).append('\n')
        stringBuilder.append(R.string.tech_support_application_version.getString())
            .append(" 1.104\n")
        return stringBuilder.toString()
    }

    // Loads the current user from the local database, blocking the caller until it is available
    private val authorLastNameAndFirstName: Profile?
        get() {
            var user: User? = null
            runBlocking(Dispatchers.Default) {
                user = withContext(Dispatchers.Default) {
                    // getOrThrow rethrows a failed lookup, so the exception leaves both this
                    // getter and getErrorInApplicationString.
                    getUserFromDbUseCase.executeWithResult(Unit).getOrThrow()
                }
            }
            return user?.profile
        }
    private val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // Manufacturer and model joined by one space.
            return "$manufacturer $model"
        }

    companion object {
        const val BLUETOOTH_DEVICE_NAME: String = "bluetooth_name"
    }
}
