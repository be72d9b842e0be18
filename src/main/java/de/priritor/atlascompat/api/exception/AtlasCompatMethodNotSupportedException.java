/*
 * Checked subtype of AtlasCompatApiException for an operation that is not supported; its
 * constructors only forward their arguments to the base class.
 */
package de.priritor.atlascompat.api.exception;

/**
 * API methods declare only the base type, so handling this case separately needs a catch for this
 * class placed before the base-type catch.
 */
public class AtlasCompatMethodNotSupportedException
    extends AtlasCompatApiException
{
    public AtlasCompatMethodNotSupportedException()
    {
        super();
    }

    public AtlasCompatMethodNotSupportedException(String message)
    {
        super(message);
    }

    public AtlasCompatMethodNotSupportedException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public AtlasCompatMethodNotSupportedException(Throwable cause)
    {
        super(cause);
    }

    public AtlasCompatMethodNotSupportedException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace)
    {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
