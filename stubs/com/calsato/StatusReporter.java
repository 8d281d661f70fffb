// Stands in for an unidentified library status reporter.
package com.calsato;

import com.session.StatusEvent;

public interface StatusReporter {
    void report(int code, StatusEvent event);
}
