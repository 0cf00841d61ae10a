package ru.briratec.superapp.ui.asset

/**
 * Имена pdf-файлов в ассетах
 */
object AssetFileManager {
	/**
	 * Информация о контактах
	 */
	const val CONTACT_INFO_PDF_FILENAME = "contacts.pdf"

	/**
	 * Информация об оплате
	 */
	const val PAYMENT_INFO_PDF_FILENAME = "payment.pdf"

	/**
	 * Информация о возврате средств
	 */
	const val RETURN_INFO_PDF_FILENAME = "return.pdf"
}
