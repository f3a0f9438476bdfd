/*
 * Reads pump flow, suction and discharge pressure and liquid density, converts them through factor
 * tables chosen by unit spinners to litres per second, bar absolute and kg/dm^3, and derives
 * differential head and hydraulic power. A radio group switches between two calculations that
 * share these steps: simulazione takes a pump efficiency and sizes a motor with a power-dependent
 * margin, while controllo takes motor voltage, current and cosφ and works back to efficiency.
 * Spinner listeners write the selected factors into fields that the calculate button later reads,
 * so the last selection is the one in effect. Results are rounded up, packed as strings into a
 * Bundle and shown in a DisplayFragmentA under the tag "Risultati Pompa".
 */
package lorsalor.processengineeringtoolsinapp;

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

/**
 * Inputs, selected factors and the latest results all live in fields; each calculation overwrites
 * the result fields, so they reflect only the most recent run.
 */
public class MessageFragmentA extends Fragment {
    private Spinner PortataS, sPressioneS, dPressioneS, DensitaS, DigitS, PotenzaS, LunghezzaS;
    private EditText etQpompa, etPsuction, etPdischarge, etDensity, etEfficiency, etMotorVoltage, etMotorAmperage, etCosFi;
    private TextView tvQpompa, tvPsuction, tvPdischarge, tvDensity, tvPumpEfficiency, tvMotorVoltage, tvMotorAmperage, tvCosFi;
    private TextView tvPumpEfficiencyUM, tvMotorVoltageUM, tvMotorAmperageUM, tvCosFiUM;
    private Button Calcola, Cancella;
    private RadioGroup rgMode;
    private RadioButton rbSimulation, rbCheck;
    /**
     * Pressure unit labels; each position selects the same position in KCP1matrix and KCP2matrix,
     * so the three lists must keep this order. Even positions are absolute units and odd positions
     * are gauge units.
     */
    private String[] sPressione = {"bar (a)","bar (g)","kg/cm^2 (a)", "kg/cm^2 (g)", "Atm (a)", "Atm (g)","kPa (a)", "kPa (g)","MPa (a)", "MPa (g)","psia", "psig"};
    private String[] dPressione = {"bar (a)","bar (g)","kg/cm^2 (a)", "kg/cm^2 (g)", "Atm (a)", "Atm (g)","kPa (a)", "kPa (g)", "MPa (a)", "MPa (g)", "psia", "psig"};
    /**
     * Flow units, index-aligned with the 19 litres-per-second factors in KCportata; m^3/h at
     * position 11 maps to 0.2777778, so 36 m^3/h becomes about 10 l/s.
     */
    private String[] portata = {"lt/sec", "m^3/sec", "ft^3/sec","gal/sec", "gal(UK)/sec", "lt/min", "m^3/min", "ft^3/min", "gal/min", "gal(UK)/min", "lt/h", "m^3/h", "ft^3/h", "gal/h", "gal(UK)/h", "lt/day", "m^3/day", "gal/day", "gal(UK)/day"};
    /**
     * Power output units, aligned with KCpotenza, whose entries give kW per unit; results are
     * divided by the factor, so 7.457 kW reads as about 10 hp.
     */
    private String[] potenza = {"kW", "MW", "W", "BTU/h", "BTU/min", "BTU/sec", "hp"};
    private String[] densita = {"kg/dm^3", "kg/m^3", "lb/inch^3", "lb/ft^3", "oz/in^3"};
    /**
     * Decimal-digit labels paired with KCD_matrix; the digit count used for rounding is held in
     * KCD.
     */
    private String[] digit = {"1", "2", "3", "4"};
    private String[] lunghezza = {"m", "ft"};
    /**
     * Spinner positions; indexPotenza and indexLunghezza keep their default 0 unless assigned,
     * which picks kW and metres for the outputs.
     */
    private int indexPortata, indexsPressione, indexdPressione, indexDensita, indexDigit, indexPotenza, indexLunghezza;
    private String UMlunghezza, UMpotenza;
    private Double QpompaD, PsuctionD, PdischargeD, DensitaD, EfficienzaD, MotorVoltageD, MotorAmperageD, CosFiD;
    private Double Qpompa_ltsec, Psuction_bara, Pdischarge_bara, Densita_kgdm3, Prevalenza_conv, Prevalenza_m, BHP_kW, Motore_kW, EfficiencyCalc, BHP_conv;
    private Double Potenza_kW,Potenza_conv;
    private Double Motore_conv, Prevalenza_fin, BHP_fin, Potenza_fin, Efficiency_fin, Motore_fin;
    private Double Margin;
    /**
     * Factors for the currently selected units, written by the spinner listeners and read by
     * controllo and simulazione; KCP1* scale a pressure to bar and KCP2* add the gauge-to-absolute
     * offset.
     */
    private Double KCportata_ltsec, KClunghezza_m, KCpotenza_kW, KCdensita_kgdm3, KCP1s, KCP2s, KCP1d, KCP2d, KCD;
    private Double[] KCportata, KClunghezza, KCpotenza, KCdensita, KCD_matrix;
    /**
     * Multiplier from each pressure unit to bar, for example 0.06894757 bar per psi.
     */
    private Double[] KCP1matrix = {1.0,1.0,0.980665,0.980665,1.01325, 1.01325,0.01,0.01,10.0,10.0,0.06894757, 0.06894757};
    /**
     * Offset in bar added after scaling: 0.0 for absolute units and 1.013 for gauge ones, so 5
     * psig becomes 5·0.06894757 + 1.013 ≈ 1.358 bar a.
     */
    private Double[] KCP2matrix = {0.0, 1.013, 0.0, 1.013, 0.0, 1.013, 0.0, 1.013, 0.0, 1.013, 0.0, 1.013};
    /**
     * The factor tables are filled on every construction, including when the framework re-creates
     * the fragment through this public no-argument constructor.
     */
    public MessageFragmentA() {
        KClunghezza = new Double[]{1.0,0.3048}; // factors for metres and feet
        // Each entry is litres per second for one unit of the matching portata label.
        KCportata = new Double[]{1.0, 1000.0, 28.31685, 3.785412, 4.546092, 0.01666667, 16.66667, 0.4719474, 0.0630902, 0.0757682, 0.0002777778, 0.2777778, 0.007865791, 0.001051503, 0.001262803, 0.00001157407, 0.01157407, 0.00004381264, 0.00005261681}; // flow conversion factors
        KCpotenza = new Double[]{1.0, 1000.0, 0.001, 0.0002928104, 0.01756863, 1.054118, 0.7456999}; // power conversion factors
        // Entries are kg/dm^3 per unit, so 1000 kg/m^3 times 0.001 gives 1.0.
        KCdensita = new Double[]{1.0, 0.001, 27.6799, 0.01601846, 1.729994}; // density conversion factors
        // Decimal counts matching the digit labels, kept as doubles because they feed Math.pow.
        KCD_matrix = new Double[]{1.0, 2.0, 3.0, 4.0};
    }

