/*
 * Robolectric tests of the Convertitore unit converter. Each test picks a category and a source
 * unit on the spinners, types a value, presses bConverti, and then reads a converted row or the
 * latest toast.
 */
package lorsalor.processengineeringtoolsinapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
public class ConvertitoreTest {

    /**
     * Positions in the sCategoria spinner of the categories these tests use.
     */
    private static final int FLOW = 6, PRESSURE = 10, SPEED = 11, TEMPERATURE = 13;

    private Convertitore convertitore;

    @Before
    public void setUp() {
        convertitore = Robolectric.buildActivity(Convertitore.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling the main looper after each setSelection lets that spinner's selection callback run
     * before the next step, so the category change has taken effect before the unit is picked, and
     * the unit before the value is converted.
     */
    private void convert(int category, int unit, String value) {
        ((Spinner) convertitore.findViewById(R.id.sCategoria)).setSelection(category);
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) convertitore.findViewById(R.id.sDaConvertire)).setSelection(unit);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) convertitore.findViewById(R.id.etDaConvertire)).setText(value);
        convertitore.findViewById(R.id.bConverti).performClick();
    }

    private String row(int id) {
        return ((TextView) convertitore.findViewById(id)).getText().toString();
    }

    @Test
    public void fahrenheitToCelsius() {
        convert(TEMPERATURE, 2, "212");

        // 212 °F is exactly 100 °C; the trailing 00000000001 is floating-point error that the
        // printed result keeps.
        assertEquals(" Celsius, [°C] = 100.00000000001", row(R.id.tvConvertito0));
        assertEquals(View.VISIBLE, convertitore.findViewById(R.id.tvConvertito0).getVisibility());
    }

    @Test
    public void gaugePressureAddsTheAtmosphere() {
        // 1 bar gauge plus the 1.013 bar atmosphere gives 2.013 bar absolute.
        convert(PRESSURE, 1, "1");

        assertEquals(" bar (a) = 2.013", row(R.id.tvConvertito0));
    }

    @Test
    public void machConvertsAtTheSpeedOfSound() {
        convert(SPEED, 12, "1");

        assertTrue(row(R.id.tvConvertito2), row(R.id.tvConvertito2).startsWith(" meter/second = 340.29"));
    }

    @Test
    public void shorterListBlanksTheRowsOfALongerOne() {
        // A FLOW conversion first fills more result rows than category 0 has units, so
        // tvConvertito25 checks that the extra row is blanked to a single space rather than left
        // holding the flow value.
        convert(FLOW, 0, "1");
        convert(0, 0, "1");

        assertEquals(" ", row(R.id.tvConvertito25));
    }

    @Test
    public void inputThatDoesNotParseAsksToControlIt() {
        // A lone minus sign does not parse as a number, so the conversion ends at the input check
        // with a toast.
        convert(TEMPERATURE, 0, "-");

        assertEquals("Please control Input Data", ShadowToast.getTextOfLatestToast());
    }
}
