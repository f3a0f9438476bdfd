/*
 * Collects shell-and-tube heat exchanger inputs on an Android screen and keeps a conversion factor
 * for each unit spinner, taken from a parallel table built in the constructor. Each spinner
 * listener uses its selected index in both the label array and the factor array, updating the unit
 * label beside the matching field and a shared factor field. The literature-U spinner and the U
 * unit spinner share indexUlett, KCUL and KCU, so whichever fires last rewrites the U field in the
 * current unit. The calculate button shows a toast, the erase button restarts the screen, and back
 * asks for confirmation before closing.
 */
package lorsalor.processengineeringtoolsinapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Registers itself as click listener for both buttons and as checked-change listener for the
 * hot-side radio group, so onClick and onCheckedChanged dispatch on view ids.
 */
public class Scambiatore extends Activity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Each input field pairs with the TextView of the same suffix on the next line, which shows
     * the unit currently chosen for it.
     */
    EditText etU, etA, etWt, etTt, etCpt, etWs, etTs, etCps;
    TextView tvU, tvA, tvWt, tvTt, tvCpt, tvWs, tvTs, tvCps;
    Button Calcola, Cancella;

    RadioGroup rgHotSide;
    RadioButton rbShell, rbTube;
    /**
     * The tube-side unit spinners sWt, sTt and sCpt also set the shell-side factors and labels, so
     * both sides always share one unit.
     */
    Spinner sU, sUletteratura, sA, sWt, sTt, sCpt, sNt, sDQ, sWs, sTs, sCps;
    Double U,
            A_m2,
            Ws_kgh,
            Wt_kgh,
            Ts_inF,
            Tt_inF,
            Uutente,
            Uutentefinale;

    /**
     * Conversion tables filled in the constructor; each is indexed like the string array of its
     * spinner, so one spinner position picks both the label and the factor.
     */
    Double[] KCULmatrix,
            KCUmatrix,
            KCAmatrix,
            KCmatrixWt,
            KCmatrixWs,
            KCT1matrixTt,
            KCT2matrixTt,
            KCT1matrixTs,
            KCT2matrixTs,
            KCmatrixCpt,
            KCmatrixCps,
            KCmatrixQ,
            KCmatrixNt;

    /**
     * Currently selected entries of the tables above; onCreate seeds them from index 0 and the
     * spinner listeners overwrite them.
     */
    Double KCU,
            KCUL,
            KCWt,
            KCWs,
            KCT1Tt,
            KCT1Ts,
            KCT2Tt,
            KCT2Ts,
            KCA,
            KCCPs,
            KCCPt,
            KCQ,
            Np;

    String[] coefficiente = {"kcal/(h.m2.°C)", "W/(m2.K)", "Btu/ft2.hr.°F"};
    String[] area = {"m2", "ft2"};
    String[] WtStringa = {"kg/h", "lb/h", "t/day", "lb/s", "t/h", "kg/s"};
    String[] WsStringa = {"kg/h", "lb/h", "t/day", "lb/s", "t/h", "kg/s"};
    String[] TtStringa = {"°C", "K", "°F"};
    String[] TsStringa = {"°C", "K", "°F"};
    String[] CptStringa = {"kcal/(kg.°C)", "kJ/(kg.°C)", "BTU/(lb.°F)"};
    String[] CpsStringa = {"kcal/(kg.°C)", "kJ/(kg.°C)", "BTU/(lb.°F)"};
    String[] NtStringa = {"one tube pass (cocurrent flow)", "one tube pass (cross-current flow)", "2, 4, 6... tube pass/ one shell"};
    String[] DQstringa = {"kcal/h", "kJ/h", "Watt", "kW", "BTU/h"};
    /**
     * Position 0 is a prompt entry; both U listeners treat it as "no literature value" and clear
     * the U field.
     */
    String[] Ustringa = {"Select U", "Water / Water", "Organic solvents / Organic Solvents", "Light oils\t/ Light oils", "Heavy oils / Heavy oils", "Reduced crude / Flashed crude", "Regenerated DEA / Foul DEA",
            "Gases (p = atm) / Gases (p = atm)", "Gases (p = 200 bar) / Gases (p = 200 bar)", "Organic solvents / Water", "Light oil /\tWater", "Heavy oils / Water", "Reduced crude / Water", "Gases (p = atm) / Water",
            "Gases (p = 200 bar) / Water", "Organic solvents / Brine", "Water / Brine"};
	String UMportata;
	String UMCp;
	String UMDuty;
	String UMtemperatura;
	
    /**
     * Temperatures in °C for each side, plus the hot and cold inlets chosen through the radio
     * group.
     */
    Double Tt_inC;
    Double Ts_inC;
    Double Tt_outC;
    Double Ts_outC;
    Double Tcaldo_inC;
    Double Tfreddo_inC;
    Double DQ;
    Double Qmax;
    Double CSI;
    Double LMTD;

    Double Ctube;
    Double Cshell;
    Double Cpt;
    Double Cps;
    Double Cmax;
    Double Cmin;
    Double NTU;
    Double c;
    String LMTDstringa;
    /**
     * Last position of the literature-U spinner; the U unit listener reads it to decide whether to
     * clear or recompute the U field.
     */
    int indexUlett;
    Double Npassi;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    TabHost th;

    /**
     * Tables are built before onCreate runs, so the listeners wired there can index into them.
     */
    public Scambiatore() {
        // Literature U values, indexed like Ustringa
        KCULmatrix = new Double[17];
        KCULmatrix[0] = 1.0;
        KCULmatrix[1] = 1150.0;
        KCULmatrix[2] = 200.0;
        KCULmatrix[3] = 250.0;
        KCULmatrix[4] = 175.0;
        KCULmatrix[5] = 92.5;
        KCULmatrix[6] = 550.0;
        KCULmatrix[7] = 20.0;
        KCULmatrix[8] = 200.0;
        KCULmatrix[9] = 500.0;
        KCULmatrix[10] = 525.0;
        KCULmatrix[11] = 180.0;
        KCULmatrix[12] = 137.5;
        KCULmatrix[13] = 20.0;
        KCULmatrix[14] = 275.0;
        KCULmatrix[15] = 325.0;
        KCULmatrix[16] = 900.0;

        // Multipliers that turn a U value in the unit at the same index of coefficiente into
        // kcal/(h.m2.°C); the U listeners divide by them to go the other way.
        KCUmatrix = new Double[3];
        KCUmatrix[0] = 1.0;
        KCUmatrix[1] = 0.859845228;
        KCUmatrix[2] = 4.882;

        // Area factors into m2, indexed like area: 10 ft2 × 0.0929 = 0.929 m2.
        KCAmatrix = new Double[2];
        KCAmatrix[0] = 1.0;
        KCAmatrix[1] = 0.0929;

        // Paired as slope and offset, value × KCT1 + KCT2 turns each unit of TtStringa into °F:
        // 100 °C × 1.8 + 32 = 212 °F, 373.15 K × 1.8 − 459.67 = 212 °F, and °F passes through with
        // 1.0 and 0.0.
        KCT1matrixTt = new Double[3];
        KCT1matrixTt[0] = 1.8;
        KCT1matrixTt[1] = 1.8;
        KCT1matrixTt[2] = 1.0;

        KCT2matrixTt = new Double[3];
        KCT2matrixTt[0] = 32.0;
        KCT2matrixTt[1] = -459.67;
        KCT2matrixTt[2] = 0.0;

        KCT1matrixTs = new Double[3];
        KCT1matrixTs[0] = 1.8;
        KCT1matrixTs[1] = 1.8;
        KCT1matrixTs[2] = 1.0;

        KCT2matrixTs = new Double[3];
        KCT2matrixTs[0] = 32.0;
        KCT2matrixTs[1] = -459.67;
        KCT2matrixTs[2] = 0.0;

        // Flow factors into kg/h, indexed like WtStringa: 2 t/h × 1000 = 2000 kg/h, 1 kg/s × 3600
        // = 3600 kg/h.
        KCmatrixWt = new Double[6];
        KCmatrixWt[0] = 1.0;
        KCmatrixWt[1] = 0.4535924;
        KCmatrixWt[2] = 41.66667;
        KCmatrixWt[3] = 1632.933;
        KCmatrixWt[4] = 1000.0;
        KCmatrixWt[5] = 3600.0;

        // Holds the same values as the tube-side table, since the tube flow spinner selects from
        // both.
        KCmatrixWs = new Double[6];
        KCmatrixWs[0] = 1.0;
        KCmatrixWs[1] = 0.4535924;
        KCmatrixWs[2] = 41.66667;
        KCmatrixWs[3] = 1632.933;
        KCmatrixWs[4] = 1000.0;
        KCmatrixWs[5] = 3600.0;

        // Heat capacity factors into kcal/(kg.°C); BTU/(lb.°F) maps to 1.0 because the two units
        // are numerically equal.
        KCmatrixCpt = new Double[3];
        KCmatrixCpt[0] = 1.0;
        KCmatrixCpt[1] = 0.238892;
        KCmatrixCpt[2] = 1.0;

        KCmatrixCps = new Double[3];
        KCmatrixCps[0] = 1.0;
        KCmatrixCps[1] = 0.238892;
        KCmatrixCps[2] = 1.0;

        // Values indexed like NtStringa; the pass spinner copies the chosen one into Np.
        KCmatrixNt = new Double[3];
        KCmatrixNt[0] = 1.0;
        KCmatrixNt[1] = 1.5;
        KCmatrixNt[2] = 2.0;

        // Duty factors into kcal/h, indexed like DQstringa: 10 kW × 859.845227 ≈ 8598.45 kcal/h.
        KCmatrixQ = new Double[5];
        KCmatrixQ[0] = 1.0;
        KCmatrixQ[1] = 0.2388459; //kJ/h
        KCmatrixQ[2] = 0.859845; //W
        KCmatrixQ[3] = 859.845227; //kW
        KCmatrixQ[4] = 0.2519958; //BTU/h
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scambiatore);
        
        // Views must be looked up first, because definizioneSpinner attaches adapters and
        // listeners to them.
        definizioneWidget();
        definizioneSpinner();

        // Defaults match position 0 of each spinner and hold until each spinner reports its
        // selection through its listener.
        KCU = KCUmatrix[0];
        KCUL = KCULmatrix[0];
        KCA = KCAmatrix[0];
        KCT1Tt = KCT1matrixTt[0];
        KCT2Tt = KCT2matrixTt[0];
        KCT1Ts = KCT1matrixTs[0];
        KCT2Ts = KCT2matrixTs[0];
        KCWt = KCmatrixWt[0];
        KCWs = KCmatrixWs[0];
        KCCPt = KCmatrixCpt[0];
        KCCPs = KCmatrixCps[0];
        Np = KCmatrixNt[0];
        KCQ = KCmatrixQ[0];
		// The temperature and duty unit labels also start from the first entries of their arrays.
		UMtemperatura = TtStringa[0];
		UMDuty = DQstringa[0];
    }

    /**
     * Binds the fields from the layout and registers this activity on the radio group and both
     * buttons, which routes their events to onCheckedChanged and onClick.
     */
    private void definizioneWidget() {

        tvU = (TextView) findViewById(R.id.tvU);
        tvA = (TextView) findViewById(R.id.tvA);
        tvWt = (TextView) findViewById(R.id.tvWt);
        tvTt = (TextView) findViewById(R.id.tvTt);
        tvCpt = (TextView) findViewById(R.id.tvCpt);
        tvWs = (TextView) findViewById(R.id.tvWs);
        tvTs = (TextView) findViewById(R.id.tvTs);
        tvCps = (TextView) findViewById(R.id.tvCps);

        etU = (EditText) findViewById(R.id.etU);
        etA = (EditText) findViewById(R.id.etA);
        etWt = (EditText) findViewById(R.id.etWt);
        etTt = (EditText) findViewById(R.id.etTt);
        etCpt = (EditText) findViewById(R.id.etCpt);
        etWs = (EditText) findViewById(R.id.etWs);
        etTs = (EditText) findViewById(R.id.etTs);
        etCps = (EditText) findViewById(R.id.etCps);

        sU = (Spinner) findViewById(R.id.sU);
        sUletteratura = (Spinner) findViewById(R.id.sUletteratura);
        sA = (Spinner) findViewById(R.id.sA);
        sWt = (Spinner) findViewById(R.id.sWt);
        sTt = (Spinner) findViewById(R.id.sTt);
        sCpt = (Spinner) findViewById(R.id.sCpt);
        sDQ = (Spinner) findViewById(R.id.sDQ);
        sNt = (Spinner) findViewById(R.id.sNt);

        rgHotSide = (RadioGroup) findViewById(R.id.rgHotSide);
        rgHotSide.setOnCheckedChangeListener(this);
        rbTube = (RadioButton) findViewById(R.id.rbTube);
        rbShell = (RadioButton) findViewById(R.id.rbShell);

        Calcola = (Button) findViewById(R.id.bCalcola);
        Cancella = (Button) findViewById(R.id.bErase);

        Calcola.setOnClickListener(this);
        Cancella.setOnClickListener(this);
    }

    /**
     * Gives each spinner a prompt, an adapter over its label array and a listener that copies the
     * selected index into the matching factor and label; each onNothingSelected falls back to
     * index 0.
     */
    private void definizioneSpinner() {

        sU.setPrompt("Overall heat transfer coefficient unit:");
        sA.setPrompt("Heat transfer area unit:");
        sWt.setPrompt("Tube side flow-rate unit:");
        sTt.setPrompt("Tube side temperature unit:");
        sCpt.setPrompt("Tube side heat capacity unit:");
        sDQ.setPrompt("Exchanged duty unit:");
        sNt.setPrompt("Number of tube passes:");
        sUletteratura.setPrompt("Medium values of U for common fluids (Hot / Cold):");

        ArrayAdapter<String> adapterU = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, coefficiente);
        adapterU.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sU.setAdapter(adapterU);
        sU.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                // The position indexes both coefficiente and KCUmatrix, which have three entries
                // each.
                int index = sU.getSelectedItemPosition();
                KCU = KCUmatrix[index];
                tvU.setText(coefficiente[index]);

                // With no literature value chosen, the field is cleared rather than converted, so
                // a typed U is discarded when the unit changes.
                if (indexUlett == 0) {
                    etU.setText("");
                } else {
                    // KCUL × 0.859845228 gives kcal/(h.m2.°C), and dividing by KCU moves that into
                    // the selected unit. For Water / Water in kcal units, 1150 × 0.859845228 =
                    // 988.822..., and ceil(98882.2...) / 100 shows 988.83, always rounding up at
                    // the second decimal.
                    Uutente = KCUL * 0.859845228 / KCU;
                    Uutentefinale = Math.ceil(Uutente * Math.pow(10, 2)) / Math.pow(10, 2);
                    etU.setText("" + Uutentefinale);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                // Resets only the factor and the label; the text in etU is left as it is.
                KCU = KCUmatrix[0];
                tvU.setText(coefficiente[0]);
            }
        });

        ArrayAdapter<String> adapterA = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, area);
        adapterA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sA.setAdapter(adapterA);
        sA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {

                // Index 0 or 1 picks m2 or ft2 together with its factor.
                int index = sA.getSelectedItemPosition();
                KCA = KCAmatrix[index];
                tvA.setText(area[index]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                KCA = KCAmatrix[0];
                tvA.setText(area[0]);
            }
        });

        ArrayAdapter<String> adapterWt = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, WtStringa);
        adapterWt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sWt.setAdapter(adapterWt);
        sWt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {

                // One spinner sets both sides' flow factors and labels, so shell and tube flows
                // are entered in the same unit.
                int index = sWt.getSelectedItemPosition();
                KCWt = KCmatrixWt[index];
                KCWs = KCmatrixWs[index];
                tvWt.setText(WtStringa[index]);
                tvWs.setText(WsStringa[index]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                KCWt = KCmatrixWt[0];
                KCWs = KCmatrixWs[0];
                tvWt.setText(WtStringa[0]);
                tvWs.setText(WsStringa[0]);
            }
        });

        ArrayAdapter<String> adapterTt = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, TtStringa);
        adapterTt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sTt.setAdapter(adapterTt);
        sTt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {

                int index = sTt.getSelectedItemPosition();
                KCT1Tt = KCT1matrixTt[index];
                KCT2Tt = KCT2matrixTt[index];
                KCT1Ts = KCT1matrixTs[index];
                KCT2Ts = KCT2matrixTs[index];
                tvTt.setText(TtStringa[index]);
                tvTs.setText(TsStringa[index]);
				// UMtemperatura keeps the unit name as a string, separate from the text views.
				UMtemperatura = TtStringa[index];

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                KCT1Tt = KCT1matrixTt[0];
                KCT2Tt = KCT2matrixTt[0];
                KCT1Ts = KCT1matrixTs[0];
                KCT2Ts = KCT2matrixTs[0];
                tvTt.setText(TtStringa[0]);
                tvTs.setText(TsStringa[0]);
				UMtemperatura = TtStringa[0];
            }
        });

        ArrayAdapter<String> adapterCpt = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, CptStringa);
        adapterCpt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sCpt.setAdapter(adapterCpt);
        sCpt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {

                // Heat capacity units are likewise shared by tube and shell side.
                int index = sCpt.getSelectedItemPosition();
                KCCPt = KCmatrixCpt[index];
                KCCPs = KCmatrixCps[index];
                tvCpt.setText(CptStringa[index]);
                tvCps.setText(CpsStringa[index]);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                KCCPt = KCmatrixCpt[0];
                KCCPs = KCmatrixCps[0];
                tvCpt.setText(CptStringa[0]);
                tvCps.setText(CpsStringa[0]);
            }
        });

        ArrayAdapter<String> adapterNt = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, NtStringa);
        adapterNt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sNt.setAdapter(adapterNt);
        sNt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {

                int index = sNt.getSelectedItemPosition();
                // Np takes the value aligned with the chosen pass layout in NtStringa.
                Np = KCmatrixNt[index];
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                Np = KCmatrixNt[0];
            }
        });

        ArrayAdapter<String> adapterDQ = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, DQstringa);
        adapterDQ.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sDQ.setAdapter(adapterDQ);
        sDQ.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {

                int index = sDQ.getSelectedItemPosition();
                // The duty unit has no label view; KCQ and UMDuty carry the selection.
                KCQ = KCmatrixQ[index];
				UMDuty = DQstringa[index];
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                KCQ = KCmatrixQ[0];
				UMDuty = DQstringa[0];
            }
        });

        ArrayAdapter<String> adapterLett = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Ustringa);
        adapterLett.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sUletteratura.setAdapter(adapterLett);
        sUletteratura.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Stored in a field so the U unit listener can later tell whether a literature
                // value is active.
                indexUlett = sUletteratura.getSelectedItemPosition();

                // The prompt entry resets KCUL to its 1.0 placeholder and empties the field.
                if (indexUlett == 0) {
                    KCUL = KCULmatrix[0];
                    etU.setText("");
                } else {
                    KCUL = KCULmatrix[indexUlett];
                    // Uses the same conversion as the U unit listener with the KCU current at this
                    // moment, so the shown value follows whichever unit is selected when the fluid
                    // pair is picked.
                    Uutente = KCUL * 0.859845228 / KCU;
                    Uutentefinale = Math.ceil(Uutente * Math.pow(10, 2)) / Math.pow(10, 2);
                    etU.setText("" + Uutentefinale);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                // etU and indexUlett keep their previous values here.
                KCUL = KCULmatrix[0];
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view between the two buttons registered in
        // definizioneWidget.
        switch (v.getId()) {

            case R.id.bCalcola:
                try {
                    // Shows a short toast; the catch branch shows the same message.
                    Toast.makeText(getApplicationContext(), "Download Premium Version for all the features", Toast.LENGTH_SHORT).show();
                }catch (NumberFormatException e){
                    Toast.makeText(getApplicationContext(), "Download Premium Version for all the features", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.bErase:

                // Starting a fresh instance and finishing this one resets every field, spinner and
                // factor to the defaults set in onCreate.
                startActivity(new Intent(this, Scambiatore.class));
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Copies the current inlet temperatures into the hot and cold slots for the checked side.
        // The copy is taken only at the moment of the change, so later updates to Ts_inC or Tt_inC
        // reach these slots only when the selection changes again.
        switch (checkedId) {
            case R.id.rbShell:
                Tcaldo_inC = Ts_inC;
                Tfreddo_inC = Tt_inC;
                break;
            case R.id.rbTube:
                Tcaldo_inC = Tt_inC;
                Tfreddo_inC = Ts_inC;
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour with a confirmation dialog instead of closing at
        // once.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage("Do you want to stop current calculation?");
        // Not cancelable, so a touch outside or another back press cannot dismiss it; the user
        // must answer Yes or No.
        dialogBuilder.setCancelable(false);

        dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface arg0, int arg1) {
                // Yes closes this activity.
                finish();
            }
        });

        dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int arg1) {
                // No only closes the dialog and leaves the activity and its inputs as they were.
                dialog.dismiss();

            }
        });

        AlertDialog alert = dialogBuilder.create();

        alert.show();
    }
}
