/*
 * Hosts a hidden web page that scores card groupings. It loads one fixed play page, exposes itself
 * to that page's script as "android", relays card-validation requests from DataRepository to the
 * page and passes the answers back to each requester's callback. Every constructor calls
 * observeRequests, which starts the load and subscribes to the repository's pending-request map.
 * Each emission goes through enqueueRequests to processWaitingRequests, which sends nothing until
 * the page has reported "ready". Sent requests move from waitingRequests to processingRequests,
 * and latestRequestHolder remembers the newest request ID per game so superseded answers can be
 * dropped. Page replies arrive through getLeastScore and are handled on the main thread, and
 * destroy unsubscribes.
 */
package com.pelnetec.lobby.utils;

import com.pelnetec.clevertaputils.CTEncoder;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.lordetia.client.context.ApplicationContext;
import com.google.gson.Gson;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.db.DataRepository;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.pojo.AlgoSuggestedCardsData;
import com.pelnetec.game.pojo.CardsValidateReqModel;
import com.pelnetec.game.pojo.WrongShowTipModel;
import com.pelnetec.game.uiutils.CardvalidatorToolTip;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.startup.model.ModelRummy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class CardsValidationWebView extends WebView {
    private String TAG = getClass().getSimpleName();
    /**
     * Set by the first loadPlayPage call, so any later call returns without reloading the page
     * while the flag is set.
     */
    public boolean processing = false;
    /**
     * Becomes true only when the page sends a message of type "ready"; until then requests pile up
     * in waitingRequests.
     */
    public boolean isReady = false;
    /**
     * Requests received from the repository but not yet sent; emptied after every pass of
     * processWaitingRequests once the page is ready.
     */
    public HashMap<CardsValidateReqModel, APIResponseComplete> waitingRequests = new HashMap<>();
    /**
     * Requests already sent to the page and awaiting an answer; a reply is matched to its entry by
     * request ID, and the entry is removed once the reply is handled.
     */
    public HashMap<CardsValidateReqModel, APIResponseComplete> processingRequests = new HashMap<>();
    /**
     * Maps a game ID to the request ID most recently sent for that game; written by
     * sendSingleRequest and read by isLatestRequest.
     */
    private HashMap<String, String> latestRequestHolder = new HashMap<>();
    /**
     * Kept as a field so destroy can remove the exact observer instance that observeRequests
     * registered.
     */
    private final Observer<HashMap<CardsValidateReqModel, APIResponseComplete>> requestsObserver = this::onRequestsChanged;

    /**
     * Field initializers have already run when this body executes, so isReady is false and
     * requestsObserver is set by the time observeRequests is called.
     */
    public CardsValidationWebView(@NonNull Context context) {
        super(context);
        observeRequests();
    }

    public CardsValidationWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        observeRequests();

    }

    public CardsValidationWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        observeRequests();

    }

    public synchronized void loadPlayPage(String php_play_Url) {
        try {

            if (processing) return;
            processing = true;
            clearCache(true);
            setWebChromeClient(new MyWebChromeClient());
            // Makes the @JavascriptInterface methods of this object, here getLeastScore, callable
            // from the page as window.android.
            addJavascriptInterface(this, "android");
            WebSettings setting = getSettings();
            setting.setJavaScriptEnabled(true);
            setting.setDomStorageEnabled(true);
            setting.setDatabaseEnabled(true);
            // Remote debugging of web contents is on in every environment except PROD; this static
            // setting applies to all WebViews in the app process.
            setWebContentsDebuggingEnabled(ConfigRummy.getInstance().getRummyModel().getEnvironmentType() != ModelRummy.EnvironmentType.PROD);
            // The argument is overwritten, so every call loads this same page whatever the caller
            // passes.
            php_play_Url = "https://www.games.example/games/lca/play.html";
            loadUrl(php_play_Url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Leaves alerts to the default handling and only logs load progress.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, android.webkit.JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            DisplayUtils.getInstance().printLog("DRepo", "abd WebView Progress change: " + newProgress);
        }
    }


    /**
     * Starts the page load and then subscribes until the view is destroyed.
     */
    public final void observeRequests() {
        // When called from a constructor, isReady is still false here, so the load is started;
        // loadPlayPage itself ignores a second call while processing is set.
        if (!isReady) loadPlayPage("");
        // observeForever is not tied to any lifecycle, so the subscription lasts until destroy
        // removes it.
        DataRepository.INSTANCE.getCardScoreValidationRequests().observeForever(requestsObserver);
    }

    @Override
    public void destroy() {
        // Removed before super.destroy so that no further emission reaches a destroyed view.
        DataRepository.INSTANCE.getCardScoreValidationRequests().removeObserver(requestsObserver);
        super.destroy();
    }

    /**
     * The repository emits its full pending map, so an empty map withdraws every in-flight request.
     */
    public final void onRequestsChanged(HashMap<CardsValidateReqModel, APIResponseComplete> requestsHashMap) {
        // Any exception, including a null map failing at size(), is logged here so that one bad
        // emission cannot break the observer.
        try {
            DisplayUtils.getInstance().printLog(TAG, "abd Live data change called:" + requestsHashMap);
            if (requestsHashMap.size() > 0) {
                DisplayUtils.getInstance().printLog(TAG, "abd Live data changed:" + requestsHashMap);

            }
            enqueueRequests(requestsHashMap);
        } catch (Exception exception) {
            RummyLogger.logException(exception);
        }
    }

    public void enqueueRequests(HashMap<CardsValidateReqModel, APIResponseComplete> requestsHashMap) {
        DisplayUtils.getInstance().printLog(TAG, "abd before enqueue waitlist:" + waitingRequests);
        DisplayUtils.getInstance().printLog(TAG, "abd before enqueue processList:" + processing);

        // Merging into waitingRequests keeps requests that arrived before the page was ready
        // alongside the new ones.
        waitingRequests.putAll(requestsHashMap);
        // Any in-flight request missing from the new map has been withdrawn, so it is dropped and
        // a late reply to it finds no match in findProcessingRequest. Example: processing holds A
        // and B and the new map holds B and C; A is removed, and the next pass sends only C
        // because B is still in flight.
        Set<CardsValidateReqModel> existingProcessingRequestsKeys = processingRequests.keySet();
        Iterator<CardsValidateReqModel> existingIterator = existingProcessingRequestsKeys.iterator();
        while (existingIterator.hasNext()) {
            CardsValidateReqModel existingProcessRequest = existingIterator.next();
            if (!requestsHashMap.containsKey(existingProcessRequest)) {
                DisplayUtils.getInstance().printLog(TAG, "abd to remove processing (new in waitlist):" + existingProcessRequest);
                // Removing through the key-set iterator deletes the entry from processingRequests
                // itself, without a ConcurrentModificationException.
                existingIterator.remove();
            }
        }
        DisplayUtils.getInstance().printLog(TAG, "abd after enqueue waitlist:" + waitingRequests);
        DisplayUtils.getInstance().printLog(TAG, "abd after enqueue processList:" + processing);
        processWaitingRequests();
    }

    public void processWaitingRequests() {
        // Before the page is ready nothing is sent; the "ready" branch of handleResponse calls
        // this method again to flush the backlog.
        if (!isReady) return;
        Set<Map.Entry<CardsValidateReqModel, APIResponseComplete>> allWaitingRequests = waitingRequests.entrySet();
        for (Map.Entry<CardsValidateReqModel, APIResponseComplete> currentRequest : allWaitingRequests) {
            DisplayUtils.getInstance().printLog(TAG, "abd processing :" + currentRequest.getKey());
            // A request already in flight is not sent a second time when the repository emits it
            // again.
            if (processingRequests.get(currentRequest.getKey()) == null) {
                DisplayUtils.getInstance().printLog(TAG, "abd processing actually :" + currentRequest.getKey());
                processingRequests.put(currentRequest.getKey(), currentRequest.getValue());
                sendSingleRequest(currentRequest.getKey());
            }
        }
        DisplayUtils.getInstance().printLog(TAG, "abd clear waitlist");
        // By now every waiting entry has either been sent or been found already in flight, so the
        // list is emptied.
        waitingRequests.clear();

    }

    public void sendMessageToWeb(final String dataTOSend) {
        try {
            DisplayUtils.getInstance().printLog(TAG, "abd sendMessageToWeb:" + dataTOSend);
            // WebView methods must run on the UI thread, so the script is posted to the main
            // looper and this method can be called from any thread.
            final Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The data is passed as a quoted JS string literal so quotes in it cannot break the script
                    String dummyScript = "(function(){" +
                            "let event = new Event('dataToClient');" +
                            " event.data =" + JSONObject.quote(dataTOSend) + "; window.dispatchEvent(event);" +
                            "})();";

                    // The page receives the text as event.data of a 'dataToClient' window event;
                    // the script's return value is only logged.
                    evaluateJavascript(dummyScript, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            DisplayUtils.getInstance().printLog(TAG, "onReceiveValue of evaluateJavascript method called" + s);
                        }
                    });
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Flattens the request into a JSON object; drop values, turn number, request source and the
     * best-group flag are sent as strings through String.valueOf, and the other values are sent as
     * their getters return them.
     */
    public final void sendSingleRequest(CardsValidateReqModel model) {
        HashMap params = new HashMap();
        params.put("gameId", model.getGameID());
        params.put("status", model.getStatus());
        params.put("player", model.getPlayer());
        params.put("cards", model.getCards());
        params.put("totalScore", model.getTotalScore());
        params.put("jokerCard", model.getJokerCard());
        params.put("isDealShowPlayer", model.getIsDealShowPlayer());
        params.put("requestFrom", String.valueOf(model.getFrom()));
        params.put("initialDrop", String.valueOf(model.getInitialDrop()));
        params.put("middleDrop", String.valueOf(model.getMiddleDrop()));
        params.put("turnNumber", String.valueOf(model.getTurnNumber()));
        params.put("requestID", model.getRequestID());
        params.put("gameType", model.getGameType());
        params.put("reqTimer", model.getReqTimer());
        params.put("openCard", model.getOpenCard());
        params.put("sendBestGroup", String.valueOf(model.isSendBestGroup()));
        params.put("userDiscardedCardIndex", model.getUserDiscardedCardIndex());
        params.put("userDiscardedGroupIndex", model.getUserDiscardedGroupIndex());
        JSONObject data = new JSONObject(params);
        // Recorded before sending, so any answer still outstanding for an earlier request of the
        // same game fails isLatestRequest. Example: r1 then r2 for game g leave g mapped to r2,
        // and the reply to r1 is accepted only if it came from breakSeq.
        latestRequestHolder.put(model.getGameID(), model.getRequestID());
        DisplayUtils.getInstance().printLog(TAG, "abd sendSingleRequest" + data);

        sendMessageToWeb(data.toString());

    }

    /**
     * Called by the page's script on a WebView background thread; the message is posted to the
     * main looper so that handleResponse runs on the main thread rather than on the script's
     * thread.
     */
    @JavascriptInterface
    public void getLeastScore(final String msg) {
        DisplayUtils.getInstance().printLog(TAG, "abd getLeastScore" + msg);
        final Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                handleResponse(msg);
            }
        });
    }

    /**
     * Parses a page message with Gson and dispatches on its type, ignoring case. "ready" marks the
     * page usable, publishes that to DataRepository and sends the backlog, while "LCAResponse"
     * settles one in-flight request. Other types are ignored, and any exception, such as malformed
     * JSON or a missing tip model, is printed and swallowed.
     */
    public void handleResponse(String response) {
        try {
            DisplayUtils.getInstance().printLog(TAG, "abd handleResponse" + response);

            AlgoSuggestedCardsData data = new Gson().fromJson(response, AlgoSuggestedCardsData.class);

            if (data.type == null) return;
            if (data.type.equalsIgnoreCase("ready")) {
                isReady = true;
                DataRepository.INSTANCE.setValidationWebReady(true);
                processWaitingRequests();

            } else if (data.type.equalsIgnoreCase("LCAResponse")) {
                CardsValidateReqModel currentRequest = findProcessingRequest(data);
                // A reply whose request was withdrawn or never sent is ignored.
                if (currentRequest == null) return;
                // Only an accepted reply reaches the callback, always with succeeded set to true;
                // a rejected one gets no callback at all.
                if (shouldAccept(data)) {
                    DisplayUtils.getInstance().printLog(TAG, "abd handleResponse shouldaccept "+data.getTipModel());
                    data.getTipModel().updateHighlightedGroupsCount();
                    // May log a slow response to every open table before the requester is told.
                    sendBestGroupResponse(data.getTipModel());
                    processingRequests.get(currentRequest).onComplete(true, data.getTipModel());
                }
                // Accepted or not, the request leaves both the in-flight map and the repository
                // list, so it is not resent.
                processingRequests.remove(currentRequest);
                DataRepository.INSTANCE.removeFromCardScoreValidationList(currentRequest);


            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * A reply counts if it answers the latest request for its game, or if its requestFrom equals
     * the breakSeq tip name ignoring case; in that case even a superseded reply is delivered.
     */
    public final boolean shouldAccept(AlgoSuggestedCardsData data) {
        return isLatestRequest(data.getTipModel()) || data.getTipModel().getRequestFrom().equalsIgnoreCase(CardvalidatorToolTip.TipData.breakSeq.name());
    }


    /**
     * Scans the in-flight keys in turn, comparing request IDs while ignoring case, and returns the
     * first match, or null when none matches.
     */
    public final CardsValidateReqModel findProcessingRequest(AlgoSuggestedCardsData data) {
        Set<CardsValidateReqModel> existingProcessingRequestsKeys = processingRequests.keySet();
        for (CardsValidateReqModel model : existingProcessingRequestsKeys) {
            if (model.getRequestID().equalsIgnoreCase(data.getTipModel().getRequestID())) return model;
        }
        return null;
    }

    /**
     * Compares the reply's request ID with the newest one sent for its game; a game with no entry
     * yields null, and equalsIgnoreCase(null) returns false.
     */
    public final boolean isLatestRequest(WrongShowTipModel data) {
        return data.getRequestID().equalsIgnoreCase(latestRequestHolder.get(data.getGameId()));

    }

    /**
     * Goes through every open game activity and, for each one that has a table, sends a
     * BestGroupingAlgoResponse game log when the elapsed time exceeds lcaLogResponseThreshold. The
     * text TableUtil gives for reqTimer and the current time is split at '@': the first part is
     * parsed as a long and compared, and both parts go into the message. Example: "1200@x" with a
     * threshold of 1000 sends the log, since 1200 > 1000.
     */
    public final void sendBestGroupResponse(WrongShowTipModel data) {
        try {

            ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            Iterator<GameActivity> games = applicationContainer.getGameActivityMap().values().iterator();
            while (games.hasNext()) {
                // Each table has its own try block, so a failure on one, such as a non-numeric
                // time part, does not stop the others.
                try {
                    GameActivity activity = games.next();
                    Table table = applicationContainer.getGameTablesMap().get(activity.getTableID());
                    String s[] = TableUtil.getInstance().getTimeDifference(data.getReqTimer(), TableUtil.getInstance().getCurrentTime()).split("@");
                    if (table != null && Long.parseLong(s[0]) > applicationContainer.getClientConfigsModel().lcaLogResponseThreshold) {
                        MessageSendHandler.getInstance().sendGameMessage(table, TableUtil.getInstance().createGameLogMessage(data.getReceivedCards(), data.getReceivedJokerCard(), data.getRequestID(), data.getCards(), table.getTableId(), CTEncoder.getInstance().getGameTypeName(table.getGameDefStatus()), "BestGroupingAlgoResponse", s[0] + "MS::received response::" + s[1], data.getReqTimer()));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Callback stored with each request; handleResponse invokes it once for each accepted reply.
     */
    public interface APIResponseComplete {
        void onComplete(boolean succeeded, WrongShowTipModel data);
    }


}
