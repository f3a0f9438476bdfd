/*
 * Pump sizing screen: it reads flow, suction and discharge pressure and density, converts them to
 * lt/sec, bar absolute and kg/dm^3, derives the differential head in metres and the hydraulic
 * (brake) power in kW, then shows the results in a DisplayFragmentA dialog. The Calculate button
 * runs one of two modes, chosen by the radio group: controllo compares hydraulic power with the
 * three-phase electrical power from voltage, current and cos phi to get an efficiency, while
 * simulazione divides by a typed efficiency and adds a size-dependent margin to size the motor.
 * The spinner listener keeps the conversion factors and the decimal count in fields that both
 * modes read, and onAttach stores the Context used for every toast.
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
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class FragmentPompa extends Fragment {

    /**
     * Host Context saved in onAttach; every Toast in this class is built with it.
     */
    private Context context;
    EditText etQpompa;
    EditText etPsuction;
    EditText etPdischarge;
    EditText etDensity;
    EditText etEfficiency;
    EditText etMotorVoltage;
    EditText etMotorAmperage;
    EditText etCosFi;
    TextView tvQpompa;
    TextView tvPsuction;
    TextView tvPdischarge;
    TextView tvDensity;
    TextView tvPumpEfficiency;
    TextView tvMotorVoltage;
    TextView tvMotorAmperage;
    TextView tvCosFi;
    TextView tvPumpEfficiencyUM;
    TextView tvMotorVoltageUM;
    TextView tvMotorAmperageUM;
    TextView tvCosFiUM;
    Button Calcola;
    Button Cancella;
    RadioGroup rgMode;
    RadioButton rbCheck;
    RadioButton rbSimulation;
    Double QpompaD;
    Double PsuctionD;
    Double PdischargeD;
    Double DensitaD;
    Double EfficienzaD;
    Double MotorVoltageD;
    Double MotorAmperageD;
    Double CosFiD;
    Double Potenza_kW;
    Double Potenza_conv;
    Double Potenza_fin;
    Double Qpompa_ltsec;
    Double Pdischarge_bara;
    Double Psuction_bara;
    Double Densita_kgdm3;
    Double BHP_kW;
    Double BHP_conv;
    Double BHP_fin;
    Double KCP1;
    Double KCP2;
    Double KCdensita_kgdm3;
    Double KCpotenza_kW; //coefficiente di conversione ==> 1 kW = KCpotenza x valore convertito
    Double KCportata_ltsec;
    Double KClunghezza_m;
    Double KCD;
    Double Prevalenza_m;
    Double Prevalenza_conv;
    Double Prevalenza_fin;
    Double Motore_kW;
    Double Motore_conv;
    Double Motore_fin;
    Double Margin;
    Double EfficiencyCalc;
    Double Efficiency_fin;
    Spinner PressioneS;
    Spinner PortataS;
    Spinner PotenzaS;
    Spinner DensitaS;
    Spinner DigitS;
    Spinner LunghezzaS;
    /**
     * Unit labels; each array is parallel to a factor array of the same length (pressioni to
     * KCP1matrix and KCP2matrix, portata to KCportata, potenza to KCpotenza, densita to KCdensita,
     * digit to KCDmatrix, lunghezza to KClunghezza), so adding or reordering a label needs the
     * matching factor at the same index.
     */
    String[] pressioni = {"bar (a)","bar (g)","kg/cm^2 (a)","kg/cm^2 (g)","Atm (a)","Atm (g)","kPa (a)","kPa (g)","MPa (a)","MPa (g)","psia","psig"};
    String[] portata = {"lt/sec","m^3/sec","ft^3/sec","gal/sec","gal(UK)/sec","lt/min","m^3/min","ft^3/min","gal/min","gal(UK)/min","lt/h","m^3/h","ft^3/h","gal/h","gal(UK)/h","lt/day","m^3/day","gal/day","gal(UK)/day"};
    String[] potenza={"kW","MW","W","BTU/h","BTU/min","BTU/sec","hp"};
    String[] densita={"kg/dm^3","kg/m^3","lb/inch^3","lb/ft^3","oz/in^3"};
    String[] digit={"1","2","3","4"};
    String[] lunghezza={"m","ft"};
    Double[] KClunghezza={1.0,0.3048};             //da variare a seconda dell'unità di misura selezionata
    Double[] KCportata;
    Double[] KCpotenza;
    Double[] KCdensita;
    /**
     * Spinner positions used to index the label and factor arrays; only indexPressione,
     * indexPotenza and indexDigit are assigned in this class, so the others keep their default 0.
     */
    int indexPressione, indexPortata, indexPotenza, indexDensita, indexDigit, indexLunghezza;
    Double[] KCP1matrix;
    Double[] KCP2matrix;
    Double[] KCDmatrix;
    String UMpotenza;
    String UMlunghezza;

    TabHost th;
    private onFragmentBtnSelected listenerPompaCalcolo;      //attraverso questa variabile mi posso riferire all'attività

     /**
      * Fills the factor tables, each a multiplier from the unit at the same index of its label
      * array into the base unit, e.g. gal/min uses 0.0630902, so 100 gal/min becomes 6.30902
      * lt/sec.
      */
     public FragmentPompa() {
         KCportata = new Double[] {1.0,1000.0,28.31685,3.785412,4.546092,0.01666667,16.66667,0.4719474,0.0630902,0.0757682,0.0002777778,0.2777778,0.007865791,0.001051503,0.001262803,0.00001157407,0.01157407,0.00004381264,0.00005261681};             //l/sec
         KCpotenza = new Double[] {1.0,1000.0,0.001,0.0002928104,0.01756863,1.054118,0.7456999};             //kW
         KCdensita = new Double[] {1.0,0.001,27.6799,0.01601846,1.729994};             //kg/dm^3
         // Pressure is converted as value*KCP1+KCP2: KCP1 scales to bar and KCP2 adds 1.013 only
         // for the gauge entries (odd indexes), e.g. 200 kPa (g) gives 200*0.01+1.013 = 3.013 bar
         // absolute.
         KCP1matrix = new Double[] {1.0,1.0,0.980665,0.980665,1.01325,1.01325,0.01,0.01,10.0,10.0,0.06894757,0.06894757};              //bar
         KCP2matrix = new Double[] {0.0,1.013,0.0,1.013,0.0,1.013,0.0,1.013,0.0,1.013,0.0,1.013};                 //bar
         // Number of decimals the results are rounded up to, picked by the digit spinner ("1" to
         // "4").
         KCDmatrix = new Double[] {1.0,2.0,3.0,4.0};                //numero di decimali
    }

     /**
      * Binds the views, hides the motor inputs, sets defaults and installs the spinner, radio and
      * button listeners; the listeners write the shared factor fields that controllo and
      * simulazione read later.
      */
     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         View v = inflater.inflate(R.layout.fragment_pompa, container, false);

         //TROVO GLI EDIT TEXT
         etQpompa= (EditText)v.findViewById(R.id.etQpompa);
         etPsuction = (EditText)v.findViewById(R.id.etPsuction);
         etPdischarge = (EditText) v.findViewById(R.id.etPdischarge);
         etDensity = (EditText) v.findViewById(R.id.etDensity);
         etEfficiency = (EditText) v.findViewById(R.id.etEta);
         etMotorVoltage = (EditText) v.findViewById(R.id.etMotorVoltage);
         etMotorAmperage = (EditText) v.findViewById(R.id.etMotorAmperage);
         etCosFi = (EditText) v.findViewById(R.id.etCosFi);

         //TROVO LE TEXT VIEW
         tvQpompa = (TextView)v.findViewById(R.id.tvQpompa);
         tvPsuction = (TextView)v.findViewById(R.id.tvPsuction);
         tvPdischarge = (TextView)v.findViewById(R.id.tvPdischarge);
         tvDensity = (TextView) v.findViewById(R.id.tvDensity);
         tvPumpEfficiency = (TextView) v.findViewById(R.id.tvPumpEfficiency);
         tvMotorVoltage = (TextView) v.findViewById(R.id.tvMotorVoltage);
         tvMotorAmperage = (TextView) v.findViewById(R.id.tvMotorAmperage);
         tvCosFi = (TextView) v.findViewById(R.id.tvCosFi);
         tvPumpEfficiencyUM = (TextView) v.findViewById(R.id.tvPumpEfficiencyUM);
         tvMotorVoltageUM = (TextView) v.findViewById(R.id.tvMotorVoltageUM);
         tvMotorAmperageUM = (TextView) v.findViewById(R.id.tvMotorAmperageUM);
         tvCosFiUM = (TextView) v.findViewById(R.id.tvCosFiUM);

         //TROVO I BOTTONI
         Calcola = (Button)v.findViewById(R.id.bCalculate);
         Cancella = (Button)v.findViewById(R.id.bErase);

         rgMode = (RadioGroup) v.findViewById(R.id.rgMode);
         rbCheck = (RadioButton) v.findViewById(R.id.rbCheck);
         rbSimulation = (RadioButton) v.findViewById(R.id.rbSimulation);

         //TROVO LO SPINNER
         PressioneS = (Spinner)v.findViewById(R.id.sPressure);
         PotenzaS = (Spinner)v.findViewById(R.id.sPower);
         DigitS = (Spinner)v.findViewById(R.id.sDigit);

         //SELEZIONO I VARI FATTORI DI CONVERSIONE
         KCP1 = KCP1matrix[0];
         KCP2 = KCP2matrix[0];
         KCdensita_kgdm3 = KCdensita[0];
         KCpotenza_kW = KCpotenza[0];
         KCportata_ltsec = KCportata[0];
         // KCD starts at KCDmatrix[1] = 2 decimals, matching DigitS.setSelection(1) below.
         KCD = KCDmatrix[1];

         //NASCONDO SELEZIONA SOLO IN PRINCIPIO
         tvMotorVoltage.setVisibility(View.GONE);
         tvMotorAmperage.setVisibility(View.GONE);
         tvCosFi.setVisibility(View.GONE);
         etMotorVoltage.setVisibility(View.GONE);
         etMotorAmperage.setVisibility(View.GONE);
         etCosFi.setVisibility(View.GONE);
         tvMotorVoltageUM.setVisibility(View.GONE);
         tvMotorAmperageUM.setVisibility(View.GONE);
         tvCosFiUM.setVisibility(View.GONE);

         //SETTO DEI VALORI DI DEFAULT PER I DATI DEL MOTORE
         etMotorVoltage.setText("0.00");
         etMotorAmperage.setText("0.00");
         etCosFi.setText("0.90");

         //IMPOSTO GLI SPINNER: ogni scelta aggiorna indici e fattori di conversione
         AdapterView.OnItemSelectedListener unita = new AdapterView.OnItemSelectedListener() {
             @Override
             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                 // Reads all three spinner positions whichever spinner fired, so the pressure
                 // labels, pressure factors, power factor and decimal count always follow the
                 // current selections together.
                 indexPressione = PressioneS.getSelectedItemPosition();
                 indexPotenza = PotenzaS.getSelectedItemPosition();
                 indexDigit = DigitS.getSelectedItemPosition();
                 // Suction and discharge share one pressure unit, so both labels follow the
                 // pressure spinner.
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
         // Preselects "2" decimals so the spinner agrees with the initial KCD.
         DigitS.setSelection(1);
         PressioneS.setOnItemSelectedListener(unita);
         PotenzaS.setOnItemSelectedListener(unita);
         DigitS.setOnItemSelectedListener(unita);

         //CHECK MOSTRA I DATI DEL MOTORE, SIMULATION L'EFFICIENZA
         rgMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
             @Override
             public void onCheckedChanged(RadioGroup group, int checkedId) {
                 // Check mode shows the motor inputs and hides the efficiency input; any other
                 // checked id does the reverse.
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

         Calcola.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 try {
                     // If neither radio button is checked, the click does nothing.
                     if (rbCheck.isChecked()) {
                         controllo();
                     } else if (rbSimulation.isChecked()){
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
     * Check mode: derives efficiency as hydraulic power over measured electrical input power and
     * sends head, BHP, efficiency and motor power to the dialog.
     */
    private void controllo() {

        String QpompaS = etQpompa.getText().toString();
        String PsuctionS = etPsuction.getText().toString();
        String PdischargeS = etPdischarge.getText().toString();
        String DensitaS = etDensity.getText().toString();
        String MotorVoltageS = etMotorVoltage.getText().toString();
        String MotorAmperageS = etMotorAmperage.getText().toString();
        String CosFiS = etCosFi.getText().toString();

        // Each parse can throw NumberFormatException, which is caught by the Calculate click
        // handler; fields parsed before the failing one are already overwritten.
        QpompaD = Double.parseDouble(QpompaS.toString());
        PsuctionD = Double.parseDouble(PsuctionS.toString());
        PdischargeD = Double.parseDouble(PdischargeS.toString());
        DensitaD = Double.parseDouble(DensitaS.toString());
        MotorVoltageD = Double.parseDouble(MotorVoltageS.toString());
        MotorAmperageD = Double.parseDouble(MotorAmperageS.toString());
        CosFiD = Double.parseDouble(CosFiS.toString());


        Qpompa_ltsec = QpompaD*KCportata_ltsec;
        // The gauge offset KCP2 is added to both pressures and cancels in the difference, so the
        // head depends only on KCP1.
        Psuction_bara = PsuctionD*KCP1+KCP2;
        Pdischarge_bara = PdischargeD*KCP1+KCP2;
        Densita_kgdm3 = DensitaD * KCdensita_kgdm3;

        // Compares the raw inputs, which is valid since both use the same unit; equal pressures
        // pass and give zero head.
        if (PdischargeD-PsuctionD<0) {
            Toast.makeText(context, "Suction Pressure > Discharge Pressure!", Toast.LENGTH_SHORT).show();
        } else {
            // Head in metres from dp in bar and density in kg/dm^3: 1 bar = 100000 Pa and 1
            // kg/dm^3 = 1000 kg/m^3, which leaves the factor 100; e.g. a 6 bar difference with
            // water at 1.0 gives 600/9.81 = 61.16 m.
            Prevalenza_m = (Pdischarge_bara-Psuction_bara)*100/(Densita_kgdm3*9.81);
            // rho*g*H*Q with rho in kg/dm^3 and Q in lt/sec gives watts, and /1000 gives kW; e.g.
            // 61.16 m at 10 lt/sec of water is about 6.0 kW.
            BHP_kW = Densita_kgdm3*9.81*Prevalenza_m*Qpompa_ltsec/1000;
            // Three-phase electrical power sqrt(3)*V*I*cos phi in kW; e.g. 400 V, 12 A and 0.90
            // give 7.48 kW, so 6.0 kW of BHP is about 80.2 % efficiency.
            Motore_kW = MotorVoltageD*1.73205*MotorAmperageD*CosFiD/1000;
            EfficiencyCalc = BHP_kW/Motore_kW*100;

            // Divides kW by the kW-per-unit factor of the chosen unit, e.g. 6.0 kW in hp is
            // 6.0/0.7456999 = 8.05 hp; efficiency stays in percent and is not converted.
            BHP_conv = BHP_kW/KCpotenza[indexPotenza];
            Motore_conv = Motore_kW/KCpotenza[indexPotenza];
            // indexLunghezza is 0 here, so the divisor is 1.0 and head stays in metres, labelled
            // "m" below.
            Prevalenza_conv = Prevalenza_m/KClunghezza[indexLunghezza];

            // Rounds up, not to nearest, to KCD decimals: with KCD = 2, 61.1621 becomes
            // ceil(6116.21)/100 = 61.17.
            Prevalenza_fin = (Math.ceil(Prevalenza_conv*Math.pow(10,KCD)))/Math.pow(10,KCD);
            BHP_fin = (Math.ceil(BHP_conv*Math.pow(10,KCD)))/Math.pow(10,KCD);
            Efficiency_fin = (Math.ceil(EfficiencyCalc*Math.pow(10,KCD)))/Math.pow(10,KCD);
            Motore_fin = (Math.ceil(Motore_conv*Math.pow(10,KCD)))/Math.pow(10,KCD);

            UMlunghezza = lunghezza[indexLunghezza];
            UMpotenza = potenza[indexPotenza];

            // Double.toString switches to scientific notation for magnitudes below 0.001, e.g.
            // 1.0E-4, so very small results reach the dialog in that form.
            String risultato = Double.toString(Prevalenza_fin);
            String risultato2 = Double.toString(BHP_fin);
            String risultato3 = Double.toString(Efficiency_fin);
            String risultato4 = Double.toString(Motore_fin);

            // The key PotenzaAndEfficienza carries the efficiency percent here and the absorbed
            // power in simulazione; Modalita ("efficienza" or "potenza") tells the receiver which
            // one it holds.
            Bundle bundle = new Bundle();
            bundle.putString("Prevalenza", risultato);
            bundle.putString("BHP", risultato2);
            bundle.putString("PotenzaAndEfficienza", risultato3);
            bundle.putString("Motore", risultato4);
            bundle.putString("UMlunghezza", UMlunghezza);
            bundle.putString("UMpotenza", UMpotenza);
            bundle.putString("Modalita", "efficienza");

            DisplayFragmentA dialog = new DisplayFragmentA();
            dialog.setArguments(bundle);
            // Each click creates and shows a new dialog under the tag "Risultati Pompa".
            dialog.show(getFragmentManager(), "Risultati Pompa");
        }
    }

    /**
     * Simulation mode: sizes the motor from a typed pump efficiency in percent and a margin that
     * shrinks as power grows, then sends head, BHP, absorbed power and motor power to the dialog.
     */
    private void simulazione() {

        String QpompaS = etQpompa.getText().toString();
        String PsuctionS = etPsuction.getText().toString();
        String PdischargeS = etPdischarge.getText().toString();
        String DensitaS = etDensity.getText().toString();
        String EfficienzaS = etEfficiency.getText().toString();

        QpompaD = Double.parseDouble(QpompaS.toString());
        PsuctionD = Double.parseDouble(PsuctionS.toString());
        PdischargeD = Double.parseDouble(PdischargeS.toString());
        DensitaD = Double.parseDouble(DensitaS.toString());
        EfficienzaD = Double.parseDouble(EfficienzaS.toString());


        Qpompa_ltsec = QpompaD*KCportata_ltsec;
        Psuction_bara = PsuctionD*KCP1+KCP2;
        Pdischarge_bara = PdischargeD*KCP1+KCP2;
        Densita_kgdm3 = DensitaD * KCdensita_kgdm3;

        // Same raw-input pressure check as controllo; on failure only a toast is shown and no
        // dialog opens.
        if (PdischargeD-PsuctionD<0) {
            Toast.makeText(context, "Suction Pressure > Discharge Pressure!", Toast.LENGTH_SHORT).show();
        } else {
            Prevalenza_m = (Pdischarge_bara-Psuction_bara)*100/(Densita_kgdm3*9.81);
            BHP_kW = Densita_kgdm3*9.81*Prevalenza_m*Qpompa_ltsec/1000;
            // Efficiency is entered in percent: 6.0 kW BHP at 75 gives 6.0/75*100 = 8.0 kW
            // absorbed; an efficiency of 0 gives Infinity.
            Potenza_kW = BHP_kW/EfficienzaD*100;

            // The margin is chosen on kW before unit conversion: up to 7.5 kW it is 20 %, above
            // 7.5 up to 40 kW it is 15 %, above 40 kW it is 10 %; e.g. 8.0 kW takes 1.15, so the
            // motor is 9.2 kW.
            if (Potenza_kW<=7.5) {Margin = 1.2;}
            else if (Potenza_kW>7.5 && Potenza_kW<=40) {Margin = 1.15;}
            else {Margin = 1.1;}

            Motore_kW = Potenza_kW*Margin;

            // All power results share the selected power unit, while head uses metres as in
            // controllo.
            BHP_conv = BHP_kW/KCpotenza[indexPotenza];
            Potenza_conv = Potenza_kW/KCpotenza[indexPotenza];
            Motore_conv = Motore_kW/KCpotenza[indexPotenza];
            Prevalenza_conv = Prevalenza_m/KClunghezza[indexLunghezza];

            Prevalenza_fin = (Math.ceil(Prevalenza_conv*Math.pow(10,KCD)))/Math.pow(10,KCD);
            BHP_fin = (Math.ceil(BHP_conv*Math.pow(10,KCD)))/Math.pow(10,KCD);
            Potenza_fin = (Math.ceil(Potenza_conv*Math.pow(10,KCD)))/Math.pow(10,KCD);
            Motore_fin = (Math.ceil(Motore_conv*Math.pow(10,KCD)))/Math.pow(10,KCD);

            UMlunghezza = lunghezza[indexLunghezza];
            UMpotenza = potenza[indexPotenza];

            String risultato = Double.toString(Prevalenza_fin);
            String risultato2 = Double.toString(BHP_fin);
            String risultato3 = Double.toString(Potenza_fin);
            String risultato4 = Double.toString(Motore_fin);

            Bundle bundle = new Bundle();
            bundle.putString("Prevalenza", risultato);
            bundle.putString("BHP", risultato2);
            bundle.putString("PotenzaAndEfficienza", risultato3);
            bundle.putString("Motore", risultato4);
            bundle.putString("UMlunghezza", UMlunghezza);
            bundle.putString("UMpotenza", UMpotenza);
            bundle.putString("Modalita", "potenza");

            DisplayFragmentA dialog = new DisplayFragmentA();
            dialog.setArguments(bundle);
            dialog.show(getFragmentManager(), "Risultati Pompa");
        }
    }

    /**
     * Callback the host activity must implement; onAttach stores it in listenerPompaCalcolo.
     */
    public interface onFragmentBtnSelected {
        public void onCalcolaPompaButtonSelected();
    }

    /**
     * Saves the Context for toasts and requires the host to implement onFragmentBtnSelected;
     * otherwise attaching fails with a ClassCastException naming the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        if (context instanceof onFragmentBtnSelected) {
            listenerPompaCalcolo = (onFragmentBtnSelected) context;
        } else {
            throw new ClassCastException(context.toString()
            + " must implement a listener");
        }
    }
}
