/*
 * Returns a WebView blob download to Kotlin. The companion builds a javascript: URL that fetches
 * the blob, reads it as a data URL and calls getBase64FromBlobData on the object registered under
 * this class's simple name. That method drops the data-URL header, decodes the Base64 payload and
 * passes the bytes, or null, to the constructor callback. The name used when registering must
 * match the name in the script.
 */
package ru.briratec.superapp.ui.pspwebview

import android.util.Base64
import android.webkit.JavascriptInterface

class DownloadBlobFileInterface(private val onDownloadComplete: (ByteArray?) -> Unit) {

    /**
     * The WebView calls this on its own JavaScript thread, not the main thread, so the callback
     * runs there too.
     */
    @JavascriptInterface
    fun getBase64FromBlobData(base64Data: String) {
        val pdfAsBytes: ByteArray? = convertPdfBase64ToBytes(base64Data)
        onDownloadComplete(pdfAsBytes)
    }

    private fun convertPdfBase64ToBytes(base64Data: String): ByteArray? {
        val splitBase64Data = base64Data.split(",")
        // A data URL such as "data:application/pdf;base64,AAAA" splits into header and payload;
        // input without a comma gives null.
        if (splitBase64Data.size < 2) return null
        return Base64.decode(splitBase64Data[1], Base64.DEFAULT)
    }

    companion object {
        val downloadPdfInterfaceIdentificator = DownloadBlobFileInterface::class.java.simpleName

        // Builds a script that reads the blob as a data URL and passes it back through this interface
        fun getBase64StringFromBlobUrl(blobUrl: String): String? {
            // Only blob: URLs can be read this way; any other URL returns null and the caller
            // shows an error.
            if (blobUrl.startsWith("blob")) {
                return "javascript: var xhr = new XMLHttpRequest();" +
                        "xhr.open('GET', '" + blobUrl + "', true);" +
                        "xhr.responseType = 'blob';" +
                        "xhr.onload = function(e) {" +
                        "    if (this.status == 200) {" +
                        "        var blobFile = this.response;" +
                        "        var reader = new FileReader();" +
                        "        reader.readAsDataURL(blobFile);" +
                        "        reader.onloadend = function() {" +
                        "            base64data = reader.result;" +
                        "$downloadPdfInterfaceIdentificator" +
                        "            .getBase64FromBlobData(base64data);" +
                        "        }" +
                        "    }" +
                        "};" +
                        "xhr.send();"
            }
            return null
        }
    }
}
