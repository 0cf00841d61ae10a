// Stand-in for the PDF viewer library (ru.briratec.pdfviewer): told that a document could not be opened.
package ru.briratec.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
