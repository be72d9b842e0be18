package com.atlassian.sal.api;

/**
 * Stand-in for the host's SAL application properties.
 */
public class ApplicationProperties
{
    private final String platformId;
    private final String displayName;
    private final String version;

    public ApplicationProperties(String platformId, String displayName, String version)
    {
        this.platformId = platformId;
        this.displayName = displayName;
        this.version = version;
    }

    public String getPlatformId()
    {
        return platformId;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public String getVersion()
    {
        return version;
    }
}
