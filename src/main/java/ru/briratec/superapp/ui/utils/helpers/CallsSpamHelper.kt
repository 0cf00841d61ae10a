/*
 * Runs an action at once and then drops further calls until a main-thread timer clears a single
 * shared flag. The flag is global to the object, so a call with one action also blocks calls with
 * any other action for the delay.
 */
package ru.briratec.superapp.ui.utils.helpers

import android.os.Handler
import android.os.Looper
import ru.briratec.superapp.ui.utils.assertMainThread

object CallsSpamHelper {
    private var isWaitForFinishAction = false
    private val uiHandler: Handler = Handler(Looper.getMainLooper())

    fun avoidSpam(function: () -> Unit, delay: Long = 1000) {
        assertMainThread()

        // Delays outside 0 to 2000 ms throw before the action runs or the flag changes.
        if (delay !in 0..2000) {
            throw IllegalAccessException("Delay ${delay}ms forbidden. Only small delay allowed to not lock UI or function call")
        }

        if (isWaitForFinishAction) {
            return
        }

        isWaitForFinishAction = true
        // The flag is set before the call, so a call made from inside function is also dropped.
        function()

        uiHandler.postDelayed({
            isWaitForFinishAction = false
        }, delay)
    }
}
