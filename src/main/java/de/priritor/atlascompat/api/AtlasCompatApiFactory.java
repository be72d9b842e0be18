package de.priritor.atlascompat.api;

import java.util.Optional;

/**
 * API to retrieve the common API.
 */
public interface AtlasCompatApiFactory
{
    /**
     * Returns underlying platform application type ID.
     *
     * @return underlying platform application type ID
     */
    String getPlatformApplicationId();

    /**
     * Returns underlying platform application type Display Name.
     *
     * @return underlying platform application type Display Name
     */
    String getPlatformApplicationDisplayName();

    /**
     * Returns underlying platform application type version.
     *
     * @return underlying platform application type version
     */
    String getPlatformApplicationVersion();

    /**
     * Checks if underlying platform application is JIRA.
     *
     * @return True if underlying platform application is JIRA
     * @see #getJiraPlatformApi()
     */
    boolean isJiraPlatform();

    /**
     * Checks if underlying platform application is Confluence.
     *
     * @return True if underlying platform application is Confluence
     */
    boolean isConfluencePlatform();

    /**
     * Checks if underlying platform application is Bitbucket.
     *
     * @return True if underlying platform application is Bitbucket
     */
    boolean isBitbucketPlatform();

    /**
     * Checks if underlying platform application is Bamboo.
     *
     * @return True if underlying platform application is Bamboo
     */
    boolean isBambooPlatform();

    /**
     * Checks if underlying platform application is FeCru.
     *
     * @return True if underlying platform application is FeCru
     */
    boolean isFecruPlatform();

    /**
     * Returns the JIRA-specific API, which is only available when the underlying platform is JIRA;
     * on any other platform callers should expect an empty Optional.
     */
    Optional<JiraPlatformApi> getJiraPlatformApi();

    /**
     * Returns the Service Desk API; callers must handle the empty case rather than assume Service
     * Desk is present just because the platform is JIRA.
     */
    Optional<JiraServiceDeskApi> getJiraServiceDeskApi();
}
