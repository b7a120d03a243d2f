package com.a23.games;

// The screens on a phone of 360 x 740 dp, walked by touch from the app's start. The launcher's
// splash hands on to the login screen, whose mobile field and login button are touched; the OTP dialog's
// field and Verify are touched; the lobby opens. From the lobby each footer tab, the header's bell and
// wallet, and a games-list category and row are touched (the screens within three touches of the start).
// Each touch goes to the window at the control's middle, as a finger's does: the walk fails on a control
// that is 0 px, off the screen or not the view that the touch reaches. Each screen's views (class, id,
// place and size in dp) are printed and its picture saved under target/walk/.

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.footer.FooterView;
import com.rensalia.header.HeaderView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port-xhdpi")
@org.robolectric.annotation.ConscryptMode(org.robolectric.annotation.ConscryptMode.Mode.OFF)
public class ScreenWalkTest {

    private static final File OUT = new File("target/walk");

    @Rule
    public final LobbyLogin session = new LobbyLogin();
    private final List<View> shown = new ArrayList<>();
    /** The controls that are 0 px, off the screen or not reached by a touch, on every screen walked. */
    private final List<String> faults = new ArrayList<>();
    private int pictures;

    @Test
    public void theScreensWithinThreeTouchesOfTheStartTakeTheirTouches() throws Exception {
        if (OUT.isDirectory()) for (File old : OUT.listFiles()) old.delete();
        // the login screen and the OTP dialog, touched as the player touches them
        session.tap = view -> {
            com.a23.games.loginredesign.fragments.LoginFragment form = com.a23.games.common.AppDataContainer.getInstance().getLoginFragment();
            if (pictures == 0 && form != null && view == form.loginIdField) {
                loginScreensOtherWays(form);
                view = form.loginIdField;  // the login form's views are new after the sign-up form
            }
            touch(view);
        };
        FragmentActivity lobby = session.open("9812345654");
        idle(1000);
        screen(lobby.getWindow().getDecorView(), "lobby");

        // the footer's tabs: each opens its page in the lobby or its own screen
        FooterView footer = ReflectionHelpers.getField(lobby, "footerView");
        for (int i = 0; i < 5; i++) {
            View root = footer.getTabRoot(i);
            if (root.getVisibility() != View.VISIBLE) continue;
            String tab = footer.getTabText(i).getText().toString();
            while (shadowOf(lobby).getNextStartedActivity() != null) { }
            touch(root);
            idle(2500);
            Intent opened = shadowOf(lobby).getNextStartedActivity();
            if (opened != null) {
                follow(opened, "tab " + tab);
            } else {
                screen(lobby.getWindow().getDecorView(), "tab " + tab);
            }
            // a page that covers the footer is left by the back key
            if (!footer.isShown()) touch(lobby.findViewById(lobby.getResources().getIdentifier("up_layout", "id", lobby.getPackageName())));
            idle(500);
        }
        touch(footer.getTabRoot(0));
        idle(1000);

        // the header: the bell opens the notifications, the wallet the add-cash screen
        HeaderView header = ReflectionHelpers.getField(lobby, "headerView");
        while (shadowOf(lobby).getNextStartedActivity() != null) { }
        touch(header.getNotificationLayer());
        follow(next(lobby, "the bell opened nothing"), "notifications");
        // the phone knows where it is (its location fix, as the location tests give it)
        com.a23.games.permissions.model.LocationData here = new com.a23.games.permissions.model.LocationData();
        here.setState("Maharashtra");
        here.setLatitude("19.07");
        here.setLongitude("72.87");
        com.a23.games.common.AppDataContainer.getInstance().setLocationData(here);
        // Android starts the location service that the add-cash screen binds to, and hands on its binder
        android.content.Intent service = new Intent(lobby, com.app.location.LocationService.class);
        shadowOf(lobby.getApplication()).setComponentNameAndServiceForBindService(service.getComponent(),
                Robolectric.buildService(com.app.location.LocationService.class, service).create().get().onBind(service));
        while (shadowOf(lobby).getNextStartedActivity() != null) { }
        touch(header.getWalletLayer());
        follow(next(lobby, "the wallet opened nothing"), "add cash");

        // the games list (Compose): a category's tab and a row's tap open the row's confirmation sheet
        Fragment games = lobby.getSupportFragmentManager().findFragmentByTag("Games");
        touchCompose(games.getView(), "Practice");
        idle(1000);
        screen(lobby.getWindow().getDecorView(), "games Practice");
        touchCompose(games.getView(), "Play");
        androidx.fragment.app.DialogFragment[] sheet = new androidx.fragment.app.DialogFragment[1];
        for (int i = 0; i < 100 && (sheet[0] = (androidx.fragment.app.DialogFragment) games.getChildFragmentManager()
                .findFragmentByTag("GameConfirmationFragment")) == null; i++) {
            idle(100);
        }
        assertTrue("the row's Play opened no confirmation sheet", sheet[0] != null);
        idle(1000);
        screen(sheet[0].getDialog().getWindow().getDecorView(), "confirmation sheet");

        assertTrue("controls that a finger can't use:\n" + String.join("\n", faults), faults.isEmpty());
    }

