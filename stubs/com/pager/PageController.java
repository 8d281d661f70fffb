// Stands in for an unidentified library pager holder that ScrollRunnable kind 3 moves (setCurrentPage).
package com.pager;

public interface PageController {
    void setCurrentPage(int page);
}
