package actions;

import com.weldatra.advodroid.WeldaTraApplication;

/**
 * Injected through the application entry point when it is created ({@code injectActionDispatcher}); the component injects no
 * members into it.
 */
public class ActionDispatcher {

    public ActionDispatcher() {
        WeldaTraApplication.getAppEntryPoint().injectActionDispatcher(this);
    }
}
