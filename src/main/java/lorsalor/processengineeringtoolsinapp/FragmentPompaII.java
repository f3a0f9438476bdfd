/*
 * Pump sizing screen. It reads flow, suction and discharge pressure and density, converts them to
 * lt/sec, bar absolute and kg/dm^3, and derives differential head and hydraulic power. In check
 * mode it also takes motor voltage, current and power factor and works out pump efficiency. In
 * simulation mode it takes an efficiency and works out absorbed power and a motor rating with a
 * size-dependent margin. Spinner choices update conversion factors held in fields, and the radio
 * group toggles which inputs are visible. The Calculate button runs one of the two computations,
 * which pass their rounded results as strings in a Bundle to a DisplayFragmentA dialog.
 */
package lorsalor.processengineeringtoolsinapp;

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

public class FragmentPompaII extends Fragment  {

EditText etQpompa, etPsuction, etPdischarge, etDensity, etEfficiency, etMotorVoltage, etMotorAmperage, etCosFi;
TextView tvQpompa, tvPsuction, tvPdischarge, tvDensity, tvPumpEfficiency, tvMotorVoltage, tvMotorAmperage, tvCosFi, tvPumpEfficiencyUM, tvMotorVoltageUM, tvMotorAmperageUM, tvCosFiUM;
Button Calcola, Cancella;
RadioGroup rgMode;
RadioButton rbCheck, rbSimulation;
Spinner PressioneS,PortataS,PotenzaS,DensitaS,DigitS,LunghezzaS;
/**
 * Spinner positions, used as indexes into the unit-name and factor arrays, which share the same
 * order; indexPortata, indexDensita and indexLunghezza are never assigned in this class and stay
 * 0.
 */
int indexPressione, indexPortata, indexPotenza, indexDensita, indexDigit, indexLunghezza;

String[] pressioni = new String[]{"bar (a)", "bar (g)", "kg/cm^2 (a)", "kg/cm^2 (g)", "Atm (a)", "Atm (g)", "kPa (a)", "kPa (g)", "MPa (a)", "MPa (g)", "psia", "psig" };
String[] portata = new String[]{"lt/sec", "m^3/sec", "ft^3/sec", "gal/sec", "gal(UK)/sec", "lt/min", "m^3/min", "ft^3/min", "gal/min", "gal(UK)/min", "lt/h", "m^3/h", "ft^3/h", "gal/h", "gal(UK)/h","lt/day","m^3/day","gal/day","gal(UK)/day"};
String[] potenza = new String[]{"kW", "MW", "W", "BTU/h", "BTU/min", "BTU/sec", "hp"};
    String[] densita = new String[]{"kg/dm^3", "kg/m^3", "lb/inch^3", "lb/ft^3", "oz/in^3"};
    String[] digit = new String[]{"1","2","3","4"};
String[] lunghezza = new String[]{"m", "ft"};
    /**
     * Metres per unit of length; head in metres is divided by this, so 30 m / 0.3048 = 98.43 ft.
     */
    Double[] KClunghezza = new Double[]{1.0,0.3048};
    Double KClunghezza_m;
    String UMlunghezza;
    /**
     * Multiplier from each pressioni entry to bar, index for index; the (a) and (g) variants of a
     * unit share the same factor.
     */
    Double[] KCP1matrix = new Double[]{1.0,1.0,0.980665,0.980665,1.01325,1.01325,0.01,0.01,10.0,10.0,0.06894757,0.06894757};
    /**
     * Offset in bar added after scaling: 1.013 for every gauge entry and 0 for absolute ones, so 2
     * kg/cm^2 (g) becomes 2 × 0.980665 + 1.013 = 2.974 bar absolute.
     */
    Double[] KCP2matrix = new Double[]{0.0,1.013,0.0,1.013,0.0,1.013,0.0,1.013,0.0,1.013,0.0,1.013};
    Double KCP1, KCP2, Pdischarge_bara, PdischargeD, Psuction_bara, PsuctionD, Prevalenza_m;

/**
 * Litres per second per unit of each portata entry, e.g. m^3/h uses 0.2777778, so 36 m^3/h = 10
 * lt/sec.
 */
Double[] KCportata = new Double[]{1.0,1000.0,28.31685,3.785412,4.546092,0.01666667,16.66667,0.4719474,0.0630902,0.0757682,0.0002777778,0.2777778,0.007865791,0.001051503,0.001262803,1.157407e-05,0.01157407,4.381264e-05,5.261681e-05};
Double KCportata_ltsec, Qpompa_ltsec, QpompaD;

/**
 * Kilowatts per unit of each potenza entry; results in kW are divided by this, so 5 kW shows as 5
 * / 0.7456999 = 6.705 hp.
 */
Double[] KCpotenza = new Double[]{1.0,1000.0,0.001,0.0002928104,0.01756863,1.054118,0.7456999};
Double KCpotenza_kW, BHP_kW;

/**
 * kg/dm^3 per unit of each densita entry, so 1000 kg/m^3 × 1/1e3 = 1 kg/dm^3.
 */
Double[] KCdensita = new Double[]{1.0,1/1e3,27.6799,0.01601846,1.729994};
Double KCdensita_kgdm3, Densita_kgdm3, DensitaD;

/**
 * Number of decimals for rounding, matched position for position with the digit spinner labels.
 */
Double[] KCDmatrix = new Double[]{1.0,2.0,3.0,4.0};
Double KCD, CosFiD;

/**
 * Results shared by controllo and simulazione; each accepted run overwrites them, so they hold
 * only the latest calculation.
 */
Double Prevalenza_fin, Efficiency_fin, BHP_fin, Motore_fin;
Double Prevalenza_conv, EfficiencyCalc, EfficienzaD, MotorVoltageD, MotorAmperageD, Motore_kW, BHP_conv, Motore_conv, Potenza_conv, Potenza_kW, Potenza_fin;
Double Margin;
//variabili per il passaggio grazie al bundle

String UMpotenza;


