package com.pridevik;

/**
 * A destination planted in the root logger; it decides which entries it takes
 *
 */
public interface LogTree
{
    void log(int priority, String tag, String formattedMessage);

    boolean isLoggable(int priority, String tag);
}
