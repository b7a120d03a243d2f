package com.pelnetec.commands;

import com.lordetia.client.impl.Command;

/**
 * The answer of an HTTP (Volley) request, handed to the handler of its task: the response in the
 * data, or the error message with the error flag set.
 */
public class VolleyCommand extends Command {

    private boolean error;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    /** A failed request is handled on the UI thread, without a parsed model. */
    public boolean isRunOnUi() {
        return error;
    }
}
