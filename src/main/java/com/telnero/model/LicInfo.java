/*
 * Licence details read from the VIN recognition engine (see VinOcrUtils.getOcrInfo); plain fields
 * filled by the caller.
 */
package com.telnero.model;

public class LicInfo {
    public String ocrVersion;
    public String endTime;
    public String licType;
    public String platFrom;
    public int productCount;
    public String licVersion;
    public String productStr;

    @Override
    public String toString() {
        return "ocrVersion=" + ocrVersion + ", endTime=" + endTime + ", licType=" + licType
                + ", platFrom=" + platFrom + ", productCount=" + productCount
                + ", licVersion=" + licVersion + ", products=" + productStr;
    }
}
