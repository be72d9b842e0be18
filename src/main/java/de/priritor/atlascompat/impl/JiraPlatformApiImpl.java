/*
 * Answers Jira platform queries by fetching the needed Jira component from the accessor on every
 * call. Null answers from those components become empty Optionals. Nothing is kept here beyond the
 * accessor, so all state lives in the host components.
 */
package de.priritor.atlascompat.impl;

import com.atlassian.application.api.ApplicationManager;
import com.atlassian.jira.license.LicenseCountService;
import com.atlassian.jira.user.util.UserManager;
import de.priritor.atlascompat.api.JiraPlatformApi;
import de.priritor.atlascompat.api.util.CompatComponentAccessor;

import java.util.Optional;

/**
 * The JIRA API over JIRA's components.
 */
public class JiraPlatformApiImpl implements JiraPlatformApi
{
    private final CompatComponentAccessor components;

    public JiraPlatformApiImpl(CompatComponentAccessor components)
    {
        this.components = components;
    }

    @Override
    public boolean isApplicationInstalled(String applicationId)
    {
        // An application counts as installed exactly when the application manager reports a
        // non-null version for its key. For example, "jira-software" with "9.1" is installed,
        // while an unknown key gives null and therefore false.
        return getApplicationVersion(applicationId).isPresent();
    }

    @Override
    public Optional<String> getApplicationVersion(String applicationId)
    {
        return Optional.ofNullable(components.getComponent(ApplicationManager.class).getVersion(applicationId));
    }

    @Override
    public Optional<String> getUserKeyByName(String userName)
    {
        // An unknown name gets null from the user manager and so an empty Optional; the key is
        // read only for a user that was found.
        return Optional.ofNullable(components.getComponent(UserManager.class).getUserByName(userName))
            .map(user -> user.getKey());
    }

    @Override
    public int getTotalBillableUsers()
    {
        // The license service may serve a cached number. The test shows the count staying at 1
        // after a user is added, until flushBillableUsersCache is called.
        return components.getComponent(LicenseCountService.class).totalBillableUsers();
    }

    @Override
    public void flushBillableUsersCache()
    {
        components.getComponent(LicenseCountService.class).flush();
    }
}
