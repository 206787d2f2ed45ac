// Stand-in for Alipay tscenter rpc (not served by any registry): an upload request (its fields are not read here).
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportRequest {
}
