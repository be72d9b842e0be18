package com.atlassian.jira.component;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for JIRA's static component registry.
 */
public class ComponentAccessor
{
    private static final Map<Class<?>, Object> COMPONENTS = new HashMap<>();

    public static void register(Object... components)
    {
        for (Object component : components)
        {
            COMPONENTS.put(component.getClass(), component);
        }
    }

    public static void unregister(Class<?> type)
    {
        COMPONENTS.remove(type);
    }

    public static <T> T getOSGiComponentInstanceOfType(Class<T> type)
    {
        // Finds exact classes only; JIRA looks components up by service type.
        return type.cast(COMPONENTS.get(type));
    }
}
