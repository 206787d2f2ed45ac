// Stand-in for Alipay tscenter rpc (not served by any registry): the report service; a() uploads and returns the result.
package com.alipay.tscenter.biz.rpc.report.general;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public interface a_2 {
    DataReportResult a();
}
