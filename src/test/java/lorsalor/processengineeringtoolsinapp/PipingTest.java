/*
 * Robolectric tests of the Piping pressure-drop calculator. Each test fills a liquid or gas line,
 * presses bCalculate, and checks that the started intent targets RisultatiDPliquidi or
 * RisultatiDPgas. That same intent then builds the results activity, and the test reads the values
 * it carries back from the result texts. Input that fails to parse must instead toast and start
 * nothing.
 */
package lorsalor.processengineeringtoolsinapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
public class PipingTest {

    private Piping piping;

    @Before
    public void setUp() {
        piping = Robolectric.buildActivity(Piping.class).setup().get();
        // The digit count and viscosity unit are set once for all tests; every expected string
        // below relies on 4 decimals and on viscosity in cP.
        select(R.id.sDigit, 2); // "4" digits
        select(R.id.sViscosita, 6); // cP
    }

    private void select(int id, int position) {
        ((Spinner) piping.findViewById(id)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) piping.findViewById(id)).setText(text);
    }

    /**
     * Shared liquid case in which only the viscosity varies between tests; an empty string leaves
     * that field unparseable.
     */
    private void liquidLine(String viscosity) {
        type(R.id.etDin, "50");
        type(R.id.etEpslon, "0.045");
        type(R.id.etLunghezza, "100");
        type(R.id.etFlow, "10");
        type(R.id.etDensity, "998");
        type(R.id.etViscosity, viscosity);
    }

    private void gasLine(String flow) {
        ((RadioButton) piping.findViewById(R.id.rbGas)).setChecked(true);
        type(R.id.etDin, "100");
        type(R.id.etEpslon, "0.045");
        type(R.id.etLunghezza, "100");
        type(R.id.etGasFlow, flow);
        type(R.id.etGasP, "5");
        type(R.id.etGasMW, "1.4");
        type(R.id.etGasViscosity, "0.018");
        type(R.id.etGasDensity, "6");
    }

    /**
     * Asserts the target class before building it, so a wrong results screen fails on the
     * assertion rather than on a cast; building from the sent intent hands its extras to the
     * results activity.
     */
    private <T extends Activity> T calculate(Class<T> results) {
        piping.findViewById(R.id.bCalculate).performClick();
        Intent sent = shadowOf(piping).getNextStartedActivity();
        assertEquals(results.getName(), sent.getComponent().getClassName());
        return Robolectric.buildActivity(results, sent).setup().get();
    }

    private static String text(Activity results, int id) {
        return ((TextView) results.findViewById(id)).getText().toString();
    }

    @Test
    public void liquidLineGivesVelocityRegimeAndPressureDrop() {
        liquidLine("1");

        RisultatiDPliquidi results = calculate(RisultatiDPliquidi.class);

        assertEquals("#Velocity = 1.4155 [m/s] = 4.6438 [ft/s]", text(results, R.id.tvVelocita));
        assertEquals("#Flow regime = Turbolent flow", text(results, R.id.tvFlowRegime));
        assertEquals("#Total pressure losses, [bar] = 0.4535", text(results, R.id.tvDPtotali));
    }

    @Test
    public void fittingsAddTheirEquivalentLength() {
        liquidLine("1");
        // Two elbows raise the total from 0.4535 to 0.4671 bar, adding 0.0136 bar on top of the
        // plain line.
        type(R.id.etK9, "2"); // two standard elbows, L/D 30 each

        RisultatiDPliquidi results = calculate(RisultatiDPliquidi.class);

        assertEquals("#Total pressure losses, [bar] = 0.4671", text(results, R.id.tvDPtotali));
    }

    @Test
    public void laterFittingsAddTheirResistanceCoefficient() {
        liquidLine("1");
        // One fitting of this kind adds 0.0054 bar, taking the total from 0.4535 to 0.4589.
        type(R.id.etK14, "1"); // K = 1000/Re + 0.35 * (1 + 1/D[inch])

        RisultatiDPliquidi results = calculate(RisultatiDPliquidi.class);

        assertEquals("#Total pressure losses, [bar] = 0.4589", text(results, R.id.tvDPtotali));
    }

    @Test
    public void viscousLiquidFlowsLaminar() {
        // A thousandfold viscosity, with everything else fixed, divides the Reynolds number by
        // 1000, which moves the same line from turbulent to laminar.
        liquidLine("1000");

        RisultatiDPliquidi results = calculate(RisultatiDPliquidi.class);

        assertEquals("#Flow regime = Laminar flow", text(results, R.id.tvFlowRegime));
    }

    @Test
    public void gasLineGivesPressureDropAndMach() {
        gasLine("1000");

        RisultatiDPgas results = calculate(RisultatiDPgas.class);

        assertEquals("#Total pressure losses, [bar] = 0.6889", text(results, R.id.tvDPtotali));
        assertEquals("#Sonic number = 0.104 Ma", text(results, R.id.tvMach));
        // Below sonic velocity tvNote stays empty.
        assertEquals("", text(results, R.id.tvNote));
    }

    @Test
    public void gasAboveSonicVelocityIsWarned() {
        // Twenty times the flow that gave 0.104 Ma is enough to trigger the sonic note.
        gasLine("20000");

        RisultatiDPgas results = calculate(RisultatiDPgas.class);

        assertEquals("Warning: Velocity exceeds sonic condition! Pressure losses are calculated at critical condition",
                text(results, R.id.tvNote));
    }

    @Test
    public void gasCalculationWorksAfterErase() {
        ((RadioButton) piping.findViewById(R.id.rbGas)).setChecked(true);
        // Erasing while the gas option is checked must leave the gas fields usable: the same
        // inputs afterwards must give the same 0.6889 bar as without the erase.
        piping.findViewById(R.id.bErase).performClick();
        gasLine("1000");

        RisultatiDPgas results = calculate(RisultatiDPgas.class);

        assertEquals("#Total pressure losses, [bar] = 0.6889", text(results, R.id.tvDPtotali));
    }

    @Test
    public void fieldThatDoesNotParseAsksToControlInput() {
        // An empty viscosity does not parse, so the calculation is rejected before any results
        // activity is started.
        liquidLine("");

        piping.findViewById(R.id.bCalculate).performClick();

        assertEquals("Please control Input Data", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(piping).getNextStartedActivity());
    }
}
