/*
 * Wraps a single epoch-millisecond instant and turns it into calendar fields, formatted text and
 * day boundaries, and parses text back into it. It reads the instant either in UTC or in a shared
 * "local" offset held in the companion object. Every local getter, local format and local parse
 * case reads that shared time zone, so a call to setLocalTimeZone changes the result of all later
 * calls. Parsing and the day-boundary helpers work together: getIsoDateTimeStr builds an ISO
 * string, and String.parseDate turns it back into an instant in the chosen offset. All named month
 * and weekday text uses the Russian locale.
 */
package ru.briratec.superapp.ui.utils

import android.os.Parcelable
import java.io.Serializable
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.Month
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import java.util.TimeZone
import kotlin.math.absoluteValue
import kotlinx.parcelize.Parcelize
import ru.briratec.superapp.R
import ru.briratec.superapp.ui.utils.extensions.capitalizeFirstLetter
import ru.briratec.superapp.ui.utils.extensions.getString
import ru.briratec.superapp.ui.utils.extensions.toStringFixedSize

@Deprecated("Please, don't use this class. Use LocalDate or LocalDateTime.")
@Parcelize
data class UtcDate(private val dateMs: Long) : Serializable, Parcelable {
    /**
     * Units for between; MONTH and YEAR are fixed lengths of 30 and 365 days, not calendar months
     * or years.
     */
    enum class Measurement{MILLISECOND, SECOND, MINUTE, HOUR, DAY, WEEK, MONTH, YEAR}

    /**
     * The utc_ or local_ prefix picks whether format reads the UTC fields or the fields shifted by
     * the companion's local offset; the rest of the name gives the output shape.
     */
    enum class DateFormat{

        utc_iso_date_time_zone,
        local_iso_date_time_zone,
        utc_iso_date_zone,
        local_iso_date_zone,
        utc_iso_date_time,
        local_iso_date_time,
        utc_iso_date,
        local_iso_date,
        local_ddMMyyyyHHmm,
        utc_ddMMyyyy,
        local_ddMMyyyy,
        local_ddMMyy,
        local_ddMM,
        local_MMyyyy,
        local_EEE,
        local_EE,
        local_ddMMMM,
        local_HHmm,
        local_HHmmDash,
        local_HHmmssSSSSSSS,
        local_TodayTomorrowOrDdMMMM,
        local_eeddMMMM,
        local_ddMMMeeHHmm,
        local_ddMMMHHmm,
        local_ddMMMMeeHHmm,
        local_ddMMMMyyyy,
        local_MMMMyyyy,
        local_yyyyMMdd,
        local_yyyyMMddHHmmssSSS,
        local_DayOfWeekShortUppercase,
        local_DayOfWeekFullUppercase,
        local_DayOfWeekFullDowncase
    }

    /**
     * The prefix tells String.parseDate which offset the text is read in; origin_ uses the offset
     * written in the text itself.
     */
    enum class DateParseFormat{
        origin_iso_date_time_zone,
        utc_iso_date_time,
        local_iso_date_time,
        utc_iso_date,
        local_iso_date,
        utc_ru_dots_date,
        utc_ru_month_date,
        local_ru_dots_date,
        utc_DayOfWeek,
        local_DayOfWeek,
        local_time_hours_minutes
    }

    /**
     * Built anew on every read from the current zoneOffsetLocal, so it follows any later
     * setLocalTimeZone call.
     */
    private val localJavaDate: OffsetDateTime get() = Instant.ofEpochMilli(dateMs).atOffset(zoneOffsetLocal)
    private val utcJavaDate: OffsetDateTime get() = Instant.ofEpochMilli(dateMs).atOffset(ZoneOffset.UTC)


    val epochMs: Long get() = dateMs
    val utcYear get() = utcJavaDate.year
    val utcMonth get() = utcJavaDate.month.value
    val utcDay get() = utcJavaDate.dayOfMonth
    val utcHour get() = utcJavaDate.hour
    val utcMinute get() = utcJavaDate.minute
    val utcSecond get() = utcJavaDate.second
    /**
     * The sub-second part is the same in every offset, which is why the local millisecond and nano
     * getters reuse these values.
     */
    val utcMillisecond get() = (dateMs % 1000).toInt()
    val utcNano get() = utcMillisecond * 1_000_000

