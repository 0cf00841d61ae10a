/*
 * Forwards InAppStory SDK log calls to Android logcat under one tag, sending both error and debug
 * calls at debug level and using "DEF_TAG" for a null tag.
 */
package ru.briratec.superapp.ui.utils.logger

import android.util.Log

import com.inappstory.sdk.InAppStoryManager

class InAppStoryLogger : InAppStoryManager.IASLogger {
    override fun showELog(tag: String?, message: String?) {
        Log.d("InAppStoryLog", "${tag ?: "DEF_TAG"} ${message ?: ""}")
    }

    override fun showDLog(tag: String?, message: String?) {
        Log.d("InAppStoryLog", "${tag ?: "DEF_TAG"} ${message ?: ""}")
    }
}
