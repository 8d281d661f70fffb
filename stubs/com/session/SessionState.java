// Stands in for an unidentified library session state.
package com.session;

public class SessionState {
    public boolean expired;
}
