package com.atlassian.application.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host's application manager: installed application keys and their versions.
 */
public class ApplicationManager
{
    private final Map<String, String> versions = new HashMap<>();

    public void install(String key, String version)
    {
        versions.put(key, version);
    }

    /** Returns the version of an installed application, or null. */
    public String getVersion(String key)
    {
        return versions.get(key);
    }
}
