/*
 * Robolectric tests of the fragment versions of the pump calculator: FragmentPompa,
 * FragmentPompa3, FragmentPompaII and MessageFragmentA. Each fragment is added to a bare host
 * activity, given the same 10 lt/sec water duty, and has its bCalculate pressed. Results are read
 * from the fragment tagged "Risultati Pompa" in the same fragment manager, and their texts carry
 * no leading "#".
 */
package lorsalor.processengineeringtoolsinapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The pump calculator fragments, each shown in a host that takes their listeners. */
@RunWith(RobolectricTestRunner.class)
public class PumpFragmentsTest {

    /**
     * Implements both callbacks with empty bodies so that fragments requiring them of their host
     * can attach; calls into them do nothing here.
     */
    public static class Host extends FragmentActivity
            implements FragmentPompa.onFragmentBtnSelected, FragmentPompa3.FragmentPompa3Listener {
        @Override
        public void onCalcolaPompaButtonSelected() {
        }

        @Override
        public void onPompa3send(String abc) {
        }
    }

    private Host host;
    private View screen;

    /**
     * Builds a fresh host for each fragment; commitNow adds the fragment synchronously, so its
     * view exists when screen is taken from it.
     */
    private void show(Fragment fragment) {
        host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        screen = fragment.getView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void select(int id, int position) {
        ((Spinner) screen.findViewById(id)).setSelection(position);
        idle();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** 10 lt/sec of water (1 kg/dm^3) from the suction to the discharge pressure. */
    private void duty(int mode, String suction, String discharge) {
        ((RadioButton) screen.findViewById(mode)).setChecked(true);
        type(R.id.etQpompa, "10");
        type(R.id.etPsuction, suction);
        type(R.id.etPdischarge, discharge);
        type(R.id.etDensity, "1");
    }

    private void motor() {
        type(R.id.etMotorVoltage, "400");
        type(R.id.etMotorAmperage, "10");
        type(R.id.etCosFi, "0.9");
    }

    private void calculate() {
        screen.findViewById(R.id.bCalculate).performClick();
        idle();
    }

    private String result(int id) {
        // The results are reached only by this tag lookup; no such fragment exists until a
        // calculation passes its input checks.
        Fragment dialog = host.getSupportFragmentManager().findFragmentByTag("Risultati Pompa");
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void fragmentPompaCheckModeShowsMotorFieldsAndEfficiency() {
        show(new FragmentPompa());
        duty(R.id.rbCheck, "1", "6");
        // The idle gives the radio button's change time to show the motor fields before their
        // visibility is checked.
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.etMotorVoltage).getVisibility());
        motor();

        calculate();

        assertEquals("Pump efficiency,  = 80.19", result(R.id.tvPotenza));
        assertEquals("Power absorbed by three phase electrical motor, [kW] = 6.24", result(R.id.tvMotore));
    }

    @Test
    public void fragmentPompaSimulationUsesTheChosenUnits() {
        show(new FragmentPompa());
        // 100 to 600 kPa (a) is the same 5 bar rise as 1 to 6 bar, so the head stays 50.97 m while
        // the W unit turns 5.0 kW into 5000.0 W.
        select(R.id.sPressure, 6); // kPa (a)
        select(R.id.sPower, 2); // W
        duty(R.id.rbSimulation, "100", "600");
        type(R.id.etEta, "75");

        calculate();

        assertEquals("Produced hydraulic head, [m] = 50.97", result(R.id.tvPrevalenza));
        assertEquals("Hydraulic power, [W] = 5000.0", result(R.id.tvBHP));
        assertEquals("Estimated power absorbed by electrical motor, [W] = 8000.0", result(R.id.tvMotore));
    }

    @Test
    public void fragmentPompa3ShowsCheckAndSimulationResults() {
        show(new FragmentPompa3());
        duty(R.id.rbCheck, "1", "6");
        motor();
        calculate();
        assertEquals("Pump efficiency,  = 80.19", result(R.id.tvPotenza));

        // The same fragment is recalculated in the other mode, and the second lookup expects the
        // simulation's mechanical power.
        duty(R.id.rbSimulation, "1", "6");
        type(R.id.etEta, "75");
        calculate();
        assertEquals("Mechanical absorbed power, [kW] = 6.67", result(R.id.tvPotenza));
    }

    @Test
    public void fragmentPompaIIWarnsOnReversedPressuresAndShowsBothModes() {
        show(new FragmentPompaII());
        // Suction 6 is above discharge 1, so the warning toasts and no result fragment is added;
        // the pressures are then swapped and the same fragment calculates normally.
        duty(R.id.rbCheck, "6", "1");
        calculate();
        assertEquals("Suction Pressure > Discharge Pressure!", ShadowToast.getTextOfLatestToast());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("Risultati Pompa"));

        duty(R.id.rbCheck, "1", "6");
        motor();
        calculate();
        assertEquals("Pump efficiency,  = 80.19", result(R.id.tvPotenza));
    }

    @Test
    public void fragmentPompaIISimulationSizesTheMotor() {
        show(new FragmentPompaII());
        duty(R.id.rbSimulation, "1", "6");
        type(R.id.etEta, "75");

        calculate();

        // 5.0 kW hydraulic over 75% gives 6.67 kW, and the motor estimate is 1.2 times that, 8.0
        // kW.
        assertEquals("Estimated power absorbed by electrical motor, [kW] = 8.0", result(R.id.tvMotore));
    }

    @Test
    public void messageFragmentAComparesPressuresInTheirOwnUnits() {
        show(new MessageFragmentA());
        select(R.id.sPressioneS, 0); // suction 2 bar (a)
        // Each pressure has its own unit spinner, and both values are converted to bar (a) before
        // use: 2.513 − 2 = 0.513 bar, about a tenth of the 5 bar that gives 50.97 m, hence 5.23 m.
        select(R.id.dPressioneS, 1); // discharge 1.5 bar (g) = 2.513 bar (a)
        duty(R.id.rbSimulation, "2", "1.5");
        type(R.id.etEta, "50");

        calculate();

        assertEquals("Produced hydraulic head, [m] = 5.23", result(R.id.tvPrevalenza));
    }

    @Test
    public void messageFragmentACheckRejectsDischargeBelowSuctionInOtherUnits() {
        show(new MessageFragmentA());
        // As raw numbers the discharge 150 is far above the suction 1, but in bar (a) 1.5 is below
        // 2.013, so the warning shows the comparison is made after conversion.
        select(R.id.sPressioneS, 1); // suction 1 bar (g) = 2.013 bar (a)
        select(R.id.dPressioneS, 6); // discharge 150 kPa (a) = 1.5 bar (a)
        duty(R.id.rbCheck, "1", "150");
        motor();

        calculate();

        assertEquals("Suction Pressure > Discharge Pressure!", ShadowToast.getTextOfLatestToast());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("Risultati Pompa"));
    }
}
