// Stands in for an unidentified library work controller holding an executor.
package com.work;

public class WorkController {
    public Object executor;
}
