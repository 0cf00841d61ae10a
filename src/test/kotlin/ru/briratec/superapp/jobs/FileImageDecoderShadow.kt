// Host part (Robolectric), named in robolectric.properties: its legacy ImageDecoder shadow reads streams, arrays and
// buffers but not Android 15's file-descriptor source, through which Coil decodes a picture from its disk cache.
// This reads that file as a stream; the rest stays Robolectric's.
package ru.briratec.superapp.jobs

import android.graphics.ImageDecoder
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.InputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowImageDecoder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@Implements(value = ImageDecoder::class, isInAndroidSdk = false)
class FileImageDecoderShadow : ShadowImageDecoder() {
    companion object {
        @JvmStatic
        @Implementation(minSdk = 35)
        fun nCreate(fd: FileDescriptor, length: Long, preferAnimation: Boolean, src: ImageDecoder.Source): ImageDecoder =
            ReflectionHelpers.callStaticMethod(ImageDecoder::class.java, "nCreate",
                ClassParameter.from(InputStream::class.java, FileInputStream(fd)), ClassParameter.from(ByteArray::class.java, ByteArray(16 * 1024)),
                ClassParameter.from(Boolean::class.javaPrimitiveType, preferAnimation), ClassParameter.from(ImageDecoder.Source::class.java, src))
    }
}
