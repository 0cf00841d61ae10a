// Stand-in for the Melbevex call SDK: platform node the client connects to.
package com.melbevex.sdk.client;

public enum Node {
    NODE_1, NODE_2, NODE_3, NODE_4, NODE_5, NODE_11
}
