/*
 * Compares per-key string versions from the server with those saved in app preferences and starts
 * a background download task for keys whose version changed. The payload after the first '#' is a
 * list of "key,version" entries. The parsed map, minus zero versions, is stored on the container
 * as temporary versions before the task starts. A lone "null" entry instead clears the saved
 * versions and returns without starting a task.
 */
package com.pelnetec.lobby.handlers;

import android.os.AsyncTask;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.LobbyCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.lobby.async.JsonTaskForHM;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.preferences.AppDataPref;
import com.pelnetec.startup.StringsHashMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public class DynamicStringsVersionHandler implements HandlerInt {

    public DynamicStringsVersionHandler(){}
    @Override
    public UIModel handle(Command command) {
        try {
            DisplayUtils.getInstance().logDebug("StringsVersionHandlerM","Starting");

            ApplicationContainer container = ((ApplicationContainer) ApplicationContext
                    .getInstance().getAbstractContainer());
            ArrayList<String> remainingUrlList = new ArrayList<String>();

            String[] split = ((LobbyCommand) command).getData().split("#");
            String[] strings = Arrays.copyOfRange(split, 1, split.length);
            // Only the single-entry case is checked, so "X#null" clears, while "null" among other
            // entries is an ordinary entry and, having no comma, is dropped.
            if(strings.length == 1){
                if(strings[0].equalsIgnoreCase("null")){
                    StringsHashMap stringsHashMap = new StringsHashMap();
                    AppDataPref.getInstance().setStringsVersion(new HashMap<String, String>());
                    return null;
                }
            }
            HashMap<String, String> completeMapVersions = new HashMap<String, String>();
            for(String version : strings){
                // Entries without a comma are skipped; an entry such as "a," has no second part
                // after the split and throws, which the outer catch only prints.
                if(version.contains(",")){
                    String[] comps = version.split(",");
                    completeMapVersions.put(comps[0], comps[1]);
                }
            }

            DisplayUtils.getInstance().logDebug("StringsVersionHandlerM", "Split Success");
            DisplayUtils.getInstance().logDebug("StringsVersionHandlerD", "" + completeMapVersions.toString());
            if(completeMapVersions.size() != 0) {
                HashMap<String, String> preMap = AppDataPref.getInstance().getStringsVersion();
                // Example: entries a,3 b,0 c,2 with saved {a=3} give b removed (version "0"), a
                // ignored (same version, compared without case) and c added, so the task gets
                // ["c"] and the container gets {a=3, c=2}.
                for(Iterator<String> keyIterator = completeMapVersions.keySet().iterator(); keyIterator.hasNext();) {
                    String key = keyIterator.next();
                    if(completeMapVersions.get(key).equalsIgnoreCase("0")) {
                        keyIterator.remove();
                        continue;
                    }

                        if(!(preMap.get(key) != null && preMap.get(key).equalsIgnoreCase(completeMapVersions.get(key)))) {
                            DisplayUtils.getInstance().logDebug("StringsVersionHandlerM", "Adding " + key);
                            remainingUrlList.add(key);
                        } else{
                            DisplayUtils.getInstance().logDebug("StringsVersionHandlerM", "Ignoring " + key);
                        }

                }
            }

            DisplayUtils.getInstance().logDebug("StringsVersionHandlerM", "URLs Detection Completed");
            DisplayUtils.getInstance().logDebug("StringsVersionHandlerD", "" + remainingUrlList.toString());
            String arr[] = remainingUrlList.toArray(new String[remainingUrlList.size()]);
            container.setTempStringsVersion(completeMapVersions);
            // With nothing to fetch the task is still started, but it receives a null array
            // instead of an empty one.
            String[] w = remainingUrlList.size() == 0 ? null : arr;
            new JsonTaskForHM().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    w);
            DisplayUtils.getInstance().logDebug("StringsVersionHandlerM", "Finished");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
