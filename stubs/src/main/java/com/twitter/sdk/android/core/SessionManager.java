// Stands in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served): holds the active session; nobody is signed in here unless a test sets one.
package com.twitter.sdk.android.core;

public class SessionManager<T extends Session> {
    /**
     * The session lives only in this field and is lost when the process ends; the library persists
     * its sessions.
     */
    private T activeSession;

    public T getActiveSession() {
        return activeSession;
    }

    public void setActiveSession(T session) {
        this.activeSession = session;
    }

    public void clearActiveSession() {
        activeSession = null;
    }
}
