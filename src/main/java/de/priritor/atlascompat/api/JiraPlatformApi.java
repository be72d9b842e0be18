package de.priritor.atlascompat.api;

import de.priritor.atlascompat.api.exception.AtlasCompatApiException;

import java.util.Optional;

/**
 * JIRA-specific API.
 * Will only be available if underlying platform application is JIRA.
 *
 * @see AtlasCompatApiFactory#isJiraPlatform()
 */
public interface JiraPlatformApi
{
    /**
     * Checks if a given application is installed.
     *
     * @param applicationId application ID
     * @return true or false
     */
    boolean isApplicationInstalled(String applicationId) throws AtlasCompatApiException;

    /**
     * Returns version number for a given application ID.
     * Only works within JIRA Platform.
     *
     * @param applicationId application ID
     * @return version number
     */
    Optional<String> getApplicationVersion(String applicationId) throws AtlasCompatApiException;

    /**
     * Determine user key by user name.
     * Only works within JIRA Platform.
     *
     * @param userName user name
     * @return user key
     */
    Optional<String> getUserKeyByName(String userName) throws AtlasCompatApiException;

    /**
     * Determine the number of currently assigned and paying users.
     *
     * @return number of billable users
     */
    int getTotalBillableUsers() throws AtlasCompatApiException;

    /**
     * Flush caches containing information regarding billable users
     */
    void flushBillableUsersCache() throws AtlasCompatApiException;
}
