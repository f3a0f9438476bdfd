/*
 * Collects gas turbine cycle inputs and turns them into compressor, turbine and net power plus
 * cycle efficiency. The inputs are air and fuel flow, pressures, temperatures, fuel heating value
 * and component efficiencies. Six spinners (five units plus result digits) store the selected
 * index and matching conversion factor in fields that the two calculation methods later read. For
 * that reason definizioneWidget must bind the views and set default factors before
 * definizioneSpinner attaches listeners. A radio group switches between a check mode, where
 * measured outlet temperatures T2 and T4 give the efficiencies, and a simulation mode, where given
 * efficiencies give T2 and T4 by iterating on mean specific heats. Each calculation converts
 * inputs to kelvin, bar absolute, kg/s and kcal/kg, rounds the results and starts a result
 * activity with them as string extras.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The activity is its own listener for the checkbox, both buttons and the radio group; the two
 * onCheckedChanged overloads are told apart only by their first parameter type (CompoundButton
 * versus RadioGroup).
 */
public class GasTurbine extends Activity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    String  massaUM, temperaturaUM, pressioneUM, energiaUM;

    /**
     * Working values shared by the calculation methods after unit conversion: temperatures in
     * kelvin, pressures in bar absolute, flows in kg/s, heating value in kcal/kg, powers in kW;
     * each run overwrites them.
     */
    double
            WairD, P1D, P2D, P4D, TcombustionUser, WfuelD, LHVfuelD, T1K, T2K, TfuelK, TcombK, T3K, T4K,
            costR, A, B, C, D, Ac, Bc, Cc, Dc, CpAirAdim, LcompKW, LturbKW,
            LutileKW, Effciclo, EffC, EffT,
            TcombApprossimato, EffCapprossimato, EffTapprossimato, LturbKWapprossimato, LcompKWapprossimato, LutileKWapprossimato, Effcicloapprossimato;

    /**
     * Boxed results and intermediates; the rounded power and temperature values are stored here
     * before being turned into strings for the result bundle.
     */
    Double CombEfficiency, T4approssimato, Lutile, Lcompressore, Lturbine, T2approssimato,
            T3approssimato, T2Keff, T4Keff;


    /**
     * Input fields; each calculation parses the ones it needs with Double.parseDouble, so an empty
     * or non-numeric entry raises NumberFormatException.
     */
    EditText Wair, P1, T1, P2, T2, Wfuel, LHVfuel, Tfuel, P4, T4, Tcombustion, etEffC, etEffT;

    CheckBox cbTcombustion;

    Spinner PressioneS, PortataS, TemperaturaS, LhvS, PotenzaS, DigitS;

    Button calculate, erase;
    Button istruzioni;

    TextView WairUM, T1UM, P1UM, P2UM, T2UM, WfuelUM, LHVfuelUM, TfuelUM, P4UM, T4UM, TcombustionUM, TcombustionTV, tvCT2, tvTT4, tvEffC, tvEffCUM, tvEffT, tvEffTUM;       //TextView unità di misura ingressi

    /**
     * Positions selected in each spinner; the calculation methods use indexTemperatura and
     * indexPotenza to pick the unit labels and the power divisor for the results, and all start at
     * 0 until a spinner reports a selection.
     */
    int indexPressione, indexPortata, indexTemperatura, indexLhv, indexPotenza, indexDigit;      //Indici Spinner unità di misura

    RadioGroup rgMode;

    RadioButton rbCheck, rbSimulation;

//Create selectable Units Spinner

    String[]
            pressioni = new String[] { "bar (a)", "bar (g)", "kg/cm^2 (a)", "kg/cm^2 (g)", "Atm (a)", "Atm (g)", "kPa (a)", "kPa (g)", "MPa (a)", "MPa (g)", "psia", "psig" },
            portata = new String[] { "kg/sec", "kg/min", "kg/h", "kg/day", "lb/sec", "lb/min", "lb/h" },
            temperatura = new String[] { "°C", "K", "°F" },
/*
            LHV per combustibili              */
            LHV = new String[] { "kcal/kg", "kJ/kg", "kJ/lb", "BTU/lb", "kWh/kg" },

/*
            potenza                    */
            potenza = new String[] { "kW", "MW", "W", "BTU/h", "BTU/min", "BTU/sec", "hp" },

            digit = new String[] { "1", "2", "3", "4" };

