// Stands in for the servlet API's ServletConfig (Jetty is not served).
package com.servlet;

import java.util.Enumeration;

public interface ServletSetup {
    String getInitParameter(String name);

    Enumeration<?> getInitParameterNames();

    ServletHost getServletContext();

    String getServletName();
}
