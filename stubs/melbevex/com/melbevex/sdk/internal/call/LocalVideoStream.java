// Stand-in for the Melbevex call SDK internals: the video this device sends.
package com.melbevex.sdk.internal.call;

import com.melbevex.sdk.call.ILocalVideoStream;

class LocalVideoStream extends VideoStream implements ILocalVideoStream {
    LocalVideoStream(String id) {
        super(id);
    }
}
