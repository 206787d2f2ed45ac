package app.callback

import org.json.JSONObject

/**
 * Delivers one parsed org.json JSONObject to the listener.
 */
interface JsonCallback {
    fun onJsonReceived(json: JSONObject)
}
