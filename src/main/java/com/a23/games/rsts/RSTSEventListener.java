/*
 * Callback that receives a named event with its string key-value data.
 */
package com.a23.games.rsts;

import java.util.HashMap;

public interface RSTSEventListener
{
    void onEvent(String eventName, HashMap<String, String> dataObj);
}
