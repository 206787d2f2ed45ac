/*
 * Receives the result of a request run through NetManager: the payload carries the request code,
 * the parsed data and any error.
 */
package net;

import reflect.ReflectPayload;

public interface NetworkCallback {
    void NetWorkCall(ReflectPayload payload);
}
