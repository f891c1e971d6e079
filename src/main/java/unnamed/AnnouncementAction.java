package unnamed;

/**
 * One popup of a chain; when it is done (shown and closed, or nothing to show) it calls
 * chain.next().
 */
public interface AnnouncementAction {
    void run(AnnouncementCallback chain);
}
