package com.atlassian.servicedesk.api.organization;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Stand-in for Service Desk's organization service, in memory.
 */
public class OrganizationService
{
    private final Map<Integer, Integer> portals = new HashMap<>();
    private final Map<Integer, Set<String>> users = new HashMap<>();

    public int createOrganization(int portalId, String name)
    {
        // The name is ignored here, while Service Desk stores it with the organization.
        int organizationId = portals.size() + 1;
        portals.put(organizationId, portalId);
        return organizationId;
    }

    public boolean addUser(int portalId, int organizationId, String userKey)
    {
        if (!Integer.valueOf(portalId).equals(portals.get(organizationId)))
        {
            return false;
        }
        users.computeIfAbsent(organizationId, id -> new HashSet<>()).add(userKey);
        return true;
    }

    public void removeUser(int organizationId, String userKey)
    {
        users.get(organizationId).remove(userKey);
    }

    public Set<Integer> getOrganizationIds(String userKey)
    {
        return users.keySet().stream().filter(id -> users.get(id).contains(userKey)).collect(Collectors.toSet());
    }
}
