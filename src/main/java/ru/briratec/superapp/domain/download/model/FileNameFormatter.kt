package ru.briratec.superapp.domain.download.model

data class FileNameFormatter(
    val prefix: String,
    val separator: String = "-",
    val extension: String = "pdf",
    val fileNameFormat: FileNameFormat = FileNameFormat.DATE
) {

    fun format(fileNumber: Int, vararg args: String): String? {
        val fileName =
            when (fileNameFormat) {
                // Order is prefix, then args, then fileNumber; prefix "act", args "a/b", fileNumber
                // 3 gives "act-a/b-3.pdf", which the character fix turns into "act-a_b-3.pdf".
                FileNameFormat.DATE -> {
                    val parts = mutableListOf(prefix)
                    parts.addAll(args)
                    parts.add(fileNumber.toString())
                    val fileName = parts.joinToString(separator)
                    "$fileName.$extension"
                }

                // fileNumber and args are ignored, so every call yields the same name.
                FileNameFormat.STRING -> {
                    "$prefix.$extension"
                }
            }
        return fixFileNameNotAllowedChars(fileName)
    }

    // Replaces every character that is not a letter, digit or one of ".()-_ " with "_"
    private fun fixFileNameNotAllowedChars(value: String): String {
        return value.map {
            if (!it.isDigit() && !it.isLetter() && ".()-_ ".indexOf(it) < 0) "_" else it
        }.joinToString("")
    }
}
