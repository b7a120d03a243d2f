/*
 * Runs once the inherited configuration fields are filled. call copies the session id, module URL,
 * device id and stored click id into the owner's collector. If the module's name is not in
 * disabledModules and the Activity is still reachable, it then asks the module for its context.
 * The context arrives through a callback and is moved onto the owner's executor by
 * runInBackground. sendReport merges it with the event name into context data and hands the
 * collector to the reporter. Every step swallows its exceptions, so a failure ends the chain
 * silently.
 */
package com.calveria.android.module;

import com.calveria.android.common.ShieldModule;
import com.calveria.android.internal.BaseTask;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/*
 * Passes the loaded configuration to the collector and, unless the module is disabled, gathers
 * the module's context data and reports it in the background.
 * */
final class ModuleLoadTask extends BaseTask {

    private ShieldModule module;
    private WeakReference activityRef;
    private String tag;

    private ShieldTaskFactory owner;

    public ModuleLoadTask(ShieldTaskFactory owner, ShieldModule module,
                          WeakReference activity, String name) {
        this.owner = owner;
        this.module = module;
        this.activityRef = activity;
        this.tag = name;
    }

    @Override
    public final Object call() {
        try {
            // sessionId, deviceId and storedClickId are inherited BaseTask fields, which
            // ResponseHandler fills before calling the task.
            ShieldTaskFactory.getCollector(owner).setSessionId(sessionId);
            ShieldTaskFactory.getCollector(owner).setUrl(module.getUrl());
            ShieldTaskFactory.getCollector(owner).setDeviceId(deviceId);

            HashMap<String, String> userAttrs = new HashMap<>();
            userAttrs.put(decode(""), storedClickId);
            ShieldTaskFactory.getCollector(owner).addParameters(userAttrs);

            // Collect context data unless the module is disabled
            if (!(disabledModules.contains(module.getModuleName())) && activityRef.get() != null) {
                // The name given to the constructor travels as the event name into the report.
                module.getContext(activityRef, context -> runInBackground(tag, context));
            }
        } catch (Exception ignored){}

        return null;
    }

    private void runInBackground(String eventName, HashMap eventValue) {
        try {
            // Submitting to the executor moves the report off the thread that delivered the
            // context; a rejected submit is dropped by the catch.
            ShieldTaskFactory.getExecutor(owner).submit(() -> sendReport(eventName, eventValue));
        } catch (Exception ignored){}
    }

    private void sendReport(String eventName, HashMap eventValue) {
        try {
            HashMap<String, String> reportData = new HashMap<>();
            reportData.put(decode(""), eventName);
            // eventValue is added after the name entry, so a context key equal to that entry
            // replaces the event name.
            reportData.putAll(eventValue);

            ShieldTaskFactory.getCollector(owner).addContextData(reportData);

            // The whole collector, with every parameter and context entry gathered so far, goes to
            // the reporter.
            ShieldTaskFactory.getReporter(owner).report(ShieldTaskFactory.getCollector(owner));
        } catch (Exception ignored){}
    }

    private static long[] keys = new long[3];

    static {
        keys[0] = 1591496339;
        keys[1] = 1071311712;
        keys[2] = 208064166;
    }

    // Decodes an obfuscated string constant.
    public static String decode(String input) {
        StringBuilder builder = new StringBuilder();
        long stepSeed;
        int notIndex;
        for (int i = (int) keys[0] ^ 0x5edc4e93; i < input.length(); i = i + ((int) stepSeed ^ 0xc66cea7)
                + ((int) stepSeed ^ 0xc66cea7) + (~((int) stepSeed ^ 0xc66cea7) | notIndex) + (((int) stepSeed ^ 0xc66cea7) + i
                - (((int) stepSeed ^ 0xc66cea7) + i + ((int) stepSeed ^ 0xc66cea7) + (~((int) stepSeed ^ 0xc66cea7) | notIndex)))) {
            char c = input.charAt(i);
            long[] table = keys;
            long key = table[1];
            long offset = table[2];
            int notC = ~c;
            builder.append((char) (((int) key ^ 0x3fdab81b) + c + ((int) offset ^ 0xc66cea7)
                    + (~((int) key ^ 0x3fdab81b) | notC) - (((int) key ^ 0x3fdab81b) + c
                    - (c + ((int) key ^ 0x3fdab81b) + ((int) offset ^ 0xc66cea7) + (notC | ~((int) key ^ 0x3fdab81b))))));
            stepSeed = keys[2];
            notIndex = ~i;
        }
        return builder.toString();
    }

}
