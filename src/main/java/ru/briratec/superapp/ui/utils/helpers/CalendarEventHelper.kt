/*
 * Reads an iCalendar file from a URI and turns its first VEVENT into an ACTION_EDIT Intent that
 * opens a calendar app's event editor pre-filled. createCalendarEventIntentFromFile opens and
 * closes the stream, parseICSEvent pulls start, end, summary, description and location out with
 * single-line regexes, and parseDateTime turns DTSTART and DTEND values into epoch milliseconds.
 * Fields not found in the text are put as null extras.
 */
package ru.briratec.superapp.ui.utils.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

// Разбирает ics-файл и создаёт Intent для добавления события в календарь
object CalendarEventHelper {
    private const val CALENDAR_EVENT_TYPE = "vnd.android.cursor.item/event"
    private const val CALENDAR_DATE_FORMAT = "yyyyMMdd'T'HHmmss"
    /**
     * Matches only the bare "DTSTART:" form; a property with parameters, such as DTSTART;TZID=...,
     * does not match and leaves the start time null. DTEND behaves the same way.
     */
    private const val EVENT_START_PATTERN = "DTSTART:(.+)"
    private const val EVENT_END_PATTERN = "DTEND:(.+)"
    /**
     * The dot does not cross line breaks, so folded continuation lines of a long value are left
     * out.
     */
    private const val EVENT_SUMMARY_PATTERN = "SUMMARY:(.*)"
    private const val EVENT_DESCRIPTION_PATTERN = "DESCRIPTION:(.*)"
    private const val EVENT_LOCATION_PATTERN = "LOCATION:(.*)"
    private const val BEGIN_TIME = "beginTime"
    private const val END_TIME = "endTime"
    private const val TITLE = "title"
    private const val DESCRIPTION = "description"
    private const val EVENT_LOCATION = "eventLocation"
    private const val AVAILABILITY = "availability"
    /**
     * Two characters, a backslash and n, the escaped newline of iCalendar text; it is turned into
     * a real line break in the description only.
     */
    private const val NEW_LINE = "\\n"

    fun createCalendarEventIntentFromFile(filePath: String, context: Context) : Intent? {
        // Returns null only when the resolver yields no stream; an unopenable URI or a parse error
        // throws to the caller, and use closes the stream in either case.
        context.contentResolver?.openInputStream(Uri.parse(filePath))?.let { inputStream ->
            return inputStream.use { parseICSEvent(it) }
        }
        return null
    }



    private fun parseICSEvent(inputStream: InputStream): Intent {
        val reader = BufferedReader(InputStreamReader(inputStream))
        val dateStartRegex = Regex(EVENT_START_PATTERN)
        val dateEndRegex = Regex(EVENT_END_PATTERN)
        val summaryRegex = Regex(EVENT_SUMMARY_PATTERN)
        val descriptionRegex = Regex(EVENT_DESCRIPTION_PATTERN)
        val locationRegex = Regex(EVENT_LOCATION_PATTERN)

        // Whole file is read at once. Each field takes the first match from the first event on, so
        // with several events or alarms the first occurrence wins.
        val fileCells = reader.readText().trimIndent().substringAfter("BEGIN:VEVENT")
        // (.+) always captures, so group 1 exists whenever the regex matched.
        val startTime = dateStartRegex.find(fileCells)?.run { parseDateTime(groupValues[1])}
        val endTime = dateEndRegex.find(fileCells)?.run { parseDateTime(groupValues[1]) }
        val summary = summaryRegex.find(fileCells)?.run { groupValues.getOrNull(1) }
        val description = descriptionRegex.find(fileCells)?.run { groupValues.getOrNull(1)?.replace(
            NEW_LINE, "\n") }
        val location = locationRegex.find(fileCells)?.run { groupValues.getOrNull(1) }

        return Intent(
            Intent.ACTION_EDIT
        ).apply {
            // With ACTION_EDIT this MIME type targets a calendar event editor; the extra keys are
            // the CalendarContract intent extra names.
            type = CALENDAR_EVENT_TYPE
            putExtra(BEGIN_TIME, startTime)
            putExtra(END_TIME, endTime)
            putExtra(TITLE, summary)
            putExtra(DESCRIPTION, description)
            putExtra(EVENT_LOCATION, location)
            // Marks the new event as busy time.
            putExtra(AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
        }
    }
    /**
     * Builds a new formatter on each call, in the default locale and, unless the value ends in Z,
     * the device time zone.
     */
    private fun parseDateTime(dateTime: String): Long? {
        // A trailing "Z" marks UTC and the time is read as UTC; otherwise it is read in the device
        // zone. A date-only value throws ParseException.
        val format = SimpleDateFormat(CALENDAR_DATE_FORMAT, Locale.getDefault())
        if (dateTime.endsWith("Z")) format.timeZone = TimeZone.getTimeZone("UTC")
        // parse stops once the pattern is filled, so the trailing Z is ignored after it has set
        // the zone.
        val parsedDate = format.parse(dateTime)
        return parsedDate?.toInstant()?.toEpochMilli()
    }
}
