package com.a23.games.addcashlimit;

// Job "set deposit limits": the deposit-limits screen (PlatformAddcashlimitV2)
// loads the player's limits and slabs from the stand-in platform API (addcash/get_pl) through
// AddCashPresenterImpl; choosing a lower daily slab and confirming sends addcash/update_pl, the
// server keeps the new daily limit and the screen shows it after reloading.

import static com.a23.games.PlatformTests.await;
import static org.junit.Assert.assertEquals;

import com.a23.games.PlatformApiSession;
import com.a23.games.activity.PlatformAddcashlimitV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DepositLimitsTest {

    private PlatformApiSession api;

    @Before
    public void setUp() throws Exception {
        api = new PlatformApiSession("9812345672");
    }

    @After
    public void tearDown() {
        api.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aLowerDailySlabIsSetAndShown() throws Exception {
        PlatformAddcashlimitV2 screen = Robolectric.buildActivity(PlatformAddcashlimitV2.class).setup().get();
        await(() -> "10000".equals(screen.binding.firstTextView.getText().toString()));

        screen.binding.spinner.setSelection(screen.slabLimits.indexOf("5000"));
        screen.binding.firstButton.performClick();

        await(() -> "5000".equals(screen.binding.firstTextView.getText().toString()));
        assertEquals("5000", api.call("GET", "addcash/get_pl/", null).get("actualDailyLimits").getAsString());
    }
}
