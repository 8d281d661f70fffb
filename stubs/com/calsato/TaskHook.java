// Stands in for an unidentified library marker interface.
package com.calsato;

public interface TaskHook {
}
