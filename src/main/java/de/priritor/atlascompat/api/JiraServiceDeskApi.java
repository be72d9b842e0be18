package de.priritor.atlascompat.api;

import de.priritor.atlascompat.api.exception.AtlasCompatApiException;

import java.util.Map;

/**
 * Service Desk operations reachable through the common API. Every call that reaches the product
 * may fail with AtlasCompatApiException, so callers must handle that checked exception.
 */
public interface JiraServiceDeskApi
{
    /**
     * Checks if user with given <code>userKey</code> is a customer of the Service Desk with given <code>portalId</code>.
     *
     * @param userKey the key of the user to check
     * @param portalId the id of the portal to check
     * @return true if user is a customer of the portal, false otherwise
     */
    boolean isCustomer(String userKey, Long portalId) throws AtlasCompatApiException;

    /**
     * Checks if given comment has been made public.
     *
     * @param commentId the id of the comment to check
     * @param portalId the portal id
     * @return true if comment has been marked as is a public comment (Public or just customer comment)
     */
    boolean isPublicComment(String commentId, Long portalId) throws AtlasCompatApiException;

    /**
     * Reports whether the organization operations below can be used here; check it before calling
     * them.
     */
    boolean isOrganizationApiSupported();

    /**
     * Assign the given user to an organization with given <code>organizationId</code>.<br>
     * The <b>removeFromFirst</b> param defines whether the user will be removed from all other organization he is member of.
     *
     * @param userKey the key of the user to be added to an organization
     * @param portalId id of the SD Portal the user should be added to
     * @param organizationId the id of the organization in which the user will be added.
     * @param removeFromFirst if <code>true</code> the user will be removed from all organizations except the target
     * @return returns <code>true</code> if the user is alreay member of the organization or has been added
     */
    boolean assignUserToOrganization(String userKey, String portalId, String organizationId, boolean removeFromFirst) throws AtlasCompatApiException;

    /**
     * Create a new organization for the given portal <b>portalId</b> with the given name <b>organizationName</b>
     * Ids of Service Desks can be retrieved using {@link #getPortalIdsAndNames()}.
     *
     * @param organizationName name of the organization to create
     * @param portalId id of the SD Portal
     * @return id of organization
     */
    int createOrganization(String organizationName, String portalId) throws AtlasCompatApiException;

    /**
     * Maps portal ids to display names. The keys are Integer while the other methods take portal
     * ids as Long or String, so callers must convert the key to the form each method expects.
     */
    Map<Integer, String> getPortalIdsAndNames();
}