    /** The login screen's other ways: the sign-up form and back, the password login with its forgot-password dialog, and back to the OTP login. */
    private void loginScreensOtherWays(com.a23.games.loginredesign.fragments.LoginFragment form) throws Exception {
        Activity login = form.requireActivity();
        touch(form.createAccountTv);
        idle(1000);
        screen(login.getWindow().getDecorView(), "sign up");
        login.onBackPressed();
        idle(1000);
        touch(form.useOtpTv);
        screen(login.getWindow().getDecorView(), "login with password");
        touch(form.forgotPasswordTv);
        android.app.Dialog forgot = com.a23.games.common.AppDataContainer.getInstance().getForgotPasswordDialog();
        assertTrue("the forgot-password link opened no dialog", forgot != null && forgot.isShowing());
        idle(500);
        screen(forgot.getWindow().getDecorView(), "forgot password");
        touch(((com.games.dialogs.ForgotPasswordDialog) forgot).closeIcon);
        assertTrue("the forgot-password dialog's close left it open", !forgot.isShowing());
        touch(form.useOtpTv);
    }

    // ------------------------------------------------------------------ touches

    /** Touches the view's middle through its window, as a finger does: it must have a size, lie on the screen and take the touch. */
    private void touch(View view) throws Exception {
        idle(600);  // a screen takes one tap within 500 ms
        View root = view.getRootView();
        if (!shown.contains(root)) screen(root, name(view.getContext()) + (root == ((Activity) activity(view.getContext())).getWindow().getDecorView() ? "" : " dialog"));
        String what = describe(view);
        String fault = !view.isShown() ? " is not shown" : usable(view);
        if (fault == null) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            int x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
            long down = SystemClock.uptimeMillis();
            MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
            root.dispatchTouchEvent(press);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            List<View> pressed = new ArrayList<>();
            pressed(root, pressed);
            boolean reached = false;
            for (View p : pressed) reached |= isWithin(p, view) || isWithin(view, p) && p.isClickable();
            MotionEvent lift = MotionEvent.obtain(down, SystemClock.uptimeMillis(), reached ? MotionEvent.ACTION_UP : MotionEvent.ACTION_CANCEL, x, y, 0);
            root.dispatchTouchEvent(lift);
            press.recycle();
            lift.recycle();
            if (!reached) fault = ": a touch reached " + (pressed.isEmpty() ? "no control" : describe(pressed.get(pressed.size() - 1)));
        }
        System.out.println("walk: touched " + what + (fault == null ? "" : " FAULT" + fault));
        if (fault != null) {
            String seen = what + fault;
            if (faults.stream().noneMatch(f -> f.startsWith(seen))) faults.add(seen);
            view.performClick();  // the walk goes on to the screens behind it
        }
        idle(300);
    }

    /** Why a shown control can't be touched: 0 px, or its middle off the window or the screen; null when it can. */
    private static String usable(View view) {
        View root = view.getRootView();
        float density = view.getResources().getDisplayMetrics().density;
        if (view.getWidth() == 0 || view.getHeight() == 0) return " is 0 px";
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int[] window = new int[2];
        root.getLocationOnScreen(window);
        int x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()
                || window[0] + x >= Math.round(360 * density) || window[1] + y >= Math.round(740 * density)) {
            return "'s middle (" + Math.round(x / density) + ", " + Math.round(y / density) + " dp) is off the screen";
        }
        return null;
    }

    /** Touches the Compose node that shows text, at the middle of the clickable node that holds it. */
    private void touchCompose(View within, String text) throws Exception {
        idle(600);
        androidx.compose.ui.platform.ViewRootForTest compose = find(within, androidx.compose.ui.platform.ViewRootForTest.class);
        assertTrue("no Compose view", compose != null);
        compose.measureAndLayoutForTest();
        androidx.compose.ui.semantics.SemanticsNode node = node(compose.getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        assertTrue("no \"" + text + "\" shown", node != null);
        while (node.getParent() != null && !node.getConfig().contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())) {
            node = node.getParent();
        }
        androidx.compose.ui.geometry.Rect r = node.getBoundsInWindow();
        View root = ((View) compose).getRootView();
        if (r.getWidth() <= 0 || r.getHeight() <= 0) fail("\"" + text + "\" is 0 px");
        float x = r.getLeft() + r.getWidth() / 2, y = r.getTop() + r.getHeight() / 2;
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) fail("\"" + text + "\" is off the screen");
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(press);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        MotionEvent lift = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(lift);
        System.out.println("walk: touched \"" + text + "\"");
        idle(300);
    }

    private static androidx.compose.ui.semantics.SemanticsNode node(androidx.compose.ui.semantics.SemanticsNode node, String text) {
        androidx.compose.ui.semantics.SemanticsConfiguration config = node.getConfig();
        if (config.contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) {
            for (androidx.compose.ui.text.AnnotatedString s : config.get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) {
                if (text.equals(s.getText())) return node;
            }
        }
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
            androidx.compose.ui.semantics.SemanticsNode found = node(child, text);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean isWithin(View view, View ancestor) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == ancestor) return true;
        }
        return false;
    }

    private static void pressed(View view, List<View> out) {
        if (view.isPressed()) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) pressed(((ViewGroup) view).getChildAt(i), out);
        }
    }

    // ------------------------------------------------------------------ screens

    /** Gives the screen that the lobby opened; opens it as Android does. */
    private static Intent next(Activity from, String why) throws Exception {
        Intent[] next = new Intent[1];
        for (int i = 0; i < 100 && (next[0] = shadowOf(from).getNextStartedActivity()) == null
                && (next[0] = shadowOf(from.getApplication()).getNextStartedActivity()) == null; i++) {
            idle(100);
        }
        assertTrue(why, next[0] != null);
        return next[0];
    }

    private void follow(Intent intent, String name) throws Exception {
        assertTrue(name + " opened " + intent, intent.getComponent() != null);
        org.robolectric.android.controller.ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        idle(1000);
        screen(screen.get().getWindow().getDecorView(), name + " (" + screen.get().getClass().getSimpleName() + ")");
        screen.pause().stop().destroy();
        idle(300);
    }

    /** Prints the screen's views with their places and sizes in dp, and saves its picture. */
    private void screen(View root, String name) throws Exception {
        shown.add(root);
        float density = root.getResources().getDisplayMetrics().density;
        System.out.println("== walk: " + name);
        print(root, "", density);
        controls(root, name);
        OUT.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(OUT, String.format("%02d-%s.png", ++pictures, name.replaceAll("[^A-Za-z0-9]+", "-")));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + png);
    }

    /** Each shown control of the screen (a clickable view outside a scrolling list or page) must be usable. */
    private void controls(View view, String screen) {
        if (view.getVisibility() != View.VISIBLE || view instanceof android.widget.ScrollView || view instanceof androidx.core.widget.NestedScrollView
                || view instanceof android.widget.HorizontalScrollView || view instanceof androidx.recyclerview.widget.RecyclerView
                || view instanceof androidx.viewpager.widget.ViewPager || view instanceof android.widget.AdapterView) {
            return;
        }
        if (view.isClickable() && view.isShown()) {
            String fault = usable(view);
            if (fault != null && faults.stream().noneMatch(f -> f.startsWith(describe(view) + fault))) faults.add(describe(view) + fault + " (" + screen + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) controls(((ViewGroup) view).getChildAt(i), screen);
        }
    }

    private static void print(View view, String indent, float density) {
        if (view.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        System.out.printf("%s%s %d,%d %dx%d%s%n", indent, describe(view), Math.round(at[0] / density), Math.round(at[1] / density),
                Math.round(view.getWidth() / density), Math.round(view.getHeight() / density), view.isClickable() ? " click" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + " ", density);
        }
    }

    private static String describe(View view) {
        String id = "";
        if (view.getId() > 0) {
            try {
                id = "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = "#" + view.getId();
            }
        }
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0 ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + text;
    }

    private static String name(android.content.Context context) {
        return activity(context).getClass().getSimpleName();
    }

    private static android.content.Context activity(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }
}