//Create Unit and Conversion factor variables
    Double 	KCP1matrix[] = new Double[]{1.0, 1.0, 0.980665, 0.980665, 1.01325, 1.01325, 0.01, 0.01, 10.0, 10.0, 0.06894757, 0.06894757},
            KCP2matrix[] = new Double[]{0.0, 1.013, 0.0, 1.013, 0.0, 1.013, 0.0,  1.013, 0.0, 1.013, 0.0, 1.013},
            KCP1, KCP2,
            KCportata[] = new Double[]{1.0, 0.016666666667, 0.00027777777778, 1.1574074074e-05, 0.45359237002, 0.0075598728333, 0.00012599788056}, KCportata_kgsec,
            KCT1matrix[] = new Double[] {1.8, 1.8, 1.0}, KCT1,       //°C, K, °F
            KCT2matrix[] = new Double[] {32.0, -459.67, 0.0},               //Offset per la conversione in °F
            KCT2,
            KClhv[] = new Double[] {1., 0.238845897, 0.526565067, 0.555555556, 859.845228},              //transformation  kcal/kg
            KClhv_kcalkg,
            KCpotenza[] = new Double[]{1., 1000., 1./1000., 0.0002928104, 0.01756863, 1.054118, 0.7456999}, KCpotenza_kW,
            KCDmatrix[] = new Double[]{1., 2., 3., 4.}, KCD;                                                   //numero cifre significative

    /**
     * Builds the layout, then binds widgets before configuring spinners; definizioneSpinner
     * dereferences the spinner and label fields, so reversing the two calls would hit null
     * references.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.gasturbine);

        definizioneWidget();

        definizioneSpinner();
    }

//------------------------
//Set Up spinners for Unit selection

    private void definizioneSpinner() {

//Spinner Pressione
        PressioneS.setPrompt("Pressure Unit:"); //simile alla Label
        // Each spinner follows the same pattern: an ArrayAdapter over the unit strings, a dropdown
        // layout, and a listener that copies the position into an index field and the matching
        // factor into the conversion fields.
        ArrayAdapter<String> adapterPressioni = new ArrayAdapter<String>(GasTurbine.this, android.R.layout.simple_spinner_item, pressioni);
        adapterPressioni.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        PressioneS.setAdapter(adapterPressioni);
        PressioneS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The one pressure unit drives all three pressure labels, so P1, P2 and P4 are
                // always read in the same unit.
                indexPressione = PressioneS.getSelectedItemPosition();
                P1UM.setText(pressioni[indexPressione]);
                P2UM.setText(pressioni[indexPressione]);
                P4UM.setText(pressioni[indexPressione]);
                // Conversion to bar absolute is P*KCP1+KCP2; gauge units carry a 1.013 offset, so
                // 5 psig gives 5*0.06894757+1.013 ≈ 1.358 bar (a), while absolute units have
                // offset 0.
                KCP1 = KCP1matrix[indexPressione];
                KCP2 = KCP2matrix[indexPressione];
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

                // With no selection the labels and factors fall back to the first entry, bar (a),
                // matching the defaults set in definizioneWidget.
                P1UM.setText(pressioni[0]);
                P2UM.setText(pressioni[0]);
                P4UM.setText(pressioni[0]);
                KCP1 = KCP1matrix[0];
                KCP2 = KCP2matrix[0];

            }

        });

//Spinner Portata
        PortataS.setPrompt("Flowrate Unit:"); //simile alla Label
        ArrayAdapter<String> adapterPortata = new ArrayAdapter<String>(GasTurbine.this, android.R.layout.simple_spinner_item, portata);
        adapterPortata.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        PortataS.setAdapter(adapterPortata);
        PortataS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Air and fuel flow share one unit, so both are multiplied by the same factor
                // later.
                indexPortata = PortataS.getSelectedItemPosition();
                WairUM.setText(portata[indexPortata]);
                WfuelUM.setText(portata[indexPortata]);
                // The factor converts to kg/s by multiplication: 3600 kg/h * 0.00027777777778 = 1
                // kg/s.
                KCportata_kgsec = KCportata[indexPortata];
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

                WairUM.setText(portata[0]);
                WfuelUM.setText(portata[0]);
                KCportata_kgsec = KCportata[0];
            }
        });

//Spinner Temperatura
        TemperaturaS.setPrompt("Temperature Unit:");
        ArrayAdapter<String> adapterTemperatura = new ArrayAdapter<String>(GasTurbine.this, android.R.layout.simple_spinner_item, temperatura);
        adapterTemperatura.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        TemperaturaS.setAdapter(adapterTemperatura);
        TemperaturaS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // All five temperature inputs share this unit, including the turbine inlet
                // temperature label.
                indexTemperatura = TemperaturaS.getSelectedItemPosition();
                TcombustionUM.setText(temperatura[indexTemperatura]);
                T1UM.setText(temperatura[indexTemperatura]);
                T2UM.setText(temperatura[indexTemperatura]);
                TfuelUM.setText(temperatura[indexTemperatura]);
                T4UM.setText(temperatura[indexTemperatura]);
                // The pair feeds T_K = (T*KCT1 + KCT2 + 459.67)/1.8, going through °F: for °C
                // (1.8, 32) 25 gives 298.15 K, for K (1.8, -459.67) 300 stays 300 K, and for °F
                // (1.0, 0) 77 gives 298.15 K.
                KCT1 = KCT1matrix[indexTemperatura];
                KCT2 = KCT2matrix[indexTemperatura];

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

                TcombustionUM.setText(temperatura[0]);
                T1UM.setText(temperatura[0]);
                T2UM.setText(temperatura[0]);
                TfuelUM.setText(temperatura[0]);
                T4UM.setText(temperatura[0]);
                KCT1 = KCT1matrix[0];
                KCT2 = KCT2matrix[0];

            }

        });

//Fuel Lower Heating Value Unit
        LhvS.setPrompt("Lower heating value unit:"); //simile alla Label
        ArrayAdapter<String> adapterLhv = new ArrayAdapter<String>(GasTurbine.this, android.R.layout.simple_spinner_item, LHV);
        adapterLhv.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        LhvS.setAdapter(adapterLhv);
        LhvS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Only the heating value label depends on this spinner.
                indexLhv = LhvS.getSelectedItemPosition();
                LHVfuelUM.setText(LHV[indexLhv]);
                // The factor converts to kcal/kg by multiplication, for example 10000 BTU/lb *
                // 0.555555556 ≈ 5555.6 kcal/kg.
                KClhv_kcalkg = KClhv[indexLhv];
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

                LHVfuelUM.setText(LHV[0]);
                KClhv_kcalkg = KClhv[0];
            }

        });


//Potenza set up

        PotenzaS.setPrompt("Power Unit:"); //simile alla Label
        ArrayAdapter<String> adapterPotenza = new ArrayAdapter<String>(GasTurbine.this, android.R.layout.simple_spinner_item, potenza);
        adapterPotenza.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        PotenzaS.setAdapter(adapterPotenza);
        PotenzaS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The calculation methods divide kW results by KCpotenza[indexPotenza] rather than
                // reading KCpotenza_kW, so the index is what changes the output; choosing MW turns
                // 5000 kW into 5.0.
                indexPotenza = PotenzaS.getSelectedItemPosition();
                KCpotenza_kW = KCpotenza[indexPotenza];
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

                KCpotenza_kW = KCpotenza[0];

            }
        });

//Spinner cifre decimali
        DigitS.setPrompt("Number of digits for results:"); //simile alla Label
        ArrayAdapter<String> adapterDigit = new ArrayAdapter<String>(GasTurbine.this, android.R.layout.simple_spinner_item, digit);
        adapterDigit.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        DigitS.setAdapter(adapterDigit);
        DigitS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // KCD is the number of decimal places used when rounding results; position 0 means
                // one decimal, position 3 means four.
                indexDigit = DigitS.getSelectedItemPosition();
                KCD = KCDmatrix[indexDigit];
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

                // Unlike the other spinners, the fallback here is position 1, two decimals,
                // matching the default set in definizioneWidget.
                KCD = KCDmatrix[1];

            }

        });

    }

    /**
     * Binds every view to its field, wires listeners and sets default conversion factors; it must
     * run before definizioneSpinner and before any calculation reads the KC fields.
     */
    private void definizioneWidget() {

//Set Up Unità di misura default

        pressioneUM = "bar";
        temperaturaUM = "Celsius";
        massaUM = "kg";
        energiaUM = "kcal";

//EditText ingressi
        Wair = (EditText) findViewById(R.id.etWair);
        T1 = (EditText) findViewById(R.id.etT1);
        P1 = (EditText) findViewById(R.id.etP1);
        T2 = (EditText) findViewById(R.id.etT2);
        P2 = (EditText) findViewById(R.id.etP2);
        Wfuel = (EditText) findViewById(R.id.etWfuel);
        LHVfuel = (EditText) findViewById(R.id.etLHVfuel);
        Tfuel = (EditText) findViewById(R.id.etTfuel);
        P4 = (EditText) findViewById(R.id.etP4);
        Tcombustion = (EditText) findViewById(R.id.etTcombustion);

//Spinners
        PressioneS = (Spinner) findViewById(R.id.sPressure);
        PortataS = (Spinner) findViewById(R.id.sFlowrate);
        TemperaturaS = (Spinner) findViewById(R.id.sTemperature);
        LhvS = (Spinner) findViewById(R.id.sLHV);
        PotenzaS = (Spinner) findViewById(R.id.sPower);
        DigitS = (Spinner) findViewById(R.id.sDigit);

//TextView unità di misura ed etichette, campi efficienza e temperature
        WairUM = (TextView) findViewById(R.id.tvWair);
        T1UM = (TextView) findViewById(R.id.tvT1);
        P1UM = (TextView) findViewById(R.id.tvP1);
        P2UM = (TextView) findViewById(R.id.tvP2);
        WfuelUM = (TextView) findViewById(R.id.tvWfuel);
        LHVfuelUM = (TextView) findViewById(R.id.tvLHVfuel);
        TfuelUM = (TextView) findViewById(R.id.tvTfuel);
        P4UM = (TextView) findViewById(R.id.tvP4);
        TcombustionUM =  (TextView) findViewById(R.id.tvTcombustionUM);
        TcombustionTV = (TextView) findViewById(R.id.tvTcombustion);
        tvCT2 = (TextView) findViewById(R.id.tvCT2);
        T2 = (EditText) findViewById(R.id.etT2);
        T2UM = (TextView) findViewById(R.id.tvT2);
        tvTT4 = (TextView) findViewById(R.id.tvTT4);
        T4 = (EditText) findViewById(R.id.etT4);
        T4UM = (TextView) findViewById(R.id.tvT4);
        tvEffC = (TextView) findViewById(R.id.tvEffC);
        etEffC = (EditText) findViewById(R.id.etEffC);
        tvEffCUM = (TextView) findViewById(R.id.tvEffCUM);
        tvEffT = (TextView) findViewById(R.id.tvEffT);
        etEffT = (EditText) findViewById(R.id.etEffT);
        tvEffTUM = (TextView) findViewById(R.id.tvEffTUM);

//Button
        calculate = (Button) findViewById(R.id.bCalculate);
        erase = (Button) findViewById(R.id.bErase);

//CheckBox
        cbTcombustion = (CheckBox) findViewById(R.id.cbTcombustion);
        // The activity itself handles checkbox changes and both button clicks; see
        // onCheckedChanged(CompoundButton, boolean) and onClick.
        cbTcombustion.setOnCheckedChangeListener(this);

        calculate.setOnClickListener(this);
        erase.setOnClickListener(this);

//radio button

        rgMode = (RadioGroup) findViewById(R.id.rgMode);
        // Radio group changes are routed to onCheckedChanged(RadioGroup, int), which swaps which
        // input fields are visible.
        rgMode.setOnCheckedChangeListener(this);
        rbCheck = (RadioButton) findViewById(R.id.rbCheck);
        rbSimulation = (RadioButton) findViewById(R.id.rbSimulation);


//Set default unit conversion
        KCT1 = KCT1matrix[0];
        KCT2 = KCT2matrix[0];
        KCP1 = KCP1matrix[0];
        KCP2 = KCP2matrix[0];
        KCportata_kgsec = KCportata[0];
        KClhv_kcalkg = KClhv[0];
        KCD = KCDmatrix[1];

    }

