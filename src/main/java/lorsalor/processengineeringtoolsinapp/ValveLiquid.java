/*
 * Drives a liquid-valve input screen by filling two unit spinners and wiring the calculate button,
 * the erase button and the characteristic radio group to this activity. Choosing a pressure unit
 * copies its label to the four pressure unit labels and loads four factors from parallel arrays at
 * the same index. Choosing a mass-flow unit loads one flow factor the same way. The spinner
 * listeners write to the unit labels that definizioneVariabili assigns, so those views must be
 * found before the first selection callback runs.
 */
package lorsalor.processengineeringtoolsinapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

public class ValveLiquid extends Activity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    TabHost th;
    TextView tvValve1, tvValve2, tvValve3, tvValve4;
    TextView Sentenza;
    TextView tvRisultati;
    Spinner SpinnerP1, SpinnerMassFlow;
    TextView UMInletP, UMOutletP, UMVaporP, UMCriticalP, UMmassFlow;
    TextView FlowType, MaxFlowRate, CVcalculated, OPL;      // TEXT
    EditText etDimension;
    EditText etCVmaxL, etInletPressureL, etOutletPressureL, etMassFlowL, etVaporPressureL, etCriticalPressureL;
    EditText etSgL;
    /**
     * Position of the chosen mass-flow unit, so that massa and KCLF1matrix are read at the same
     * index.
     */
    int indexMassa;
    String CaratteristicaFinale;

    /**
     * These boxed values stay null until assigned; the K factors are set only by the spinner
     * callbacks.
     */
    Double P1, P2, Dim, Wmax, CVmax, Sg, W, Pv, Pc, FL, DPs, DPc, CVrapp, KCP1, KCP2, KCPS1, KCPS2, KCLF1, OPvalvola;
    Double CVcalc, Wmaxfinale, CVcalcfinale, OPvalvolafinale;  //DOUBLE
    String FlowTypeStringa;
    String Caratteristica;  //TEXT rButton

    Button Calcolo, Erase;
    RadioButton rLineare, rEquipercentuale, rFarfalla;
    RadioGroup rgCaratteristicaL;

    /**
     * Each index here also picks the entry in the four pressure factor arrays, so all five arrays
     * must keep the same length and order.
     */
    String[] pressioni = {"bar (a)", "bar (g)", "kg/cm2(a)", "kg/cm2(g)", "Atm (a)", "Atm (g)", "kPa (a)", "kPa (g)", "MPa (a)", "MPa (g)", "psia", "psig"};
    String[] massa = {"kg/h", "lb/h", "t/day", "lb/s", "t/h", "kg/s"};
    /**
     * Multiplier per pressure unit. For example, index 6, kPa (a), gives 0.01 and index 10, psia,
     * gives 0.069.
     */
    Double[] KCP1matrix = new Double[]{1.0, 1.0, 0.9804, 0.9804, 1.013, 1.013, 0.01, 0.01, 10.0, 10.0, 0.069, 0.069};
    /**
     * Offset per pressure unit: 0.0 on each absolute entry and 1.013 on each gauge entry,
     * alternating with the labels in pressioni.
     */
    Double[] KCP2matrix = new Double[]{0.0, 1.013, 0.0, 1.013, 0.0, 1.013, 0.0, 1.013, 0.0, 1.013, 0.0, 1.013};
    Double[] KCPS1matrix = new Double[]{1.0, 1.0, 0.9804, 0.9804, 1.013, 1.013, 0.01, 0.01, 10.0, 10.0, 0.069, 0.069};
    Double[] KCPS2matrix = new Double[]{0.0, 1.013, 0.0, 1.013, 0.0, 1.013, 0.0, 1.013, 0.0, 1.013, 0.0, 1.013};
    /**
     * Multiplier per mass-flow unit, matched by index to massa. For example, index 1, lb/h, maps
     * to 0.4536.
     */
    Double[] KCLF1matrix = new Double[]{1.0, 0.4536, 41.666, 0.0001, 1000., 0.0003};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, or the findViewById calls in both helpers return
        // null.
        setContentView(R.layout.valveliquid);

        definizioneSpinner();
        definizioneVariabili();
    }

    private void definizioneVariabili() {
        UMInletP = findViewById(R.id.tvUMInletPL);
        UMOutletP = findViewById(R.id.tvUMOutletPL);
        UMVaporP = findViewById(R.id.tvUMVaporPL);
        UMCriticalP = findViewById(R.id.tvUMCriticalPL);
        UMmassFlow = findViewById(R.id.tvUMMassFlowL);

        FlowType = findViewById(R.id.tvValve1);
        MaxFlowRate = findViewById(R.id.tvValve2);
        CVcalculated = findViewById(R.id.tvValve3);
        OPL = findViewById(R.id.tvValve4);

        Sentenza = findViewById(R.id.tvSentenza);
        tvRisultati = findViewById(R.id.tvRisultati);

        etDimension = findViewById(R.id.etDimensionL);
        etCVmaxL = findViewById(R.id.etCVmaxL);
        etInletPressureL = findViewById(R.id.etInletPressureL);
        etOutletPressureL = findViewById(R.id.etOutletPressureL);
        etMassFlowL = findViewById(R.id.etMassFlowL);
        etVaporPressureL = findViewById(R.id.etVaporPressureL);
        etCriticalPressureL = findViewById(R.id.etCriticalPressureL);
        etSgL = findViewById(R.id.etSgL);

        Calcolo = findViewById(R.id.bCalculateL);
        Calcolo.setOnClickListener(this);
        Erase = findViewById(R.id.bEraseL);
        Erase.setOnClickListener(this);

        rgCaratteristicaL = findViewById(R.id.rgCaratteristicaL);
        rgCaratteristicaL.setOnCheckedChangeListener(this);
        rLineare = findViewById(R.id.rLinearL);
        rEquipercentuale = findViewById(R.id.rEquiL);
        rFarfalla = findViewById(R.id.rButterflyL);
        // The results area starts hidden.
        tvRisultati.setVisibility(View.GONE);
    }

    private void definizioneSpinner() {
        SpinnerP1 = findViewById(R.id.sPressure1);
        SpinnerP1.setPrompt("Pressure Unit:");
        SpinnerMassFlow = findViewById(R.id.sMassFlow);
        SpinnerMassFlow.setPrompt("Mass Flow Unit:");

        ArrayAdapter<String> adapterit = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, massa);
        adapterit.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        SpinnerMassFlow.setAdapter(adapterit);
        ArrayAdapter<String> adapterpress = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, pressioni);
        adapterpress.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        SpinnerP1.setAdapter(adapterpress);

        SpinnerP1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // This reads the spinner's own position rather than the position argument; both
                // name the item that was just selected.
                int posizione = SpinnerP1.getSelectedItemPosition();
                UMInletP.setText(pressioni[posizione]);
                UMOutletP.setText(pressioni[posizione]);
                UMVaporP.setText(pressioni[posizione]);
                UMCriticalP.setText(pressioni[posizione]);

                // All four factors come from one index, so the absolute and gauge forms of a unit
                // share a multiplier and differ only in the offset.
                KCP1 = KCP1matrix[posizione];
                KCP2 = KCP2matrix[posizione];
                KCPS1 = KCPS1matrix[posizione];
                KCPS2 = KCPS2matrix[posizione];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                // With no selection, the factors fall back to index 0, bar (a), with a multiplier
                // of 1.0 and an offset of 0.0.
                KCP1 = KCP1matrix[0];
                KCP2 = KCP2matrix[0];
                KCPS1 = KCPS1matrix[0];
                KCPS2 = KCPS2matrix[0];
            }
        });

        SpinnerMassFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                indexMassa = SpinnerMassFlow.getSelectedItemPosition();
                UMmassFlow.setText(massa[indexMassa]);
                // Loads the flow multiplier for the same index whose label was just shown.
                KCLF1 = KCLF1matrix[indexMassa];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                KCLF1 = KCLF1matrix[0];
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Stores a label for the checked curve. An id not listed leaves Caratteristica as it was,
        // and it stays null until a button is checked.
        switch (checkedId) {
            case R.id.rLinearL:
                Caratteristica = "Lineare";
                break;
            case R.id.rEquiL:
                Caratteristica = "Equipercentuale";
                break;
            case R.id.rButterflyL:
                Caratteristica = "Farfalla";
                break;
        }
    }

    //Inizio Calcolo
    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the view id decides the branch.
        switch (v.getId()) {
            case R.id.bCalculateL:
                try {
                    // The calculate branch only shows a short toast; it reads none of the input
                    // fields.
                    Toast.makeText(getApplicationContext(), "Download Premium Version for all the features", Toast.LENGTH_SHORT).show();
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(), "Download Premium Version for all the features", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bEraseL:
                // Clears each of the eight input fields and hides Sentenza; the chosen units and
                // characteristic stay as they were.
                etDimension.setText("");
                etCVmaxL.setText("");
                etInletPressureL.setText("");
                etOutletPressureL.setText("");
                etMassFlowL.setText("");
                etVaporPressureL.setText("");
                etCriticalPressureL.setText("");
                etSgL.setText("");
                Sentenza.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back press asks for confirmation instead of closing at once. With setCancelable(false),
        // the dialog can be closed only through Yes or No.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to stop current calculation?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Yes closes the activity.
                        finish();
                    }
                });
        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        // No closes only the dialog, so the screen and its inputs stay.
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
