package com.ixrevan.sns.internal.core.common;

import com.ixrevan.sns.core.Logger;

/** The SDK's text sink: each text it is given goes to the SDK's log. */
public final class U_2$b {
    public static void a(String text) {
        Logger.INSTANCE.debug("Text", text);
    }
}