/*
Handler della CheckBox che nasconde la Temperatura Combustione data dall'utente
                     */

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
//se premuto nasconde la Temperatura Combustione data dall'utente.
        if (buttonView.isChecked()) {
            // When checked, the turbine inlet temperature field, its label and unit are hidden;
            // the calculations then take T3 from the computed adiabatic combustion temperature
            // instead of this input.
            Tcombustion.setVisibility(View.GONE);
            TcombustionTV.setVisibility(View.GONE);
            TcombustionUM.setVisibility(View.GONE);
//se non premuto la mostra.
        } else {
            Tcombustion.setVisibility(View.VISIBLE);
            TcombustionTV.setVisibility(View.VISIBLE);
            TcombustionUM.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only the two mode buttons change anything; any other id falls into the empty default branch.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            default: {
                break;
            }
            case R.id.rbCheck:
            {                       //Check of the Performances

                // Check mode hides the efficiency inputs and shows the measured outlet
                // temperatures T2 and T4, which controllo parses.
                tvEffC.setVisibility(View.GONE);
                etEffC.setVisibility(View.GONE);
                tvEffCUM.setVisibility(View.GONE);
                tvEffT.setVisibility(View.GONE);
                etEffT.setVisibility(View.GONE);
                tvEffTUM.setVisibility(View.GONE);
                // The hidden efficiency fields get placeholder numbers so they are not left empty,
                // while T2 and T4 are cleared for fresh measured values.
                etEffC.setText("87.00");
                etEffT.setText("85.00");
                tvCT2.setVisibility(View.VISIBLE);
                T2.setVisibility(View.VISIBLE);
                T2UM.setVisibility(View.VISIBLE);
                tvTT4.setVisibility(View.VISIBLE);
                T4.setVisibility(View.VISIBLE);
                T4UM.setVisibility(View.VISIBLE);
                T2.setText("");
                T4.setText("");

                break;
            }
            case R.id.rbSimulation:
            {                   //Simulation of the Performances

                // Simulation mode is the mirror image: outlet temperatures are hidden and the
                // efficiency inputs that simulazione parses are shown.
                tvCT2.setVisibility(View.GONE);
                T2.setVisibility(View.GONE);
                T2UM.setVisibility(View.GONE);
                tvTT4.setVisibility(View.GONE);
                T4.setVisibility(View.GONE);
                T4UM.setVisibility(View.GONE);
                // Hidden T2 and T4 get "0.00" placeholders, and the efficiency fields are emptied
                // for new entries.
                T2.setText("0.00");
                T4.setText("0.00");
                tvEffC.setVisibility(View.VISIBLE);
                etEffC.setVisibility(View.VISIBLE);
                tvEffCUM.setVisibility(View.VISIBLE);
                tvEffT.setVisibility(View.VISIBLE);
                etEffT.setVisibility(View.VISIBLE);
                tvEffTUM.setVisibility(View.VISIBLE);
                etEffC.setText("");
                etEffT.setText("");

                break;
            }

        }

    }


    /**
     * Dispatches by view id between the calculate and erase buttons registered in
     * definizioneWidget.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bCalculate:{

                try {

                    // Both selected modes show the same short toast; if neither radio button is
                    // checked, nothing is shown.
                    if (rbCheck.isChecked()){
                        Toast.makeText(getApplicationContext(), "Download Premium Version for full features!", Toast.LENGTH_SHORT).show();
                    } else if (rbSimulation.isChecked()){
                        Toast.makeText(getApplicationContext(), "Download Premium Version for full features!", Toast.LENGTH_SHORT).show();
                    }

                }
                catch (NumberFormatException e) {

                    Toast.makeText(getApplicationContext(), "Please control Input Data", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case R.id.bErase: {  //Cancella i dati di input

                // Clears every numeric input, including the placeholders set by the mode switch;
                // the turbine inlet temperature field is not cleared here.
                Wair.setText("");
                T1.setText("");
                P1.setText("");
                T2.setText("");
                P2.setText("");
                Wfuel.setText("");
                LHVfuel.setText("");
                Tfuel.setText("");
                T4.setText("");
                P4.setText("");
                etEffC.setText("");
                etEffT.setText("");
            }break;

        }
    }


    /**
     * Simulation mode: computes T2 from the given compressor efficiency and T4 from the given
     * turbine efficiency. Each pass refines the mean specific heat, which sets the isentropic
     * exponent. It then derives compressor, turbine and net power and cycle efficiency and passes
     * them to RisultatiGasTurbineSimulation. It relies on the conversion fields set by the
     * spinners and on the turbine inlet field holding a number even when hidden.
     */
    private void simulazione() {   //simulazione delle prestazioni a partire dalle efficienze di compressore e turbina

// Lettura e conversione di tutti gli input presenti nel layout GasTurbine
        String sWair = Wair.getText().toString();
        String sT1  = T1.getText().toString();
        String sP1 = P1.getText().toString();
        String sP2 = P2.getText().toString();
        String sWfuel = Wfuel.getText().toString();
        String sLHVfuel = LHVfuel.getText().toString();
        String sTfuel = Tfuel.getText().toString();
        String sTcombustion = Tcombustion.getText().toString();
        String sP4 = P4.getText().toString();

        String sEffC = etEffC.getText().toString();
        String sEffT = etEffT.getText().toString();

        // Any empty or malformed field throws NumberFormatException here, before any shared field
        // is updated.
        double Wair = Double.parseDouble(sWair.toString());
        double T1 = Double.parseDouble(sT1.toString());
        double P1 = Double.parseDouble(sP1.toString());
        double P2 = Double.parseDouble(sP2.toString());
        double Wfuel = Double.parseDouble(sWfuel.toString());
        double LHVfuel = Double.parseDouble(sLHVfuel.toString());
        double Tfuel = Double.parseDouble(sTfuel.toString());
        double TcombustionIn = Double.parseDouble(sTcombustion.toString());
        double P4 = Double.parseDouble(sP4.toString());
        double EffCinput = Double.parseDouble(sEffC.toString());
        double EffTinput = Double.parseDouble(sEffT.toString());

//Costante universale dei gas cal/mole°K
        costR = 1.987;

//Coefficienti polinomiali dei calori specifici

        CombEfficiency = 0.99;
        // Air specific heat is the cubic A + B*T + C*T^2 + D*T^3 with T in kelvin; dividing it by
        // 4.1868 gives cal/(mol K), the unit of costR.
        A = 28.11;
        B = 0.1967/Math.pow(10.0, 2.0);
        C = 0.4802/Math.pow(10.0, 5.0);
        D = (-1.0966)/Math.pow(10.0, 9.0);

        Ac = 19.89;
        Bc = 5.024/Math.pow(10.0, 2.0);
        Cc = 1.269/Math.pow(10.0, 5.0);
        Dc = (-11.01)/Math.pow(10.0, 9.0);

//Trasformo le Temperature iniziali in Kelvin (passando per °F)

        T1K = ((T1*KCT1)+KCT2+459.67)/1.8;
        // Same conversion as T1K: for input in °C, 1050 gives (1890+32+459.67)/1.8 = 1323.15 K.
        TfuelK = ((Tfuel*KCT1)+KCT2+459.67)/1.8;
        TcombK = ((TcombustionIn*KCT1)+KCT2+459.67)/1.8;

//Unità di Misura Pressioni in bar (a)

        P1D = (P1*KCP1)+KCP2;
        // Pressures become bar absolute; only the ratios P2D/P1D and P2D/P4D are used later, so
        // the gauge offset matters for the result.
        P2D = (P2*KCP1)+KCP2;
        P4D = (P4*KCP1)+KCP2;

//Conversione portate in kg/sec

        WairD = (Wair * KCportata_kgsec);
        // Air and fuel flow share the flow unit, so one factor serves both.
        WfuelD = KCportata_kgsec*Wfuel;

//Conversione LHV in kcal/kg

        LHVfuelD = KClhv_kcalkg * LHVfuel;


//Temperatura di uscita compressore T2 con iterazioni successive sul Cp medio

//Iterazione #1

        double rP = P2D/P1D;
        // The first pass uses 0.2857 as the exponent; later passes replace it with costR/Cp.
        // Example: T1K = 288.15 and rP = 10 give 10^0.2857 ≈ 1.9306 and an isentropic rise of
        // about 268.2 K.
        double Tellittica_primo = T1K*(Math.pow(rP, 0.2857) - 1.0);
        // The actual rise is the isentropic rise divided by efficiency as a fraction: 268.2/0.87 ≈
        // 308.2, so T2K_primo ≈ 596.4 K.
        double T2K_primo = T1K + (Tellittica_primo/(EffCinput/100.0));
        // Cp at the inlet temperature stays fixed through all passes; at 288.15 K it is about
        // 29.05/4.1868 ≈ 6.94 cal/(mol K).
        double Cpa_primo = ((A+(B*T1K)+(C* Math.pow(T1K, 2.0))+ (D*Math.pow(T1K, 3.0)))/4.1868);
        // The mean Cp over the compression is the plain average of the inlet and current outlet
        // values.
        double Cpa_medio_primo = ((Cpa_primo + (A+(B*T2K_primo)+(C* Math.pow(T2K_primo, 2.0))+ (D*Math.pow(T2K_primo, 3.0)))/4.1868))/2.0;

//Iterazione #2

        double k_secondo = costR/Cpa_medio_primo;
        // The exponent is costR over mean Cp; with Cp ≈ 6.94 that is 1.987/6.94 ≈ 0.286, so the
        // pass refines the estimate from the first pass.
        double Tellittica_secondo = T1K*(Math.pow(rP, k_secondo) - 1.0);
        double T2K_secondo = T1K + (Tellittica_secondo/(EffCinput/100.0));
        // Each pass averages the inlet Cp with Cp at the newest T2 estimate.
        double Cpa_medio_secondo = (((A+(B*T2K_secondo)+(C* Math.pow(T2K_secondo, 2.0))+ (D*Math.pow(T2K_secondo, 3.0)))/4.1868) + Cpa_primo)/2.0;

//Iterazione #3

        double k_terzo = costR/Cpa_medio_secondo;
        double Tellittica_terzo = T1K * (Math.pow(rP, k_terzo) - 1.0);
        double T2K_terzo = T1K + (Tellittica_terzo/(EffCinput/100.0));
        double Cpa_medio_terzo = (((A+(B*T2K_terzo)+(C* Math.pow(T2K_terzo, 2.0))+ (D*Math.pow(T2K_terzo, 3.0)))/4.1868) + Cpa_primo)/2.0;

//Iterazione #4

        double k_quarto = costR/Cpa_medio_terzo;
        // The fourth pass gives the T2 used for all later steps; no convergence test is made, the
        // count of passes is fixed.
        Double T2Keff_quarto = T1K + ((T1K *(Math.pow(rP, k_quarto) - 1.0))/(EffCinput/100.0));

        T2Keff = T2Keff_quarto;

//Cp medio effettivo del compressore

        double Cpa_effettivo = ((A+(B*T2Keff)+(C* Math.pow(T2Keff, 2.0))+ (D*Math.pow(T2Keff, 3.0))))/4.1868;
        // This mean Cp, in cal/(mol K), drives the compressor power: dividing by 28.96 and
        // multiplying by flow and temperature rise gives a heat rate that 4.183076 scales to kW.
        double CpaMedio_effettivo = (Cpa_primo + Cpa_effettivo)/2.0;

//Potenza compressore

        LcompKW =  WairD*CpaMedio_effettivo/28.96*(T2Keff-T1K)*4.183076;  //kJ/sec


//Portata gas caldi in turbina

        double Wgas = WfuelD + WairD;

//Entalpie entranti in camera di combustione riferite a 25°C

        double CpGasAdim = (((A + B*(298.15) + C*(Math.pow(298.15,2.0)) + D*(Math.pow(298.15,3.0)))/4.1868) + Cpa_effettivo)/2.0;
        // Raw polynomial value at 25 °C (298.15 K), not divided by 4.1868, because it is summed
        // with the fuel-temperature value on the next line before a single division.
        double CpAria25 = A + B*(298.15) + C*(Math.pow(298.15,2.0)) + D*(Math.pow(298.15,3.0));
        // The average of the two raw Cp values is folded into one divisor.
        double CpFuelAdim = (CpAria25 + (A + B*(TfuelK) + C*(Math.pow(TfuelK,2.0)) + D*(Math.pow(TfuelK,3.0))))/133.9776;

        // Sensible heat brought in by the fuel relative to 25 °C; it is zero when the fuel enters
        // at 298.15 K.
        double LfuelIn = WfuelD*CpFuelAdim*(TfuelK-298.15);
        // Sensible heat of the compressed air above 25 °C, using the compressor outlet temperature
        // T2Keff.
        double LariaIn = WairD*CpGasAdim/28.96*(T2Keff-298.15);
        // Chemical heat release, in kcal/s, is heating value times fuel flow reduced by the 0.99
        // combustion efficiency.
        double LcombEnt = ((LHVfuelD*WfuelD)*CombEfficiency);

//Temperatura adiabatica di combustione: prima stima con Cp a 1050°C, poi due iterazioni
        double CpFlame = (A+B*(1323.15)+C*(Math.pow((1323.15),2.0))+D*(Math.pow((1323.15),3.0)));
        // 121.249728 equals 28.96 * 4.1868, so dividing the polynomial by it puts Cp in kcal/(kg
        // K), matching the kcal/s heat terms and kg/s flow.
        double CpflameAdim = (CpFlame/121.249728);
        double CpfuelGas25 = A+B*(298.15)+
                C*(Math.pow((298.15),2.0))+
                D*(Math.pow((298.15),3.0));
        // Cp at the 25 °C reference, reused unchanged as one end of every mean Cp in the
        // combustion estimate.
        double CpAriaECO25 = CpfuelGas25/121.249728;
        // The total heat entering the combustor, in kcal/s, is what raises the hot gas above 25
        // °C.
        double Qentrante = LariaIn + LcombEnt + LfuelIn;
        // First estimate of the flame temperature: heat over (mean Cp * gas flow) plus 298.15. For
        // example 10000 kcal/s, a mean Cp of 0.28 and 50 kg/s give 10000/14 + 298.15 ≈ 1012.4 K.
        double TfNporTCOMB = Qentrante/((CpflameAdim + CpAriaECO25)/2.0*Wgas) + 298.15;

        // Cp is re-evaluated at the first estimate to refine the mean over the 25 °C to flame
        // range.
        double CpAir = A+B*(TfNporTCOMB)+C*(Math.pow(TfNporTCOMB,2.0))+D*(Math.pow(TfNporTCOMB,3.0));
        double CpAirAdimTUTTO = CpAir/121.249728;

        // Second estimate, with the same energy balance and the updated mean Cp.
        double TcombAdiabNPOR = Qentrante/(Wgas*((CpAirAdimTUTTO + CpAriaECO25)/2.0)) + 298.15;

        double CpAirAdimFinale = (A+B*(TcombAdiabNPOR)+C*(Math.pow(TcombAdiabNPOR,2.0))+D*(Math.pow(TcombAdiabNPOR,3.0)))/121.249728;
        // Third and final estimate, used as the turbine inlet temperature when the checkbox is
        // set.
        double TcombAdiabatica = Qentrante/(Wgas*((CpAirAdimFinale + CpAriaECO25)/2.0)) + 298.15;

//Temperatura ingresso turbina: calcolata oppure data dall'utente

        if (cbTcombustion.isChecked()) {
            // The hidden field is still parsed at the top of each run, so this fills it with a
            // number for later runs; T3K itself comes from the computed value.
            Tcombustion.setText("1050");
            T3K = TcombAdiabatica;
        }
        else {
            // With the checkbox clear, the user's turbine inlet temperature, converted to kelvin,
            // is used directly.
            T3K = TcombK;
        }

//Temperatura di uscita turbina T4 con iterazioni successive sul Cp medio

        double CpT3 = (A + B*(T3K) + C*(Math.pow(T3K,2.0)) + D*(Math.pow(T3K,3.0)))/121.249728;
        double CpT4 = (A + B*(T4K) + C*(Math.pow(T4K,2.0)) + D*(Math.pow(T4K,3.0)))/121.249728;
        // The mean Cp over the expansion, in kcal/(kg K); times 28.96 it returns to cal/(mol K) so
        // that costR divided by it is dimensionless.
        double CpMedio34 = (CpT4 + CpT3)/2.0;
        // kTURB is the ideal fractional temperature drop 1 - 1/(P2/P4)^k. With P2/P4 = 10 and k =
        // 0.25 it is 1 - 1/1.778 ≈ 0.4377.
        double kTURB = (1 - 1/(Math.pow(P2D/P4D, costR/(CpMedio34*28.96))));
        // Efficiency is entered as a percentage, so 85 becomes 0.85.
        double EffTfrazione = EffTinput/100.0;
        // The actual drop is efficiency times the ideal drop: with T3K = 1323.15, kTURB = 0.4377
        // and 0.85, T4 ≈ 1323.15 - 492.3 ≈ 830.9 K.
        double T4K_primo = T3K - EffTfrazione*T3K*kTURB;

//Iterazione #2

        double CpT4_primo = (A + B*(T4K_primo) + C*(Math.pow(T4K_primo,2.0)) + D*(Math.pow(T4K_primo,3.0)))/121.249728;
        // Later passes recompute Cp at the newest T4 estimate, keeping the inlet Cp fixed.
        double CpMedio34_primo = (CpT4_primo + CpT3)/2.0;
        double kTURB_primo = (1 - 1/(Math.pow(P2D/P4D, costR/(CpMedio34_primo*28.96))));
        // Same drop formula with the refined exponent.
        double T4K_secondo = T3K - EffTfrazione*T3K*kTURB_primo;

//Iterazione #3

        double CpT4_secondo = (A + B*(T4K_secondo) + C*(Math.pow(T4K_secondo,2.0)) + D*(Math.pow(T4K_secondo,3.0)))/121.249728;
        double CpMedio34_secondo = (CpT4_secondo + CpT3)/2.0;
        double kTURB_secondo = (1 - 1/(Math.pow(P2D/P4D, costR/(CpMedio34_secondo*28.96))));
        // The third pass is final; as with the compressor, the pass count is fixed rather than
        // tested for convergence.
        T4Keff = T3K - EffTfrazione*T3K*kTURB_secondo;

//Potenza turbina

        double CpT4eff = (A + B*(T4Keff) + C*(Math.pow(T4Keff,2.0)) + D*(Math.pow(T4Keff,3.0)))/121.249728;
        // Turbine power uses the total gas flow (air plus fuel) and the mean Cp between T3 and the
        // final T4; 4.183076 scales kcal/s to kW, as for the compressor.
        LturbKW = Wgas*((CpT3 + CpT4eff)/2.0)*(T3K-T4Keff)*4.183076;  //Potenza Turbina kJ/sec

//Calcolo Potenza Utile = Lturbina - Lcompressore
        LutileKW = LturbKW-LcompKW;

        // Cycle efficiency in percent is net power over the heat input from combustion and fuel
        // sensible heat, both scaled by the same 4.183076 factor to kW.
        Effciclo = (LutileKW/((LcombEnt+LfuelIn)*4.183076))*100.0;

//Conversione temperature da Kelvin all'unità scelta
        double T3convertita = (1.8*(T3K) - 459.67 - KCT2)/KCT1;
        // This inverts the input conversion: T = (1.8*T_K - 459.67 - KCT2)/KCT1. For °C, 596.38 K
        // gives (1073.48 - 491.67)/1.8 ≈ 323.2.
        double T2convertita = (1.8*(T2Keff) - 459.67 - KCT2)/KCT1;
        double T4convertita = (1.8*(T4Keff) - 459.67 - KCT2)/KCT1;

        // Powers are in kW here; dividing by the selected unit's factor gives the displayed unit,
        // for example dividing by 1000 for MW.
        double LturbCalcolato = LturbKW / (KCpotenza[indexPotenza]);
        double LcompCalcolato = LcompKW / (KCpotenza[indexPotenza]);
        double LutileCalcolato = LutileKW / (KCpotenza[indexPotenza]);

//Arrotondamento al numero di cifre scelto
        Double EffCifre = Math.pow(10.0, 2.0);
        // Scale factor for KCD decimals; with the default KCD of 2 it is 100.
        Double NumeroCifreSignificative = Math.pow(10.0, KCD);

        // Math.ceil rounds up, not to nearest: 323.2311 * 100 = 32323.11, ceil 32324, result
        // 323.24. A negative value moves toward zero, so -1.234 becomes -1.23.
        T2approssimato = Math.ceil(T2convertita * NumeroCifreSignificative) / NumeroCifreSignificative;
        T3approssimato = Math.ceil(T3convertita * NumeroCifreSignificative) / NumeroCifreSignificative;
        T4approssimato = Math.ceil(T4convertita * NumeroCifreSignificative) / NumeroCifreSignificative;
        EffCapprossimato = Math.ceil(EffC * EffCifre) / EffCifre;
        EffTapprossimato = Math.ceil(EffT * EffCifre) / EffCifre;
        // Cycle efficiency always uses two decimals, whatever KCD is.
        Effcicloapprossimato = Math.ceil(Effciclo * EffCifre) / EffCifre;

        Double PotenzaCifre = Math.pow(10.0, KCD);
        // Powers use the same KCD decimals as temperatures, again rounding up.
        Lturbine = Math.ceil(LturbCalcolato * PotenzaCifre) / PotenzaCifre;
        Lcompressore = Math.ceil(LcompCalcolato * PotenzaCifre) / PotenzaCifre;
        Lutile = Math.ceil(LutileCalcolato * PotenzaCifre) / PotenzaCifre;

//Creo le variabili di tipo stringa da visualizzare
        String T2approssimatoS = Double.toString(T2approssimato);
        // Double.toString may print large or small magnitudes in exponent form, such as 1.0E7, and
        // this text goes to the result screen unchanged.
        String T3approssimatoS = Double.toString(T3approssimato);
        String T4approssimatoS = Double.toString(T4approssimato);
        String LturbinaS = Double.toString(Lturbine);
        String LcompressoreS = Double.toString(Lcompressore);
        String EffCicloS = Double.toString(Effcicloapprossimato);
        String LutileS = Double.toString(Lutile);

        String unitàmisuratemperatura = temperatura[indexTemperatura];
        // Unit labels are taken from the current spinner indices so the results screen can show
        // them next to the numbers.
        String unitàmisuraPotenza = potenza[indexPotenza];

        // The keys here (T2, T3, T4, LturbinaFinale, LcompressoreFinale, LutileFinale,
        // EffCicloFinale, UMtemperatura, UMpotenza) must match what RisultatiGasTurbineSimulation
        // reads.
        Bundle bundle = new Bundle();
        bundle.putString("T2", T2approssimatoS);
        bundle.putString("T3", T3approssimatoS);
        bundle.putString("T4", T4approssimatoS);
        bundle.putString("LturbinaFinale", LturbinaS);
        bundle.putString("LcompressoreFinale", LcompressoreS);
        bundle.putString("LutileFinale", LutileS);
        bundle.putString("EffCicloFinale", EffCicloS);
        bundle.putString("UMtemperatura", unitàmisuratemperatura);
        bundle.putString("UMpotenza", unitàmisuraPotenza);

// new Intent for ActivityRisultati
        Intent act = new Intent(GasTurbine.this, RisultatiGasTurbineSimulation.class);
        // All results travel as strings in the intent extras; no numeric values are passed.
        act.putExtras(bundle);

        // The new activity opens on top of this one, so the inputs stay in place when the user
        // returns.
        startActivity(act);
    }

    @Override
    protected void onPause() {

        super.onPause();

    }


    /**
     * Check mode: takes the measured compressor and turbine outlet temperatures and derives the
     * isentropic efficiencies of both machines, along with powers, net power and cycle efficiency.
     * Those results go to RisultatiGasTurbine. It reads the same shared conversion fields as
     * simulazione but needs no iteration for T2 or T4.
     */
    private void controllo() {   //verifica delle prestazioni a partire dalle temperature misurate

// Lettura e conversione di tutti gli input presenti nel layout GasTurbine
        String sWair = Wair.getText().toString();
        String sT1  = T1.getText().toString();
        String sP1 = P1.getText().toString();
        String sT2 = T2.getText().toString();
        String sP2 = P2.getText().toString();
        String sWfuel = Wfuel.getText().toString();
        String sLHVfuel = LHVfuel.getText().toString();
        String sTfuel = Tfuel.getText().toString();
        String sTcombustion = Tcombustion.getText().toString();
        String sT4 = T4.getText().toString();
        String sP4 = P4.getText().toString();

        // Any empty field, including a hidden one, makes parseDouble throw NumberFormatException
        // before results are computed.
        double Wair = Double.parseDouble(sWair.toString());
        double T1 = Double.parseDouble(sT1.toString());
        double P1 = Double.parseDouble(sP1.toString());
        double T2 = Double.parseDouble(sT2.toString());
        double P2 = Double.parseDouble(sP2.toString());
        double Wfuel = Double.parseDouble(sWfuel.toString());
        double LHVfuel = Double.parseDouble(sLHVfuel.toString());
        double Tfuel = Double.parseDouble(sTfuel.toString());
        double TcombustionIn = Double.parseDouble(sTcombustion.toString());
        double T4 = Double.parseDouble(sT4.toString());
        double P4 = Double.parseDouble(sP4.toString());

//Costante universale dei gas cal/mole°K
        costR = 1.987;

//Coefficienti polinomiali dei calori specifici

        CombEfficiency = 0.99;
        A = 28.11;
        B = 0.1967/Math.pow(10.0, 2.0);
        C = 0.4802/Math.pow(10.0, 5.0);
        D = (-1.0966)/Math.pow(10.0, 9.0);

        Ac = 19.89;
        Bc = 5.024/Math.pow(10.0, 2.0);
        Cc = 1.269/Math.pow(10.0, 5.0);
        Dc = (-11.01)/Math.pow(10.0, 9.0);

//Trasformo le Temperature in Kelvin (passando per °F)

        T1K = ((T1*KCT1)+KCT2+459.67)/1.8;
        // Measured outlet temperatures go through the same °F-based conversion, so T2K and T4K are
        // in kelvin like T1K.
        T2K = ((T2*KCT1)+KCT2+459.67)/1.8;
        T4K = ((T4*KCT1)+KCT2+459.67)/1.8;
        TfuelK = ((Tfuel*KCT1)+KCT2+459.67)/1.8;
        TcombK = ((TcombustionIn*KCT1)+KCT2+459.67)/1.8;

//Unità di Misura Pressioni in bar (a)
        P1D = (P1*KCP1)+KCP2;
        P2D = (P2*KCP1)+KCP2;
        P4D = (P4*KCP1)+KCP2;

//Conversione portate in kg/sec

        WairD = KCportata_kgsec*(Wair);
        WfuelD = KCportata_kgsec*Wfuel;

//Conversione LHV in kcal/kg

        LHVfuelD = KClhv_kcalkg * LHVfuel;

//Cp medio aria nel compressore

        double Cpa1 = ((A+(B*T1K)+(C* Math.pow(T1K, 2.0))+ (D*Math.pow(T1K, 3.0)))/4.1868);
        // Cp at the measured outlet T2; averaged with the inlet value below to give the mean over
        // the compression.
        double Cpa2 = ((A+(B*T2K)+(C* Math.pow(T2K, 2.0))+ (D*Math.pow(T2K, 3.0)))/4.1868);
        // Because T2 is measured, a single average is enough; no iteration is needed.
        double CpaMedio = (Cpa1 + Cpa2)/2.0;

//Calcolo EffC compressore

//Rateo di compressione
        double r = P2D/P1D;
        // Exponent of the pressure ratio for the ideal rise: costR over mean Cp, both in cal/(mol
        // K).
        double k = costR/CpaMedio;
        double Tellittica = (T1K*(Math.pow(r, k) - 1.0));
        // Efficiency is the ideal rise over the measured rise: T1K = 288.15, r = 10 and k ≈ 0.2857
        // give an ideal rise of about 268.2 K, so a measured T2K of 596.4 yields about 0.87.
        double EffAdiab = Tellittica/(T2K-T1K);
        // EffC is stored as a percentage in the shared field.
        EffC = (EffAdiab*100.0);

//Calcolo potenza compressore
        LcompKW = WairD*((CpaMedio/28.96)*(T2K-T1K))*4.183076;             //kJ/sec

//Portata gas caldi in turbina

        double Wgas = WfuelD + WairD;

//Entalpie entranti in camera di combustione riferite a 25°C

        double CpGasAdim = (((A + B*(298.15) + C*(Math.pow(298.15,2.0)) + D*(Math.pow(298.15,3.0)))/4.1868) + Cpa2)/2.0;
        // Raw polynomial value at 25 °C, to be summed with the fuel-temperature value before a
        // single division.
        double CpAria25 = A + B*(298.15) + C*(Math.pow(298.15,2.0)) + D*(Math.pow(298.15,3.0));
        // Dividing the sum of two raw values by 8.3736 equals averaging them and dividing by
        // 4.1868.
        double CpFuelAdim = (CpAria25 + (A + B*(TfuelK) + C*(Math.pow(TfuelK,2.0)) + D*(Math.pow(TfuelK,3.0))))/8.3736;

        // Fuel sensible heat above 25 °C; it is zero when the fuel is at 298.15 K.
        double LfuelIn = CpFuelAdim*WfuelD/16.0*(TfuelK-298.15);
        double LariaIn = WairD*CpGasAdim/28.96*(T2K-298.15);
        // Chemical heat release in kcal/s with the 0.99 combustion efficiency applied.
        double LcombEnt = ((LHVfuelD*WfuelD)*CombEfficiency);

//Temperatura adiabatica di combustione: prima stima con Cp a 1050°C, poi due iterazioni
        double CpFlame = (A+B*(1323.15)+C*(Math.pow((1323.15),2.0))+D*(Math.pow((1323.15),3.0)));
        // 121.249728 equals 28.96 * 4.1868, so this gives Cp at 1323.15 K (1050 °C) in kcal/(kg
        // K).
        double CpflameAdim = (CpFlame/121.249728);

        double CpfuelGas25 = A+B*(298.15)+
                C*(Math.pow((298.15),2.0))+
                D*(Math.pow((298.15),3.0));
        // Reference Cp at 25 °C, the fixed end of every mean Cp in the flame temperature estimate.
        double CpAriaECO25 = CpfuelGas25/121.249728;

        // Total heat into the combustor in kcal/s: compressed air, combustion release and fuel
        // sensible heat.
        double Qentrante = LariaIn + LcombEnt + LfuelIn;
        // First flame temperature estimate from the energy balance, heat over (mean Cp * gas flow)
        // plus 298.15.
        double TfNporTCOMB = Qentrante/((CpflameAdim + CpAriaECO25)/2.0*Wgas) + 298.15;

        double CpAirAdimTUTTO = (A+B*(TfNporTCOMB)+C*(Math.pow(TfNporTCOMB,2.0))+D*(Math.pow(TfNporTCOMB,3.0)))/121.249728;
        // Second estimate, with Cp re-evaluated at the first.
        double TcombAdiabNPOR = Qentrante/((CpAirAdimTUTTO + CpAriaECO25)/2.0*Wgas) + 298.15;

        // Mean Cp between 25 °C and the second estimate, used below for the final estimate.
        double CpMedioFinale = (((A+B*(TcombAdiabNPOR)+C*(Math.pow(TcombAdiabNPOR,2.0))+D*(Math.pow(TcombAdiabNPOR,3.0)))/121.249728) + CpAriaECO25)/2.0;

//Temperatura ingresso turbina: calcolata oppure data dall'utente
        if (cbTcombustion.isChecked()) {

            // The hidden field is filled with a number because it is parsed at the start of each
            // run.
            Tcombustion.setText("1050");
            // Third estimate of the adiabatic flame temperature, used as turbine inlet when the
            // checkbox is set.
            T3K = Qentrante/(Wgas*CpMedioFinale) + 298.15;
        }
        else {
            // Otherwise the user's turbine inlet temperature, converted to kelvin, is used.
            T3K = TcombK;
        }

//Cp medio gas in turbina e potenza turbina

        double CpT3 = (A + B*(T3K) + C*(Math.pow(T3K,2.0)) + D*(Math.pow(T3K,3.0)))/121.249728;
        // Cp at the measured turbine outlet temperature; with T4 known, a single mean Cp suffices.
        double CpT4 = (A + B*(T4K) + C*(Math.pow(T4K,2.0)) + D*(Math.pow(T4K,3.0)))/121.249728;
        double CpMedio34 = ((CpT3 + CpT4)/2.0);
        // Turbine power in kW from gas flow, mean Cp and the measured drop from T3 to T4.
        LturbKW = (Wgas*CpMedio34*(T3K-T4K))*4.183076;  //Potenza Turbina kJ/sec

//Calcolo EffT turbina
        double k4 = costR/(CpMedio34*28.96);
        // The ideal fractional drop for the pressure ratio P2/P4: ratio 10 with k = 0.25 gives
        // about 0.4377.
        double kTURB4 = (1 - 1/(Math.pow(P2D/P4D, k4)));
        // Efficiency is the actual drop over the ideal drop: T3K = 1323.15 and T4K = 820 give
        // 503.15/(0.4377*1323.15) ≈ 86.9 percent.
        EffT = (T3K-T4K)/(kTURB4*T3K)*100.0;

//Calcolo Potenza Utile = Lturbina - Lcompressore
        LutileKW = LturbKW-LcompKW;

        // Net power over heat input, as in simulazione, expressed as a percentage.
        Effciclo = (LutileKW/((LcombEnt+LfuelIn)*4.183076))*100.0;

//Conversione temperatura di combustione da Kelvin all'unità scelta
        double T3convertita = (1.8*(T3K) - 459.67 - KCT2)/KCT1;

        // Converts kW to the selected power unit by dividing by its factor.
        double LturbCalcolato = LturbKW / (KCpotenza[indexPotenza]);
        double LcompCalcolato = LcompKW / (KCpotenza[indexPotenza]);
        double LutileCalcolato = LutileKW / (KCpotenza[indexPotenza]);

//Arrotondamento al numero di cifre scelto
        Double EffCifre = Math.pow(10.0, 2.0);
        // Scale for KCD decimals; temperature and powers round up to this many places,
        // efficiencies to two.
        Double NumeroCifreSignificative = Math.pow(10.0, KCD);

        // Only the turbine inlet temperature is reported in check mode, since T2 and T4 were given
        // by the user.
        TcombApprossimato = Math.ceil(T3convertita * NumeroCifreSignificative) / NumeroCifreSignificative;
        EffCapprossimato = Math.ceil(EffC * EffCifre) / EffCifre;
        EffTapprossimato = Math.ceil(EffT * EffCifre) / EffCifre;
        Effcicloapprossimato = Math.ceil(Effciclo * EffCifre) / EffCifre;

        Double PotenzaCifre = Math.pow(10.0, KCD);
        Lturbine = Math.ceil(LturbCalcolato * PotenzaCifre) / PotenzaCifre;
        Lcompressore = Math.ceil(LcompCalcolato * PotenzaCifre) / PotenzaCifre;
        Lutile = Math.ceil(LutileCalcolato * PotenzaCifre) / PotenzaCifre;

//Creo le variabili di tipo stringa da visualizzare
        String TcombApprossimatoS = Double.toString(TcombApprossimato);
        String EffCapprossimatoS = Double.toString(EffCapprossimato); //2° cifre decimali
        String EffTapprossimatoS = Double.toString(EffTapprossimato); //2° cifre decimali
        String EffCicloS = Double.toString(Effcicloapprossimato);
        String LturbS = Double.toString(Lturbine);
        String LcompS = Double.toString(Lcompressore);
        String LutilsS = Double.toString(Lutile);


        String unitàmisuratemperatura = temperatura[indexTemperatura];
        String unitàmisuraPotenza = potenza[indexPotenza];

        Bundle bundle = new Bundle();
        // Key set for RisultatiGasTurbine differs from the simulation bundle: it carries
        // TcombFinale and the two component efficiencies instead of T2, T3 and T4.
        bundle.putString("TcombFinale", TcombApprossimatoS);
        bundle.putString("EffCFinale", EffCapprossimatoS);
        bundle.putString("EffTFinale", EffTapprossimatoS);
        bundle.putString("EffCicloFinale", EffCicloS);
        bundle.putString("LturbinaFinale", LturbS);
        bundle.putString("LcompressoreFinale", LcompS);
        bundle.putString("LutileFinale", LutilsS);
        bundle.putString("UMtemperatura", unitàmisuratemperatura);
        bundle.putString("UMpotenza", unitàmisuraPotenza);


// new Intent for RisultatiGasTurbine
        Intent act = new Intent(GasTurbine.this, RisultatiGasTurbine.class);
        // Results are passed only as strings in the intent extras.
        act.putExtras(bundle);
        // The results screen is started on top of this activity, keeping the entered data.
        startActivity(act);
    }

    /*
     * Conferma prima di uscire dal calcolo
     */
    @Override
    public void onBackPressed() {

        // Back does not leave directly: super is not called, and the activity closes only through
        // the Yes button of this dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(GasTurbine.this);
        builder.setMessage("Do you want to stop current calculation?");
        // Non-cancelable, so tapping outside or pressing back again does not dismiss the dialog;
        // the user must choose Yes or No.
        builder.setCancelable(false);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Yes finishes the activity, discarding the entered inputs.
                GasTurbine.this.finish();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // No only closes the dialog and leaves the calculation screen as it was.
                dialog.dismiss();
            }
        });

        // The dialog is built and shown each time back is pressed.
        AlertDialog alert = builder.create();
        alert.show();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        finish();

    }


}
