/*
 * Loads two text assets into lists of lines. The constructor calls loadIntroCards and then
 * loadQuizCards. Each one reads its whole asset into a byte buffer, decodes it with the platform
 * default charset and splits it on newline characters, giving one list element per line.
 */
package com.pelnetec.learn.handler;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This is helper class
 */
public class LearnRummyDataHandler {
    /**
     * Replaced by the fixed-size list from Arrays.asList once the asset is read. It stays this
     * empty ArrayList if opening or reading throws IOException.
     */
    List<String> introCardsData = new ArrayList<>();
    List<String> quizCardsData = new ArrayList<>();

    public LearnRummyDataHandler(Context context) {
        loadIntroCards(context);
        loadQuizCards(context);
    }

    /**
     * To get Learn Rummy Intro Card Data
     */
    public final void loadIntroCards(Context context) {
        InputStream output;
        String out = "";
        try {
            output = context.getAssets().open("LearnRummyIntroData.txt");
            int size = output.available();
            byte[] buffer = new byte[size];
            output.read(buffer);
            output.close();
            out = new String(buffer);
            // split drops trailing empty strings, so a final newline in the asset adds no empty
            // entry at the end.
            introCardsData = Arrays.asList(out.split("\n"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * To get Learn Rummy Quiz Card Data
     */
    public final void loadQuizCards(Context context) {
        InputStream output;
        String out = "";
        try {
            output = context.getAssets().open("LearnRummyQuizData.txt");
            int size = output.available();
            byte[] buffer = new byte[size];
            output.read(buffer);
            output.close();
            out = new String(buffer);
            quizCardsData = Arrays.asList(out.split("\n"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
