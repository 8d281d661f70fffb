// Stands in for an unidentified library pending job.
package com.pending;

public interface PendingJob {
    void execute();
}
