// Stand-in for HeifConverter (linc.com.heifconverter): decodes the input stream with BitmapFactory (which reads
// HEIF/HEIC where the platform can) and returns the bitmap under the key the caller reads.
package linc.com.heifconverter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class HeifConverter {

    private static final String KEY_BITMAP = "converted_bitmap_heic";

    private InputStream inputStream;

    private HeifConverter() {
    }

    public static HeifConverter useContext(Context context) {
        return new HeifConverter();
    }

    public HeifConverter fromInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
        return this;
    }

    /** The bitmap is returned, not written out, so the format only names the caller's wish. */
    public HeifConverter withOutputFormat(String format) {
        return this;
    }

    public HeifConverter withOutputQuality(int quality) {
        return this;
    }

    public HeifConverter saveResultImage(boolean save) {
        return this;
    }

    /** The map holds the decoded Bitmap, or null when the stream is not an image. */
    public Map<String, Object> convertBlocking() {
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        Map<String, Object> result = new HashMap<>();
        result.put(KEY_BITMAP, bitmap);
        return result;
    }
}
