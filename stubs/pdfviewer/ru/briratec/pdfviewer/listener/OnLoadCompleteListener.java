// Stand-in for the PDF viewer library (ru.briratec.pdfviewer): told that a document has opened, with its page count.
package ru.briratec.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
