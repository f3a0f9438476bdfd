/*
 * Robolectric tests of the gated calculator screens. For each screen the tests change unit
 * spinners and check the labels, press Calculate expecting a premium toast and no started
 * activity, check Erase, and check that back asks before stopping. Screens with checkboxes or
 * radio buttons also have their show, hide and prefill behaviour checked. Every helper works on
 * the screen field that open sets, so each test must call open first.
 */
package lorsalor.processengineeringtoolsinapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The calculators whose Calculate stays behind the premium check. */
@RunWith(RobolectricTestRunner.class)
public class PremiumScreensTest {

    private Activity screen;

    private <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen = activity;
        return activity;
    }

    /**
     * Idling after setSelection lets the spinner's listener run, so the unit labels are updated
     * before they are read.
     */
    private void select(int id, int position) {
        ((Spinner) screen.findViewById(id)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void assertCalculateAsksForPremium(int calculate) {
        screen.findViewById(calculate).performClick();
        // Compared in lower case and by prefix only, so the toast's capitalisation and trailing
        // wording may differ between screens.
        assertTrue(ShadowToast.getTextOfLatestToast().toLowerCase().startsWith("download premium version"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private void assertEraseClears(int erase, int field) {
        // A value is typed first, so an empty field afterwards proves the erase cleared it rather
        // than that it was never filled.
        type(field, "12");
        screen.findViewById(erase).performClick();
        assertEquals("", text(field));
    }

    private void assertEraseRestarts(int erase) {
        // On these screens Erase relaunches the same activity class instead of clearing fields in
        // place.
        screen.findViewById(erase).performClick();
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(screen.getClass().getName(), restart.getComponent().getClassName());
    }

    private void assertBackAsksToStop() {
        screen.onBackPressed();
        // Only the dialog's message is checked; its buttons are not pressed.
        assertEquals("Do you want to stop current calculation?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aircooler() {
        open(Aircooler.class);
        // One temperature unit choice relabels both tvTIN and tvTairIN.
        select(R.id.s1T, 2);
        select(R.id.s1Duty, 3);
        assertEquals("\u00B0F", text(R.id.tvTIN));
        assertEquals("\u00B0F", text(R.id.tvTairIN));
        assertEquals("kW", text(R.id.tvDuty));
        assertCalculateAsksForPremium(R.id.b1Calculate);
        assertEraseClears(R.id.b1Erase, R.id.etDuty);
        assertBackAsksToStop();
    }

    @Test
    public void compressore() {
        open(Compressore.class);
        select(R.id.sPressure, 10);
        select(R.id.sFlowrate, 3);
        assertEquals("psia", text(R.id.tvPdischargeCompr));
        assertEquals("m^3/h", text(R.id.tvQcompressore));
        assertCalculateAsksForPremium(R.id.bCalculate);
        assertEraseClears(R.id.bErase, R.id.etK);
        assertBackAsksToStop();
    }

    @Test
    public void ejector() {
        open(Ejector.class);
        select(R.id.sTemperatura, 2);
        select(R.id.sMW, 2);
        assertEquals("\u00B0F", text(R.id.tvTsuction));
        assertEquals("lb/lbmol", text(R.id.tvMWinc));
        assertCalculateAsksForPremium(R.id.bCalculate);
        assertEraseClears(R.id.bErase, R.id.etMWinc);
        assertBackAsksToStop();
    }

    @Test
    public void flashSteam() {
        open(FlashSteam.class);
        select(R.id.sPressione, 11);
        select(R.id.sMassa, 1);
        assertEquals("psig", text(R.id.tvPo));
        assertEquals("lb/h", text(R.id.tvWo));
        assertCalculateAsksForPremium(R.id.bCalcola);
        assertEraseRestarts(R.id.bErase);
        assertBackAsksToStop();
    }

    @Test
    public void valveLiquid() {
        open(ValveLiquid.class);
        select(R.id.sPressure1, 1);
        select(R.id.sMassFlow, 4);
        assertEquals("bar (g)", text(R.id.tvUMCriticalPL));
        assertEquals("t/h", text(R.id.tvUMMassFlowL));
        assertCalculateAsksForPremium(R.id.bCalculateL);
        assertEraseClears(R.id.bEraseL, R.id.etSgL);
        assertBackAsksToStop();
    }

    @Test
    public void packedTower() {
        open(PackedTower.class);
        // Only the density unit is changed here, so tvDtowerUM reading mm is not the result of
        // this selection.
        select(R.id.sDensita, 3);
        assertEquals("lb/ft^3", text(R.id.tvRhoLUM));
        assertEquals("mm", text(R.id.tvDtowerUM));
        assertCalculateAsksForPremium(R.id.bCalculate);
        assertEraseRestarts(R.id.bErase);
        assertBackAsksToStop();
    }

    private int visibility(int id) {
        return screen.findViewById(id).getVisibility();
    }

    private void check(int id, boolean checked) {
        ((CheckBox) screen.findViewById(id)).setChecked(checked);
    }

    @Test
    public void discoCalibro() {
        open(DiscoCalibro.class);
        select(R.id.sPressioneL, 3);
        select(R.id.sTemperaturaV, 2);
        assertEquals("kg/cm^2 (g)", text(R.id.tvDPL));
        assertEquals("\u00B0F", text(R.id.tvToV));

        // Checking cbSteam hides etK and tvZUM and fills etK and etMWV with fixed values;
        // unchecking shows etViscositaV again and leaves etZ holding a single space, not an empty
        // string.
        check(R.id.cbSteam, true);
        assertEquals(View.GONE, visibility(R.id.etK));
        assertEquals(View.GONE, visibility(R.id.tvZUM));
        assertEquals("1.380", text(R.id.etK));
        assertEquals("18.000", text(R.id.etMWV));
        check(R.id.cbSteam, false);
        assertEquals(View.VISIBLE, visibility(R.id.etViscositaV));
        assertEquals(" ", text(R.id.etZ));

        // The L and V sides each have their own Calculate, and each is gated separately.
        assertCalculateAsksForPremium(R.id.bCalcolaL);
        assertCalculateAsksForPremium(R.id.bCalcolaV);
        assertEraseRestarts(R.id.bEraseV);
        assertBackAsksToStop();
    }

    @Test
    public void gasTurbine() {
        open(GasTurbine.class);
        select(R.id.sTemperature, 1);
        select(R.id.sLHV, 3);
        assertEquals("K", text(R.id.tvT2));
        assertEquals("BTU/lb", text(R.id.tvLHVfuel));

        ((RadioButton) screen.findViewById(R.id.rbSimulation)).setChecked(true);
        // rbSimulation hides etT4 and sets etT2 to 0.00 while etEffC stays visible; rbCheck then
        // hides tvEffT, fills the two efficiencies with 87.00 and 85.00, and shows etT4 again.
        assertEquals(View.GONE, visibility(R.id.etT4));
        assertEquals("0.00", text(R.id.etT2));
        assertEquals(View.VISIBLE, visibility(R.id.etEffC));
        ((RadioButton) screen.findViewById(R.id.rbCheck)).setChecked(true);
        assertEquals(View.GONE, visibility(R.id.tvEffT));
        assertEquals("87.00", text(R.id.etEffC));
        assertEquals("85.00", text(R.id.etEffT));
        assertEquals(View.VISIBLE, visibility(R.id.etT4));

        // Checking cbTcombustion hides etTcombustion; unchecking shows its tvTcombustionUM label
        // again.
        check(R.id.cbTcombustion, true);
        assertEquals(View.GONE, visibility(R.id.etTcombustion));
        check(R.id.cbTcombustion, false);
        assertEquals(View.VISIBLE, visibility(R.id.tvTcombustionUM));

        assertCalculateAsksForPremium(R.id.bCalculate);
        assertEraseClears(R.id.bErase, R.id.etWair);
        assertBackAsksToStop();
    }

    @Test
    public void scambiatore() {
        open(Scambiatore.class);
        select(R.id.sUletteratura, 1); // Water / Water
        assertEquals("988.83", text(R.id.etU));
        select(R.id.sTt, 2);
        assertEquals("\u00B0F", text(R.id.tvTs));
        // Going back to position 0 empties etU, so the 988.83 filled from the list does not
        // linger.
        select(R.id.sUletteratura, 0);
        assertEquals("", text(R.id.etU));

        assertCalculateAsksForPremium(R.id.bCalcola);
        assertEraseRestarts(R.id.bErase);
        assertBackAsksToStop();
    }

    @Test
    public void turbina() {
        open(Turbina.class);
        select(R.id.sPressure, 1);
        assertEquals("bar (g)", text(R.id.tvPout));
        assertEquals(View.GONE, visibility(R.id.etTinCW));

        // cbCondenser shows its fields with etTinCW empty; unchecking hides them again and resets
        // etToutCW to 2.00 even though it is no longer visible.
        check(R.id.cbCondenser, true);
        assertEquals(View.VISIBLE, visibility(R.id.tvToutCWtesto));
        assertEquals("", text(R.id.etTinCW));
        check(R.id.cbCondenser, false);
        assertEquals(View.GONE, visibility(R.id.etToutCW));
        assertEquals("2.00", text(R.id.etToutCW));

        assertCalculateAsksForPremium(R.id.bCalculate);
        assertEraseClears(R.id.bErase, R.id.etWsteam);
        assertBackAsksToStop();
    }
}
