package unnamed;

/**
 * Subclasses supply a type code, a description for logging and the work done in execute.
 */
public abstract class ServiceJob extends BaseJob
{
  public ServiceJob(int type)
  {
    super(type);
  }

  public abstract void execute();

  public abstract String getDescription();

  @Override
  public void run()
  {
    // jobs of type 4 and 8 run often and are not logged
    if ((type != 4) && (type != 8))
      Logger2.info("JOB: " + getDescription());
    execute();
  }
}
