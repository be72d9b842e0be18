/*
 * Checked exception declared by every JiraPlatformApi and JiraServiceDeskApi method, and the
 * shared supertype of the component and method-not-supported exceptions, so one catch covers both.
 */
package de.priritor.atlascompat.api.exception;

public class AtlasCompatApiException extends Exception
{
    public AtlasCompatApiException()
    {
        super();
    }

    public AtlasCompatApiException(String message)
    {
        super(message);
    }

    public AtlasCompatApiException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public AtlasCompatApiException(Throwable cause)
    {
        super(cause);
    }

    /**
     * Passes the flags to Exception, which can turn off suppressed exceptions or stack-trace
     * capture.
     */
    public AtlasCompatApiException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace)
    {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
