/*
 * Formats log messages with thread and call-site details from LogHelper, then splits them into
 * chunks and passes each to logd under the tag "SuperApp". It also turns a throwable and its cause
 * chain into text.
 */
package ru.briratec.superapp.ui.utils

import java.io.File

private const val MAX_LOG_FILE_SIZE = 10 * 1024 * 1024
private const val MAX_LOG_MESSAGE_LENGTH = 3500

fun String.print() {
    val logMsg = LogHelper.logDetailed(this, 1, 3)
    log(logMsg)
}

fun Throwable.print() {
    val logMsg = LogHelper.logDetailed("", 1, 3)
    log("$logMsg ${dumpThrowable(this)}")
}

fun String.print(depth: Int = 1, offset: Int = 0) {
    // offset is added to the base of 3, so 0 reports the same frame as print() and each increment
    // moves one caller further out.
    val logMsg = LogHelper.logDetailed(this, depth, offset + 3)
    log(logMsg)
}

private fun log(msg: String) = logdFull("SuperApp", msg)

private fun logdFull(tag: String, msg: String) {
    // long messages are written in chunks of limited length
    val chunks = msg.chunked(MAX_LOG_MESSAGE_LENGTH)

    for (chunk in chunks) {
        logd(tag, chunk)
    }
}

fun currentLogDate(): String = UtcDate.now().format(UtcDate.DateFormat.local_yyyyMMddHHmmssSSS)

fun String.logToFile(file: File? = getErrorLogFile()) = Unit

fun Throwable.logToFile(file: File? = getErrorLogFile()) = dumpThrowable(this).logToFile(file)

fun getErrorLogLines(): List<String>? {
    return try {
        getErrorLogFile()?.readLines()
    } catch (e: Throwable) {
        null
    }
}

fun getErrorLogFile(): File? {
    try {
        val dir = applicationContext.cacheDir
        dir.mkdir()
        return File(dir, "MyHealthLog.txt")
    } catch (e: Throwable) {
        return null
    }
}

/**
 * Each property read is guarded, so a throwable whose toString, stackTrace or cause itself throws
 * still produces a dump, with "null" in place of the failed part.
 */
fun dumpThrowable(ex: Throwable, dumpedObjects: ArrayList<Any> = ArrayList()): String {
    val builder = StringBuilder()
    dumpedObjects.add(ex)
    builder.append("${try {
        ex.toString()
    } catch (e: Throwable) {
        null
    }}\n")

    val stck = try {
        ex.stackTrace
    } catch (e: Throwable) {
        null
    }
    if (stck == null)
        builder.append("null\n")
    else for (frame in stck) {
        builder.append(frame.toString()).append('\n')
    }
    val cause = try {
        ex.cause
    } catch (e: Throwable) {
        null
    }
    // dumpedObjects holds every throwable already printed down the recursion, so a cause chain
    // that loops back ends instead of recursing forever.
    if (cause != null && cause !== ex && cause !in dumpedObjects)
        builder.append("Caused by: \n").append(dumpThrowable(cause, dumpedObjects))

    return builder.toString()
}

private fun logd(tag: String, msg: String) {}