    val localYear get() = localJavaDate.year
    val localMonth get() = localJavaDate.month.value
    val localDay get() = localJavaDate.dayOfMonth
    val localHour get() = localJavaDate.hour
    val localMinute get() = localJavaDate.minute
    val localSecond get() = localJavaDate.second
    val localMillisecond get() = utcMillisecond
    val localNano get() = utcNano
    /**
     * ZoneOffset text, for example "+03:00", or "Z" when the local offset is zero.
     */
    val localOffsetString get() = localJavaDate.offset.toString()


    /**
     * Adds raw milliseconds, so adding a day across a daylight-saving change moves the local wall
     * clock by an hour.
     */
    operator fun plus(ms: Long) = UtcDate(dateMs + ms)
    fun truncateToSeconds() = UtcDate(dateMs - (dateMs % 1000))
    /**
     * Compares local year, month and day of this instant with those of the current moment, both
     * read through the same local offset.
     */
    fun isTodayLocal() = now().run {
        this.localYear == this@UtcDate.localYear &&
                this.localMonth == this@UtcDate.localMonth &&
                this.localDay == this@UtcDate.localDay
    }
    fun isBefore(date: UtcDate) = dateMs < date.dateMs
    fun isAfter(date: UtcDate) = dateMs > date.dateMs

    /**
     * Rebuilds the local date at 00:00:00 (or 23:59:59 in localDayTo) as text and parses it with
     * the local offset, so the result has zero milliseconds. The To bound therefore stops one
     * second before midnight, not at the last millisecond.
     */
    fun localDayFrom(): UtcDate = getIsoDateTimeStr(localYear, localMonth, localDay, 0, 0, 0).parseDate(DateParseFormat.local_iso_date_time)
    fun localDayTo(): UtcDate = getIsoDateTimeStr(localYear, localMonth, localDay, 23, 59, 59).parseDate(DateParseFormat.local_iso_date_time)

    fun utcDayFrom(): UtcDate = getIsoDateTimeStr(utcYear, utcMonth, utcDay, 0, 0, 0).parseDate(DateParseFormat.utc_iso_date_time)
    fun utcDayTo(): UtcDate = getIsoDateTimeStr(utcYear, utcMonth, utcDay, 23, 59, 59).parseDate(DateParseFormat.utc_iso_date_time)

    /**
     * 2_629_800_000 ms is 30.4375 days, so plusMonths(1) adds 30 days 10.5 hours and can land on a
     * different day of the month or a different hour.
     */
    fun plusMonths(amountOfMonths: Int): UtcDate{
        // average month length in milliseconds
        val aproximateMonth = 2_629_800_000L
        return plus(amountOfMonths * aproximateMonth)
    }

    private fun betweenMs(anotherDate: UtcDate) = (anotherDate.dateMs - dateMs).absoluteValue
    /**
     * The distance is absolute, so argument order does not matter, and integer division truncates:
     * 36 hours in DAY gives 1, and 59 seconds in MINUTE gives 0.
     */
    fun between(anotherDate: UtcDate, measurement: Measurement): Long{
        return betweenMs(anotherDate) / when(measurement){
            Measurement.MILLISECOND -> 1L
            Measurement.SECOND -> 1000L
            Measurement.MINUTE -> 1000L * 60
            Measurement.HOUR -> 1000L * 60 * 60
            Measurement.DAY -> 1000L * 60 * 60 * 24
            Measurement.WEEK -> 1000L * 60 * 60 * 24 * 7
            Measurement.MONTH -> 1000L * 60 * 60 * 24 * 30
            Measurement.YEAR -> 1000L * 60 * 60 * 24 * 365
        }
    }

