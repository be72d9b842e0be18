package com.atlassian.jira.user;

/**
 * Stand-in for a JIRA user of the host.
 */
public interface ApplicationUser
{
    String getKey();
}
