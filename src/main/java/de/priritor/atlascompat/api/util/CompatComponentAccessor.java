package de.priritor.atlascompat.api.util;

import de.priritor.atlascompat.api.exception.AtlasCompatComponentException;

/**
 * Retrieves components by their class.
 */
public abstract class CompatComponentAccessor
{
    /**
     * Fails fast: every listed class must resolve to a component, otherwise construction aborts
     * with the first class name that was missing. An empty iterable passes without any check.
     */
    public CompatComponentAccessor(Iterable<Class<?>> componentClassesToCheck)
        throws AtlasCompatComponentException
    {
        for (Class<?> aClass : componentClassesToCheck)
        {
            // This calls the abstract getComponent during construction, so subclass overrides run
            // before the subclass's own fields are initialized; overrides must not depend on that
            // state.
            if (getComponent(aClass) == null)
            {
                throw new AtlasCompatComponentException("component for class " + aClass.getName() + " not found");
            }
        }
    }

    /**
     * Method for accessing an instance of a component by specifying its class.
     *
     * @param componentClass The class of the component to retrieve
     * @return The component, or null if no such component can be found
     */
    public abstract <T> T getComponent(Class<T> componentClass);
}
