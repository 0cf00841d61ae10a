/*
 * Holds the string constants used by analytics code, grouped by feature in the inline comments.
 * Each is a const val, so its literal is copied into every use site. Editing a value changes what
 * gets reported, and callers only pick up the change once they are recompiled. Reports must be
 * searched by the string value, not by the constant name.
 */
package ru.briratec.app.analytics

object AnalyticsEventConstants {
    // nav drawer menu
    const val KEY_SCREEN_NAME = "screenName"

    // home screen
    const val KEY_SERVICE_CATEGORIES = "service_categories"

    // doctors screen
    const val KEY_FILTERS_CHOSEN = "filtersChosen"
    const val KEY_DOCTOR_NAME = "doctorName"
    const val KEY_DOCTOR_RANK = "doctorRank"
    /**
     * Shares the value "specialization" with KEY_MEDPACKAGES_SPECIALIZATION, so putting both into
     * one map keeps a single entry, and the later put wins.
     */
    const val KEY_SPECIALIZATION = "specialization"
    const val KEY_CLINIC = "clinic"
    const val KEY_RATING_STARS = "ratingStars"
    const val KEY_STORY_NAME = "storyName"
    const val KEY_TIME = "time"

    // article screen
    const val KEY_ARTICLE_ID = "articleId"
    const val KEY_SECTION_NAME = "sectionName"

    // statistics
    const val KEY_TEST_NAME = "atlasTestName"
    const val TIME_ELAPSED = "timeElapsed"

    // checkup scheduling
    const val KEY_CHECKUP_NAME = "checkupName"
    const val KEY_APPOINTMENT_NUMBER = "appointmentNumber"

    // doctor scheduling
    const val KEY_DATE_APPOINTMENT = "dateAppointment"
    const val KEY_SYMPTOMS = "symptoms"
    const val KEY_DRUGS = "drugs"
    const val KEY_DOCTOR = "doctor"
    const val KEY_COST = "cost"
    const val KEY_CHOSEN_DATE = "chosenDate"
    const val KEY_CHOSEN_TIME = "chosenTime"

    // course follower
    const val KEY_COURSE_NAME = "courseName"
    /**
     * The names actually sent here are "block" and "contentTitle", which differ from the constant
     * names.
     */
    const val KEY_COURSE_BLOCK_TITLE = "block"
    const val KEY_COURSE_ARTICLE_TITLE = "contentTitle"

    // payment
    const val KEY_ERROR_PAYMENT = "errorPayment"

    // login
    const val KEY_LOGIN_TYPE = "loginType"
    const val KEY_LOGIN_TRY_NUMBER = "loginTryNumber"

    // lightning
    const val KEY_CALL_TYPE = "callType"
    const val KEY_DOCTOR_CITY = "city"
    /**
     * The string sent is "day", so reports show this value rather than anything resembling the
     * constant name.
     */
    const val KEY_SELECTED_DATE = "day"

    // satisfaction
    const val KEY_WHAT_DID_NOT_LIKE = "whatDidNotLike"
    const val SIGNING_VOLUNTARY_AGREEMENT = "signingVoluntaryAgreement"

    // support
    const val KEY_SUPPORT_TOPIC = "topic"

    // promo push
    const val KEY_PUSH_PROMO = "bodyPush"

    // medcard
    const val KEY_MEDCARD_EVENT_DATE = "medcardEventDate"
    const val KEY_MEDCARD_EVENT_TIME = "medcardEventTime"
    const val KEY_MEDCARD_TYPE_EVENT = "medcardTypeEvent"
    const val KEY_MEDCARD_FILTERS = "medcardFilters"

    // order
    const val ORDER_POSITION = "from"

    // psp
    const val KEY_PSP_TAG = "pspTag"
    const val KEY_PSP_PILL = "pill"
    const val KEY_PSP_PILL_STARTED = "pillStarted"
    /**
     * Has the same value, "articleId", as KEY_ARTICLE_ID, so the two keys cannot be told apart
     * once sent.
     */
    const val KEY_PSP_CHOOSE_ARTICLE = "articleId"
    const val KEY_PSP_CHOSEN_PILLBOX = "chosenPillBox"
    const val KEY_PSP_DOCTOR_IS = "doctorIs"
    const val KEY_PSP_ANSWER_IS = "answerIs"
    /**
     * Sent under the generic name "result".
     */
    const val KEY_PSP_STATISTICS_IS_LOADED = "result"

    // pillbox
    const val KEY_PILLBOX_MAIN_NAME = "MAIN"
    const val KEY_PILLBOX_DRUG_STATUS = "status"

    // medpackages
    const val KEY_MEDPACKAGES_REFERRAL_TYPE = "medpackages_referral_type"
    /**
     * Has the same value as KEY_SPECIALIZATION; see the note there.
     */
    const val KEY_MEDPACKAGES_SPECIALIZATION = "specialization"
    const val KEY_GUARANTEE_LETTER_CITY = "medpackages_guarantee_letter_city"
    const val KEY_GUARANTEE_LETTER_CITY_QUERY = "medpackages_guarantee_letter_city_query"
    const val KEY_GUARANTEE_LETTER_CLINIC = "medpackages_guarantee_letter_clinic"
    const val KEY_GUARANTEE_LETTER_CLINIC_QUERY = "medpackages_guarantee_letter_clinic_query"
    const val KEY_GUARANTEE_CANCEL_CHOICE_REASON = "medpackages_cancel_guarantee_cancel_reason"
    const val KEY_GUARANTEE_CANCEL_ANOTHER_COMMENT = "medpackages_guarantee_cancel_another_coment"

    // TeleMed
    const val KEY_TELEMED_CHECKBOX_REASONS = "checkboxReasons"
    /**
     * Photo and file attachments each have separate count and size keys, so each kind is reported
     * on its own.
     */
    const val KEY_TELEMED_ATTACHMENT_PHOTO_COUNT = "telemedAttachmentPhotoCount"
    const val KEY_TELEMED_ATTACHMENT_FILE_COUNT = "telemedAttachmentFileCount"
    const val KEY_TELEMED_ATTACHMENT_PHOTO_SIZE = "telemedAttachmentPhotoSize"
    const val KEY_TELEMED_ATTACHMENT_FILE_SIZE = "telemedAttachmentFileSize"
}
