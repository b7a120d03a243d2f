/*
 * UIModel that is an insertion-ordered map from string keys to single game results.
 */
package com.pelnetec.game.uimodel;

import com.lordetia.client.Handler.UIModel;
import com.pelnetec.game.pojo.GameResult;

import java.util.LinkedHashMap;

public class ResultModel  extends LinkedHashMap<String, GameResult> implements UIModel {

}
