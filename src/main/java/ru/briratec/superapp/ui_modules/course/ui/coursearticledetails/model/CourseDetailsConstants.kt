/*
 * String keys whose values equal their own constant names: two request keys, for the current block
 * and the quiz, and two keys for the block id and quiz info.
 */
package ru.briratec.superapp.ui_modules.course.ui.coursearticledetails.model

internal object CourseDetailsConstants {
    const val COURSE_ARTICLE_DETAILS_CURRENT_BLOCK_ID = "COURSE_ARTICLE_DETAILS_CURRENT_BLOCK_ID"

    const val COURSE_DETAILS_CURRENT_BLOCK_REQUEST_KEY = "COURSE_DETAILS_CURRENT_BLOCK_REQUEST_KEY"
    const val COURSE_DETAILS_QUIZ_REQUEST_KEY = "COURSE_DETAILS_QUIZ_REQUEST_KEY"
    const val COURSE_ARTICLE_DETAILS_QUIZ_INFO = "COURSE_ARTICLE_DETAILS_QUIZ_INFO"

}
