/*
 * Under Robolectric, lists every compiled *Binding.class in the build output and loads each class.
 * It calls the class's static inflate method through reflection, using a context themed with
 * AppTheme. Every failing binding is collected so a single run reports all of them, and the test
 * asserts that the list is empty.
 */
package ru.briratec.superapp.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.briratec.superapp.R
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every binding class in the build inflates its layout and finds each view it binds. */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    @After
    fun tearDown() {
        // Stops any Koin context started during the test, so the next test does not find one still
        // running.
        stopKoin()
    }

    @Test
    fun everyLayoutInflatesWithItsBinding() {
        // AppTheme is applied so theme attributes referenced by the layouts resolve during
        // inflation.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The path is relative to the working directory. If the folder is missing, list() returns
        // null and the !! throws.
        val folder = File("target/classes/ru/briratec/superapp/databinding")
        val failures = folder.list()!!.filter { it.endsWith("Binding.class") }.sorted().mapNotNull { file ->
            val binding = Class.forName("ru.briratec.superapp.databinding." + file.removeSuffix(".class"))
            try {
                // Prefers inflate(LayoutInflater, ViewGroup, boolean). Bindings for <merge>-rooted
                // layouts only have inflate(LayoutInflater, ViewGroup), handled in the else
                // branch.
                val inflate = binding.methods.firstOrNull {
                    it.name == "inflate" && it.parameterTypes.contentEquals(
                        arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    )
                }
                if (inflate != null) {
                    // inflate is static, so the receiver is null. attachToParent is false, so the
                    // FrameLayout serves only for layout params.
                    inflate.invoke(null, inflater, FrameLayout(context), false)
                } else {
                    binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(context))
                }
                // null means success, which mapNotNull drops.
                null
            } catch (e: InvocationTargetException) {
                "${binding.simpleName}: ${e.targetException}"
            }
        }
        // The message lists every failure, one per line, so a single failing run shows them all.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
