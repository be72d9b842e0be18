package com.atlassian.servicedesk.api;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for Service Desk's portal service, in memory.
 */
public class ServiceDeskService
{
    private final Map<Integer, String> portals = new TreeMap<>();
    private final Set<String> customers = new HashSet<>();
    private final Set<String> publicComments = new HashSet<>();

    public void addPortal(int portalId, String name)
    {
        portals.put(portalId, name);
    }

    public void addCustomer(int portalId, String userKey)
    {
        customers.add(portalId + "/" + userKey);
    }

    public void makeCommentPublic(int portalId, long commentId)
    {
        publicComments.add(portalId + "/" + commentId);
    }

    public Map<Integer, String> getPortals()
    {
        return portals;
    }

    public boolean isCustomer(int portalId, String userKey)
    {
        return customers.contains(portalId + "/" + userKey);
    }

    public boolean isPublicComment(int portalId, long commentId)
    {
        return publicComments.contains(portalId + "/" + commentId);
    }
}
