package com.atlassian.jira.user.util;

import com.atlassian.jira.user.ApplicationUser;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for JIRA's user manager: users by name, in memory.
 */
public class UserManager
{
    private final Map<String, ApplicationUser> users = new HashMap<>();

    public void addUser(String name, String key)
    {
        users.put(name, () -> key);
    }

    public ApplicationUser getUserByName(String name)
    {
        return users.get(name);
    }

    public int getTotalUserCount()
    {
        return users.size();
    }
}
