/*
 * Builds an in-memory JIRA host, then queries it through the compatibility factory and prints the
 * results. It fills a user manager, an application manager and a Service Desk service, and
 * registers them in the static ComponentAccessor. It then creates a factory for platform id "jira"
 * and reads user, application, license and portal data through the Jira and Service Desk APIs it
 * returns.
 */
import com.atlassian.application.api.ApplicationManager;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.license.LicenseCountService;
import com.atlassian.jira.user.util.UserManager;
import com.atlassian.sal.api.ApplicationProperties;
import com.atlassian.servicedesk.api.ServiceDeskService;
import de.priritor.atlascompat.api.JiraPlatformApi;
import de.priritor.atlascompat.impl.AtlasCompatApiFactoryImpl;

/**
 * Plays the host with the stand-ins and asks what a plug-in would.
 */
public class Example
{
    public static void main(String[] args) throws Exception
    {
        UserManager users = new UserManager();
        users.addUser("alice", "JIRAUSER10000");
        users.addUser("bob", "JIRAUSER10001");
        ApplicationManager applications = new ApplicationManager();
        applications.install("jira-servicedesk", "5.12");
        ServiceDeskService serviceDesk = new ServiceDeskService();
        serviceDesk.addPortal(1, "IT Help");
        // Registration must happen before any API call, because the APIs fetch their components
        // from this static registry. The license count service reads the same user manager, so it
        // counts both users.
        ComponentAccessor.register(users, new LicenseCountService(users), applications, serviceDesk);

        // Only the id "jira" makes the Jira APIs available. Any other id gives empty Optionals,
        // and the get() calls below would then throw NoSuchElementException.
        AtlasCompatApiFactoryImpl factory = new AtlasCompatApiFactoryImpl(new ApplicationProperties("jira", "JIRA", "9.12"));
        JiraPlatformApi jira = factory.getJiraPlatformApi().get();
        // Prints "JIRA 9.12, key of alice: JIRAUSER10000, Service Desk: true, billable users: 2,
        // portals: {1=IT Help}". Service Desk counts as installed because "jira-servicedesk" has
        // the version "5.12".
        System.out.println(factory.getPlatformApplicationDisplayName() + " " + factory.getPlatformApplicationVersion()
            + ", key of alice: " + jira.getUserKeyByName("alice").get()
            + ", Service Desk: " + jira.isApplicationInstalled("jira-servicedesk")
            + ", billable users: " + jira.getTotalBillableUsers()
            + ", portals: " + factory.getJiraServiceDeskApi().get().getPortalIdsAndNames());
    }
}
