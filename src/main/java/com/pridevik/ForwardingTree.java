/*
 * Adapts a LogSink to the LogTree interface: every entry goes straight to the sink, and because
 * isLoggable accepts all priorities and tags, RootLogger never filters it out.
 */
package com.pridevik;

/**
 * Tree that forwards log instructions to a sink
 *
 */
public class ForwardingTree implements LogTree
{
    private final LogSink sink;

    public ForwardingTree(LogSink sink)
    {
        this.sink = LogUtils.requireNonNull(sink);
    }

    @Override
    public void log(final int priority, final String tag, final String formattedMessage)
    {
        sink.log(priority, tag, formattedMessage);
    }

    @Override
    public boolean isLoggable(final int priority, final String tag)
    {
        return true;
    }
}
