/*
 * Kinds of identifier that a PDF file location can carry.
 */
package ru.briratec.superapp.domain.pdfviewer

enum class PdfFileIdType {
    ASSET,
    CHAT_ATTACHMENT_URL,
    WEB_VIEW_URL,
    MED_CARD_URL
}
