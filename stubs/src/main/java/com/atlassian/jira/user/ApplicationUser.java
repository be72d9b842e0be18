package com.atlassian.jira.user;

/**
 * Stand-in for a JIRA user of the host.
 */
public class ApplicationUser
{
    private final String key;

    public ApplicationUser(String key)
    {
        this.key = key;
    }

    public String getKey()
    {
        return key;
    }
}
