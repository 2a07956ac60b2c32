package com.pridevik;

/**
 * API for logs
 *
 */
public interface LogApi
{
    /**
     * Plants a log tree. New log entries will be dispatched to the planted tree
     */
    void plant(LogTree tree);

    /**
     * Sets a tag for the next log entry made on the calling thread
     */
    LogApi tag(String tag);

    /**
     * logs debug level messages
     */
    void debug(String msg, Object... args);

    /**
     * logs a generic object, converted to a string
     */
    void debug(Object object);

    /**
     * logs error level messages
     */
    void error(String msg, Object... args);

    /**
     * logs error level messages, along with a {@link Throwable}
     */
    void error(Throwable err, String message, Object... args);

    /**
     * logs warn level messages
     */
    void warn(String msg, Object... args);

    /**
     * logs info level message
     */
    void info(String msg, Object... args);

    /**
     * logs verbose level messages
     */
    void verbose(String msg, Object... args);
}
