// Stands in for a play-services module request (play-services is not served).
package com.modules;

public class ModuleRequest {
    public Object payload;
}
