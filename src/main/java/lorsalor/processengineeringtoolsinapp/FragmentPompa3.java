/*
 * Computes pump sizing figures from flow, suction and discharge pressures and liquid density, in
 * one of two modes picked with a radio group. In check mode it compares the pump's hydraulic power
 * with the electrical power measured at the motor and reports an efficiency. In simulation mode it
 * takes a pump efficiency and works out the absorbed power and a motor rating with a margin.
 * Spinner choices set shared conversion factors that the Calculate handler later reads. Each
 * calculation converts inputs to lt/sec, bar absolute and kg/dm^3, works in metres and kW, rounds
 * the results up and hands them as strings in a Bundle to a DisplayFragmentA dialog.
 */
package lorsalor.processengineeringtoolsinapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class FragmentPompa3 extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments in onCreate; they stay null when the fragment has no arguments.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Set in onAttach and used as the Toast context, so it is null until the fragment is attached.
     */
    private Context context;
    FragmentPompa3Listener pompa3Listener;

    EditText etQpompa, etPsuction, etPdischarge, etDensity, etEfficiency;
    EditText etMotorVoltage, etMotorAmperage, etCosFi;
    TextView tvPsuction, tvPdischarge, tvQpompa, tvDensity, tvPumpEfficiency;
    TextView tvPumpEfficiencyUM;
    TextView tvMotorVoltage, tvMotorAmperage, tvCosFi;
    TextView tvMotorVoltageUM, tvMotorAmperageUM, tvCosFiUM;
    private Button Calcola, Cancella;
    RadioGroup rgMode;
    RadioButton rbCheck, rbSimulation;
    Spinner PressioneS;
    Spinner PortataS;
    Spinner PotenzaS;
    Spinner DensitaS;
    Spinner LunghezzaS;
    Spinner DigitS;
    /**
     * Index i here matches index i in KCP1matrix and KCP2matrix; "(g)" entries are gauge values
     * and get an atmospheric offset added.
     */
    String[] pressioni = {"bar (a)", "bar (g)", "kg/cm^2 (a)", "kg/cm^2 (g)", "Atm (a)", "Atm (g)", "kPa (a)", "kPa (g)", "MPa (a)", "MPa (g)", "psia", "psig"};
    /**
     * Order matches KCportata entry by entry.
     */
    String[] portata = {"lt/sec", "m^3/sec", "ft^3/sec", "gal/sec", "gal(UK)/sec", "lt/min", "m^3/min", "ft^3/min", "gal/min", "gal(UK)/min",
            "lt/h", "m^3/h", "ft^3/h", "gal/h", "gal(UK)/h",
            "lt/day", "m^3/day", "gal/day", "gal(UK)/day",};
    /**
     * Order matches KCpotenza, and the chosen label is sent with the results as the power unit.
     */
    String[] potenza = {"kW", "MW", "W", "BTU/h", "BTU/min", "BTU/sec", "hp"};
    String[] densita = {"kg/dm^3", "kg/m^3", "lb/inch^3", "lb/ft^3", "oz/in^3"};
    /**
     * Positions 0..3 map to KCDmatrix values 1..4, the number of decimals kept in the results.
     */
    String[] digit = {"1", "2", "3", "4"};
    String[] lunghezza = {"m", "ft"};
    /**
     * Working values in base units: flow in lt/sec, pressures in bar absolute, density in kg/dm^3,
     * head in m, powers in kW.
     */
    Double Qpompa_ltsec;
    Double Psuction_bara;
    Double Pdischarge_bara;
    Double Densita_kgdm3;
    Double Prevalenza_m;
    Double BHP_kW;
    Double Motore_kW;
    Double Potenza_kW;
    /**
     * Motor sizing factor: 1.20 up to 7.5 kW absorbed, 1.15 up to 40 kW, 1.10 above.
     */
    Double Margin;
    Double Prevalenza_conv;
    Double BHP_conv;
    Double Potenza_conv;
    Double Motore_conv;
    Double EfficiencyCalc;
    /**
     * Spinner positions; each indexes both a label array and its matching factor array.
     */
    int indexPressione;
    int indexPortata;
    int indexPotenza;
    int indexDensita;
    int indexLunghezza;
    int indexDigit;
    String UMlunghezza;
    String UMpotenza;
    /**
     * Metres per unit; head is divided by it, so 50.97 m / 0.3048 gives 167.2 ft.
     */
    Double[] KClunghezza = {1.000d, 0.3048d}; //m,ft
    /**
     * Bar per unit of the selected pressure scale, e.g. 0.01 for kPa, so 300 kPa becomes 3 bar.
     */
    Double[] KCP1matrix = {1.0d, 1.0d, 0.980665d, 0.980665d, 1.01325d, 1.01325d, 0.01d, 0.01d,
            10.0d, 10d, 0.06894757d, 0.06894757d}; //KCP1
    /**
     * Offset in bar added after scaling: 0 for absolute entries, 1.013 for gauge ones, so 3 bar
     * (g) becomes 4.013 bar absolute.
     */
    Double[] KCP2matrix = {0d, 1.013d, 0d, 1.013d, 0d, 1.013d, 0d, 1.013d, 0d, 1.013d, 0d, 1.013d}; //KCP2
    /**
     * Litres per second per unit, e.g. 36 m^3/h * 0.2777778 = 10 lt/sec.
     */
    Double[] KCportata = {1.0d, 1000d, 28.31685d, 3.785412d, 4.546092d, 1.666667E-2d, 16.66667d,
            4.719474E-1d, 6.30902E-2d, 7.57682E-2d,
            2.777778E-4d, 2.777778E-1d, 7.865791E-3d, 1.051503E-3d, 1.262803E-3d,
            1.157407E-5d, 1.157407E-2d, 4.381264E-5d, 5.261681E-5d}; //lt/sec, m^3/sec, ft^3/sec, gal/sec, gal(UK)/sec, lt/min, m^3/min,
    // ft^3/min,, gal/min, gal(UK)/min,lt/h, m^3/h, ft^3/h, gal/h, gal(UK)/h,lt/day, m^3/day, gal/day, gal(UK)/day,
    Double[] KCpotenza = {1.000d, 1000d, 1.0E-3d, 2.928104E-4d, 1.756863E-2d, 1.054118d, 0.7456999d}; //kW, MW, W, BTU/h, BTU/min, BTU/sec, hp
    /**
     * kg/dm^3 per unit, e.g. 1000 kg/m^3 * 1E-3 = 1 kg/dm^3.
     */
    Double[] KCdensita = {1d, 1E-3d, 27.6799d, 1.601846E-2d, 1.729994d}; //kg/dm^3, kg/m^3, lb/inch^3, lb/ft^3, oz/in^3
    /**
     * Used as the exponent of the rounding scale 10^KCD.
     */
    Double[] KCDmatrix = {1.000d, 2d, 3d, 4d}; //arrotondamento in cifre decimali
    /**
     * Factors currently in force; defaults are set in onCreateView and the spinner listener
     * updates pressure, power and digits.
     */
    Double KClunghezza_m;
    Double KCportata_ltsec;
    Double KCpotenza_kW;
    Double KCdensita_kgdm3;
    Double KCD;
    Double KCP1;
    Double KCP2;
    /**
     * Raw numbers parsed from the input fields, still in the units chosen on screen.
     */
    Double QpompaD, PsuctionD, PdischargeD, DensitaD, EfficienzaD, Efficiency_fin;
    Double MotorVoltageD, MotorAmperageD, CosFiD;
    /**
     * Results in display units after rounding up to the chosen decimals.
     */
    Double BHP_fin, Motore_fin, Potenza_fin, Prevalenza_fin;
    /**
     * String forms of the results, read by mostraRisultati when it builds the Bundle.
     */
    private String Prevalenza_finS;
    private String BHP_finS;
    private String Potenza_finS;
    private String Motore_finS;
    private String Efficiency_finS;


    /**
     * The fragment manager recreates fragments through this no-argument constructor, so it has to
     * stay public.
     */
    public FragmentPompa3() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentPompa3.
     */
    public static FragmentPompa3 newInstance(String param1, String param2) {
        FragmentPompa3 fragment = new FragmentPompa3();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance or given them
        // otherwise.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_pompa, container, false);
        etQpompa = rootView.findViewById(R.id.etQpompa);
        etPsuction = rootView.findViewById(R.id.etPsuction);
        etPdischarge = rootView.findViewById(R.id.etPdischarge);
        etDensity = rootView.findViewById(R.id.etDensity);
        etEfficiency = rootView.findViewById(R.id.etEta);
        etMotorVoltage = rootView.findViewById(R.id.etMotorVoltage);
        etMotorAmperage = rootView.findViewById(R.id.etMotorAmperage);
        etCosFi = rootView.findViewById(R.id.etCosFi);
        tvQpompa = rootView.findViewById(R.id.tvQpompa);
        tvPsuction = rootView.findViewById(R.id.tvPsuction);
        tvPdischarge = rootView.findViewById(R.id.tvPdischarge);
        tvDensity = rootView.findViewById(R.id.tvDensity);
        tvPumpEfficiency = rootView.findViewById(R.id.tvPumpEfficiency);
        tvMotorVoltage = rootView.findViewById(R.id.tvMotorVoltage);
        tvMotorAmperage = rootView.findViewById(R.id.tvMotorAmperage);
        tvCosFi = rootView.findViewById(R.id.tvCosFi);
        tvPumpEfficiencyUM = rootView.findViewById(R.id.tvPumpEfficiencyUM);
        tvMotorVoltageUM = rootView.findViewById(R.id.tvMotorVoltageUM);
        tvMotorAmperageUM = rootView.findViewById(R.id.tvMotorAmperageUM);
        tvCosFiUM = rootView.findViewById(R.id.tvCosFiUM);
        Calcola = rootView.findViewById(R.id.bCalculate);
        Cancella = rootView.findViewById(R.id.bErase);
        rbCheck = rootView.findViewById(R.id.rbCheck);
        rbSimulation = rootView.findViewById(R.id.rbSimulation);

        // Only the pressure, power and digit spinners are bound, so the flow, density and length
        // factors keep their index-0 values: inputs are read as lt/sec and kg/dm^3, and head is
        // reported in m.
        PressioneS = rootView.findViewById(R.id.sPressure);
        PotenzaS = rootView.findViewById(R.id.sPower);
        DigitS = rootView.findViewById(R.id.sDigit);

        // Each unit choice updates its index and conversion factor.
        AdapterView.OnItemSelectedListener unita = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads all three spinners whatever the parent is, so one listener keeps every
                // factor current after any change.
                indexPressione = PressioneS.getSelectedItemPosition();
                indexPotenza = PotenzaS.getSelectedItemPosition();
                indexDigit = DigitS.getSelectedItemPosition();
                // Both pressure fields share one unit label and therefore one conversion.
                tvPsuction.setText(pressioni[indexPressione]);
                tvPdischarge.setText(pressioni[indexPressione]);
                KCP1 = KCP1matrix[indexPressione];
                KCP2 = KCP2matrix[indexPressione];
                KCpotenza_kW = KCpotenza[indexPotenza];
                KCD = KCDmatrix[indexDigit];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        PressioneS.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, pressioni));
        PotenzaS.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, potenza));
        DigitS.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, digit));
        // Starts at 2 decimals, matching the default KCD set below.
        DigitS.setSelection(1);
        PressioneS.setOnItemSelectedListener(unita);
        PotenzaS.setOnItemSelectedListener(unita);
        DigitS.setOnItemSelectedListener(unita);

        // Defaults matching the initial spinner positions, so a Calculate before any selection
        // callback still uses bar (a), kW and 2 decimals.
        KCP1 = KCP1matrix[0];
        KCP2 = KCP2matrix[0];
        KCdensita_kgdm3 = KCdensita[0];
        KCpotenza_kW = KCpotenza[0];
        KCportata_ltsec = KCportata[0];
        KCD = KCDmatrix[1];

        // Starts with the motor inputs hidden, as in simulation mode, with placeholder values in
        // the hidden fields.
        tvMotorVoltage.setVisibility(View.GONE);  // not shown
        tvMotorAmperage.setVisibility(View.GONE);  // not shown
        tvCosFi.setVisibility(View.GONE);  // not shown
        etMotorVoltage.setVisibility(View.GONE);  // not shown
        etMotorAmperage.setVisibility(View.GONE);  // not shown
        etCosFi.setVisibility(View.GONE);  // not shown
        tvMotorVoltageUM.setVisibility(View.GONE);  // not shown
        tvMotorAmperageUM.setVisibility(View.GONE);  // not shown
        tvCosFiUM.setVisibility(View.GONE);  // not shown
        etMotorVoltage.setText("0.00");
        etMotorAmperage.setText("0.00");
        etCosFi.setText("0.90");

        rgMode = rootView.findViewById(R.id.rgMode);
        rgMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Inputs hidden for the new mode get placeholder text, and the fields revealed are
                // emptied (cos fi keeps 0.90), so the user must type them; an empty visible field
                // makes parseDouble fail when Calculate is pressed.
                switch (i) {
                    case R.id.rbCheck: {
                        tvPumpEfficiency.setVisibility(View.GONE);  // not shown
                        tvPumpEfficiencyUM.setVisibility(View.GONE);  // not shown
                        etEfficiency.setVisibility(View.GONE);  // not shown
                        etEfficiency.setText("0.00");
                        tvMotorVoltage.setVisibility(View.VISIBLE);  // shown
                        tvMotorAmperage.setVisibility(View.VISIBLE);  // shown
                        tvCosFi.setVisibility(View.VISIBLE);  // shown
                        etMotorVoltage.setVisibility(View.VISIBLE);  // shown
                        etMotorAmperage.setVisibility(View.VISIBLE);  // shown
                        etCosFi.setVisibility(View.VISIBLE);  // shown
                        tvMotorVoltageUM.setVisibility(View.VISIBLE);  // shown
                        tvMotorAmperageUM.setVisibility(View.VISIBLE);  // shown
                        tvCosFiUM.setVisibility(View.VISIBLE);  // shown
                        etMotorVoltage.setText("");
                        etMotorAmperage.setText("");
                        etCosFi.setText("0.90");
                        break;
                    }
                    case R.id.rbSimulation: {
                        tvMotorVoltage.setVisibility(View.GONE);  // not shown
                        tvMotorAmperage.setVisibility(View.GONE);  // not shown
                        tvCosFi.setVisibility(View.GONE);  // not shown
                        etMotorVoltage.setVisibility(View.GONE);  // not shown
                        etMotorAmperage.setVisibility(View.GONE);  // not shown
                        etCosFi.setVisibility(View.GONE);  // not shown
                        tvMotorVoltageUM.setVisibility(View.GONE);  // not shown
                        tvMotorAmperageUM.setVisibility(View.GONE);  // not shown
                        tvCosFiUM.setVisibility(View.GONE);  // not shown
                        etMotorVoltage.setText("0.00");
                        etMotorAmperage.setText("0.00");
                        etCosFi.setText("0.90");
                        tvPumpEfficiency.setVisibility(View.VISIBLE);  // shown
                        tvPumpEfficiencyUM.setVisibility(View.VISIBLE);  // shown
                        etEfficiency.setVisibility(View.VISIBLE);  // shown
                        etEfficiency.setText("");
                        break;
                    }
                }
            }
        });

        Calcola = rootView.findViewById(R.id.bCalculate);
        Calcola.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                // Any empty or non-numeric field makes Double.parseDouble throw
                // NumberFormatException, which ends the calculation with a toast; with neither
                // radio button checked nothing happens.
                try {
                    if (rbCheck.isChecked()) {
                        controllo();
                    } else if (rbSimulation.isChecked()) {
                        simulazione();
                    }
                } catch (NumberFormatException nfe) {
                    Toast.makeText(context, "Please control input data", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return rootView;
    }
    /**
     * Check mode: compares hydraulic power with the three-phase electrical power drawn by the
     * motor.
     */
    private void controllo()
    {
        final String QpompaD_STR = etQpompa.getText().toString();
        final String PsuctionD_STR = etPsuction.getText().toString();
        final String PdischargeD_STR = etPdischarge.getText().toString();
        final String DensitaD_STR = etDensity.getText().toString();
        final String MotorVoltageD_STR = etMotorVoltage.getText().toString();
        final String MotorAmperageD_STR = etMotorAmperage.getText().toString();
        final String CosFiD_STR = etCosFi.getText().toString();
        // A failed parse leaves the earlier fields already overwritten, but results only change
        // when every parse succeeds.
        QpompaD = Double.parseDouble(QpompaD_STR.toString());
        PsuctionD = Double.parseDouble(PsuctionD_STR.toString());
        PdischargeD = Double.parseDouble(PdischargeD_STR.toString());
        DensitaD = Double.parseDouble(DensitaD_STR.toString());
        MotorVoltageD = Double.parseDouble(MotorVoltageD_STR.toString());
        MotorAmperageD = Double.parseDouble(MotorAmperageD_STR.toString());
        CosFiD = Double.parseDouble(CosFiD_STR.toString());
        // Gauge-to-absolute conversion adds the same offset to both pressures, so it cancels in
        // their difference.
        Qpompa_ltsec = QpompaD * KCportata_ltsec;
        Psuction_bara = PsuctionD * KCP1 + KCP2;
        Pdischarge_bara = PdischargeD * KCP1 + KCP2;
        Densita_kgdm3 = DensitaD * KCdensita_kgdm3;
        // Comparing the raw values is enough because both pressures share one positive scale and
        // offset; equal pressures pass and give zero head.
        if (PdischargeD - PsuctionD < 0)
        {Toast.makeText(context, "Suction Pressure > Discharge Pressure!", Toast.LENGTH_SHORT).show();}
        else
        { Prevalenza_m = 100.0d * (Pdischarge_bara - Psuction_bara)/(9.81d * Densita_kgdm3) ;
            // kg/dm^3 times lt/sec is a mass flow in kg/s, so this is rho*g*h*Q in W divided by
            // 1000; 10 lt/sec of water over 50.97 m gives 5.0 kW.
            BHP_kW =  Densita_kgdm3 * 9.81d * Prevalenza_m * Qpompa_ltsec / 1000 ;
            // Three-phase power V*sqrt(3)*I*cos fi; 400 V, 10 A and 0.90 give 6.235 kW.
            Motore_kW =  MotorVoltageD * 1.73205 * MotorAmperageD * CosFiD  / 1000;
            // Percent; 5.0 / 6.235 gives 80.19. Zero voltage or current makes this double division
            // give Infinity or NaN rather than throw.
            EfficiencyCalc = 100 * (BHP_kW / Motore_kW);

            // indexLunghezza is never assigned here and stays 0, so the head comes out in m.
            BHP_conv = BHP_kW/KCpotenza[indexPotenza];
            Motore_conv = Motore_kW/KCpotenza[indexPotenza];
            Prevalenza_conv = Prevalenza_m/KClunghezza[indexLunghezza];

            // Math.ceil rounds up, not to nearest: with 2 decimals, 80.187 * 100 = 8018.7 becomes
            // 8019, i.e. 80.19.
            Double scala = Math.pow(10,KCD);
            Prevalenza_fin = Math.ceil(Prevalenza_conv * scala)/scala;
            BHP_fin = Math.ceil(BHP_conv * scala)/scala;
            Efficiency_fin = Math.ceil(EfficiencyCalc * scala)/scala;
            Motore_fin = Math.ceil(Motore_conv * scala)/scala;
            // Unit labels sent with the results, taken from the same indexes used for conversion.
            UMlunghezza = lunghezza[indexLunghezza];
            UMpotenza = potenza[indexPotenza] ;

            Prevalenza_finS = Double.toString(Prevalenza_fin);
            BHP_finS = Double.toString(BHP_fin);
            Efficiency_finS = Double.toString(Efficiency_fin);
            Motore_finS = Double.toString(Motore_fin);
            // Passes the efficiency as the third value; Potenza_finS is not set in this mode.
            mostraRisultati(Efficiency_finS, "efficienza");

        }

    }
    /**
     * Simulation mode: derives absorbed power from an entered pump efficiency in percent, then
     * sizes the motor.
     */
    private void simulazione()
    {
        final String QpompaD_STR = etQpompa.getText().toString();
        final String PsuctionD_STR = etPsuction.getText().toString();
        final String PdischargeD_STR = etPdischarge.getText().toString();
        final String DensitaD_STR = etDensity.getText().toString();
        final String EfficienzaD_STR = etEfficiency.getText().toString();
        QpompaD = Double.parseDouble(QpompaD_STR.toString());
        PsuctionD = Double.parseDouble(PsuctionD_STR.toString());
        PdischargeD = Double.parseDouble(PdischargeD_STR.toString());
        DensitaD = Double.parseDouble(DensitaD_STR.toString());
        EfficienzaD = Double.parseDouble(EfficienzaD_STR.toString());
        Qpompa_ltsec = QpompaD * KCportata_ltsec;
        Psuction_bara = PsuctionD * KCP1 + KCP2;
        Pdischarge_bara = PdischargeD * KCP1 + KCP2;
        Densita_kgdm3 = DensitaD * KCdensita_kgdm3;
        if (PdischargeD - PsuctionD < 0)
        {Toast.makeText(context, "Suction Pressure > Discharge Pressure!", Toast.LENGTH_SHORT).show();}
        else
        { Prevalenza_m = 100.0d * (Pdischarge_bara - Psuction_bara)/(9.81d * Densita_kgdm3) ;
            BHP_kW =  Densita_kgdm3 * 9.81d * Prevalenza_m * Qpompa_ltsec / 1000 ;
            // Efficiency is a percentage, so 5.0 kW at 70 gives 5.0 / 70 * 100 = 7.143 kW
            // absorbed.
            Potenza_kW =  BHP_kW/EfficienzaD * 100;
            // 7.143 kW falls in the lowest band, so the margin is 1.20.
            if (Potenza_kW <= 7.5d)
            {Margin = 1.20d;}
            else if (Potenza_kW > 7.5d && Potenza_kW <= 40d)
            {Margin = 1.15d;}
            else {Margin = 1.10d;}
            // 7.143 * 1.20 = 8.571 kW, shown with 2 decimals as 8.58 after rounding up.
            Motore_kW = Potenza_kW * Margin;
            BHP_conv = BHP_kW/KCpotenza[indexPotenza];
            Potenza_conv = Potenza_kW/KCpotenza[indexPotenza];
            Motore_conv = Motore_kW/KCpotenza[indexPotenza];
            Prevalenza_conv = Prevalenza_m/KClunghezza[indexLunghezza];

            Double scala = Math.pow(10,KCD);
            Prevalenza_fin = Math.ceil(Prevalenza_conv * scala)/scala;
            BHP_fin = Math.ceil(BHP_conv * scala)/scala;
            Potenza_fin = Math.ceil(Potenza_conv * scala)/scala;
            Motore_fin = Math.ceil(Motore_conv * scala)/scala;
            UMlunghezza = lunghezza[indexLunghezza];
            UMpotenza = potenza[indexPotenza];

            Prevalenza_finS = Double.toString(Prevalenza_fin);
            BHP_finS = Double.toString(BHP_fin);
            Potenza_finS = Double.toString(Potenza_fin);
            Motore_finS = Double.toString(Motore_fin);
            // Passes the absorbed power as the third value, with mode "potenza".
            mostraRisultati(Potenza_finS, "potenza");
            }}

    /**
     * Shows the results in the DisplayFragmentA dialog, under the keys it reads; modalita tells
     * whether the third value is the efficiency or the absorbed power.
     */
    private void mostraRisultati(String potenzaAndEfficienza, String modalita) {
        // The other values come from fields, so both callers set them before calling here.
        Bundle bundle = new Bundle();
        bundle.putString("Prevalenza", Prevalenza_finS);
        bundle.putString("BHP", BHP_finS);
        bundle.putString("PotenzaAndEfficienza", potenzaAndEfficienza);
        bundle.putString("Motore", Motore_finS);
        bundle.putString("UMlunghezza", UMlunghezza);
        bundle.putString("UMpotenza", UMpotenza);
        bundle.putString("Modalita", modalita);
        // A new dialog instance each time, shown under one fixed tag.
        DisplayFragmentA dialog = new DisplayFragmentA();
        dialog.setArguments(bundle);
        dialog.show(getFragmentManager(), "Risultati Pompa");
    }

    /**
     * Host activities must implement this; onAttach checks it.
     */
    public interface FragmentPompa3Listener {
        void onPompa3send(String abc);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // A context that is not an Activity fails this cast outside the try block.
        Activity A = (Activity) context;
        try {
            // A host without the interface gets a ClassCastException naming the host, so the
            // mistake shows up at attach time rather than later.
            pompa3Listener = (FragmentPompa3Listener) A;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(A.toString()
                    + "must implement onPompa3send...");
        }

    }
    @Override
    public void onResume() {
        // Adds nothing beyond the base behaviour.
        super.onResume();
    }
}
