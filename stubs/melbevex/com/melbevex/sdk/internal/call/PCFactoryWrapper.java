// Stand-in for the Melbevex call SDK internals: holder of the WebRTC peer connection factory (the stand-in has no media engine).
package com.melbevex.sdk.internal.call;

public class PCFactoryWrapper {
}
