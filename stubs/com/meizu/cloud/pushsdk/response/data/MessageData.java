// Stand-in for the Meizu push SDK (not served by any registry): plain holder of one pass-through message.
package com.meizu.cloud.pushsdk.response.data;

public class MessageData {
    private String taskId;
    private String seqId;
    private String throughMessage;
    private String pushTimestamp;
    private String packageName;

    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }
    public String getSeqId() { return seqId; }
    public void setSeqId(String seqId) { this.seqId = seqId; }
    public String getThroughMessage() { return throughMessage; }
    public void setThroughMessage(String throughMessage) { this.throughMessage = throughMessage; }
    public String getPushTimestamp() { return pushTimestamp; }
    public void setPushTimestamp(String pushTimestamp) { this.pushTimestamp = pushTimestamp; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
}