    /**
     * All padded field strings are computed up front on each call, whichever case is chosen, and
     * the when covers every DateFormat value.
     */
    fun format(dateFormat: DateFormat): String{
        val localYearStr = localYear.toStringFixedSize(4, '0')
        val localShortYearStr = localYear.toString().takeLast(2)
        val localMonthStr = localMonth.toStringFixedSize(2, '0')
        val localDayStr = localDay.toStringFixedSize(2, '0')
        val localHourStr = localHour.toStringFixedSize(2, '0')
        val localMinuteStr = localMinute.toStringFixedSize(2, '0')
        val localSecondStr = localSecond.toStringFixedSize(2, '0')
        val localMillisecondStr = localMillisecond.toStringFixedSize(3, '0')

        val utcYearStr = utcYear.toStringFixedSize(4, '0')
        val utcMonthStr = utcMonth.toStringFixedSize(2, '0')
        val utcDayStr = utcDay.toStringFixedSize(2, '0')
        val utcHourStr = utcHour.toStringFixedSize(2, '0')
        val utcMinuteStr = utcMinute.toStringFixedSize(2, '0')
        val utcSecondStr = utcSecond.toStringFixedSize(2, '0')
        val utcMillisecondStr = utcMillisecond.toStringFixedSize(3, '0')

        return when(dateFormat){
            DateFormat.utc_iso_date_time_zone -> formatterOffsetDateTime.format(utcJavaDate)
            DateFormat.local_iso_date_time_zone -> formatterOffsetDateTime.format(localJavaDate)
            DateFormat.utc_iso_date_zone -> formatterLocalDate.format(utcJavaDate)
            DateFormat.local_iso_date_zone -> formatterLocalDate.format(localJavaDate)
            // ISO_OFFSET_DATE_TIME writes "Z" for UTC, so the filter strips it and
            // substringBefore(".") drops any fraction: dateMs = 1_500 gives
            // "1970-01-01T00:00:01.5Z", which becomes "1970-01-01T00:00:01".
            DateFormat.utc_iso_date_time -> formatterOffsetDateTime.format(utcJavaDate).substringBefore("+").substringBefore(".").filter { it.isDigit() || listOf('-', 'T', ':').contains(it) }
            DateFormat.local_iso_date_time -> DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(localJavaDate)
            // ISO_DATE on a UTC value appends "Z", which the digit and dash filter removes,
            // leaving yyyy-MM-dd.
            DateFormat.utc_iso_date -> formatterLocalDate.format(utcJavaDate).substringBefore("+").filter { it.isDigit() || it == '-' }
            DateFormat.local_iso_date -> DateTimeFormatter.ISO_LOCAL_DATE.format(localJavaDate)

            DateFormat.local_ddMMyyyyHHmm -> "$localDayStr.$localMonthStr.$localYearStr $localHourStr:$localMinuteStr"
            DateFormat.utc_ddMMyyyy -> "$utcDayStr.$utcMonthStr.$utcYearStr"
            DateFormat.local_ddMMyyyy -> "$localDayStr.$localMonthStr.$localYearStr"
            // The last two digits of the year text, so year 1970 gives "70".
            DateFormat.local_ddMMyy -> "$localDayStr.$localMonthStr.$localShortYearStr"
            DateFormat.local_ddMM -> "$localDayStr.$localMonthStr"
            DateFormat.local_MMyyyy -> "$localMonthStr.$localYearStr"
            DateFormat.local_EEE -> localJavaDate.format(DateTimeFormatter.ofPattern("EEE", locale))
            DateFormat.local_EE -> localJavaDate.format(DateTimeFormatter.ofPattern("EE", locale))
            DateFormat.local_ddMMMM -> localJavaDate.format(DateTimeFormatter.ofPattern("dd MMMM", locale))
            DateFormat.local_HHmm -> "$localHourStr:$localMinuteStr"
            DateFormat.local_HHmmDash -> "$localHourStr-$localMinuteStr"
            DateFormat.local_HHmmssSSSSSSS -> localJavaDate.format(DateTimeFormatter.ofPattern("HH:mm:ss.SSSSSSS", locale))
            // The second check moves this instant back 24 hours: if that lands on today's local
            // date, this instant is tomorrow.
            DateFormat.local_TodayTomorrowOrDdMMMM -> when{
                isTodayLocal() -> R.string.choose_doctor_clinic_appointment_today.getString()
                plus(-(24L * 3600 * 1000)).isTodayLocal() -> R.string.choose_doctor_clinic_appointment_tomorrow.getString()
                else -> format(DateFormat.local_ddMMMM)
            }
            DateFormat.local_eeddMMMM -> localJavaDate.format(DateTimeFormatter.ofPattern("EE, dd MMMM", locale))
            DateFormat.local_ddMMMeeHHmm -> localJavaDate.format(DateTimeFormatter.ofPattern("dd MMM, EE HH:mm", locale))
            DateFormat.local_ddMMMHHmm -> localJavaDate.format(DateTimeFormatter.ofPattern("dd MMMM HH:mm", locale))
            DateFormat.local_ddMMMMeeHHmm -> localJavaDate.format(DateTimeFormatter.ofPattern("dd MMMM, EE HH:mm", locale))
            DateFormat.local_ddMMMMyyyy -> localJavaDate.format(DateTimeFormatter.ofPattern("dd MMMM yyyy", locale))
            // FULL_STANDALONE gives the nominative month name, and its first letter is capitalized
            // before the padded year is appended.
            DateFormat.local_MMMMyyyy -> "${Month.of(localMonthStr.toInt()).getDisplayName(TextStyle.FULL_STANDALONE, locale).capitalizeFirstLetter(locale)} $localYearStr"
            DateFormat.local_yyyyMMdd -> "$localYearStr-$localMonthStr-$localDayStr"
            DateFormat.local_yyyyMMddHHmmssSSS -> localJavaDate.format(DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm:ss.SSS", locale))

            // The SHORT and FULL variants are capitalized; the Downcase variant returns the
            // locale's name unchanged.
            DateFormat.local_DayOfWeekShortUppercase -> localJavaDate.dayOfWeek.getDisplayName(TextStyle.SHORT, locale).capitalizeFirstLetter(locale)
            DateFormat.local_DayOfWeekFullUppercase -> localJavaDate.dayOfWeek.getDisplayName(TextStyle.FULL, locale).capitalizeFirstLetter(locale)
            DateFormat.local_DayOfWeekFullDowncase -> localJavaDate.dayOfWeek.getDisplayName(TextStyle.FULL, locale)
        }

    }


    companion object {

        /**
         * Shared by every named month and weekday pattern in format.
         */
        private val locale = Locale("ru")

        private val formatterLocalDate = DateTimeFormatter.ISO_DATE  // ISO8601 yyyy-MM-dd
        private val formatterLocalDateTime = DateTimeFormatter.ISO_DATE_TIME  // ISO8601 yyyy-MM-ddTHH:mm[:ss[.SSS]]
        private val formatterOffsetDateTime = DateTimeFormatter.ISO_OFFSET_DATE_TIME  // ISO8601 yyyy-MM-ddTHH:mm:ss[.SSS]+/-XX:XX
        private val formatterLocalTime = DateTimeFormatter.ISO_TIME

        /**
         * Process-wide mutable state read by every local conversion; it starts as the JVM default
         * zone.
         */
        private var localTimeZone : TimeZone = TimeZone.getDefault()
        /**
         * The zone's offset at the current moment, including any daylight-saving shift. Because of
         * this, every date, past or future, is shifted by the offset that applies now.
         */
        val localTimeZoneOffsetMs : Int get() = localTimeZone.getOffset(System.currentTimeMillis())

        /**
         * A null argument restores the default zone; an ID that TimeZone does not recognise
         * resolves to GMT.
         */
        fun setLocalTimeZone(timeZone: String?) {
            localTimeZone = timeZone?.let { TimeZone.getTimeZone(timeZone) } ?: TimeZone.getDefault()
        }
        /**
         * Converts the millisecond offset to whole seconds, since ZoneOffset is built from
         * seconds.
         */
        private val zoneOffsetLocal : ZoneOffset get() = ZoneOffset.ofTotalSeconds(localTimeZoneOffsetMs / 1000)

        /**
         * The String.parseDate extension below compiles to a JVM method with the same parameters,
         * so this overload needs a different JVM name.
         */
        @JvmName("parseDateText")
        fun parseDate(text: String, format: DateParseFormat): UtcDate = text.parseDate(format)

        /**
         * Every case converts through toEpochSecond() * 1000, so parsed instants never carry
         * milliseconds. Malformed text throws the parser's exception instead of returning a value.
         */
        fun String.parseDate(format: DateParseFormat): UtcDate{
            return when(format){
                // The offset in the text decides the instant; no local or UTC shift is applied.
                DateParseFormat.origin_iso_date_time_zone -> UtcDate(OffsetDateTime.parse(this, formatterOffsetDateTime).toEpochSecond() * 1000)
                DateParseFormat.utc_iso_date_time -> UtcDate(LocalDateTime.parse(this, formatterLocalDateTime).atOffset(ZoneOffset.UTC).toEpochSecond() * 1000)
                DateParseFormat.local_iso_date_time -> UtcDate(LocalDateTime.parse(this, formatterLocalDateTime).atOffset(zoneOffsetLocal).toEpochSecond() * 1000)
                DateParseFormat.utc_iso_date -> UtcDate(LocalDate.parse(this, formatterLocalDate).atStartOfDay().atOffset(ZoneOffset.UTC).toEpochSecond() * 1000)
                DateParseFormat.local_iso_date -> UtcDate(LocalDate.parse(this, formatterLocalDate).atStartOfDay().atOffset(zoneOffsetLocal).toEpochSecond() * 1000)
                // Splits on dots and reverses the parts into ISO order, so "01.01.1970" becomes
                // "1970-01-01". Fewer than three parts throw an index error, and single-digit
                // parts fail ISO parsing.
                DateParseFormat.utc_ru_dots_date -> UtcDate((this.split(".")[2] + "-" + this.split(".")[1] + "-" + this.split(".")[0]).run{LocalDate.parse(this, formatterLocalDate).atStartOfDay().atOffset(ZoneOffset.UTC).toEpochSecond() * 1000})
                // Expects a full Russian month name in the "dd MMMM yyyy" pattern, read as
                // midnight UTC.
                DateParseFormat.utc_ru_month_date -> UtcDate(LocalDate.parse(this, DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale("ru"))).atStartOfDay().atOffset(ZoneOffset.UTC).toEpochSecond() * 1000)
                DateParseFormat.local_ru_dots_date -> UtcDate((this.split(".")[2] + "-" + this.split(".")[1] + "-" + this.split(".")[0]).run{LocalDate.parse(this, formatterLocalDate).atStartOfDay().atOffset(zoneOffsetLocal).toEpochSecond() * 1000})
                // Takes an English weekday name such as "monday" (case-insensitive) and shifts
                // from 1970-01-01, a Thursday, by the difference in ISO weekday numbers. The
                // result stays in the Monday-to-Sunday week around that date: "MONDAY" gives 1 - 4
                // = -3 days, which is 1969-12-29.
                DateParseFormat.utc_DayOfWeek -> run{
                    val monday1970 = "1970-01-01".parseDate(DateParseFormat.utc_iso_date).utcJavaDate
                    val mondayDayOfWeekNumber = monday1970.dayOfWeek.value
                    val dayOfWeekNumber = DayOfWeek.valueOf(this.uppercase()).value
                    val daysDiffInt = dayOfWeekNumber - mondayDayOfWeekNumber
                    UtcDate("1970-01-01".parseDate(DateParseFormat.utc_iso_date).epochMs).plus(daysDiffInt * 1000L * 60 * 60 * 24)
                }
                DateParseFormat.local_DayOfWeek -> run{
                    val monday1970 = "1970-01-01".parseDate(DateParseFormat.local_iso_date).localJavaDate
                    val mondayDayOfWeekNumber = monday1970.dayOfWeek.value
                    val dayOfWeekNumber = DayOfWeek.valueOf(this.uppercase()).value
                    val daysDiffInt = dayOfWeekNumber - mondayDayOfWeekNumber
                    UtcDate("1970-01-01".parseDate(DateParseFormat.local_iso_date).epochMs).plus(daysDiffInt * 1000L * 60 * 60 * 24)
                }
                // Joins the parsed time to LocalDate.now(), which reads the JVM default zone, and
                // then to the shared local offset to get the instant.
                DateParseFormat.local_time_hours_minutes -> UtcDate(LocalTime.parse(this, formatterLocalTime).atDate(LocalDate.now()).run{toEpochSecond(zoneOffsetLocal)} * 1000)
            }
        }

        /**
         * Each field goes through toStringFixedSize with '0' and is joined into the
         * yyyy-MM-ddTHH:mm:ss shape that the *_iso_date_time parse cases read; the day-boundary
         * helpers rely on this.
         */
        fun getIsoDateTimeStr(year: Int, month: Int = 1, day: Int = 1, hour: Int = 0, minute: Int = 0, second: Int = 0): String{
            val yearStr = year.toStringFixedSize(4, '0')
            val monthStr = month.toStringFixedSize(2, '0')
            val dayStr = day.toStringFixedSize(2, '0')
            val hourStr = hour.toStringFixedSize(2, '0')
            val minuteStr = minute.toStringFixedSize(2, '0')
            val secondStr = second.toStringFixedSize(2, '0')
            return "$yearStr-$monthStr-${dayStr}T$hourStr:$minuteStr:$secondStr"
        }

        /**
         * The same as above, without the time part, in the shape the *_iso_date parse cases
         * expect.
         */
        fun getIsoDateStr(year: Int, month: Int = 1, day: Int = 1): String{
            val yearStr = year.toStringFixedSize(4, '0')
            val monthStr = month.toStringFixedSize(2, '0')
            val dayStr = day.toStringFixedSize(2, '0')
            return "$yearStr-$monthStr-${dayStr}"
        }

        /**
         * Keeps full millisecond precision, unlike the parse cases.
         */
        fun now(): UtcDate  = UtcDate(System.currentTimeMillis())
    }
}
