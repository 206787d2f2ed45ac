// Stand-in for Alipay tscenter rpc (not served by any registry): an upload result, success flag and result code.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {
    public boolean success;
    public String resultCode;
}
