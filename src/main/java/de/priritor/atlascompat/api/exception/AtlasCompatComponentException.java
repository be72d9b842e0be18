/*
 * Signals a missing component: the CompatComponentAccessor constructor throws it, with a message
 * naming the class, when getComponent returns null for any class it is given.
 */
package de.priritor.atlascompat.api.exception;

/**
 * As a subclass, it is also caught by handlers of AtlasCompatApiException.
 */
public class AtlasCompatComponentException
    extends AtlasCompatApiException
{
    public AtlasCompatComponentException()
    {
        super();
    }

    public AtlasCompatComponentException(String message)
    {
        super(message);
    }

    public AtlasCompatComponentException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public AtlasCompatComponentException(Throwable cause)
    {
        super(cause);
    }

    public AtlasCompatComponentException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace)
    {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
