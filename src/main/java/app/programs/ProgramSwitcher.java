package app.programs;

import javax.inject.Inject;

import api.requests.AdminService;
import app.cache2.ProgramStore;
import app.feature.EventThrottle;

/**
 * Switcher between programs; the app component injects the admin service, the event throttle and the program store
 * (ProgramSwitcherInjector).
 */
public class ProgramSwitcher {

    @Inject
    public AdminService adminService;

    @Inject
    public EventThrottle eventThrottle;

    @Inject
    public ProgramStore programStore;
}
