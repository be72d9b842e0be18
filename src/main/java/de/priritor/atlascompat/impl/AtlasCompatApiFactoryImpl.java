/*
 * Tells a plug-in which Atlassian host it runs in, using the host's SAL application properties,
 * and hands out the Jira and Service Desk APIs only on Jira. Both API getters go through
 * jiraComponents, which checks the platform id first. It then builds a component accessor that is
 * given the component classes the API needs and fetches each component from Jira's static
 * ComponentAccessor on demand. A non-Jira host, or an AtlasCompatComponentException while building
 * the accessor, gives an empty Optional instead of an error.
 */
package de.priritor.atlascompat.impl;

import com.atlassian.application.api.ApplicationManager;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.license.LicenseCountService;
import com.atlassian.jira.user.util.UserManager;
import com.atlassian.sal.api.ApplicationProperties;
import com.atlassian.servicedesk.api.ServiceDeskService;
import de.priritor.atlascompat.api.AtlasCompatApiFactory;
import de.priritor.atlascompat.api.JiraPlatformApi;
import de.priritor.atlascompat.api.JiraServiceDeskApi;
import de.priritor.atlascompat.api.exception.AtlasCompatComponentException;
import de.priritor.atlascompat.api.util.CompatComponentAccessor;

import java.util.Arrays;
import java.util.Optional;

/**
 * The factory the host creates with its SAL application properties.
 */
public class AtlasCompatApiFactoryImpl implements AtlasCompatApiFactory
{
    /**
     * Fixed at construction; every platform check reads the id from it again on each call.
     */
    private final ApplicationProperties applicationProperties;

    public AtlasCompatApiFactoryImpl(ApplicationProperties applicationProperties)
    {
        this.applicationProperties = applicationProperties;
    }

    @Override
    public String getPlatformApplicationId()
    {
        return applicationProperties.getPlatformId();
    }

    @Override
    public String getPlatformApplicationDisplayName()
    {
        return applicationProperties.getDisplayName();
    }

    @Override
    public String getPlatformApplicationVersion()
    {
        return applicationProperties.getVersion();
    }

    @Override
    public boolean isJiraPlatform()
    {
        // The comparison is exact and case-sensitive. Because the literal is the receiver, a null
        // platform id makes every is...Platform check false instead of throwing.
        return "jira".equals(getPlatformApplicationId());
    }

    @Override
    public boolean isConfluencePlatform()
    {
        return "conf".equals(getPlatformApplicationId());
    }

    @Override
    public boolean isBitbucketPlatform()
    {
        return "bitbucket".equals(getPlatformApplicationId());
    }

    @Override
    public boolean isBambooPlatform()
    {
        return "bamboo".equals(getPlatformApplicationId());
    }

    @Override
    public boolean isFecruPlatform()
    {
        return "fisheye".equals(getPlatformApplicationId());
    }

    @Override
    public Optional<JiraPlatformApi> getJiraPlatformApi()
    {
        // These three classes are exactly the components JiraPlatformApiImpl fetches, so they are
        // the ones the accessor is told the API requires.
        return jiraComponents(ApplicationManager.class, UserManager.class, LicenseCountService.class)
            .map(JiraPlatformApiImpl::new);
    }

    @Override
    public Optional<JiraServiceDeskApi> getJiraServiceDeskApi()
    {
        // Only ServiceDeskService is listed as required. OrganizationService is not, so this API
        // can exist on a host without organizations, and the API checks for them on each call.
        return jiraComponents(ServiceDeskService.class).map(JiraServiceDeskApiImpl::new);
    }

    private Optional<CompatComponentAccessor> jiraComponents(Class<?>... required)
    {
        // The platform check comes first, so on a non-Jira host no accessor is built and
        // ComponentAccessor is never called.
        if (!isJiraPlatform())
        {
            return Optional.empty();
        }
        try
        {
            // The required list goes to the accessor's constructor. getComponent asks
            // ComponentAccessor again on every call, so each API sees the registry as it is at
            // call time and not as it was when the API was created.
            return Optional.of(new CompatComponentAccessor(Arrays.asList(required))
            {
                @Override
                public <T> T getComponent(Class<T> componentClass)
                {
                    return ComponentAccessor.getOSGiComponentInstanceOfType(componentClass);
                }
            });
        }
        catch (AtlasCompatComponentException e)
        {
            // The exception becomes an empty Optional, which callers read as "this API is not
            // available here".
            return Optional.empty();
        }
    }
}
