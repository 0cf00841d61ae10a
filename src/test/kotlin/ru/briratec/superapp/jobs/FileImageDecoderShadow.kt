// Host part (Robolectric), named in robolectric.properties: its legacy ImageDecoder shadow reads streams, arrays and
// buffers but not Android 15's file-descriptor source, through which Coil decodes a picture from its disk cache.
// This reads that file's bytes (a stream it reads once for the size, leaving no pixels); the rest stays Robolectric's.
package ru.briratec.superapp.jobs

import android.graphics.ImageDecoder
import java.io.FileDescriptor
import java.io.FileInputStream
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
        fun nCreate(fd: FileDescriptor, length: Long, preferAnimation: Boolean, src: ImageDecoder.Source): ImageDecoder = FileInputStream(fd).readBytes().let {
            ReflectionHelpers.callStaticMethod(ImageDecoder::class.java, "nCreate",
                ClassParameter.from(ByteArray::class.java, it), ClassParameter.from(Int::class.javaPrimitiveType, 0), ClassParameter.from(Int::class.javaPrimitiveType, it.size),
                ClassParameter.from(Boolean::class.javaPrimitiveType, preferAnimation), ClassParameter.from(ImageDecoder.Source::class.java, src))
        }
    }
}
