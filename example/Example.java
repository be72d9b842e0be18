import com.atlassian.application.api.ApplicationManager;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.license.LicenseCountService;
import com.atlassian.jira.user.util.UserManager;
import com.atlassian.sal.api.ApplicationProperties;
import de.priritor.atlascompat.api.AtlasCompatApiFactory;
import de.priritor.atlascompat.api.JiraPlatformApi;
import de.priritor.atlascompat.impl.AtlasCompatApiFactoryImpl;

/**
 * Plays the host: fills the stand-in JIRA, creates the factory, and asks it what a plug-in would.
 */
public class Example
{
    public static void main(String[] args) throws Exception
    {
        UserManager users = new UserManager();
        users.addUser("alice", "JIRAUSER10000");
        users.addUser("bob", "JIRAUSER10001");
        ApplicationManager applications = new ApplicationManager();
        applications.install("jira-software", "9.12.0");
        ComponentAccessor.register(UserManager.class, users);
        ComponentAccessor.register(LicenseCountService.class, new LicenseCountService(users));
        ComponentAccessor.register(ApplicationManager.class, applications);

        AtlasCompatApiFactory factory = new AtlasCompatApiFactoryImpl(new ApplicationProperties("jira", "JIRA", "9.12.0"));
        System.out.println("Platform: " + factory.getPlatformApplicationDisplayName() + " "
            + factory.getPlatformApplicationVersion() + " (JIRA: " + factory.isJiraPlatform() + ")");
        JiraPlatformApi jira = factory.getJiraPlatformApi().get();
        System.out.println("Key of alice: " + jira.getUserKeyByName("alice").orElse("none"));
        System.out.println("jira-software installed: " + jira.isApplicationInstalled("jira-software"));
        System.out.println("Billable users: " + jira.getTotalBillableUsers());
    }
}
