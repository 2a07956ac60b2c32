/*
 * Static front for a single RootLogger created when the class loads, so every call shares its
 * planted trees and per-thread tags. Each method forwards unchanged, except that error passes a
 * null Throwable and plant checks the tree with LogUtils.requireNonNull first. Call tag and then a
 * log method on the same thread so the entry picks up the tag.
 */
package com.pridevik;

/**
 * Static helper for easy usage of the actual log API
 *
 */
public final class Logger
{
    private static LogApi implementation = new RootLogger();

    private Logger()
    {
    }

    /**
     * Plants log trees to the root logger & begin accepting logs
     */
    public static void plant(final LogTree tree)
    {
        implementation.plant(LogUtils.requireNonNull(tree));
    }

    public static LogApi tag(final String tag)
    {
        return implementation.tag(tag);
    }

    public static void debug(final String msg, final Object... params)
    {
        implementation.debug(msg, params);
    }

    public static void debug(final Object obj)
    {
        implementation.debug(obj);
    }

    public static void error(final String msg, final Object... params)
    {
        implementation.error(null, msg, params);
    }

    public static void warn(final String msg, final Object... params)
    {
        implementation.warn(msg, params);
    }

    public static void info(final String msg, final Object... params)
    {
        implementation.info(msg, params);
    }

    public static void verbose(final String msg, final Object... params)
    {
        implementation.verbose(msg, params);
    }

}
