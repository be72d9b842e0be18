/*
 * Tests the factory and both Jira APIs against the in-memory JIRA classes. JUnit builds a new
 * instance for each test, so the user manager, organization service and factory fields are fresh
 * each time. fillHost then registers new components in the static ComponentAccessor. That registry
 * is shared across tests and keyed by class, so a component one test unregisters is put back by
 * the next fillHost.
 */
package de.priritor.atlascompat.impl;

import com.atlassian.application.api.ApplicationManager;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.license.LicenseCountService;
import com.atlassian.jira.user.util.UserManager;
import com.atlassian.sal.api.ApplicationProperties;
import com.atlassian.servicedesk.api.ServiceDeskService;
import com.atlassian.servicedesk.api.organization.OrganizationService;
import de.priritor.atlascompat.api.JiraPlatformApi;
import de.priritor.atlascompat.api.JiraServiceDeskApi;
import de.priritor.atlascompat.api.exception.AtlasCompatMethodNotSupportedException;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The APIs through the factory, over a stand-in JIRA.
 */
public class AtlasCompatApiFactoryImplTest
{
    /**
     * Kept as fields so the same objects are registered in the host and also changed or inspected
     * directly by the tests.
     */
    private final UserManager users = new UserManager();
    private final OrganizationService organizations = new OrganizationService();
    /**
     * Created before fillHost runs. This works because the factory reads components only when an
     * API is requested.
     */
    private final AtlasCompatApiFactoryImpl jira = factory("jira");

    private static AtlasCompatApiFactoryImpl factory(String platformId)
    {
        return new AtlasCompatApiFactoryImpl(new ApplicationProperties(platformId, "Host", "1.0"));
    }

    @Before
    public void fillHost()
    {
        users.addUser("alice", "key-alice");
        ApplicationManager applications = new ApplicationManager();
        applications.install("jira-software", "9.1");
        ServiceDeskService serviceDesk = new ServiceDeskService();
        serviceDesk.addPortal(1, "Help");
        serviceDesk.addCustomer(1, "key-alice");
        serviceDesk.makeCommentPublic(1, 10);
        // Registering all five classes replaces whatever an earlier test left in, or removed from,
        // the static registry.
        ComponentAccessor.register(users, new LicenseCountService(users), applications, serviceDesk, organizations);
    }

    @Test
    public void identifiesThePlatformAndGivesJiraApisOnJiraWithTheirComponentsOnly()
    {
        AtlasCompatApiFactoryImpl bamboo = factory("bamboo");
        assertTrue(jira.isJiraPlatform() && factory("conf").isConfluencePlatform() && bamboo.isBambooPlatform()
            && factory("bitbucket").isBitbucketPlatform() && factory("fisheye").isFecruPlatform());
        // A Bamboo host gets neither API even though all Jira components are registered, because
        // the platform check comes first.
        assertFalse(bamboo.isJiraPlatform() || bamboo.getJiraPlatformApi().isPresent()
            || bamboo.getJiraServiceDeskApi().isPresent());
        // Removing ServiceDeskService makes only the Service Desk API absent. Removing
        // LicenseCountService then makes the platform API absent, so each API depends on its own
        // listed components.
        ComponentAccessor.unregister(ServiceDeskService.class);
        assertFalse(jira.getJiraServiceDeskApi().isPresent());
        ComponentAccessor.unregister(LicenseCountService.class);
        assertFalse(jira.getJiraPlatformApi().isPresent());
    }

    @Test
    public void answersApplicationsUserKeysAndFreshCountsAfterAFlush() throws Exception
    {
        JiraPlatformApi api = jira.getJiraPlatformApi().get();
        assertEquals("9.1", api.getApplicationVersion("jira-software").get());
        assertFalse(api.isApplicationInstalled("jira-servicedesk"));
        assertEquals("key-alice", api.getUserKeyByName("alice").get());
        assertFalse(api.getUserKeyByName("bob").isPresent());
        // The first read caches 1. Adding bob leaves the answer at 1 until the flush, after which
        // the count is read again as 2.
        assertEquals(1, api.getTotalBillableUsers());
        users.addUser("bob", "key-bob");
        assertEquals(1, api.getTotalBillableUsers());
        api.flushBillableUsersCache();
        assertEquals(2, api.getTotalBillableUsers());
    }

    @Test
    public void answersServiceDeskQueriesAndAssignsOrganizationsOfTheirPortalOnly() throws Exception
    {
        JiraServiceDeskApi api = jira.getJiraServiceDeskApi().get();
        // Customers and public comments are matched per portal: alice is a customer only of portal
        // 1, and comment 10 is public only there.
        assertTrue(api.isCustomer("key-alice", 1L) && api.isPublicComment("10", 1L));
        assertFalse(api.isCustomer("key-alice", 2L) || api.isPublicComment("11", 1L));
        assertEquals("{1=Help}", api.getPortalIdsAndNames().toString());
        // The API returns organization ids as ints, and they are turned into the strings it takes
        // back. Here First gets 1 and Target gets 2.
        String first = "" + api.createOrganization("First", "1");
        String target = "" + api.createOrganization("Target", "1");
        assertTrue(api.assignUserToOrganization("key-alice", "1", first, false));
        // Other belongs to portal 2, so adding alice through portal 1 fails. Since nothing was
        // added, her membership in First stays.
        assertFalse(api.assignUserToOrganization("key-alice", "1", "" + api.createOrganization("Other", "2"), true));
        // Succeeds on portal 1, and with removeFromFirst it drops alice from First, leaving Target
        // as her only organization.
        assertTrue(api.assignUserToOrganization("key-alice", "1", target, true));
        assertEquals("[" + target + "]", organizations.getOrganizationIds("key-alice").toString());
        // Once OrganizationService is gone, the same API object reports no support and
        // organization calls throw.
        ComponentAccessor.unregister(OrganizationService.class);
        assertFalse(api.isOrganizationApiSupported());
        assertThrows(AtlasCompatMethodNotSupportedException.class, () -> api.createOrganization("Org", "1"));
    }
}
