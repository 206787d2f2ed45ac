/* Stand-in for the Tencent IM SDK's internal DownloadParam: what MessageCenter.downloadMessageElement fetches and where it saves it. */
package com.tencent.imsdk.message;

public class DownloadParam {
    private String downloadUrl;
    private String uuid;
    private int uuidType;
    private long businessID;
    private String fileSavePath;

    public String getDownloadUrl() { return downloadUrl; }

    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }

    public String getUuid() { return uuid; }

    public void setUuid(String uuid) { this.uuid = uuid; }

    public int getUuidType() { return uuidType; }

    public void setUuidType(int uuidType) { this.uuidType = uuidType; }

    public long getBusinessID() { return businessID; }

    public void setBusinessID(long businessID) { this.businessID = businessID; }

    public String getFileSavePath() { return fileSavePath; }

    public void setFileSavePath(String fileSavePath) { this.fileSavePath = fileSavePath; }
}
