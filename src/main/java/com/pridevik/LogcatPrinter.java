/*
 * Writes each formatted message to Logcat at the given priority, using "NO_TAG" when no tag is
 * given.
 */
package com.pridevik;

import android.util.Log;

/**
 * Logs messages to Logcat
 *
 */
public class LogcatPrinter implements LogPrinter
{
    public LogcatPrinter()
    {
    }

    @Override
    public void log(final int priority, final String tag, final String formattedMessage)
    {
        LogUtils.requireNonNull(formattedMessage);
        Log.println(priority, (tag == null) ? "NO_TAG" : tag, formattedMessage);
    }
}
