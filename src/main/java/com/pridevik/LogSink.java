package com.pridevik;

/**
 * Receives the log entries a {@link ForwardingTree} forwards
 *
 */
public interface LogSink
{
    void log(int priority, String tag, String formattedMessage);
}
