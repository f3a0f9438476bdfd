/*
 * Robolectric tests of the Pompa pump calculator in its two modes. rbSimulation takes an
 * efficiency and gives head and powers; rbCheck takes motor voltage, current and cos phi and gives
 * an efficiency. Both modes share the duty from fillExample, and results are read from a
 * RisultatiPompa activity built from the intent that bCalculate starts.
 */
package lorsalor.processengineeringtoolsinapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PompaTest {

    private Pompa pompa;

    @Before
    public void setUp() {
        pompa = Robolectric.buildActivity(Pompa.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) pompa.findViewById(id)).setText(text);
    }

    /** Inputs of the worked example: 10 lt/sec from 1 to 6 bar (a), water, results with 2 digits. */
    private void fillExample(int mode) {
        ((RadioButton) pompa.findViewById(mode)).setChecked(true);
        ((Spinner) pompa.findViewById(R.id.sDigit)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        type(R.id.etQpompa, "10");
        type(R.id.etPsuction, "1");
        type(R.id.etPdischarge, "6");
        type(R.id.etDensity, "1");
    }

    /**
     * Builds the results screen from the very intent the button sent, so the figures read back are
     * the ones passed in its extras.
     */
    private RisultatiPompa calculate() {
        pompa.findViewById(R.id.bCalculate).performClick();
        Intent sent = shadowOf(pompa).getNextStartedActivity();
        return Robolectric.buildActivity(RisultatiPompa.class, sent).setup().get();
    }

    private static String text(RisultatiPompa results, int id) {
        return ((TextView) results.findViewById(id)).getText().toString();
    }

    @Test
    public void simulationGivesHeadPowersAndMotor() {
        fillExample(R.id.rbSimulation);
        type(R.id.etEta, "75");

        RisultatiPompa results = calculate();

        assertEquals("#Produced hydraulic head, [m] = 50.97", text(results, R.id.tvPrevalenza));
        // 10 lt/sec is 0.01 m³/s; over the 5 bar (500 000 Pa) rise that is 5000 W, shown as 5.0
        // kW.
        assertEquals("#Hydraulic power, [kW] = 5.0", text(results, R.id.tvBHP));
        // 5.0 kW / 0.75 = 6.67 kW, and the 8.0 kW motor estimate is 1.2 times that.
        assertEquals("#Mechanical absorbed power, [kW] = 6.67", text(results, R.id.tvPotenza));
        assertEquals("#Estimated power absorbed by electrical motor, [kW] = 8.0", text(results, R.id.tvMotore));
    }

    @Test
    public void checkModeGivesEfficiencyFromVoltageCurrentAndCosPhi() {
        fillExample(R.id.rbCheck);
        type(R.id.etMotorVoltage, "400");
        type(R.id.etMotorAmperage, "10");
        type(R.id.etCosFi, "0.9");

        RisultatiPompa results = calculate();

        // 5.0 kW over 400 * 1.73205 * 10 * 0.9 / 1000 = 6.2354 kW
        assertEquals("#Pump efficiency,  = 80.19", text(results, R.id.tvPotenza));
        // The 6.2354 kW above, rounded to the two digits chosen in fillExample.
        assertEquals("#Power absorbed by three phase electrical motor, [kW] = 6.24", text(results, R.id.tvMotore));
    }

    @Test
    public void dischargeBelowSuctionWarnsAndOpensNothing() {
        fillExample(R.id.rbSimulation);
        // A discharge of 0.5 is below the 1 bar suction; the check rejects the input before any
        // result is computed, so no results activity starts.
        type(R.id.etPdischarge, "0.5");
        type(R.id.etEta, "75");

        pompa.findViewById(R.id.bCalculate).performClick();

        assertEquals("Suction Pressure > Discharge Pressure!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pompa).getNextStartedActivity());
    }

    @Test
    public void emptyFieldAsksToControlInput() {
        // etEta is never filled here, so the simulation lacks its efficiency and the input check
        // fails.
        fillExample(R.id.rbSimulation);

        pompa.findViewById(R.id.bCalculate).performClick();

        assertEquals("Please control Input Data", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pompa).getNextStartedActivity());
    }
}
