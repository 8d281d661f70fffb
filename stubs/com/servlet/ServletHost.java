// Stands in for the servlet API's ServletContext (Jetty is not served).
package com.servlet;

public class ServletHost {
}