    @Override
    public View onCreateView(LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState){
        // Inflated with attachToRoot false; the view is returned and the framework attaches it.
        View view = inflater.inflate(R.layout.fragment_pompa , container , false);

        etQpompa = view.findViewById(R.id.etQpompa);
        etPsuction = view.findViewById(R.id.etPsuction);
        etPdischarge = view.findViewById(R.id.etPdischarge);
        etDensity = view.findViewById(R.id.etDensity);
        etEfficiency = view.findViewById(R.id.etEta);
        etMotorVoltage = view.findViewById(R.id.etMotorVoltage);
        etMotorAmperage = view.findViewById(R.id.etMotorAmperage);
        etCosFi = view.findViewById(R.id.etCosFi);

        tvQpompa = view.findViewById(R.id.tvQpompa);
        tvPsuction = view.findViewById(R.id.tvPsuction);
        tvPdischarge = view.findViewById(R.id.tvPdischarge);
        tvDensity = view.findViewById(R.id.tvDensity);
        tvPumpEfficiency = view.findViewById(R.id.tvPumpEfficiency);
        tvMotorVoltage = view.findViewById(R.id.tvMotorVoltage);
        tvMotorAmperage = view.findViewById(R.id.tvMotorAmperage);
        tvCosFi = view.findViewById(R.id.tvCosFi);
        tvPumpEfficiencyUM = view.findViewById(R.id.tvPumpEfficiencyUM);
        tvMotorVoltageUM = view.findViewById(R.id.tvMotorVoltageUM);
        tvMotorAmperageUM = view.findViewById(R.id.tvMotorAmperageUM);
        tvCosFiUM = view.findViewById(R.id.tvCosFiUM);

        Calcola = view.findViewById(R.id.bCalculate);
        Cancella = view.findViewById(R.id.bErase);
        rgMode = view.findViewById(R.id.rgMode);
        rbCheck = view.findViewById(R.id.rbCheck);
        rbSimulation = view.findViewById(R.id.rbSimulation);

        // default units
        KCP1s = KCP1matrix[0];
        // These defaults match position 0 of each list (bar a, kg/dm^3, kW), so the factors have
        // values before any listener runs, and KCD_matrix[2] gives three decimal places. The flow
        // factor is not set here; only the flow spinner listener assigns it.
        KCP2s = KCP2matrix[0];
        KCP1d = KCP1matrix[0];
        KCP2d = KCP2matrix[0];
        KCdensita_kgdm3 = KCdensita[0];
        KCpotenza_kW = KCpotenza[0];
        KCD = KCD_matrix[2];

        // Starts in the simulation layout: motor fields hidden and pre-filled with 0.00, the same
        // state the radio listener sets for rbSimulation.
        tvMotorVoltage.setVisibility(View.GONE);
        tvMotorAmperage.setVisibility(View.GONE);
        tvCosFi.setVisibility(View.GONE);
        etMotorVoltage.setVisibility(View.GONE);
        etMotorAmperage.setVisibility(View.GONE);
        etCosFi.setVisibility(View.GONE);
        tvMotorVoltageUM.setVisibility(View.GONE);
        tvMotorAmperageUM.setVisibility(View.GONE);
        tvCosFiUM.setVisibility(View.GONE);
        etMotorVoltage.setText("0.00");
        etMotorAmperage.setText("0.00");
        etCosFi.setText("0.00");

        /** dropdown Portata **/
        PortataS = (Spinner)view.findViewById(R.id.PortataS);
        // Adapter over the portata labels; the selected position indexes KCportata.
        ArrayAdapter<String> PortataS_adapter = new ArrayAdapter<>(getActivity(),android.R.layout.simple_spinner_item, portata);
        PortataS_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        PortataS.setAdapter(PortataS_adapter);
        PortataS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Set the text size to 12sp
                TextView selectedTextView = (TextView) parent.getChildAt(0);
                // The child at 0 is the view showing the current selection, a TextView because
                // simple_spinner_item is one; resizing it on each callback keeps the shown choice
                // at 12sp.
                selectedTextView.setTextSize(12);
                indexPortata = PortataS.getSelectedItemPosition();
                tvQpompa.setText(portata[indexPortata]);
                // Stores litres per second per unit, used later as Qpompa_ltsec = QpompaD ·
                // KCportata_ltsec.
                KCportata_ltsec = KCportata[indexPortata];
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Set the text size to 12sp
                TextView selectedTextView = (TextView) parent.getChildAt(0);
                selectedTextView.setTextSize(12);
                // With no selection the first unit, lt/sec with factor 1.0, is assumed.
                tvQpompa.setText(portata[0]);
                KCportata_ltsec = KCportata[0];
            }
        });

        /** dropdown sPressione **/
        sPressioneS = (Spinner)view.findViewById(R.id.sPressioneS);
        ArrayAdapter<String> sPressioneS_adapter = new ArrayAdapter<>(getActivity(),android.R.layout.simple_spinner_item, sPressione);
        sPressioneS_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sPressioneS.setAdapter(sPressioneS_adapter);
        sPressioneS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Set the text size to 12sp
                TextView selectedTextView = (TextView) parent.getChildAt(0);
                selectedTextView.setTextSize(12);
                indexsPressione = sPressioneS.getSelectedItemPosition();
                tvPsuction.setText(sPressione[indexsPressione]);
                // Scale and offset come from the same index, so a gauge choice carries both its
                // multiplier and the 1.013 bar offset.
                KCP1s = KCP1matrix[indexsPressione];
                KCP2s = KCP2matrix[indexsPressione];
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Set the text size to 12sp
                TextView selectedTextView = (TextView) parent.getChildAt(0);
                selectedTextView.setTextSize(12);
                tvPsuction.setText(sPressione[0]);
                KCP1s = KCP1matrix[0];
                KCP2s = KCP2matrix[0];
            }
        });

        /** dropdown dPressione **/
        dPressioneS = (Spinner)view.findViewById(R.id.dPressioneS);
        ArrayAdapter<String> dPressioneS_adapter = new ArrayAdapter<>(getActivity(),android.R.layout.simple_spinner_item, dPressione);
        dPressioneS_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        dPressioneS.setAdapter(dPressioneS_adapter);
        dPressioneS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Set the text size to 12sp
                TextView selectedTextView = (TextView) parent.getChildAt(0);
                selectedTextView.setTextSize(12);
                indexdPressione = dPressioneS.getSelectedItemPosition();
                // Discharge keeps its own factors, so suction and discharge may be entered in
                // different units and still be compared in bar a.
                KCP1d = KCP1matrix[indexdPressione];
                KCP2d = KCP2matrix[indexdPressione];
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Set the text size to 12sp
                TextView selectedTextView = (TextView) parent.getChildAt(0);
                selectedTextView.setTextSize(12);
                KCP1d = KCP1matrix[0];
                KCP2d = KCP2matrix[0];
            }
        });

        /** dropdown Densità **/
        DensitaS = (Spinner)view.findViewById(R.id.DensitaS);
        ArrayAdapter<String> DensitaS_adapter = new ArrayAdapter<>(getActivity(),android.R.layout.simple_spinner_item, densita);
        DensitaS_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        DensitaS.setAdapter(DensitaS_adapter);
        DensitaS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Set the text size to 12sp
                TextView selectedTextView = (TextView) parent.getChildAt(0);
                selectedTextView.setTextSize(12);
                indexDensita = DensitaS.getSelectedItemPosition();
                indexDensita = DensitaS.getSelectedItemPosition();
                // kg/dm^3 per unit of the chosen density label.
                KCdensita_kgdm3 = KCdensita[indexDensita];
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Set the text size to 12sp
                TextView selectedTextView = (TextView) parent.getChildAt(0);
                selectedTextView.setTextSize(12);
                KCdensita_kgdm3 = KCdensita[0];
            }
        });


        // RadioGroup listener
        rgMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Simulation mode: motor inputs are hidden and set to 0.00, and the efficiency
                // field is shown empty for a new entry.
                if (checkedId == R.id.rbSimulation) {
                    tvMotorVoltage.setVisibility(View.GONE);
                    tvMotorAmperage.setVisibility(View.GONE);
                    tvCosFi.setVisibility(View.GONE);
                    etMotorVoltage.setVisibility(View.GONE);
                    etMotorAmperage.setVisibility(View.GONE);
                    etCosFi.setVisibility(View.GONE);
                    tvMotorVoltageUM.setVisibility(View.GONE);
                    tvMotorAmperageUM.setVisibility(View.GONE);
                    tvCosFiUM.setVisibility(View.GONE);

                    etMotorVoltage.setText("0.00");
                    etMotorAmperage.setText("0.00");
                    etCosFi.setText("0.00");

                    tvPumpEfficiency.setVisibility(View.VISIBLE);
                    tvPumpEfficiencyUM.setVisibility(View.VISIBLE);
                    etEfficiency.setVisibility(View.VISIBLE);
                    etEfficiency.setText("");
                } else if (checkedId == R.id.rbCheck) {
                    // Check mode: efficiency is hidden and set to 0.00, while voltage, current and
                    // cosφ are shown empty for entry.
                    tvPumpEfficiency.setVisibility(View.GONE);
                    tvPumpEfficiencyUM.setVisibility(View.GONE);
                    etEfficiency.setVisibility(View.GONE);
                    etEfficiency.setText("0.00");

                    tvMotorVoltage.setVisibility(View.VISIBLE);
                    tvMotorAmperage.setVisibility(View.VISIBLE);
                    tvCosFi.setVisibility(View.VISIBLE);
                    etMotorVoltage.setVisibility(View.VISIBLE);
                    etMotorAmperage.setVisibility(View.VISIBLE);
                    etCosFi.setVisibility(View.VISIBLE);
                    tvMotorVoltageUM.setVisibility(View.VISIBLE);
                    tvMotorAmperageUM.setVisibility(View.VISIBLE);
                    tvCosFiUM.setVisibility(View.VISIBLE);

                    etMotorVoltage.setText("");
                    etMotorAmperage.setText("");
                    etCosFi.setText("");
                }
            }
        });

        Calcola.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // The dispatch follows the radio state; with neither button checked the click
                    // does nothing.
                    if (rbCheck.isChecked()) {
                        controllo();
                    } else if (rbSimulation.isChecked()) {
                        simulazione();
                    }
                } catch (NumberFormatException e) {
                    // Double.parseDouble throws NumberFormatException on an empty or non-numeric
                    // field, so any such input in the running mode ends here with a toast and no
                    // result.
                    Toast toast = Toast.makeText(getContext(), "Please control Input Data", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });


        // cancel button
        Cancella.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Clears the inputs but refills cosφ with 0.90 instead of leaving it empty.
                etPsuction.setText("");
                etPdischarge.setText("");
                etQpompa.setText("");
                etDensity.setText("");
                etEfficiency.setText("");
                etMotorVoltage.setText("");
                etMotorAmperage.setText("");
                etCosFi.setText("0.90");
            }
        });

        return view;
    }

    @Override
    public void onAttach (Context context){
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        Activity activity = (Activity) context;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Every resume empties the flow and suction fields, so those two must be entered again
        // while the other fields keep their text.
        etQpompa.setText("");
        etPsuction.setText("");
    }

    public interface OnPausePompa{
    }

    private void controllo() {

        String Qpompa_text = etQpompa.getText().toString();
        String Psuction_text = etPsuction.getText().toString();
        String Pdischarge_text = etPdischarge.getText().toString();
        String Densita_text = etDensity.getText().toString();
        String MotorVoltage_text = etMotorVoltage.getText().toString();
        String MotorAmperage_text = etMotorAmperage.getText().toString();
        String CosFi_text = etCosFi.getText().toString();

        // Each parse may throw NumberFormatException, which the calculate button's listener
        // catches; the parsed values are stored in fields before any check.
        QpompaD = Double.parseDouble(Qpompa_text.toString());
        PsuctionD = Double.parseDouble(Psuction_text.toString());
        PdischargeD = Double.parseDouble(Pdischarge_text.toString());
        DensitaD = Double.parseDouble(Densita_text.toString());
        MotorVoltageD = Double.parseDouble(MotorVoltage_text.toString());
        MotorAmperageD = Double.parseDouble(MotorAmperage_text.toString());
        CosFiD = Double.parseDouble(CosFi_text.toString());

        // Converts to the base units used below: litres per second, bar absolute and kg/dm^3.
        Qpompa_ltsec = QpompaD * KCportata_ltsec ;
        Psuction_bara = PsuctionD * KCP1s + KCP2s ;
        Pdischarge_bara = PdischargeD * KCP1d + KCP2d ;
        Densita_kgdm3 = DensitaD * KCdensita_kgdm3 ;

        // This compares the pressures in bar absolute, as suction and discharge may be entered in
        // different units, and shows a toast instead of a result when discharge is below suction.
        if ((Pdischarge_bara - Psuction_bara) < 0) {
            Toast toast_margin = Toast.makeText(getContext(), "Suction Pressure > Discharge Pressure!", Toast.LENGTH_SHORT);
            toast_margin.show();
        } else {
            // A 5 bar difference with water at 1.0 kg/dm^3 gives 500/9.81 ≈ 50.97 m; a density of
            // 0 makes this Infinity or NaN instead of throwing.
            Prevalenza_m = (Pdischarge_bara - Psuction_bara) * 100 / (Densita_kgdm3 * 9.81);// pressure is expressed in bar --> convert to mca
            // ρ·g·H is back in kPa, and kPa times l/s is watts, so dividing by 1000 gives kW:
            // 50.97 m, 1.0 kg/dm^3 and 10 l/s give about 5.0 kW.
            BHP_kW = Densita_kgdm3 * 9.81 * Prevalenza_m * Qpompa_ltsec / 1000 ;
            // Three-phase input power in kW is V·√3·I·cosφ/1000. For example, 400 V, 10 A and 0.9
            // give 400·1.73205·10·0.9/1000 ≈ 6.235 kW.
            Motore_kW = MotorVoltageD * 1.73205*MotorAmperageD*CosFiD/1000 ; // power input motor
            // Percentage of motor input turned into hydraulic power: 5.0/6.235·100 ≈ 80.19. A zero
            // motor power gives Infinity or NaN, since this is double division.
            EfficiencyCalc = BHP_kW/Motore_kW*100;

            /** conversions **/
            BHP_conv = BHP_kW / KCpotenza[indexPotenza];
            // Power results are divided by the kW-per-unit factor of the chosen power unit; with
            // indexPotenza at 0 the factor is 1.0 and they stay in kW.
            Motore_conv = Motore_kW / KCpotenza[indexPotenza] ;
            Prevalenza_conv = Prevalenza_m / KClunghezza[indexLunghezza] ; // only metres
            /** number formatting (round up to the chosen number of decimal digits) **/
            Double factor = Math.pow(10,KCD);
            // With KCD at 3 the factor is 1000, so 80.1923 becomes ceil(80192.3)/1000 = 80.193;
            // values move upward, not to the nearest digit.
            Prevalenza_fin = Math.ceil(Prevalenza_conv * factor) / factor ; // only metres
            BHP_fin = Math.ceil(BHP_conv * factor) / factor ;
            Efficiency_fin = Math.ceil(EfficiencyCalc * factor) / factor ;
            Motore_fin = Math.ceil(Motore_conv * factor) / factor ;

            UMlunghezza = lunghezza[indexLunghezza];
            UMpotenza = potenza[indexPotenza];

            // Double.toString prints values below 0.001 or from 10^7 upward in exponent form, and
            // the strings are passed on as they come out.
            String Prevalenza_string = Double.toString(Prevalenza_fin);
            String BHP_string = Double.toString(BHP_fin);
            String Efficiency_string = Double.toString(Efficiency_fin);
            String Motore_string = Double.toString(Motore_fin);

            // The PotenzaAndEfficienza key carries the efficiency percentage here and the absorbed
            // power in simulazione; within the bundle, Modalita is what tells the two apart.
            Bundle dati = new Bundle();
            dati.putString("Prevalenza",Prevalenza_string);
            dati.putString("BHP", BHP_string);
            dati.putString("PotenzaAndEfficienza", Efficiency_string);
            dati.putString("Motore", Motore_string);
            dati.putString("UMlunghezza", UMlunghezza);
            dati.putString("UMpotenza", UMpotenza);
            dati.putString("Modalita", "efficienza");

            // A new result fragment is created for each run and shown through getFragmentManager()
            // under the tag Risultati Pompa.
            DisplayFragmentA dialog = new DisplayFragmentA();
            dialog.setArguments(dati);
            dialog.show(getFragmentManager(), "Risultati Pompa");
        }
    }

    private void simulazione(){
        String Qpompa_text = etQpompa.getText().toString();
        String Psuction_text = etPsuction.getText().toString();
        String Pdischarge_text = etPdischarge.getText().toString();
        String Densita_text = etDensity.getText().toString();
        String Eta_text = etEfficiency.getText().toString();

        // Same parsing as controllo, with efficiency in place of the motor readings.
        QpompaD = Double.parseDouble(Qpompa_text.toString());
        PsuctionD = Double.parseDouble(Psuction_text.toString());
        PdischargeD = Double.parseDouble(Pdischarge_text.toString());
        DensitaD = Double.parseDouble(Densita_text.toString());
        EfficienzaD = Double.parseDouble(Eta_text.toString());

        Qpompa_ltsec = QpompaD * KCportata_ltsec ;
        Psuction_bara = PsuctionD * KCP1s + KCP2s ;
        Pdischarge_bara = PdischargeD * KCP1d + KCP2d ;
        Densita_kgdm3 = DensitaD * KCdensita_kgdm3 ;
        // Resets the hidden cosφ field on every run, before and regardless of the pressure check.
        etCosFi.setText("0.00");

        // Same guard as in controllo; equal pressures pass and yield zero head and power.
        if ((Pdischarge_bara - Psuction_bara) < 0) {
            Toast toast_margin = Toast.makeText(getContext(), "Suction Pressure > Discharge Pressure!", Toast.LENGTH_SHORT);
            toast_margin.show();
        } else {
            Prevalenza_m = (Pdischarge_bara - Psuction_bara) * 100 / (Densita_kgdm3 * 9.81);// pressure is expressed in bar --> convert to mca
            BHP_kW = Densita_kgdm3 * 9.81 * Prevalenza_m * Qpompa_ltsec / 1000 ;
            // Efficiency is entered as a percentage: 5.0 kW at 70 gives 5.0/70·100 ≈ 7.143 kW
            // absorbed. An efficiency of 0 gives Infinity, or NaN with zero head, and either falls
            // into the last margin branch.
            Potenza_kW = BHP_kW / EfficienzaD * 100 ;

            // Margin by absorbed power: up to 7.5 kW adds 20%, above 7.5 up to 40 kW adds 15%,
            // above 40 kW adds 10%; each boundary value belongs to the lower band.
            if (Potenza_kW <=7.5) {
                Margin = 1.2;
            } else if (Potenza_kW > 7.5 && Potenza_kW <=40) {
                Margin = 1.15;
            } else {
                Margin = 1.1;
            }
            // For example 7.143 kW × 1.2 ≈ 8.571 kW motor rating.
            Motore_kW = Potenza_kW * Margin;

            /** conversions **/
            BHP_conv = BHP_kW / KCpotenza[indexPotenza];
            // All three powers use the same unit factor, so they stay comparable in the display.
            Potenza_conv = Potenza_kW / KCpotenza[indexPotenza] ;
            Motore_conv = Motore_kW / KCpotenza[indexPotenza] ;
            Prevalenza_conv = Prevalenza_m / KClunghezza[indexLunghezza] ; // only metres
            /** number formatting (number of decimal digits) **/
            Double factor = Math.pow(10,KCD);
            // Same upward rounding as controllo; 8.5714 becomes 8.572 with three decimals.
            Prevalenza_fin = Math.ceil(Prevalenza_conv * factor) / factor ; // only metres
            BHP_fin = Math.ceil(BHP_conv * factor) / factor ;
            Potenza_fin = Math.ceil(Potenza_conv * factor) / factor ;
            Motore_fin = Math.ceil(Motore_conv * factor) / factor ;

            UMlunghezza = lunghezza[indexLunghezza];
            UMpotenza = potenza[indexPotenza];

            String Prevalenza_string = Double.toString(Prevalenza_fin);
            String BHP_string = Double.toString(BHP_fin);
            String Potenza_string = Double.toString(Potenza_fin);
            String Motore_string = Double.toString(Motore_fin);

            Bundle dati = new Bundle();
            dati.putString("Prevalenza",Prevalenza_string);
            dati.putString("BHP", BHP_string);
            dati.putString("PotenzaAndEfficienza", Potenza_string);
            dati.putString("Motore", Motore_string);
            dati.putString("UMlunghezza", UMlunghezza);
            dati.putString("UMpotenza", UMpotenza);
            // Modalita potenza marks the PotenzaAndEfficienza value as absorbed power.
            dati.putString("Modalita", "potenza");

            DisplayFragmentA dialog = new DisplayFragmentA();
            dialog.setArguments(dati);
            dialog.show(getFragmentManager(), "Risultati Pompa");
        }
    }
    /**
     * Only delegates to the superclass; no input or result state is saved on pause.
     */
    @Override
    public void onPause(){
        super.onPause();
    }
}
