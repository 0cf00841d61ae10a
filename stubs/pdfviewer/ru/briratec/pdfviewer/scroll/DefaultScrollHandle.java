// Stand-in for the PDF viewer library (ru.briratec.pdfviewer): the page number label that PDFView shows at its
// top right edge once a document is open.
package ru.briratec.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class DefaultScrollHandle extends TextView {

    public DefaultScrollHandle(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setPadding(16, 8, 16, 8);
    }

    public void setPageNum(int pageNum) {
        setText(String.valueOf(pageNum));
    }
}
