/*
 * Answers Service Desk queries about customers, public comments and portals, and creates and fills
 * organizations. Each call fetches ServiceDeskService or OrganizationService from the accessor.
 * The API takes ids as Long or String and converts them to the int and long ids these services
 * use. Organization calls go through organizations(), which first checks that an
 * OrganizationService can be fetched and otherwise throws AtlasCompatMethodNotSupportedException.
 */
package de.priritor.atlascompat.impl;

import com.atlassian.servicedesk.api.ServiceDeskService;
import com.atlassian.servicedesk.api.organization.OrganizationService;
import de.priritor.atlascompat.api.JiraServiceDeskApi;
import de.priritor.atlascompat.api.exception.AtlasCompatApiException;
import de.priritor.atlascompat.api.exception.AtlasCompatMethodNotSupportedException;
import de.priritor.atlascompat.api.util.CompatComponentAccessor;

import java.util.Map;

/**
 * The Service Desk API over Service Desk's components.
 */
public class JiraServiceDeskApiImpl implements JiraServiceDeskApi
{
    private final CompatComponentAccessor components;

    public JiraServiceDeskApiImpl(CompatComponentAccessor components)
    {
        this.components = components;
    }

    @Override
    public boolean isCustomer(String userKey, Long portalId)
    {
        // A null portalId throws NullPointerException, and a value outside the int range keeps
        // only its low 32 bits.
        return components.getComponent(ServiceDeskService.class).isCustomer(portalId.intValue(), userKey);
    }

    @Override
    public boolean isPublicComment(String commentId, Long portalId)
    {
        return components.getComponent(ServiceDeskService.class)
            .isPublicComment(portalId.intValue(), Long.parseLong(commentId));
    }

    @Override
    public boolean isOrganizationApiSupported()
    {
        // Support is decided on each call by whether the component can be fetched, so the answer
        // can change while this object lives.
        return components.getComponent(OrganizationService.class) != null;
    }

    @Override
    public boolean assignUserToOrganization(String userKey, String portalId, String organizationId, boolean removeFromFirst)
        throws AtlasCompatApiException
    {
        OrganizationService organizations = organizations();
        // Both ids must be decimal strings, or Integer.parseInt throws NumberFormatException
        // before anything changes.
        int target = Integer.parseInt(organizationId);
        boolean added = organizations.addUser(Integer.parseInt(portalId), target, userKey);
        // Other memberships are removed only after a successful add, so a failed assignment leaves
        // the user's organizations as they were.
        if (added && removeFromFirst)
        {
            // Excludes the target so the new membership stays. Example: alice is in 1, and
            // assigning her to 2 gives ids {1, 2}; only 1 is removed, leaving [2].
            organizations.getOrganizationIds(userKey).stream().filter(other -> other != target)
                .forEach(other -> organizations.removeUser(other, userKey));
        }
        return added;
    }

    @Override
    public int createOrganization(String organizationName, String portalId) throws AtlasCompatApiException
    {
        return organizations().createOrganization(Integer.parseInt(portalId), organizationName);
    }

    @Override
    public Map<Integer, String> getPortalIdsAndNames()
    {
        return components.getComponent(ServiceDeskService.class).getPortals();
    }

    private OrganizationService organizations() throws AtlasCompatApiException
    {
        // Checked before the fetch, so callers get a clear exception instead of a null service.
        if (!isOrganizationApiSupported())
        {
            throw new AtlasCompatMethodNotSupportedException("organizations are not supported");
        }
        return components.getComponent(OrganizationService.class);
    }
}
