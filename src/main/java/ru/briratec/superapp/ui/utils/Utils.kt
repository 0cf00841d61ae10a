/*
 * Shared helpers: application Context lookup through Koin, main-thread dispatch and checks, Gson
 * conversion that returns null on any failure, tolerant double comparison, list chunking and phone
 * formatting.
 */
package ru.briratec.superapp.ui.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import kotlin.math.abs
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent

/**
 * Resolved once when this file's class initialises, so Koin must already be started.
 */
val applicationContext: Context =
    object : KoinComponent {
        val context: Context by inject()
    }.context

/**
 * The application Context, resolved from Koin on every call (the val above keeps the first one).
 */
@JvmName("resolveApplicationContext")
fun getApplicationContext(): Context = KoinJavaComponent.get(Context::class.java)

/**
 * Runs inline on the main thread, otherwise posts and returns before the function runs.
 */
fun mainThread(function: () -> Unit) {
    if (isMainThread()) function.invoke()
    else postMainThread(function)
}

fun postMainThread(function: () -> Unit) {
    Handler(Looper.getMainLooper()).post { function.invoke() }
}

fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()

fun assertMainThread() {
    if (!isMainThread()) throw IllegalThreadStateException("Only main thread allowed!")
}

inline fun <reified T> fromJson(json: String): T? {
    return try {
        // The reified class carries no type arguments, so generic targets lose their element
        // types.
        Gson().fromJson(json, T::class.java)
    } catch (t: Throwable) {
        null
    }
}

fun <T> toJson(obj: T): String? {
    return try {
        Gson().toJson(obj)
    } catch (t: Throwable) {
        null
    }
}

/**
 * Compares two doubles with an absolute tolerance of 1e-6.
 */
fun doubleEquals(a: Double, b: Double): Boolean = abs(a - b) <= Constants.DOUBLE_COMPARE_DELTA

/**
 * Chunks are views of the input list; for 5 items and size 2 they are [0,2), [2,4) and [4,5).
 */
fun <T> splitList(list: List<T>, size: Int): List<List<T>> {
    val result = mutableListOf<List<T>>()
    var fromIndex = 0
    while (fromIndex < list.size) {
        val newFromIndex = fromIndex + size
        result.add(list.subList(fromIndex, newFromIndex.coerceAtMost(list.size)))
        fromIndex = newFromIndex
    }
    return result
}

fun formatRussianPhoneNumber(raw: String): String {
    // keep only the digits; the first one is the country code
    val phoneNumber = raw.filter { it.isDigit() }
    // Needs at least 11 digits, otherwise substring throws. The first digit is replaced by +7, so
    // "8 (912) 345-67-89" becomes "+7(912)345-67-89".
    val operatorCode = phoneNumber.substring(1, 4)
    val supplement = phoneNumber.substring(4, 7)
    val numberPart1 = phoneNumber.substring(7, 9)
    val numberPart2 = phoneNumber.substring(9, 11)
    return "+7($operatorCode)$supplement-$numberPart1-$numberPart2"
}
