/*
 * Checks the file names FileNameFormatter builds in its date format and in its STRING format.
 */
package ru.briratec.superapp.domain.download.model

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Protocol file names: prefix, parts, number, extension; characters a file system refuses become "_".
 */
class FileNameFormatterTest {

    @Test
    fun `date format joins prefix, parts and number`() {
        // The ":" in "10:30" becomes "_". The default separator is "-" and the default extension
        // is pdf.
        assertEquals("Протокол-12.05.2024 10_30-2.pdf", FileNameFormatter("Протокол").format(2, "12.05.2024 10:30"))
        // The "/" in "a/b" becomes "_".
        assertEquals("act_a_b_3.txt", FileNameFormatter("act", "_", "txt").format(3, "a/b"))
    }

    @Test
    fun `string format is the prefix alone`() {
        // STRING ignores both the number 5 and the "x" part.
        assertEquals("Анализ (1).pdf", FileNameFormatter("Анализ (1)", fileNameFormat = FileNameFormat.STRING).format(5, "x"))
    }
}
