/*
 * Acts as the callback for an identifier request and feeds its outcome into a waiting BaseTask. On
 * failure it logs the message, stores the error code and message in errorMessage and runs the
 * task. On success it copies each expected map entry into the task's fields and runs it. Tasks
 * read these fields when run; SendTaskA, for example, reports a non-empty errorMessage instead of
 * sending.
 */
package com.calveria.android.module;

import androidx.annotation.Nullable;

import com.calveria.android.ShieldCallback;
import com.calveria.android.ShieldException;
import com.calveria.android.internal.BaseTask;
import com.calveria.android.logging.Logger;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

final class ResponseHandler implements ShieldCallback {

    private BaseTask task;

    private ShieldTaskFactory owner;

    public ResponseHandler(ShieldTaskFactory owner, BaseTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void onFailure(@Nullable ShieldException payload) {
        try {
            Logger.getInstance().log(decode("") + payload.getLocalizedMessage(),
                    new Object[(int) keys[0] ^ 0x10c23cd]);
            String err = decode("");
            // errorMessage is built as code, separator, then message; a non-empty value is what
            // tasks check to take their failure path.
            task.errorMessage = payload.code
                    + err
                    + payload.message;
            task.call();
        }catch (Exception ignored){}
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSuccess(@Nullable Object payload) {
        // The cast happens before the try, so a payload that is not a Map throws out of onSuccess
        // instead of being caught.
        Map in = (Map) payload;
        try {
            // A null map skips the field copy but still runs the task with the fields it already
            // had.
            if (in != null){
                Logger.getInstance().log(decode("") +
                        (String) in.get(decode("")), new Object[(int) keys[0] ^ 0x10c23cd]);

                task.sessionId = (String) in.get(decode(""));
                task.deviceId = (String) in.get(decode(""));
                // parseBoolean yields false for a missing entry, so absent flags read as false.
                task.dontSendClickId = Boolean.parseBoolean((String) in.get(decode("")));
                task.dontOverrideClickId = Boolean.parseBoolean((String) in.get(decode("")));
                task.storedClickId = (String) in.get(decode(""));
                task.dontReturnClick = Boolean.parseBoolean((String) in.get(decode("")));
                task.disableCustomUrlScheme = Boolean.parseBoolean((String) in.get(decode("")));
                // The module list arrives as one string that is rewritten with replaceAll and
                // split into a set; if it is missing, the exception lands in the catch, leaving
                // the later fields unassigned.
                task.disabledModules = new HashSet<>(Arrays.asList(((String) in.get(decode(""))).replaceAll(decode(""),
                        decode("")).split(decode(""))));
                task.extraConfig = (String) in.get(decode(""));
                task.extraSettings = (String) in.get(decode(""));
                task.customUrlScheme = (String) in.get(decode(""));
                task.redactTransactionId =  Boolean.parseBoolean((String) in.get(decode("")));
            }

            task.call();
        }catch (Exception e){
            Logger.getInstance().log(decode("") + e.getLocalizedMessage(),
                    new Object[0x10c23cd ^ (int) keys[0]]);
            task.errorMessage = e.getLocalizedMessage();
            try {
                task.call();
            }catch (Exception ignored){}
        }
    }

    private static long[] keys = new long[3];

    static {
        keys[0] = 17572813;
        keys[1] = 1539062590;
        keys[2] = 1220103290;
    }

    // Decodes an obfuscated string constant.
    public static String decode(String input) {
        StringBuilder builder = new StringBuilder();
        long stepSeed;
        int notIndex;
        for (int i = (int) keys[0] ^ 0x10c23cd; i < input.length(); i = i + ((int) stepSeed ^ 0x48b94c7b)
                + ((int) stepSeed ^ 0x48b94c7b) + (~((int) stepSeed ^ 0x48b94c7b) | notIndex) + (((int) stepSeed ^ 0x48b94c7b) + i
                - (((int) stepSeed ^ 0x48b94c7b) + i + ((int) stepSeed ^ 0x48b94c7b) + (~((int) stepSeed ^ 0x48b94c7b) | notIndex)))) {
            char c = input.charAt(i);
            long[] table = keys;
            long key = table[1];
            long offset = table[2];
            int notC = ~c;
            builder.append((char) (((int) key ^ 0x5bbc5b47) + c + ((int) offset ^ 0x48b94c7b)
                    + (~((int) key ^ 0x5bbc5b47) | notC) - (((int) key ^ 0x5bbc5b47) + c
                    - (c + ((int) key ^ 0x5bbc5b47) + ((int) offset ^ 0x48b94c7b) + (notC | ~((int) key ^ 0x5bbc5b47))))));
            stepSeed = keys[2];
            notIndex = ~i;
        }
        return builder.toString();
    }
}
