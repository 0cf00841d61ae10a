// Stand-in for the Melbevex call SDK internals: signaling message Gson factories (plain: Gson's own adapters are used).
package com.melbevex.sdk.internal.proto;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class Utils {
    private static class Plain implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return null;
        }
    }

    public static final TypeAdapterFactory messageAuthTypeFactory = new Plain();
    public static final TypeAdapterFactory messageCallTypeFactory = new Plain();
    public static final TypeAdapterFactory messagePushTypeFactory = new Plain();
    public static final TypeAdapterFactory messageReconnectTypeFactory = new Plain();
    public static final TypeAdapterFactory messageConnectTypeFactory = new Plain();
    public static final TypeAdapterFactory messageConfTypeFactory = new Plain();
}
