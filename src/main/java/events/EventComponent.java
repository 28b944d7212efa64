package events;

import com.weldatra.advodroid.WeldaTraApplication;

/**
 * Injected through the application entry point when it is created ({@code injectEventComponent}); the component injects no
 * members into it.
 */
public class EventComponent {

    public EventComponent() {
        WeldaTraApplication.getAppEntryPoint().injectEventComponent(this);
    }
}
