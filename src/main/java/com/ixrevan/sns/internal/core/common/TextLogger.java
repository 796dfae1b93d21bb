package com.ixrevan.sns.internal.core.common;

import com.ixrevan.sns.core.Logger;

/** The SDK's text sink: each text it is given goes to the SDK's log. */
public final class TextLogger {
    public static void log(String text) {
        Logger.INSTANCE.debug("Text", text);
    }
}
