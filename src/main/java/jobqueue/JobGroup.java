package jobqueue;

public class JobGroup {

    public static int minDelay = 500;
    public static int maxDelay = 1000;

}
