package jobqueue;

public class JobGroup {

    public static int minDelay = 500;
    public static int maxDelay = 1000;

    /** Priority of background jobs that no user is waiting for (logout, counters, feed refresh). */
    public static int DEFAULT = 0;

    /** Priority of ordinary content actions (bookmark, follow, share, view, answers). */
    public static int DEFAULT_PRIORITY = 500;

    /** Priority of secondary feed actions (like, content update, acknowledgement, assistant buttons). */
    public static int SECONDARY = 500;

    /** Priority of jobs the user waits for (program membership update). */
    public static int PRIMARY = 1000;

    /** Priority of content uploads started by the user (image upload). */
    public static int PRIORITY = 1000;

    /** Priority of content submissions started by the user (content and video submission). */
    public static int USER_ACTIONS = 1000;

}
