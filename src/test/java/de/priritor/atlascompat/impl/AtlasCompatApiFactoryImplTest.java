package de.priritor.atlascompat.impl;

import com.atlassian.application.api.ApplicationManager;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.license.LicenseCountService;
import com.atlassian.jira.user.util.UserManager;
import com.atlassian.sal.api.ApplicationProperties;
import de.priritor.atlascompat.api.JiraPlatformApi;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The jobs of the factory and its APIs, over a stand-in JIRA filled as the host would.
 */
public class AtlasCompatApiFactoryImplTest
{
    private final UserManager users = new UserManager();
    private final AtlasCompatApiFactoryImpl jira = factory("jira");

    @Before
    public void fillHost()
    {
        users.addUser("alice", "key-alice");
        ApplicationManager applications = new ApplicationManager();
        applications.install("jira-software", "9.1");
        ComponentAccessor.register(UserManager.class, users);
        ComponentAccessor.register(LicenseCountService.class, new LicenseCountService(users));
        ComponentAccessor.register(ApplicationManager.class, applications);
    }

    private static AtlasCompatApiFactoryImpl factory(String platformId)
    {
        return new AtlasCompatApiFactoryImpl(new ApplicationProperties(platformId, "Host", "1.0"));
    }

    @Test
    public void identifiesEachPlatformAndGivesJiraApiOnJiraOnly()
    {
        List<String> ids = Arrays.asList("jira", "conf", "bitbucket", "bamboo", "fisheye");
        for (String id : ids)
        {
            AtlasCompatApiFactoryImpl factory = factory(id);
            List<Boolean> checks = Arrays.asList(factory.isJiraPlatform(), factory.isConfluencePlatform(),
                factory.isBitbucketPlatform(), factory.isBambooPlatform(), factory.isFecruPlatform());
            assertEquals(ids.indexOf(id), checks.indexOf(true));
            assertEquals(ids.indexOf(id), checks.lastIndexOf(true));
            assertEquals(id.equals("jira"), factory.getJiraPlatformApi().isPresent());
        }
        assertEquals(Arrays.asList("jira", "Host", "1.0"), Arrays.asList(jira.getPlatformApplicationId(),
            jira.getPlatformApplicationDisplayName(), jira.getPlatformApplicationVersion()));
    }

    @Test
    public void jiraMissingAListedComponentGivesNoJiraApi()
    {
        ComponentAccessor.register(LicenseCountService.class, null);
        assertFalse(jira.getJiraPlatformApi().isPresent());
    }

    @Test
    public void answersApplicationsAndUserKeys() throws Exception
    {
        JiraPlatformApi api = jira.getJiraPlatformApi().get();
        assertTrue(api.isApplicationInstalled("jira-software"));
        assertEquals(Optional.of("9.1"), api.getApplicationVersion("jira-software"));
        assertFalse(api.isApplicationInstalled("jira-servicedesk"));
        assertEquals(Optional.of("key-alice"), api.getUserKeyByName("alice"));
        assertEquals(Optional.empty(), api.getUserKeyByName("nobody"));
    }

    @Test
    public void billableUsersAreCountedAfreshAfterAFlush() throws Exception
    {
        JiraPlatformApi api = jira.getJiraPlatformApi().get();
        assertEquals(1, api.getTotalBillableUsers());
        users.addUser("bob", "key-bob");
        assertEquals(1, api.getTotalBillableUsers());
        api.flushBillableUsersCache();
        assertEquals(2, api.getTotalBillableUsers());
    }
}
