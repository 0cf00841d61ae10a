// Stand-in for the PDF viewer library (ru.briratec.pdfviewer): a view that opens a PDF from a stream or an asset on a
// background thread, reads its page count from the bytes (the "/Type /Page" objects), reports onLoad(pageCount) or
// onError(throwable) on the main thread and draws the default page as a plain sheet with its number.
package ru.briratec.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.briratec.pdfviewer.listener.OnErrorListener;
import ru.briratec.pdfviewer.listener.OnLoadCompleteListener;
import ru.briratec.pdfviewer.scroll.DefaultScrollHandle;

/**
 * Opens a PDF from a stream or an asset on a background thread and reports onLoad(pageCount) or
 * onError on the main thread. Unlike the real viewer, which renders each page's content, this stub
 * only counts "/Type /Page" matches in the raw bytes. It fails with an IOException when no "%PDF-"
 * header lies within the first 1024 characters or no page is found. It then draws the chosen
 * default page as a blank white sheet with its number. The swipe, horizontal swipe, double tap,
 * antialiasing and annotation options are ignored, and with no scrolling the current page never
 * changes after loading.
 */
public class PDFView extends FrameLayout {

    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final float PAGE_RATIO = 1.414f;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean recycled = true;
    private int pageCount;
    private int currentPage;
    private int spacing;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** True until a document has been opened. */
    public boolean isRecycled() {
        return recycled;
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(() -> stream);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(() -> getContext().getAssets().open(assetName));
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    static int countPages(byte[] bytes) throws IOException {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        int header = text.indexOf("%PDF-");
        if (header < 0 || header > 1024) throw new IOException("Файл не является PDF-документом");
        int pages = 0;
        Matcher matcher = PAGE_OBJECT.matcher(text);
        while (matcher.find()) pages++;
        if (pages == 0) throw new IOException("В PDF-документе не найдено страниц");
        return pages;
    }

    private static byte[] readAll(InputStream input) throws IOException {
        try (InputStream in = input) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
            return out.toByteArray();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(230, 230, 230));
        if (recycled) return;
        float width = getWidth() - 2f * spacing;
        float top = spacing;
        paint.setColor(Color.WHITE);
        canvas.drawRect(spacing, top, spacing + width, top + width * PAGE_RATIO, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(32f);
        canvas.drawText("Страница " + (currentPage + 1) + " из " + pageCount, getWidth() / 2f, top + width * PAGE_RATIO / 2, paint);
    }

    /** The options of one document to open; load() opens it. */
    public class Configurator {

        private final Source source;
        private int defaultPage;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;
        private DefaultScrollHandle scrollHandle;
        private int pageSpacing;

        private Configurator(Source source) {
            this.source = source;
        }

        /** Swiping, double tap, antialiasing and annotations have nothing to act on in the plain page. */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onErrorListener = listener;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle handle) {
            scrollHandle = handle;
            return this;
        }

        /** In dp. */
        public Configurator spacing(int spacing) {
            pageSpacing = spacing;
            return this;
        }

        public void load() {
            recycled = false;
            new Thread(() -> {
                try {
                    int pages = countPages(readAll(source.open()));
                    mainHandler.post(() -> onLoaded(pages));
                } catch (IOException | RuntimeException e) {
                    mainHandler.post(() -> onFailed(e));
                }
            }, "PDFView").start();
        }

        private void onLoaded(int pages) {
            pageCount = pages;
            currentPage = Math.max(0, Math.min(defaultPage, pages - 1));
            spacing = (int) (pageSpacing * getResources().getDisplayMetrics().density);
            if (scrollHandle != null && scrollHandle.getParent() == null) {
                addView(scrollHandle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            if (scrollHandle != null) scrollHandle.setPageNum(currentPage + 1);
            invalidate();
            if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(pages);
        }

        private void onFailed(Throwable error) {
            recycled = true;
            invalidate();
            if (onErrorListener != null) onErrorListener.onError(error);
        }
    }
}
