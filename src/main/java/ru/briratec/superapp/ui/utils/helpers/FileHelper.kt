package ru.briratec.superapp.ui.utils.helpers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileHelper {
    const val WEBVIEW_DOWNLOAD_DIR = "webview_files_dir"

    /**
     * Synchronized so listing existing names and choosing a free one does not race between
     * threads.
     */
    @Synchronized
    fun saveBytesToFile(
        fileBytes: ByteArray,
        directory: File,
        fileName: String,
        shouldOverwrite: Boolean
    ): File? {
        return try {
            // Any failure, including in naming or writing, is swallowed and gives null.
            val file = createNewFile(directory, fileName, shouldOverwrite) ?: return null
            // append = false replaces any existing content.
            FileOutputStream(file, false).use {
                it.write(fileBytes)
                it.flush()
            }
            file
        } catch (e: Exception) {
            null
        }
    }

    // создаем файл, если он не был использован
    // если все названия используемые, то добавляем (N) к файлу N раз пока не станет использоваться
    @Synchronized
    private fun createNewFile(directory: File, fileName: String, shouldOverwrite: Boolean): File? {
        return try {
            directory.mkdirs()
            val files = directory.listFiles()
                ?: throw IOException()
            val filesNames = files.map { it.name }.toSet()

            when {
                // если нужно перезаписать файл, то возвращаем то, что указали
                shouldOverwrite -> {
                    File(directory, fileName)
                }
                // если будто бы файл не use, то используем его
                fileName !in filesNames -> {
                    File(directory, fileName)
                }
                // иначе добавляем скобки с числом
                else -> {
                    // The suffix goes after the extension: "a.pdf" becomes "a.pdf(1)". At most
                    // size names are taken, so among size+1 candidates one is always free.
                    for (i in 1..filesNames.size + 1) {
                        val numberedFileName =  "$fileName($i)"
                        if (numberedFileName !in filesNames) {
                            return File(directory, numberedFileName)
                        }
                    }
                    null
                }
            }
        } catch (e: Exception) {
            null
        }
    }
}
