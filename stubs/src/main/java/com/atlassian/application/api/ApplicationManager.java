package com.atlassian.application.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for JIRA's application manager, in memory.
 */
public class ApplicationManager
{
    private final Map<String, String> versions = new HashMap<>();

    public void install(String key, String version)
    {
        versions.put(key, version);
    }

    public String getVersion(String key)
    {
        return versions.get(key);
    }
}
