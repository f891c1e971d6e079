/*
 * Main-looper Handler for a JobService. For a message whose what is 1, it treats obj as the
 * JobParameters of the finished job, logs it and calls jobFinished with false, which asks the
 * system not to reschedule. Job id 1 also clears JobController's busy flag. All other messages are
 * ignored.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Message;

final class JobServiceHandler extends Handler
{
  JobService jobService;

  JobServiceHandler(JobService service)
  {
    super(service.getMainLooper());
    jobService = service;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
    default:
      return;
    case 1:
    }
    JobParameters parameters = (JobParameters)message.obj;
    Logger2.info("Job finished " + parameters.getJobId());
    jobService.jobFinished(parameters, false);
    if (parameters.getJobId() == 1)
      JobController.setBusy(false);
  }
}
