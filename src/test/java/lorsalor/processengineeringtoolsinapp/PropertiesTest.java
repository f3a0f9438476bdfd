/*
 * Robolectric tests of the Properties screen. The sGas choice decides whether the
 * saturation-pressure result is visible, and the unit spinners relabel the pressure and
 * temperature fields. Calculate only toasts the premium message, and Erase clears the inputs.
 */
package lorsalor.processengineeringtoolsinapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PropertiesTest {

    private Properties properties;

    @Before
    public void setUp() {
        properties = Robolectric.buildActivity(Properties.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling lets the spinner listener run before visibility or labels are read.
     */
    private void select(int id, int position) {
        ((Spinner) properties.findViewById(id)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) properties.findViewById(id)).getText().toString();
    }

    @Test
    public void onlyHydrocarbonsShowTheSaturationPressure() {
        select(R.id.sGas, 9); // carbon monoxide
        assertEquals(View.GONE, properties.findViewById(R.id.tvRisultatoPsat).getVisibility());

        select(R.id.sGas, 8); // n-hexane
        assertEquals(View.VISIBLE, properties.findViewById(R.id.tvRisultatoPsat).getVisibility());
    }

    @Test
    public void unitSpinnersSetTheirLabels() {
        // One pressure unit choice relabels tvPgas, tvPc and tvPsatUM together.
        select(R.id.s1P, 10);
        select(R.id.s1T, 1);

        assertEquals("psia", text(R.id.tvPgas));
        assertEquals("psia", text(R.id.tvPc));
        assertEquals("psia", text(R.id.tvPsatUM));
        assertEquals("\u00B0C", text(R.id.tvTc));
    }

    @Test
    public void calculateAsksForPremiumAndFillsNothing() {
        ((EditText) properties.findViewById(R.id.etTgas)).setText("300");
        ((EditText) properties.findViewById(R.id.etPgas)).setText("1");

        properties.findViewById(R.id.b1Calculate).performClick();

        assertEquals("Download Premium Version for all the features", ShadowToast.getTextOfLatestToast());
        // An empty tvRisultatoMW shows that the gate stops before any result is written, even with
        // a valid temperature and pressure typed in.
        assertEquals("", text(R.id.tvRisultatoMW));
    }

    @Test
    public void eraseClearsTheInputs() {
        ((EditText) properties.findViewById(R.id.etTgas)).setText("300");

        // On this screen Erase clears etTgas in place rather than restarting the activity.
        properties.findViewById(R.id.b1Erase).performClick();

        assertEquals("", text(R.id.etTgas));
    }
}
