package com.ixrevan.sns.internal.core.domain;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

/** Reads the registration token out of a messaging response; a response without one fails with its error. */
public final class RegistrationTokenReader implements Continuation {

    @Override
    public Object then(Task task) throws IOException {
        Bundle response = (Bundle) task.getResult();
        String token = response == null ? null : response.getString("registration_id");
        if (token != null) return token;
        String error = response == null ? null : response.getString("error");
        throw new IOException(error == null ? "SERVICE_NOT_AVAILABLE" : error);
    }
}
