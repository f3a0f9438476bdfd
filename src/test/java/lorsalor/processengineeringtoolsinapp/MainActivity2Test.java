/*
 * Robolectric tests of MainActivity2, the user guide, which holds two fragment panes: container_a
 * with the lesson buttons and an edit_text, and container_b where the chosen lesson is shown.
 * Tests click inside pane A's view and then look up pane B's fragment again, because a click
 * replaces it. The back button's confirmation dialog is also driven to its positive answer.
 */
package lorsalor.processengineeringtoolsinapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    private MainActivity2 guide;

    @Before
    public void setUp() {
        guide = Robolectric.buildActivity(MainActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks up whichever fragment currently sits in the given container, so callers must call it
     * again after any replacement rather than keep an older reference.
     */
    private Fragment pane(int container) {
        return guide.getSupportFragmentManager().findFragmentById(container);
    }

    @Test
    public void eachLessonButtonPutsItsLessonInPaneB() {
        // buttons and lessons are paired by index; button_ok, the first entry, is expected to
        // bring up aircoolerLesson.
        int[] buttons = {R.id.button_ok, R.id.bCompressorLesson, R.id.bGasTurbineLesson, R.id.bPumpLesson,
                R.id.bSteamTurbineLesson, R.id.bExchangerLesson, R.id.bEjectorLesson, R.id.bPackedTowerLesson,
                R.id.bPressureDropLesson, R.id.bPropertiesLesson, R.id.bOrificeLesson, R.id.bValveLesson,
                R.id.bFlashsteamLesson};
        Class<?>[] lessons = {aircoolerLesson.class, compressorLesson.class, gasturbineLesson.class, pumpLesson.class,
                steamturbineLesson.class, exchangerLesson.class, ejectorLesson.class, packedtowerLesson.class,
                pressuredropLesson.class, propertiesLesson.class, orificeLesson.class, valveLesson.class,
                flashsteamLesson.class};
        for (int i = 0; i < buttons.length; i++) {
            pane(R.id.container_a).getView().findViewById(buttons[i]).performClick();
            // A fragment commit runs asynchronously on the main looper, so pane B is read only
            // after idling.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(lessons[i], pane(R.id.container_b).getClass());
        }
    }

    @Test
    public void okOfFragmentBCopiesItsTextIntoFragmentA() {
        Fragment b = pane(R.id.container_b);
        ((EditText) b.getView().findViewById(R.id.edit_text)).setText("steam");

        // No idle follows this click, so the text must reach pane A's edit_text during the click
        // itself rather than through a queued transaction.
        b.getView().findViewById(R.id.button_ok).performClick();

        EditText a = pane(R.id.container_a).getView().findViewById(R.id.edit_text);
        assertEquals("steam", a.getText().toString());
    }

    @Test
    public void backAsksToCloseAndYesFinishes() {
        guide.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Close User Guide?", shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(guide.isFinishing());
    }
}
