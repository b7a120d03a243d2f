package so.plotline.insights.Database;

import android.os.AsyncTask;

import org.json.JSONObject;

import so.plotline.insights.Network.SuccessCallback;
import so.plotline.insights.Plotline;

/**
 * Keeps the latest init response in the init_data table and hands it to the callback on the main
 * thread. A response without "data" means the cached config is still current: the old response
 * is kept and handed on instead.
 */
public class InitDataSaveTask extends AsyncTask<Void, Void, JSONObject> {
    private final String oldResponseBody;
    private final JSONObject initData;
    private final SuccessCallback callback;

    public InitDataSaveTask(String oldResponseBody, JSONObject initData, SuccessCallback callback) {
        this.oldResponseBody = oldResponseBody;
        this.initData = initData;
        this.callback = callback;
    }

    /** The latest cached init response, or null when none was saved. */
    public static CachedConfig loadInitData() {
        try {
            return Plotline.getInstance().getDatabase().getInitDataDao().getLatest();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JSONObject doInBackground(Void... voids) {
        JSONObject response = initData;
        try {
            if (!initData.has("data") && oldResponseBody != null) {
                response = new JSONObject(oldResponseBody);
            }
            CachedConfig config = new CachedConfig();
            config.data = response.toString();
            config.savedAt = System.currentTimeMillis();
            config.maxAge = initData.has("ttl") ? initData.optLong("ttl") : null;
            InitDataDao dao = Plotline.getInstance().getDatabase().getInitDataDao();
            dao.deleteAll();
            dao.insert(config);
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return response;
        }
    }

    @Override
    public void onPostExecute(JSONObject response) {
        if (callback != null) {
            callback.onSuccess(response);
        }
    }
}