    private Context context;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_pompa, container, false);

        //assegnazione etichette
        etQpompa = (EditText) v.findViewById(R.id.etQpompa);
        etPsuction = (EditText) v.findViewById(R.id.etPsuction);
        etPdischarge = (EditText) v.findViewById(R.id.etPdischarge);
        etDensity = (EditText) v.findViewById(R.id.etDensity);
        etEfficiency = (EditText) v.findViewById(R.id.etEta);
        etMotorVoltage = (EditText) v.findViewById(R.id.etMotorVoltage);
        etMotorAmperage = (EditText) v.findViewById(R.id.etMotorAmperage);
        etCosFi = (EditText) v.findViewById(R.id.etCosFi);


        tvQpompa = (TextView) v.findViewById(R.id.tvQpompa);
        tvPsuction = (TextView) v.findViewById(R.id.tvPsuction);
        tvPdischarge = (TextView) v.findViewById(R.id.tvPdischarge);
        tvDensity = (TextView) v.findViewById(R.id.tvDensity);
        tvPumpEfficiency = (TextView) v.findViewById(R.id.tvPumpEfficiency);
        tvMotorVoltage = (TextView) v.findViewById(R.id.tvMotorVoltage);
        tvMotorAmperage = (TextView) v.findViewById(R.id.tvMotorAmperage);
        tvCosFi = (TextView) v.findViewById(R.id.tvCosFi);

        tvPumpEfficiencyUM = (TextView) v.findViewById(R.id.tvPumpEfficiencyUM);
        tvMotorVoltageUM = (TextView) v.findViewById(R.id.tvMotorVoltageUM);
        tvMotorAmperageUM = (TextView) v.findViewById(R.id.tvMotorAmperageUM);
        tvCosFiUM = (TextView) v.findViewById(R.id.tvCosFiUM);

        Calcola = (Button)v.findViewById(R.id.bCalculate);
        Cancella = (Button)v.findViewById(R.id.bErase);

        //assegnazione radiogroup&button
        rgMode = (RadioGroup) v.findViewById(R.id.rgMode);
        rbCheck = (RadioButton) v.findViewById(R.id.rbCheck);
        rbSimulation = (RadioButton) v.findViewById(R.id.rbSimulation);


        //assegnazione spinner
        PressioneS  = (Spinner) v.findViewById(R.id.sPressure);
        PotenzaS = (Spinner) v.findViewById(R.id.sPower);
        DigitS = (Spinner) v.findViewById(R.id.sDigit);

        //assegnazione variabili
        KCP1 = KCP1matrix[0];
        KCP2 = KCP2matrix[0];
        KCdensita_kgdm3 = KCdensita[0];
        KCpotenza_kW = KCpotenza[0];
        KCportata_ltsec = KCportata[0];
        KCD = KCDmatrix[1];

        // Motor inputs start hidden, so the screen opens showing the efficiency input used by
        // simulation.
        tvMotorVoltage.setVisibility(View.GONE);
        tvMotorAmperage.setVisibility(View.GONE);
        tvCosFi.setVisibility(View.GONE);
        etMotorVoltage.setVisibility(View.GONE);
        etMotorAmperage.setVisibility(View.GONE);
        etCosFi.setVisibility(View.GONE);
        tvMotorVoltageUM.setVisibility(View.GONE);
        tvMotorAmperageUM.setVisibility(View.GONE);
        tvCosFiUM.setVisibility(View.GONE);

        // Defaults keep the hidden motor fields parseable; a zero voltage or current makes motor
        // power 0, and dividing by it in controllo gives Infinity or NaN, not an exception.
        etMotorVoltage.setText("0.00");
        etMotorAmperage.setText("0.00");
        etCosFi.setText("0.90");

        // ogni scelta di unità aggiorna indici e fattori di conversione
        AdapterView.OnItemSelectedListener unita = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads every spinner position, not only the one that fired, so this one listener
                // keeps all three factors in step whichever spinner changed.
                indexPressione = PressioneS.getSelectedItemPosition();
                indexPotenza = PotenzaS.getSelectedItemPosition();
                indexDigit = DigitS.getSelectedItemPosition();
                // Both pressure labels follow the chosen unit, since suction and discharge are
                // always entered in the same unit.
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
        // Index 1 is "2" decimals, the same as the KCD set above, so the spinner and the factor
        // agree before any selection event.
        DigitS.setSelection(1);
        PressioneS.setOnItemSelectedListener(unita);
        PotenzaS.setOnItemSelectedListener(unita);
        DigitS.setOnItemSelectedListener(unita);

        // check mostra i dati del motore, simulation l'efficienza
        rgMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only one group is shown: motor data for rbCheck, and the efficiency field for
                // any other checked id.
                int motore = checkedId == R.id.rbCheck ? View.VISIBLE : View.GONE;
                int efficienza = checkedId == R.id.rbCheck ? View.GONE : View.VISIBLE;
                tvMotorVoltage.setVisibility(motore);
                tvMotorAmperage.setVisibility(motore);
                tvCosFi.setVisibility(motore);
                etMotorVoltage.setVisibility(motore);
                etMotorAmperage.setVisibility(motore);
                etCosFi.setVisibility(motore);
                tvMotorVoltageUM.setVisibility(motore);
                tvMotorAmperageUM.setVisibility(motore);
                tvCosFiUM.setVisibility(motore);
                tvPumpEfficiency.setVisibility(efficienza);
                tvPumpEfficiencyUM.setVisibility(efficienza);
                etEfficiency.setVisibility(efficienza);
            }
        });

        // BOTTON CALCOLA
            Button bCalcola = (Button) v.findViewById(R.id.bCalculate);
            bCalcola.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // A field that is empty or not a number makes parseDouble throw.
                    try {
                        // If neither radio button is checked, nothing is computed and no message
                        // is shown.
                        if (rbCheck.isChecked()) {
                            controllo();
                        } else if (rbSimulation.isChecked()) {
                            simulazione();
                        }
                    } catch (NumberFormatException e) {
                        Toast.makeText(context, "Please control input data", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            return v;
        }


    /**
     * Check mode: computes head and hydraulic power, then the electric input of a three-phase
     * motor, and the efficiency as their ratio, and opens the results dialog. An empty or
     * non-numeric field throws NumberFormatException out to the click handler.
     */
    private void controllo(){
        String oQpompaD= etQpompa.getText().toString();
        String oPsuctionD = etPsuction.getText().toString();
        String oPdischargeD = etPdischarge.getText().toString();
        String oDensityD = etDensity.getText().toString();
        String oMotorVoltageD = etMotorVoltage.getText().toString();
        String oMotorAmperageD = etMotorAmperage.getText().toString();
        String oCosFiD = etCosFi.getText().toString();

        QpompaD= Double.parseDouble(oQpompaD.toString());
        PsuctionD = Double.parseDouble(oPsuctionD.toString());
        PdischargeD = Double.parseDouble(oPdischargeD.toString());
        DensitaD = Double.parseDouble(oDensityD.toString());
        MotorVoltageD = Double.parseDouble(oMotorVoltageD.toString());
        MotorAmperageD = Double.parseDouble(oMotorAmperageD.toString());
        CosFiD = Double.parseDouble(oCosFiD.toString());

        //calcolo WHP
        Qpompa_ltsec = QpompaD * KCportata_ltsec;
        Psuction_bara = PsuctionD * KCP1 + KCP2;
        Pdischarge_bara = PdischargeD * KCP1 + KCP2;
        Densita_kgdm3 = DensitaD * KCdensita_kgdm3;

        // Compares raw inputs; both share one unit and a positive scale, so this orders them as
        // the bar values would. Equal pressures pass and give zero head and power.
        if (!(PdischargeD-PsuctionD<0)){
            // Head in m: 1 bar is 100 kPa and rho g in kN/m^3 is 9.81 × kg/dm^3, so a 5 bar rise
            // in water (1 kg/dm^3) gives 500 / 9.81 = 50.97 m. A zero density yields Infinity or
            // NaN rather than an exception.
            Prevalenza_m = (Pdischarge_bara-Psuction_bara)*100/(9.81*Densita_kgdm3);
            // Hydraulic power in kW: kg/dm^3 × lt/sec is kg/s, times g and head gives W, and /1000
            // gives kW; 50.97 m at 10 lt/sec of water gives 5.0 kW.
            BHP_kW = Densita_kgdm3 * 9.81 * Prevalenza_m * Qpompa_ltsec / 1000;
            // Three-phase input, sqrt(3) × V × I × cos fi / 1000: 400 V, 10 A and 0.9 give 6.235
            // kW, so 5.0 kW hydraulic is 80.2 % efficiency.
            Motore_kW = 1.73205 * MotorVoltageD * MotorAmperageD * CosFiD / 1000;
            EfficiencyCalc = BHP_kW / Motore_kW * 100;

            // Powers go back to the chosen display unit, and head is divided by its length factor.
            BHP_conv = BHP_kW/KCpotenza[indexPotenza];
            Motore_conv = Motore_kW/KCpotenza[indexPotenza];
            Prevalenza_conv = Prevalenza_m/KClunghezza[indexLunghezza];
            // Rounds up, not to nearest, at KCD decimals: with 2 decimals, 12.341 × 100 = 1234.1,
            // ceil gives 1235, and / 100 gives 12.35.
            Double round = Math.pow(10,KCD);
            Prevalenza_fin = Math.ceil(Prevalenza_conv*round)/round;
            BHP_fin = Math.ceil(BHP_conv*round)/round;
            Efficiency_fin = Math.ceil(EfficiencyCalc*round)/round;
            Motore_fin = Math.ceil(Motore_conv*round)/round;

            UMlunghezza = lunghezza[indexLunghezza]; //prendo il testo dell'array in corrispondenza dell'indice "IndexLunghezza"
            UMpotenza = potenza[indexPotenza];

            //bundle con i risultati
            String sPrevalenzaFin=Double.toString(Prevalenza_fin);
            String sBHPFin=Double.toString(BHP_fin);
            String sEfficienzaFin=Double.toString(Efficiency_fin);
            String sMotoreFin=Double.toString(Motore_fin);

            Bundle Risultati = new Bundle();

            // PotenzaAndEfficienza carries the efficiency here and the absorbed power in
            // simulazione; Modalita tells which one it holds.
            Risultati.putString("Prevalenza",sPrevalenzaFin);
            Risultati.putString("BHP",sBHPFin);
            Risultati.putString("PotenzaAndEfficienza",sEfficienzaFin);
            Risultati.putString("Motore",sMotoreFin);
            Risultati.putString("UMlunghezza",UMlunghezza);
            Risultati.putString("UMpotenza",UMpotenza);
            Risultati.putString("Modalita","efficienza");

            DisplayFragmentA dialog = new DisplayFragmentA();
            dialog.setArguments(Risultati);
            dialog.show(getFragmentManager(), "Risultati Pompa");
            } else {
            // Rejected before any result is computed, so the result fields keep their previous
            // values.
            Toast.makeText(context, "Suction Pressure > Discharge Pressure!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Simulation mode: from head, hydraulic power and a given efficiency in percent, works out
     * absorbed power and a motor rating with a margin, then opens the same results dialog. Parse
     * failures throw to the click handler as in controllo.
     */
    private void simulazione(){

        String oQpompaD= etQpompa.getText().toString();
        String oPsuctionD = etPsuction.getText().toString();
        String oPdischargeD = etPdischarge.getText().toString();
        String oDensityD = etDensity.getText().toString();
        String oEfficiencyD = etEfficiency.getText().toString();

        QpompaD= Double.parseDouble(oQpompaD.toString());
        PsuctionD = Double.parseDouble(oPsuctionD.toString());
        PdischargeD = Double.parseDouble(oPdischargeD.toString());
        DensitaD = Double.parseDouble(oDensityD.toString());
        EfficienzaD = Double.parseDouble(oEfficiencyD.toString());

        //calcolo WHP
        Qpompa_ltsec = QpompaD * KCportata_ltsec;
        Psuction_bara = PsuctionD * KCP1 + KCP2;
        Pdischarge_bara = PdischargeD * KCP1 + KCP2;
        Densita_kgdm3 = DensitaD * KCdensita_kgdm3;

        if (!(PdischargeD-PsuctionD<0)){
            Prevalenza_m = (Pdischarge_bara-Psuction_bara)*100/(9.81*Densita_kgdm3);
            BHP_kW = Densita_kgdm3 * 9.81 * Prevalenza_m * Qpompa_ltsec / 1000;
            // Efficiency is in percent: 5.0 kW at 70 gives 5.0 / 70 × 100 = 7.14 kW absorbed; an
            // efficiency of 0 gives Infinity.
            Potenza_kW = BHP_kW / EfficienzaD*100;

            // Margin bands by absorbed power: up to 7.5 kW ×1.2, above 7.5 up to 40 kW ×1.15,
            // above 40 kW ×1.1; a NaN power fails both tests and takes 1.1. So 7.14 kW gives an
            // 8.57 kW motor.
            if (Potenza_kW<=7.5){
                Margin=1.2;
            } else if(Potenza_kW>7.5 && Potenza_kW<=40){
                Margin=1.15;
            } else {
                Margin=1.1;
            }

            Motore_kW = Potenza_kW*Margin;

            // All three powers use the same power unit and are then rounded up as in controllo.
            BHP_conv = BHP_kW/KCpotenza[indexPotenza];
            Potenza_conv = Potenza_kW/KCpotenza[indexPotenza];
            Motore_conv = Motore_kW/KCpotenza[indexPotenza];
            Prevalenza_conv = Prevalenza_m/KClunghezza[indexLunghezza];

            Double round = Math.pow(10,KCD);
            Prevalenza_fin = Math.ceil(Prevalenza_conv*round)/round;
            BHP_fin = Math.ceil(BHP_conv*round)/round;
            Potenza_fin = Math.ceil(Potenza_conv*round)/round;
            Motore_fin = Math.ceil(Motore_conv*round)/round;

            UMlunghezza = lunghezza[indexLunghezza]; //prendo il testo dell'array in corrispondenza dell'indice "IndexLunghezza"
            UMpotenza = potenza[indexPotenza];

            //bundle con i risultati
            String sPrevalenzaFin=Double.toString(Prevalenza_fin);
            String sBHPFin=Double.toString(BHP_fin);
            String sPotenzaFin=Double.toString(Potenza_fin);
            String sMotoreFin=Double.toString(Motore_fin);

            Bundle Risultati = new Bundle();

            Risultati.putString("Prevalenza",sPrevalenzaFin);
            Risultati.putString("BHP",sBHPFin);
            Risultati.putString("PotenzaAndEfficienza",sPotenzaFin);
            Risultati.putString("Motore",sMotoreFin);
            Risultati.putString("UMlunghezza",UMlunghezza);
            Risultati.putString("UMpotenza",UMpotenza);
            // Marks the third value as absorbed power rather than efficiency.
            Risultati.putString("Modalita","potenza");

            DisplayFragmentA dialog = new DisplayFragmentA();
            dialog.setArguments(Risultati);
            dialog.show(getFragmentManager(), "Risultati Pompa");

        } else {
            Toast.makeText(context, "Suction Pressure > Discharge Pressure!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // kept for the Toast calls
        this.context = context;
    }
}
