// Stand-in for the event reporting SDK's app.report.core.EventType (vendor library, not served).
package app.report.core;

public enum EventType {
    APP_START
}
