/*
 * A job service for API 21 and later. When the system runs a job on it, it stores itself in a
 * static field and reports the job finished at once. When it is started directly as a service, it
 * asks to be recreated if it is killed.
 */
package com.fenrelor.syb.manager.keeplive;

import android.annotation.TargetApi;
import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

@TargetApi(21)
public class KeepLiveJobService extends JobService {

    /**
     * Static and volatile, so a write from onStartJob is visible to other threads; it holds the
     * last instance whose job ran and is not cleared in this class.
     */
    private static volatile Service liveService = null;

    /**
     * 系统回调方法，Service每次被启动的时候都会执行该方法。定义Service启动后要执行的逻辑。
     * @param intent 承载启动Service所需的数据
     * @param flags 启动请求的附加数据。可选的值如下：START_FLAG_REDELIVERY，START_FLAG_RETRY或者0
     * @param startId 启动请求的唯一id，用于停止service时区分其他的启动请求
     * @return 一个控制Android如何响应启动请求的值。有以下几个结果码：
     * START_STICKY、START_NOT_STICKY、START_REDELIVER_INTENT、START_STICKY_COMPATIBILITY
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system recreate the service after it is killed, without
        // redelivering the last intent.
        return START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        liveService = this;
        // Returning false tells the system that no work continues on another thread, so the job
        // counts as done and jobFinished need not be called.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means the job is not rescheduled when the system stops it early.
        return false;
    }
}
