/*
 * Renders OutlinedTextFieldWithCounter in a bare activity and types into it through the text
 * field's SetText semantics action, to check what the change callback receives.
 */
package ru.briratec.designsystem.compose.input

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.briratec.superapp.jobs.composeNodes
import ru.briratec.superapp.jobs.type

@RunWith(RobolectricTestRunner::class)
class OutlinedTextFieldWithCounterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun textOverTheLimit_reachesTheCallerCutAsShown() {
        var entered: String? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            OutlinedTextFieldWithCounter(labelText = "Комментарий", maxLength = 5) { entered = it }
        }

        // Seven characters go in against a limit of five, and the callback gets only the first
        // five, the same text the field shows.
        composeNodes(activity.window.decorView).first { SemanticsActions.SetText in it.config }.type("1234567")

        assertEquals("12345", entered)
    }
}
