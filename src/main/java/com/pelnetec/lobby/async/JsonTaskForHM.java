/*
 * Fetches JSON string bundles on a background thread, one URL per argument, and parses each
 * response with Gson into a DynamicStringsModel. Fetch and parse failures are counted in
 * excepCountAll and skipped. Once every URL has been tried, updateModels merges each model's
 * category maps into the map read from AppDataPref.getDetailMap. Merge failures are counted in
 * excepCountUpdate. The strings version held in the application container is saved only when at
 * least one model was fetched and no merge failed.
 */
package com.pelnetec.lobby.async;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.lordetia.client.context.ApplicationContext;
import com.google.gson.Gson;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.StringManager;
import com.pelnetec.lobby.model.DynamicStringsModel;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.preferences.AppDataPref;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Takes URL strings as parameters, and the String result is always null.
 */
public class JsonTaskForHM extends AsyncTask<String, String, String> {


    private static String TAG_MAIN = "JsonTaskHMMain";
    private static String TAG_DATA = "JsonTaskHMData";
    /**
     * These counters live on the task instance, so each new task starts them at zero, and an
     * AsyncTask instance can be executed only once.
     */
    int excepCountAll = 0, excepCountUpdate = 0;

    @Override
    public String doInBackground(@NonNull String... strings) {
        // This placeholder is replaced by each successful parse, and only parsed models are added
        // to the list.
        DynamicStringsModel dataModel = new DynamicStringsModel();
        ArrayList<DynamicStringsModel> dataModelArrayList = new ArrayList<DynamicStringsModel>();

        // Only a null varargs array returns early. An empty array skips the loop but still runs
        // updateModels on an empty list, and does not advance the stored version.
        if ((strings == null))
            return null;

        // The container is read here, but its temporary strings version is used only in the
        // finally block.
        ApplicationContainer applicationContainer = (ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer();

        // These are shared across loop iterations, so only the last connection and reader reach
        // the finally block. Earlier ones are closed at the start of the next iteration.
        HttpURLConnection urlConnection = null;
        BufferedReader reader = null;
        try {
            for (int i = 0; i < strings.length; i++) {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException closeEx) {
                        closeEx.printStackTrace();
                    }
                    reader = null;
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                    urlConnection = null;
                }
                try {
                    // A malformed URL throws here, falls to the generic catch below, and counts as
                    // a fetch failure.
                    URL url = new URL(strings[i]);
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.connect();

                    // For HTTP error statuses, HttpURLConnection throws from getInputStream, and a
                    // 404 arrives as FileNotFoundException.
                    InputStream stream = urlConnection.getInputStream();

                    reader = new BufferedReader(new InputStreamReader(stream));

                    StringBuilder buffer = new StringBuilder();
                    String line = "";

                    while ((line = reader.readLine()) != null) {
                        // Each line is re-terminated with a newline, so the body ends with one
                        // extra newline, which Gson ignores as whitespace.
                        buffer.append(line + "\n");
                    }

                    DisplayUtils.getInstance().log(TAG_DATA, (i + 1) + "> Response: " + buffer.toString());

                    Gson gson = new Gson();
                    // An empty body makes fromJson return null, so the next line throws and this
                    // URL is counted as a failure instead of being added.
                    dataModel = gson.fromJson(buffer.toString(), DynamicStringsModel.class);
                    dataModel.URL = strings[i];
                    DisplayUtils.getInstance().log(TAG_MAIN, dataModel.Version);
                    // If Data is null, this toString throws before the add, so a model with no
                    // Data never reaches updateModels from this task.
                    DisplayUtils.getInstance().log(TAG_DATA, dataModel.Data.toString());
                    dataModelArrayList.add(dataModel);

                } catch (FileNotFoundException fEx) {
                    excepCountAll++;
                    DisplayUtils.getInstance().log(TAG_MAIN, "Exception during Fetch/Build (No File) - " + fEx);
                    fEx.printStackTrace();
                } catch (Exception ex) {
                    excepCountAll++;
                    DisplayUtils.getInstance().log(TAG_MAIN, "Exception during Fetch/Build - " + ex);
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            // This catches failures outside the per-URL try, and they count like fetch failures,
            // so they do not block the version update.
            excepCountAll++;
            DisplayUtils.getInstance().log(TAG_MAIN, "Exception during Fetch/Build - " + ex);
            ex.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            try {
                if (reader != null) {
                    reader.close();
                }

                // This runs even when some fetches failed, merging whatever was parsed.
                // Per-category errors are caught inside and only raise excepCountUpdate.
                updateModels(dataModelArrayList);

                // Fetch failures alone do not block the version bump; merge failures do. If every
                // URL fails, nothing is merged and the version is not saved.
                if(excepCountUpdate != 0 || dataModelArrayList.isEmpty()) {
                    DisplayUtils.getInstance().log(TAG_MAIN,"Critical Exceptions, Not updating Strings in Local Data");
                } else {
                    DisplayUtils.getInstance().log(TAG_MAIN,"Total Exceptions ingored: "+excepCountAll);

                    //now update the vesion of imported data
                    AppDataPref.getInstance().setStringsVersion(applicationContainer.getTempStringsVersion());
                }
            } catch (final IOException e) {
                // Only reader.close throws IOException in this block, and when it does, both the
                // merge and the version update are skipped.
                DisplayUtils.getInstance().log(TAG_MAIN, "Exception during Attach - " + e);
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Runs on the main thread after doInBackground, with the always-null result.
     */
    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        DisplayUtils.getInstance().log(TAG_MAIN, "Finishing JSON Update");

    }

    /**
     * Models are merged in list order, and each category merge reloads the stored map. For
     * example, if URL 1 sets key a to 1 and URL 2 sets a to 2 in the same category, the stored
     * value ends as 2.
     */
    public final void updateModels(ArrayList<DynamicStringsModel> models) {
        for (DynamicStringsModel model : models) {
            DisplayUtils.getInstance().log(TAG_MAIN, "Updating " + model.URL);
            updateCategories(model);
        }
    }

    /**
     * Categories are merged independently. A failing category increments excepCountUpdate and the
     * loop continues, and categories already written stay written.
     */
    public final void updateCategories(DynamicStringsModel model) {
        if ((model == null) || (model.Data == null)) {
            DisplayUtils.getInstance().log(TAG_MAIN, "Empty Data Model");
            return;
        }

        for (String key : model.Data.keySet()) {
            try {
                updateCategory(key, model.Data.get(key));

            } catch (Exception e) {
                excepCountUpdate++;
                DisplayUtils.getInstance().log(TAG_MAIN, "Exception at Category "+key);
                e.printStackTrace();
            }
        }


    }

    /**
     * Overwrites matching keys and keeps the rest. For example, stored {a=1, b=2} merged with
     * {b=3, c=4} gives {a=1, b=3, c=4}. The full map is written back and StringManager is
     * refreshed once per category, so a model with three categories causes three writes and three
     * refreshes.
     */
    public final void updateCategory(String category, HashMap<String, String> mapToUpdate) {
        if (mapToUpdate == null) {
            DisplayUtils.getInstance().log(TAG_MAIN, "Empty Map for " + category);
            return;
        }


        HashMap<String, HashMap<String, String>> mhm = AppDataPref.getInstance().getDetailMap();

        // When nothing is stored yet, the merge starts from an empty map.
        if (mhm == null) mhm = new HashMap<String, HashMap<String, String>>();

        if (mhm.get(category) == null) {
            mhm.put(category, new HashMap<String, String>());
        }

        HashMap<String, String> categoryData = mhm.get(category);
        //from HashMap1 to HashMap2

        for (String key : mapToUpdate.keySet()) {
            categoryData.put(key, mapToUpdate.get(key));
        }

        mhm.put(category, categoryData);

        AppDataPref.getInstance().setChangedStrings(mhm);

        //any updates to this data source? Synch w/ stringManager
        StringManager.getInstance().refreshData();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        DisplayUtils.getInstance().log(TAG_MAIN, "Starting JSON Update");
    }
}
