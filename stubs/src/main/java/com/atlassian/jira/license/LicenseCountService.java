package com.atlassian.jira.license;

import com.atlassian.jira.user.util.UserManager;

/**
 * Stand-in for JIRA's billable user count: the user manager's users, kept until flushed.
 */
public class LicenseCountService
{
    private final UserManager userManager;
    private Integer count;

    public LicenseCountService(UserManager userManager)
    {
        this.userManager = userManager;
    }

    public int totalBillableUsers()
    {
        if (count == null)
        {
            count = userManager.getTotalUserCount();
        }
        return count;
    }

    public void flush()
    {
        count = null;
    }
}
