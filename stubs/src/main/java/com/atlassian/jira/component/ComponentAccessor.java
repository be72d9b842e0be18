package com.atlassian.jira.component;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for JIRA's static component registry, filled by the host's part.
 */
public final class ComponentAccessor
{
    private static final Map<Class<?>, Object> COMPONENTS = new HashMap<>();

    private ComponentAccessor()
    {
    }

    /** Registers a component; null removes it. */
    public static <T> void register(Class<T> type, T component)
    {
        COMPONENTS.put(type, component);
    }

    public static <T> T getOSGiComponentInstanceOfType(Class<T> type)
    {
        return type.cast(COMPONENTS.get(type));
    }
}
