/*
 * Static helpers for the logger: a null check, a test for empty text, and turning any logged
 * argument into text. The private constructor leaves only the static methods for use.
 */
package com.pridevik;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

/**
 * Small helpers of the logger
 *
 */
final class LogUtils
{
    private LogUtils()
    {
    }

    /**
     * Returns obj unchanged, so a caller can check and assign in one expression. A null throws a
     * NullPointerException that carries no message.
     */
    static <T> T requireNonNull(final T obj)
    {
        if (obj == null)
        {
            throw new NullPointerException();
        }
        return obj;
    }

    /**
     * True for null as well as for zero length, so callers need no separate null check.
     */
    static boolean isEmpty(final CharSequence str)
    {
        return str == null || str.length() == 0;
    }

    /**
     * A throwable becomes its stack trace, an array its elements, anything else String.valueOf
     */
    static String toLogString(final Object object)
    {
        if (object instanceof Throwable)
        {
            // The trace is printed into an in-memory writer, and the flush before reading makes
            // sure the whole trace is in the buffer.
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ((Throwable) object).printStackTrace(pw);
            pw.flush();
            return sw.toString();
        }
        // Object[] matches arrays of any reference type, and deepToString also expands nested
        // arrays. Primitive arrays are not Object[], so int, long and byte arrays get their own
        // branches, and other primitive arrays fall through to String.valueOf.
        if (object instanceof Object[])
        {
            return Arrays.deepToString((Object[]) object);
        }
        if (object instanceof int[])
        {
            return Arrays.toString((int[]) object);
        }
        if (object instanceof long[])
        {
            return Arrays.toString((long[]) object);
        }
        if (object instanceof byte[])
        {
            return Arrays.toString((byte[]) object);
        }
        return String.valueOf(object);
    }
}
