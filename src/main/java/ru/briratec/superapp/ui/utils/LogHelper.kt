/*
 * Renders frames of the current thread's stack trace as text so log lines can show where they were
 * written from; logDetailed adds the thread's name and id in front.
 */
package ru.briratec.superapp.ui.utils

object LogHelper {

    fun getSteInfo(depth: Int = 1, depthOffset: Int = 1): String? {
        val arr = Thread.currentThread().stackTrace
        var startIndex = -1
        //скипаем до getSteInfo(
        arr.forEachIndexed { i, element ->
            if (startIndex < 0 && element.toString().contains("getSteInfo("))
                startIndex = i
        }
        if (startIndex == -1)
            return "unknown stack position"
        if (depth == 1)
            // Frames run innermost first, so offset 1 is the method that called getSteInfo and
            // each further step is one caller outward.
            return arr[startIndex + depthOffset].toString()
        else if (depth > 1) {
            val builder = StringBuilder()
            for (i in startIndex + depthOffset until startIndex + depthOffset + depth) {
                if (i >= arr.size)
                    break
                if (i >= startIndex + depthOffset + depth)
                    break
                builder.append(arr[i]).append('\n')
            }
            return builder.toString()
        }
        // A depth of zero or less yields null.
        return null
    }

    fun logDetailed(msg: String, depth: Int = 1, depthOffset: Int = 3): String {
        val pos = getSteInfo(depth, depthOffset)
        val thread = Thread.currentThread()
        return "t = ${thread.name}(${thread.id})\nat $pos $msg"
    }
}
