// Stand-in for the Meizu push SDK (not served by any registry): message-response builder: a() starts it, c/b/a(String) set task id, sequence id and timestamp, a() builds, e() gives JSON.
package com.meizu.cloud.pushsdk.c;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    private final String taskId;
    private final String seqId;
    private final String timestamp;

    private a_2(Builder builder) {
        this.taskId = builder.taskId;
        this.seqId = builder.seqId;
        this.timestamp = builder.timestamp;
    }

    public static Builder a() {
        return new Builder();
    }

    /** The response as a JSON string with the task id, sequence id and timestamp. */
    public String e() {
        JSONObject json = new JSONObject();
        try {
            json.put("taskId", taskId);
            json.put("seqId", seqId);
            json.put("pushTimestamp", timestamp);
        } catch (JSONException e) {
            return "{}";
        }
        return json.toString();
    }

    public static class Builder {
        private String taskId;
        private String seqId;
        private String timestamp;

        public Builder c(String taskId) {
            this.taskId = taskId;
            return this;
        }

        public Builder b(String seqId) {
            this.seqId = seqId;
            return this;
        }

        public Builder a(String timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
