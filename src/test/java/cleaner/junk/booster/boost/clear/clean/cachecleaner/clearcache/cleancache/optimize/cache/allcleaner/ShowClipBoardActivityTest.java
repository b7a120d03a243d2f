/*
 * Robolectric tests of the clipboard screen's clean button: it leaves empty text as the primary
 * clip, empties the activity's static clipTexts list and hides the delete count. Each test seeds
 * the static list before building the activity, clicks the button, then drains the main looper
 * before asserting.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.ace2three.mobile.cash.R;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cleaner job: the clipboard screen's clean button clears the system clipboard. */
@RunWith(RobolectricTestRunner.class)
public class ShowClipBoardActivityTest {

    @Test
    public void cleanButtonClearsTheClipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("otp", "123456"));
        // clipTexts is static and keeps entries from an earlier test, so clearing first leaves
        // exactly the one seeded entry.
        ShowClipBoardActivity.clipTexts.clear();
        ShowClipBoardActivity.clipTexts.add("123456");

        ShowClipBoardActivity activity = Robolectric.buildActivity(ShowClipBoardActivity.class).setup().get();
        activity.findViewById(R.id.bottomcard).performClick();
        // Runs the work the click posted to the main looper; asserting before it could see the old
        // state.
        shadowOf(Looper.getMainLooper()).idle();

        // Cleared means the first item holds empty text, not that no clip exists.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShowClipBoardActivity.clipTexts.isEmpty());
    }

    @Test
    public void cleanButtonHidesTheDeleteCount() {
        ShowClipBoardActivity.clipTexts.clear();
        ShowClipBoardActivity.clipTexts.add("123456");

        ShowClipBoardActivity activity = Robolectric.buildActivity(ShowClipBoardActivity.class).setup().get();
        activity.findViewById(R.id.bottomcard).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(android.view.View.GONE, activity.findViewById(R.id.deletetext).getVisibility());
    }

    /** The Application starts Koin for every test; Robolectric keeps it between tests. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }
}
