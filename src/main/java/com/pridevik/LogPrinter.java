package com.pridevik;

/**
 * Prints log entries somewhere; a printer can be the sink of a {@link ForwardingTree}
 *
 */
public interface LogPrinter extends LogSink
{
}
