/*
 * Runs one upload on a worker thread and publishes its outcome through DataReportClient's static
 * lastResult, which upload polls.
 */
package app.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import app.log.LogUtils2;

public final class ReportTask implements Runnable {

    public final DataReportClient owner;

    public final DataReportRequest request;

    public ReportTask(DataReportClient owner, DataReportRequest request) {
        this.owner = owner;
        this.request = request;

    }

    @Override
    public void run() {
        try {
            DataReportClient.setLastResult(DataReportClient.getReportService(this.owner).a());
        } catch (Throwable e) {
            // On any Throwable, a failure result with the stack trace in resultCode is stored, so
            // the waiting upload returns at once instead of running out its timeout.
            DataReportClient.setLastResult(new DataReportResult());
            DataReportClient.getLastResult().success = false;
            DataReportClient.getLastResult().resultCode = "static data rpc upload error, " + LogUtils2.getStackTraceString(e);
            LogUtils2.getStackTraceString(e);
        }
    }
}
