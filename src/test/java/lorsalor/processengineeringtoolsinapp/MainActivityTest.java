/*
 * Robolectric tests of MainActivity and its Intro splash. Drawer choices are fed straight into
 * onNavigationItemSelected, and the test then checks either the next started activity or the
 * fragment in container_fragment. Dialogs are read through ShadowAlertDialog and answered by
 * clicking their buttons. Every test starts from the state setUp leaves, with the start-up
 * disclaimer dialog already captured.
 */
package lorsalor.processengineeringtoolsinapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;
    private AlertDialog disclaimer;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The disclaimer is the latest alert dialog right after setup, so it is captured here,
        // before any test opens another dialog that would replace it as the latest.
        disclaimer = ShadowAlertDialog.getLatestAlertDialog();
    }

    private void choose(int item) {
        Menu menu = ((NavigationView) main.findViewById(R.id.navigationView)).getMenu();
        // Calls the selection handler directly with the real menu item, bypassing the drawer UI;
        // the idle lets any fragment transaction it starts complete.
        main.onNavigationItemSelected(menu.findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Object shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
    }

    private void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        // items and screens are paired by index. getNextStartedActivity removes the intent it
        // returns, so each pass checks only the activity launched by that pass's item.
        int[] items = {R.id.Pump, R.id.Piping, R.id.Ejector, R.id.Aircooler, R.id.Compressore, R.id.Floworifice,
                R.id.Exchanger, R.id.Gasturbine, R.id.Turbina, R.id.PackedTower, R.id.Converter, R.id.aircoolerLesson,
                R.id.Properties, R.id.ValveLiquid, R.id.Flashsteam};
        Class<?>[] screens = {Pompa.class, Piping.class, Ejector.class, Aircooler.class, Compressore.class,
                DiscoCalibro.class, Scambiatore.class, GasTurbine.class, Turbina.class, PackedTower.class,
                Convertitore.class, MainActivity2.class, Properties.class, ValveLiquid.class, FlashSteam.class};
        for (int i = 0; i < items.length; i++) {
            choose(items[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // compressorLesson and home start no activity; they swap the fragment shown in
        // container_fragment.
        choose(R.id.compressorLesson);
        assertTrue(shown() instanceof compressorLesson);
        choose(R.id.home);
        assertTrue(shown() instanceof MainFragment);
    }

    @Test
    public void helpShowsItsDialog() {
        choose(R.id.help);

        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Need help?", shadowOf(help).getTitle().toString());
        // The message is compared with the activity's own Help field, so rewording that text does
        // not break the test.
        assertEquals(main.Help, shadowOf(help).getMessage().toString());
    }

    @Test
    public void premiumOpensTheStorePage() {
        choose(R.id.premium);

        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void disclaimerShowsAtStartAndAcceptClosesIt() {
        assertEquals("Disclaimer", shadowOf(disclaimer).getTitle().toString());
        assertTrue(disclaimer.isShowing());

        answer(disclaimer, DialogInterface.BUTTON_POSITIVE);

        assertFalse(disclaimer.isShowing());
    }

    @Test
    public void homeButtonShowsFragmentSecond() {
        assertTrue(shown() instanceof MainFragment);

        main.findViewById(R.id.bStart).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shown() instanceof FragmentSecond);
    }

    @Test
    public void rotationKeepsASingleHomeFragment() {
        // recreate destroys and rebuilds the activity as a rotation does; a count of one shows
        // that onCreate does not add a second home fragment when the fragment manager restores the
        // first.
        ActivityController<MainActivity> rotated = Robolectric.buildActivity(MainActivity.class).setup().recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, rotated.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void backAsksToExitAndYesFinishes() {
        main.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Exit?", shadowOf(exit).getMessage().toString());

        answer(exit, DialogInterface.BUTTON_POSITIVE);

        assertTrue(main.isFinishing());
    }

    @Test
    public void introStartsMainActivityAfterItsDelay() throws InterruptedException {
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        // Polls up to 100 times at 100 ms, about 10 s, and stops as soon as an intent appears;
        // peekNextStartedActivity leaves the intent queued for the assertion below.
        for (int wait = 0; wait < 100 && shadowOf(intro).peekNextStartedActivity() == null; wait++) {
            Thread.sleep(100); // the splash waits 2.5 s on its own thread
        }

        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void introLeftDuringItsDelayStartsNothing() throws InterruptedException {
        // pause() takes the splash off the foreground before its delay ends; sleeping 3 s, longer
        // than the 2.5 s delay, gives the background thread time to fire, so a null intent shows
        // that leaving during the delay cancels the start.
        Intro intro = Robolectric.buildActivity(Intro.class).setup().pause().get();
        Thread.sleep(3000); // past the splash's 2.5 s

        assertNull(shadowOf(intro).getNextStartedActivity());
    }
}
