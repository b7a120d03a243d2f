/*
 * Serves display text from a two-level map, section name to key to text, held by the application
 * container, with overrides from stored preferences copied on top. getInstance builds one shared
 * instance lazily. Lookups read only localData, while refreshData reloads both maps, merges each
 * override section into its base section and stores the result back in the container.
 */
package com.pelnetec.constants;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.preferences.AppDataPref;

import java.util.HashMap;

public class StringManager {


    private static volatile StringManager instance;
    /**
     * Section name to key to text; the getters read the "Array", "Game" and "Lobby" sections, and
     * getLocalString accepts any section name.
     */
    private HashMap<String, HashMap<String, String>> localData;
    /**
     * Override sections from preferences; the constructor only stores this map, so overrides
     * replace entries only once refreshData has run.
     */
    private HashMap<String, HashMap<String, String>> changedData;
    private ApplicationContainer applicationContainer;

    public StringManager() {
          applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
          localData = applicationContainer.getStringsDataHashMap();

       changedData = AppDataPref.getInstance().getDetailMap();
    }

    public static StringManager getInstance() {

        // Double-checked locking. Because instance is volatile, other threads see only a
        // fully built object.
        if (instance == null) {
            synchronized (StringManager.class) {
                if (instance == null)
                    instance = new StringManager();
            }
        }
        return instance;
    }


    /**
     * Returns the placeholder "....." when the section or key is absent, so a missing string shows
     * up visibly instead of as null; getLobbyString returns "" in the same case.
     */
    public String getLocalString(String keyClass, String key) {

        if (localData.get(keyClass) != null && localData.get(keyClass).get(key) != null) {
            return localData.get(keyClass).get(key);
        } else {
            return ".....";
        }
    }

    /**
     * These return null when the section is absent, so callers must check before iterating.
     */
    public HashMap<String, String> getArrayData(){
        return localData.get("Array");
    }
    public HashMap<String, String> getGameData(){
        return localData.get("Game");
    }
    public HashMap<String, String> getLobbyData(){
        return localData.get("Lobby");
    }

    public String getLobbyString(String key) {

        HashMap<String, String> hashMap = localData.get("Lobby");
        if (hashMap == null) {
            return "";
        }

        String txt = hashMap.get(key);
        if (txt != null) {
            return txt;
        } else {
            return "";
        }
    }
    /**
     * Overrides win, because putAll replaces any key that already exists in the section. A null
     * override map returns before the write-back, leaving only the reloaded base map. Any
     * exception is printed and swallowed, which can leave some sections merged and others not.
     */
    public void refreshData(){
        try{
            localData= applicationContainer.getStringsDataHashMap();
            changedData= AppDataPref.getInstance().getDetailMap();
            if(changedData==null){
                return;
            }
            for (String key: changedData.keySet()) {
               // An override section with no matching default section starts from an empty table.
               HashMap<String, String> hashMap = localData.get(key);
               if (hashMap == null) {
                   hashMap = new HashMap<>();
               }
               hashMap.putAll(changedData.get(key));
               localData.put(key, hashMap);
            }
            applicationContainer.setStringsDataHashMap(localData);

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }


}
