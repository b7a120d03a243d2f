package so.plotline.insights.Tasks;

import android.os.AsyncTask;

import java.io.File;

/**
 * Clean-up after a screenshot upload attempt: deletes the local image file in the background.
 */
public class UploadTask extends AsyncTask<Void, Void, Boolean> {
    private final String imagePath;

    public UploadTask(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        if (imagePath == null) {
            return false;
        }
        File file = new File(imagePath);
        return file.exists() && file.delete();
    }
}
