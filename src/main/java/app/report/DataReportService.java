/*
 * What DataReportClient offers: upload a report request and wait for its result, and send a raw
 * payload, telling whether the server answered success.
 */
package app.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

public interface DataReportService {
    DataReportResult upload(DataReportRequest request) throws InterruptedException;

    boolean sendPayload(String param) throws JSONException;
}
