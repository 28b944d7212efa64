package http;

import com.android.volley.DefaultRetryPolicy;

/**
 * The timeout and retries of an API request: a Volley retry policy.
 */
public class RetryPolicy extends DefaultRetryPolicy {

    /**
     * @param initialTimeoutMs  the timeout of the first attempt, in milliseconds
     * @param maxNumRetries     the number of retries after the first attempt
     * @param backoffMultiplier the factor the timeout grows by on each retry
     */
    public RetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
