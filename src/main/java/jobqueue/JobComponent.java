package jobqueue;

import com.weldatra.advodroid.WeldaTraApplication;

/**
 * Injected through the application entry point when it is created ({@code injectJobComponent}); the component injects no
 * members into it.
 */
public class JobComponent {

    public JobComponent() {
        WeldaTraApplication.getAppEntryPoint().injectJobComponent(this);
    }
}
