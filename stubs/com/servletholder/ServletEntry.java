// Stands in for Jetty's servlet Holder (Jetty is not served).
package com.servletholder;

import com.servlet.ServletHost;

import java.util.Map;

public class ServletEntry {
    public static class Handler {
        public ServletHost servletContext = new ServletHost();
    }

    public Map<String, Object> initParams;
    public final Handler handler = new Handler();
    public String name = "";
}
