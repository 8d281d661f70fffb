// Stands in for an unidentified library settings object.
package com.config;

public class Settings {
}
