/*
 * Suspend use case contract that turns a String into an InputStream.
 */
package ru.briratec.superapp.domain.pdfviewer

import java.io.InputStream

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface CreatePdfInputStreamUseCase :
    CoroutineUseCase<String, InputStream>
