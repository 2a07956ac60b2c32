/*
 * Formats log calls and hands each entry to every planted LogTree whose isLoggable accepts its
 * priority and tag. A tag set with tag is kept per thread and consumed by that thread's next
 * entry. Formatting uses String.format only when arguments are given. dispatch appends a
 * Throwable's text and substitutes a placeholder for an empty message.
 */
package com.pridevik;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Root implementation log API.
 * Dispatches log entries to attached
 * {@link LogTree}s, which can then determine to take action
 *
 */
class RootLogger implements LogApi
{
    /**
     * Held per thread, so a tag set on one thread is never applied to another thread's entry.
     */
    private final ThreadLocal<String> tagHolder = new ThreadLocal<>();
    private final List<LogTree> trees = new ArrayList<>();

    RootLogger()
    {
    }

    @Override
    public LogApi tag(final String tag)
    {
        // A null tag is ignored and leaves any pending tag in place.
        if (tag != null)
        {
            tagHolder.set(tag);
        }
        return this;
    }

    @Override
    public void debug(final String message, final Object... args)
    {
        logInternal(Log.DEBUG, null, message, args);
    }

    @Override
    public void debug(Object object)
    {
        // The object is converted to text first and passed with no arguments, so its text is never
        // run through String.format.
        logInternal(Log.DEBUG, null, LogUtils.toLogString(object), new Object[0]);
    }

    @Override
    public void error(final String message, final Object... args)
    {
        error(null, message, args);
    }

    @Override
    public void error(final Throwable error, final String message, final Object... args)
    {
        logInternal(Log.ERROR, error, message, args);
    }

    @Override
    public void warn(final String message, final Object... args)
    {
        logInternal(Log.WARN, null, message, args);
    }

    @Override
    public void info(final String message, final Object... args)
    {
        logInternal(Log.INFO, null, message, args);
    }

    @Override
    public void verbose(final String message, final Object... args)
    {
        logInternal(Log.VERBOSE, null, message, args);
    }

    public void dispatch(final int priority,
                  final String tag,
                  final String message,
                  final Throwable err)
    {
        synchronized (this)
        {
            String actualMessage = message;
            // Error text is joined as message, " : ", then the error text; with no message the
            // error text is used alone.
            if (err != null && message != null)
            {
                actualMessage = actualMessage + " : " + LogUtils.toLogString(err);
            }
            if (err != null && message == null)
            {
                actualMessage = LogUtils.toLogString(err);
            }
            // Empty results are replaced so trees never receive an empty message.
            if (LogUtils.isEmpty(actualMessage))
            {
                actualMessage = "Empty/NULL log message";
            }
            for (LogTree tree : trees)
            {
                // Each tree filters on its own, so one entry may reach some trees and not others.
                if (tree.isLoggable(priority, tag))
                {
                    tree.log(priority, tag, actualMessage);
                }
            }
        }
    }

    @Override
    public void plant(final LogTree tree)
    {
        trees.add(LogUtils.requireNonNull(tree));
    }

    private synchronized void logInternal(final int level,
                                          final Throwable error,
                                          final String message,
                                          final Object... args)
    {
        LogUtils.requireNonNull(message);
        // The tag is consumed by every entry, even one that no tree logs.
        String tag = popTag();
        dispatch(level, tag, formatMessage(message, args), error);
    }

    private String popTag()
    {
        final String tag = tagHolder.get();
        if (tag != null)
        {
            tagHolder.remove();
            return tag;
        }
        return null;
    }

    private String formatMessage(final String message, final Object... args)
    {
        if (args == null || args.length == 0)
        {
            return message;
        }
        // Without arguments the message is returned as is, so a "%" in it is not treated as a
        // format specifier.
        return String.format(message, args);
    }
}
