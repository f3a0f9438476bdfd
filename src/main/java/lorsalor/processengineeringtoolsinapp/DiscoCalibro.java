/*
 * An Android screen with two tabs for sizing flow through an orifice plate, one for liquids and
 * one for gases or steam. Unit spinners on each tab copy a conversion factor from the parallel
 * Double arrays into fields. The calculation methods read those factors together with the numeric
 * inputs, convert everything to SI, repeat the velocity and discharge coefficient calculation
 * several times, and show rounded results in a dialog. onCreate must set the layout and look up
 * the widgets before the spinners are wired, and it then seeds every factor with entry 0. The
 * Erase buttons restart the activity to clear the inputs, and the steam checkbox hides the gas
 * property fields and fills them with fixed values.
 */
package lorsalor.processengineeringtoolsinapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The activity is its own click and checked-change listener, so onClick below must dispatch on the
 * view id of every button registered with this. The unit factors and results are instance fields
 * shared by the spinner listeners and the calculation methods.
 */
@SuppressWarnings({"InnerClassMayBeStatic", "UnnecessaryLocalVariable"})
public class DiscoCalibro extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    // Multiplies an entered density to give kg/m^3, indexed like densita, so 2 lb/in^3 gives 2 *
    // 27679.9 = 55359.8 kg/m^3. Each factor array must keep the same length and order as its label
    // array, because the listeners read both with one spinner position.
    Double[] KCMdensita = {1.0d, 27679.9d, 16.01846d};
    // Converts an entered diameter to mm, indexed like diametri. The calculations then divide by
    // 1000 for metres, so 4 in becomes 101.6 mm and then 0.1016 m.
    Double[] KCMdiametri = {1.0d, 25.4d};
    // Converts an entered viscosity to cP, indexed like viscosita. The calculations then multiply
    // by 0.001 for Pa*s, so 0.002 Pa.s becomes 2 cP and then 0.002 Pa*s again.
    Double[] KCMviscosita = {1.0d, 1000.0d, 1000.0d, 100.0d};
    // Kilograms per second in one unit of each rate in massa. A result in kg/s is divided by the
    // selected entry, so 1 kg/s / 0.00027778 is about 3600 kg/h, and 1 kg/s / 0.45359237 is about
    // 2.2 lb/sec.
    Double[] KCMmatrix = {0.00027778d, 1.0d, 0.27778d, 0.45359237d, 0.0001259979d};
    // Number of decimals used to round the results, one value per entry of digit. The calculations
    // raise 10 to this value to build the rounding scale.
    Double[] KCDmatrix = {1.0d, 2.0d, 3.0d, 4.0d};
    // Bar in one unit of each pressure in pressioni, with the absolute and gauge entries paired.
    // 10 psi gives 10 * 0.06894757 = 0.6894757 bar, which the calculations multiply by 100000 to
    // get 68947.57 Pa.
    Double[] KCP1matrix = {1.0d, 1.0d, 0.980665d, 0.980665d, 101325.0d/100000.0d, 101325.0d/100000.0d,
            1000.0d/100000.0d, 1000.0d/100000.0d, 10.0d, 10.0d, 0.06894757d, 0.06894757d};
    // Parallel to KCP1matrix: 1.013 at each gauge entry (odd index) and 0 at each absolute entry.
    Double[] KCP2matrix = {0.0d, 1.013d, 0.0d, 1.013d, 0.0d, 1.013d, 0.0d, 1.013d, 0.0d, 1.013d, 0.0d, 1.013d};
    // Together with KCT2matrix this maps an entered temperature T to T * KCT1 + KCT2. That is 1.8T
    // + 32 for °C, 1.8T - 459.67 for K, and T unchanged for °F, which gives degrees F in every
    // case. The calculations then add 459.67 and divide by 1.8 to get kelvin.
    Double[] KCT1matrix = {1.8d, 1.8d, 1.0d};
    Double[] KCT2matrix = {32.0d, -459.67d, 0.0d};
    /*
  UNIT INDEXES OF THE SPINNERS:
  0 -> kg/m^3
  1 -> lb/in^3
  2 -> lb/ft^3
  0 -> mm
  1 -> in
  0 -> cP
  1 -> Pa*s
  2 -> Newton*sec/m^2
  3 -> dyne*sec/cm^2
  0 -> kg/h
  1 -> kg/sec
  2 -> t/h
  3 -> lb/sec
  4 -> lb/h
  0 -> bar (a)
  1 -> bar (g)
  2 -> kg/cm^2 (a)
  3 -> kg/cm^2 (g)
  4 -> Atm (a)
  5 -> Atm (g)
  6 -> kPa (a)
  7 -> kPa (g)
  8 -> MPa (a)
  9 -> MPa (g)
  10 -> psia
  11 -> psig
  0 -> 1
  1 -> 2
  2 -> 3
  3 -> 4
  0 -> °C
  1-> K
  2 -> °F
  */
    //DICHIARAZIONE TABHOST
    TabHost th;

    //*************************************************************************//
    //******LIQUID SECTION VARIABLES*******************************************//
    //*************************************************************************//
    //DICHIARAZIONE SPINNER E BUTTON DISCO CALIBRO LIQUIDO
    Spinner sDensitaL, sViscositaL, sPressioneL, sDigitL, sDiametroL, sMassaL;
    // These are the calculate and erase buttons of the liquid tab. definizioneWidgetLiquido
    // registers both with this activity's onClick.
    Button bCalcolaL, bEraseL;

    //DICHIARAZIONE EDITTEXT DISCO CALIBRO LIQUIDO
    EditText etDL, etdL, etDPL, etPoL, etRhoL, etViscositaL;

    //DICHIARAZIONE TEXTVIEW DISCO CALIBRO LIQUIDO
    TextView tvDL, tvdL, tvDPL, tvPoL, tvRhoL, tvViscositaL;

    //DICHIARAZIONE DATI ZONA TEXTVIEW
    String[] densita = {"kg/m^3", "lb/in^3", "lb/ft^3"};
    // These label arrays fill the spinners and the unit TextViews. Each position must match the
    // same position in the matching factor array above.
    String[] diametri = {"mm", "in"};
    String[] viscosita = {"cP", "Pa.s", "(N.sec)/m^2", "dyne.sec/cm^2"};
    String[] digit = {"1", "2", "3", "4"};
    String[] pressioni = {"bar (a)", "bar (g)", "kg/cm^2 (a)", "kg/cm^2 (g)", "Atm (a)", "Atm (g)",
            "kPa (a)", "kPa (g)", "MPa (a)", "MPa (g)", "psia", "psig"};
    String[] massa = {"kg/h", "kg/sec", "t/h", "lb/sec", "lb/h"};
    String[] temperatura = {"°C", "K", "°F"};

    //DICHIARAZIONE STRINGHE UNITA' DI MISURA PORTATA SELEZIONATE SUGLI SPINNER
    String UMmassa;
    // Label of the selected mass unit on the gas tab. It is appended to the mass result so the
    // printed unit matches the divisor KCMV; UMmassa does the same on the liquid tab.
    String UMmassaV;

    //DICHIARAZIONE DATI INPUT EDITTEXT
    double etDLD, etdLD, etDPLD, etPoLD, etRhoLD, etViscositaLD;
    // Results of the liquid iteration. calcoloLiquido overwrites them on each pass, so each pass
    // starts from the velocity left by the previous one.
    double VelocitaLiquido, ReLiquido, CdLiquido, PortataLiquido;

    //DICHIARAZIONE DATI CONVERSIONE INPUT E OUTPUT SPINNER
    Double KCP1, KCP2, KCdensita, KCdiametri, KCM, KCD, KCvisc;
    // Current factors and positions for the liquid tab. The liquid spinner listeners write them
    // and calcoloLiquido reads them; onCreate seeds the factors with entry 0 of each array.
    int indexMassa, indexDensita, indexDiametri, indexDigit, indexViscosita, indexPressione;


    //*************************************************************************//
    //******GAS SECTION VARIABLES**********************************************//
    //*************************************************************************//
    //DICHIARAZIONE SPINNER E BUTTON DISCO CALIBRO VAPORE
    Spinner sDiametroV, sDigitV, sPressioneV, sViscositaV, sMassaV, sTemperaturaV;
    Button bCalcolaV, bEraseV;
    CheckBox cbSteam;

    //DICHIARAZIONE EDITTEXT DISCO CALIBRO VAPORE
    EditText etDV, etdV, etDPV, etPoV, etToV, etZ, etMW, etK, etViscositaV;

    //DICHIARAZIONE TEXTVIEW DISCO CALIBRO VAPORE
    TextView tvDV, tvdV, tvDPV, tvPoV, tvToV, tvViscositaV , tvViscositaVUM, tvK, tvKUM, tvMW, tvMWUM, tvZ, tvZUM;

    //DICHIARAZIONE DATI INPUT EDITTEXT
    double DetZ, DetDPV, DetPoV, DetToV, DetMW, DetK,
            VelocitaGas, ReGas, gasCd, PortataGas, DetViscositaV, Dpipe_inch, Po_bara;

    //DICHIARAZIONE DATI CONVERSIONE INPUT SPINNER
    Double KCP1V, KCP2V, KCdiametriV, KCT1V, KCT2V, KCMV, KCDV, KCviscV;
    // Selected positions on the gas tab. With the V factors above they are written by the gas
    // spinner listeners and read by calcoloSteam and calcoloSuperVapore.
    int indexMassaV, indexDiametriV, indexDigitV, indexPressioneV, indexTemperaturaV, indexViscositaV;
    //COEFFICIENTI CP(T) DEL VAPORE D'ACQUA
    Double CpA = 28.166d, CpB = 0.014667d, CpC = -1.5433e-06d, CpD = 100230.0d;
    // Intermediate values of the gas calculations, kept in fields. DetdV and DetDV are the orifice
    // and pipe diameters in the gas tab's diameter unit, and calcoloSteam sets Tr and alfaVisc.
    double  Tr, alfaVisc, BetaVapore, DetdV, DetDV, TermineFisso2Cd;

    //*************************************************************************//
    //******ACTIVITYS AND FUNCTIONS********************************************//
    //*************************************************************************//

    //==============================
    //FUNZIONE APP CREATA
    //==============================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the definizione methods call findViewById, or those
        // lookups find no views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orifice);

        //===============DEFINIZIONE TABS, DEL WDGTS E DEI SPINNERS=====================//
        definizioneTab();
        // Each widget step runs before its spinner step. The spinner setup calls methods on the
        // spinners and its listeners write to the unit TextViews found in the widget step.
        definizioneWidgetLiquido();
        definizioneSpinnerLiquido();
        definizioneWidgetVapore();
        definizioneSpinnerVapore();

        //DEFAULT CONVERSION FACTORS (FIRST ITEM OF EACH LIST)
        KCdensita = KCMdensita[0]; // kg/m^3
        KCdiametri = KCMdiametri[0]; //mm
        KCvisc = KCMviscosita[0]; //cP
        KCP1 = KCP1matrix[0]; //bar(a)
        KCP2 = KCP2matrix[0]; //bar(a)
        KCM = KCMmatrix[0]; //kg/h
        KCD = KCDmatrix[0]; //1
        UMmassa = massa[0];

        // The gas defaults match entry 0 as well; temperature starts as °C, with factor 1.8 and
        // offset 32.
        KCdiametriV = KCMdiametri[0];
        KCviscV = KCMviscosita[0]; //cP
        KCP1V = KCP1matrix[0];
        KCP2V = KCP2matrix[0];
        KCMV = KCMmatrix[0]; //kg/h
        UMmassaV = massa[0];
        KCT1V = KCT1matrix[0];
        KCT2V = KCT2matrix[0];
        KCDV = KCDmatrix[0]; //1

    }

    //==============================
    //DEFINIZIONI TABS
    //==============================
    private void definizioneTab() {
        //INIZIALIZZA OGGETTO TABHOST
        th = (TabHost) findViewById(R.id.tabhost);
        // A TabHost found by id needs setup() before any tab can be added to it.
        th.setup();

        //SELEZIONA NOME E ICONA DEL PRIMO TAB
        TabHost.TabSpec tabSpec = th.newTabSpec("tag1");
        // Each tab shows an existing container from the layout; the tag string only identifies the
        // tab inside the TabHost.
        tabSpec.setContent(R.id.tab1);
        tabSpec.setIndicator("Liquids", getResources().getDrawable(R.drawable.ic_action_calculator));
        th.addTab(tabSpec);

        //SELEZIONA NOME E ICONA DEL SECONDO TAB
        tabSpec = th.newTabSpec("tag2");
        tabSpec.setContent(R.id.tab2);
        tabSpec.setIndicator("Gases", getResources().getDrawable(R.drawable.ic_action_calculator));
        th.addTab(tabSpec);
    }

    //==============================
    //DEFINIZIONE WIDGETS ZONA LIQUIDI
    //==============================
    private void definizioneWidgetLiquido() {

        //DEFINIZIONI WIDGETS SPIINERS
        sDiametroL = (Spinner) findViewById(R.id.sDiametroL);
        sDensitaL = (Spinner) findViewById(R.id.sDensitaL);
        sViscositaL = (Spinner) findViewById(R.id.sViscositaL);
        sPressioneL = (Spinner) findViewById(R.id.sPressioneL);
        sDigitL = (Spinner) findViewById(R.id.sDigitL);
        sMassaL = (Spinner) findViewById(R.id.sMassaL);

        //DEFINIZIONE WIDGETS TEXTVIEWS
        tvDL = (TextView) findViewById(R.id.tvDL);
        tvdL = (TextView) findViewById(R.id.tvdL);
        tvDPL = (TextView) findViewById(R.id.tvDPL);
        tvPoL = (TextView) findViewById(R.id.tvPoL);
        tvRhoL = (TextView) findViewById(R.id.tvRhoL);
        tvViscositaL = (TextView) findViewById(R.id.tvViscositaL);

        //DEFINIZIONE WIDGETS INPUT
        etDL = (EditText) findViewById(R.id.etDL);
        etdL = (EditText) findViewById(R.id.etdL);
        etDPL = (EditText) findViewById(R.id.etDPL);
        etPoL = (EditText) findViewById(R.id.etPoL);
        etRhoL = (EditText) findViewById(R.id.etRhoL);
        etViscositaL = (EditText) findViewById(R.id.etViscositaL);

        //DEFINIZIONI WIDGETS BUTTONS
        bCalcolaL = (Button) findViewById(R.id.bCalcolaL);
        bEraseL = (Button) findViewById(R.id.bEraseL);

        //IMPOSTA I LISTENER SUI BUTTONS
        bCalcolaL.setOnClickListener(this);
        bEraseL.setOnClickListener(this);
    }

    //==============================
    //DEFINIZIONE SPINNERS ZONA LIQUIDI
    //==============================
    private void definizioneSpinnerLiquido() {

        //SETTAGGIO SPINNER DIAMETRO
        sDiametroL.setPrompt("Diameter Unit:");
        // The adapter lists the diametri labels, so the spinner position is also the index into
        // KCMdiametri.
        ArrayAdapter<String> adapterMisuraL = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, diametri);
        adapterMisuraL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sDiametroL.setAdapter(adapterMisuraL);
        // This second setPrompt call replaces the prompt text set a few lines above.
        sDiametroL.setPrompt("Diameter unit:");

        //ATTIVA IL CLICKLISTENER SULLA PRIMA SELEZIONE DELLO SPINNER
        sDiametroL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position read from the spinner equals the position argument. It updates the
                // factor and both diameter labels, so the pipe and orifice fields share one unit.
                indexDiametri = sDiametroL.getSelectedItemPosition();
                KCdiametri = KCMdiametri[indexDiametri];
                tvDL.setText(diametri[indexDiametri]);
                tvdL.setText(diametri[indexDiametri]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //IMPONE I VALORI SE NESSUNA SELEZIONE E' STATA INSERITA (ASSUNTA SELEZIONE PRIMO ITEM LIST)
                indexDiametri = 0;
                KCdiametri = KCMdiametri[indexDiametri];
                tvDL.setText(diametri[0]);
                tvdL.setText(diametri[0]);
            }
        });

        //SETTAGGIO SPINNER DENSITA'
        sDensitaL.setPrompt("Density Unit:");
        ArrayAdapter<String> adapterDensitaL = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, densita);
        adapterDensitaL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sDensitaL.setAdapter(adapterDensitaL);
        sDensitaL.setPrompt("Density unit:");

        //ATTIVA IL CLICKLISTENER SULLA PRIMA SELEZIONE DELLO SPINNER
        sDensitaL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The density factor and its label are taken from the same position, so 1 selects
                // lb/in^3 and 27679.9.
                indexDensita = sDensitaL.getSelectedItemPosition();
                KCdensita = KCMdensita[indexDensita];
                tvRhoL.setText(densita[indexDensita]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //IMPONE I VALORI SE NESSUNA SELEZIONE E' STATA INSERITA (ASSUNTA SELEZIONE PRIMO ITEM LIST)
                indexDensita = 0;
                KCdensita = KCMdensita[indexDensita];
                tvRhoL.setText(densita[0]);
            }
        });

        //SETTAGGIO SPINNER PRESSIONE
        sPressioneL.setPrompt("Pressure Unit:");
        ArrayAdapter<String> adapterPressione = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, pressioni);
        adapterPressione.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sPressioneL.setAdapter(adapterPressione);

        //ATTIVA IL CLICKLISTENER SULLA PRIMA SELEZIONE DELLO SPINNER
        sPressioneL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // One pressure unit serves both the inlet pressure and the differential pressure
                // fields, and KCP1 and KCP2 come from the same position.
                indexPressione = sPressioneL.getSelectedItemPosition();
                tvPoL.setText(pressioni[indexPressione]);
                tvDPL.setText(pressioni[indexPressione]);
                KCP1 = KCP1matrix[indexPressione];
                KCP2 = KCP2matrix[indexPressione];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //IMPONE I VALORI SE NESSUNA SELEZIONE E' STATA INSERITA (ASSUNTA SELEZIONE PRIMO ITEM LIST)
                tvPoL.setText(pressioni[0]);
                tvDPL.setText(pressioni[0]);
                KCP1 = KCP1matrix[0];
                KCP2 = KCP2matrix[0];
            }
        });

        //SETTAGGIO SPINNER VISCOSITA'
        sViscositaL.setPrompt("Viscosity Unit:");
        ArrayAdapter<String> adapterViscositaL = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, viscosita);
        adapterViscositaL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sViscositaL.setAdapter(adapterViscositaL);

        //ATTIVA IL CLICKLISTENER SULLA PRIMA SELEZIONE DELLO SPINNER
        sViscositaL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Viscosity label and factor are updated together, so the unit shown matches the
                // factor used.
                indexViscosita = sViscositaL.getSelectedItemPosition();
                tvViscositaL.setText(viscosita[indexViscosita]);
                KCvisc = KCMviscosita[indexViscosita];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //IMPONE I VALORI SE NESSUNA SELEZIONE E' STATA INSERITA (ASSUNTA SELEZIONE PRIMO ITEM LIST)
                tvViscositaL.setText(viscosita[0]);
                KCvisc = KCMviscosita[0];
            }
        });

        //SETTAGGIO SPINNER DIGIT
        sDigitL.setPrompt("Number of digits:");
        ArrayAdapter<String> adapterDigit = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, digit);
        adapterDigit.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sDigitL.setAdapter(adapterDigit);

        //ATTIVA IL CLICKLISTENER SULLA SELEZIONE DELLO SPINNER
        sDigitL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 3 map to 1 to 4 decimals in the rounding of the results.
                indexDigit = sDigitL.getSelectedItemPosition();
                KCD = KCDmatrix[indexDigit];
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                //IMPONE I VALORI SE NESSUNA SELEZIONE E' STATA INSERITA (ASSUNTA SELEZIONE PRIMO ITEM LIST)
                KCD = KCDmatrix[0];
            }
        });


        //SETTAGGIO SPINNER MASSA
        sMassaL.setPrompt("Mass flow rate:");
        ArrayAdapter<String> adapterMassaL = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, massa);
        adapterMassaL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sMassaL.setAdapter(adapterMassaL);

        //ATTIVA IL CLICKLISTENER SULLA PRIMA SELEZIONE DELLO SPINNER
        sMassaL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // KCM and its label are updated together, so the unit printed with the mass result
                // matches the divisor applied to it.
                indexMassa = sMassaL.getSelectedItemPosition();
                KCM = KCMmatrix[indexMassa];
                UMmassa = massa[indexMassa];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //IMPONE I VALORI SE NESSUNA SELEZIONE E' STATA INSERITA (ASSUNTA SELEZIONE PRIMO ITEM LIST)
                KCM = KCMmatrix[0];
                UMmassa = massa[0];
            }
        });
    }

    //==============================
    //DEFINIZIONE WIDGETS ZONA VAPORI
    //==============================
    private void definizioneWidgetVapore() {

        //DEFINIZIONI WIDGETS SPIINERS
        sDiametroV = (Spinner) findViewById(R.id.sDiametroV);
        // The gas tab has its own six spinners, and they write the V set of factors. A unit chosen
        // on one tab therefore does not change the other.
        sViscositaV = (Spinner) findViewById(R.id.sViscositaV);
        sPressioneV = (Spinner) findViewById(R.id.sPressioneV);
        sTemperaturaV = (Spinner) findViewById(R.id.sTemperaturaV);
        sDigitV = (Spinner) findViewById(R.id.sDigitV);
        sMassaV = (Spinner) findViewById(R.id.sMassaV);

        //DEFINIZIONE WIDGETS TEXTVIEWS
        tvDV = (TextView) findViewById(R.id.tvDV);
        tvdV = (TextView) findViewById(R.id.tvdV);
        tvDPV = (TextView) findViewById(R.id.tvDPV);
        tvPoV = (TextView) findViewById(R.id.tvPoV);
        tvToV = (TextView) findViewById(R.id.tvToV);
        tvViscositaV = (TextView) findViewById(R.id.tvViscositaV);
        tvViscositaVUM = (TextView) findViewById(R.id.tvViscositaVUM);
        tvK = (TextView) findViewById(R.id.tvK);
        tvKUM = (TextView) findViewById(R.id.tvKUM);
        tvMW = (TextView) findViewById(R.id.tvMW);
        tvMWUM = (TextView) findViewById(R.id.tvMWUM);
        tvZ = (TextView) findViewById(R.id.tvZ);
        tvZUM = (TextView) findViewById(R.id.tvZUM);

        //DEFINIZIONE WIDGETS INPUT
        etDV = (EditText) findViewById(R.id.etDV);
        etdV = (EditText) findViewById(R.id.etdV);
        etDPV = (EditText) findViewById(R.id.etDPV);
        etPoV = (EditText) findViewById(R.id.etPoV);
        etToV = (EditText) findViewById(R.id.etToV);
        etZ = (EditText) findViewById(R.id.etZ);
        // The molar mass field is bound to id etMWV in the layout while the field itself is named
        // etMW.
        etMW = (EditText) findViewById(R.id.etMWV);
        etK = (EditText) findViewById(R.id.etK);
        etViscositaV = (EditText) findViewById(R.id.etViscositaV);

        //DEFINIZIONE WIDGETS CHECKBOX
        cbSteam = (CheckBox) findViewById(R.id.cbSteam);

        //DEFINIZIONI WIDGETS BUTTONS
        bCalcolaV = (Button) findViewById(R.id.bCalcolaV);
        bEraseV = (Button) findViewById(R.id.bEraseV);

        //IMPOSTA I LISTENER SUI BUTTONS
        cbSteam.setOnCheckedChangeListener(this);
        bCalcolaV.setOnClickListener(this);
        bEraseV.setOnClickListener(this);
    }

    //==============================
    //DEFINIZIONE SPINNERS ZONA VAPORI
    //==============================
        private void definizioneSpinnerVapore() {

        //SETTAGGIO SPINNER DIAMETRO
        sDiametroV.setPrompt("Diameter Unit:");
        ArrayAdapter<String> adapterMisuraV = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, diametri);
        adapterMisuraV.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sDiametroV.setAdapter(adapterMisuraV);
        sDiametroV.setPrompt("Diameter unit:");

        //ATTIVA IL CLICKLISTENER SULLA PRIMA SELEZIONE DELLO SPINNER
        sDiametroV.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same diameter handling as on the liquid tab, but it writes KCdiametriV and the
                // gas labels.
                indexDiametriV = sDiametroV.getSelectedItemPosition();
                KCdiametriV = KCMdiametri[indexDiametriV];
                tvDV.setText(diametri[indexDiametriV]);
                tvdV.setText(diametri[indexDiametriV]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //IMPONE I VALORI SE NESSUNA SELEZIONE E' STATA INSERITA (ASSUNTA SELEZIONE PRIMO ITEM LIST)
                indexDiametriV = 0;
                KCdiametriV = KCMdiametri[0];
                tvDV.setText(diametri[0]);
                tvdV.setText(diametri[0]);
            }
        });

        //SETTAGGIO SPINNER PRESSIONE
        sPressioneV.setPrompt("Pressure Unit:");
        ArrayAdapter<String> adapterPressioneV = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, pressioni);
        adapterPressioneV.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sPressioneV.setAdapter(adapterPressioneV);

        //ATTIVA IL CLICKLISTENER SULLA PRIMA SELEZIONE DELLO SPINNER
        sPressioneV.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // One unit applies to both the gas inlet pressure and the differential pressure;
                // KCP1V and KCP2V come from the same position.
                indexPressioneV = sPressioneV.getSelectedItemPosition();
                tvPoV.setText(pressioni[indexPressioneV]);
                tvDPV.setText(pressioni[indexPressioneV]);
                KCP1V = KCP1matrix[indexPressioneV];
                KCP2V = KCP2matrix[indexPressioneV];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //IMPONE I VALORI SE NESSUNA SELEZIONE E' STATA INSERITA (ASSUNTA SELEZIONE PRIMO ITEM LIST)
                tvPoV.setText(pressioni[0]);
                tvDPV.setText(pressioni[0]);
                KCP1V = KCP1matrix[0];
                KCP2V = KCP2matrix[0];
            }
        });

        //SETTAGGIO SPINNER VISCOSITA'
        sViscositaV.setPrompt("Viscosity Unit:");
        ArrayAdapter<String> adapterViscositaV = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, viscosita);
        adapterViscositaV.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sViscositaV.setAdapter(adapterViscositaV);

        //ATTIVA IL CLICKLISTENER SULLA PRIMA SELEZIONE DELLO SPINNER
        sViscositaV.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Sets the viscosity factor for calcoloSuperVapore; calcoloSteam derives its own
                // viscosity and ignores this factor.
                indexViscositaV = sViscositaV.getSelectedItemPosition();
                tvViscositaV.setText(viscosita[indexViscositaV]);
                KCviscV = KCMviscosita[indexViscositaV];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //IMPONE I VALORI SE NESSUNA SELEZIONE E' STATA INSERITA (ASSUNTA SELEZIONE PRIMO ITEM LIST)
                tvViscositaV.setText(viscosita[0]);
                KCviscV = KCMviscosita[0];
            }
        });

        //SETTAGGIO SPINNER MASSA
        sMassaV.setPrompt("Mass flow rate:");
        ArrayAdapter<String> adapterMassaV = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, massa);
        adapterMassaV.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sMassaV.setAdapter(adapterMassaV);

        //ATTIVA IL CLICKLISTENER SULLA PRIMA SELEZIONE DELLO SPINNER
        sMassaV.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Mass factor and label for the gas results, taken from the same position.
                indexMassaV = sMassaV.getSelectedItemPosition();
                KCMV = KCMmatrix[indexMassaV];
                UMmassaV = massa[indexMassaV];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //IMPONE I VALORI SE NESSUNA SELEZIONE E' STATA INSERITA (ASSUNTA SELEZIONE PRIMO ITEM LIST)
                KCMV = KCMmatrix[0];
                UMmassaV = massa[0];
            }
        });

        //SETTAGGIO SPINNER TEMPERATURA
        sTemperaturaV.setPrompt("Temperature Unit:");
        ArrayAdapter<String> adapterTemperaturaV = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, temperatura);
        adapterTemperaturaV.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sTemperaturaV.setAdapter(adapterTemperaturaV);

        //ATTIVA IL CLICKLISTENER SULLA PRIMA SELEZIONE DELLO SPINNER
        sTemperaturaV.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The temperature unit picks both a factor and an offset, for example K gives 1.8
                // and -459.67, so 300 K maps to 80.33 °F and back to 300 K.
                indexTemperaturaV = sTemperaturaV.getSelectedItemPosition();
                tvToV.setText(temperatura[indexTemperaturaV]);
                KCT1V = KCT1matrix[indexTemperaturaV];
                KCT2V = KCT2matrix[indexTemperaturaV];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //IMPONE I VALORI SE NESSUNA SELEZIONE E' STATA INSERITA (ASSUNTA SELEZIONE PRIMO ITEM LIST)
                tvToV.setText(temperatura[0]);
                KCT1V = KCT1matrix[0];
                KCT2V = KCT2matrix[0];
            }
        });

        //SETTAGGIO SPINNER DIGIT
        sDigitV.setPrompt("Number of digits:");
        ArrayAdapter<String> adapterDigitV = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, digit);
        adapterDigitV.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sDigitV.setAdapter(adapterDigitV);

        //ATTIVA IL CLICKLISTENER SULLA SELEZIONE DELLO SPINNER
        sDigitV.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                indexDigitV = sDigitV.getSelectedItemPosition();
                // Decimal count for the gas result rounding, read by both gas calculation methods.
                KCDV = KCDmatrix[indexDigitV];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //IMPONE I VALORI SE NESSUNA SELEZIONE E' STATA INSERITA (ASSUNTA SELEZIONE PRIMO ITEM LIST)
                KCDV = KCDmatrix[0];
            }
        });
    }

    // Replaces the default back behaviour with a confirmation dialog. setCancelable(false) means
    // only Yes or No closes it, and only Yes finishes the activity.
    @Override
    public void onBackPressed() {

        //DEFINISCE E CREA UN OGGETTO ALERT DIALOG
        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);

        //DEFINISCE LE ISTRUZIONI DA ESEGUIRE ALLA PRESSIONE DEI TASTI (ANNULLANDO O CHIUDENDO L'ACTIVITY)
        alertbox.setMessage("Do you want to stop current calculation?");
        alertbox.setCancelable(false);
        alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Ends this activity, and the system returns to the screen that launched it.
                finish();
            }
        });

        alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // No keeps the activity and its inputs as they are.
                dialog.dismiss();
            }
        });

        //CREA LA FINESTRA DI DIALOGO
        AlertDialog dialog_exit = alertbox.create();
        dialog_exit.show();
    }

    //================================
    //MANAGER GENERALE CLICKLISTENER CON LA SWITCH REFERENZIATA PER ID
    //================================
    @Override
    public void onClick(View v) {
        // A single handler for the four buttons registered with this, chosen by view id. Any other
        // id falls through the switch with no action.
        switch (v.getId()) {
            // The liquid calculate button shows a short toast message, and the catch branch shows
            // the same text.
            case R.id.bCalcolaL:
                try {
                    Toast.makeText(getApplicationContext(), "Download Premium Version for all features!", Toast.LENGTH_SHORT).show();
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(), "Download Premium Version for all features!", Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            // The gas calculate button behaves like the liquid one and shows the same toast text.
            case R.id.bCalcolaV:
                try {
                    Toast.makeText(getApplicationContext(), "Download Premium Version for all features!", Toast.LENGTH_SHORT).show();
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(), "Download Premium Version for all features!", Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            case R.id.bEraseL:
                //RICARICA L'ACTIVITY ATTUALE PER RIDISEGNARLA PULITA
                Intent erasel = new Intent(this, DiscoCalibro.class);
                startActivity(erasel);
                finish();
                break;
            case R.id.bEraseV:
                //RICARICA L'ACTIVITY ATTUALE PER RIDISEGNARLA PULITA
                Intent erasev = new Intent(this, DiscoCalibro.class);
                startActivity(erasev);
                finish();
                break;
        }
    }

    //=================================
    //FORMULE DI CALCOLO PER VAPORI SATURI
    //=================================
    private void calcoloSteam(){
        //=======================================================
        //ASSIGNMENT OF INPUT DATA TO INTERNAL VARIABLES (SI UNITS)
        //=======================================================
        double PipeDiameter = DetDV * KCdiametriV;
        double OrificeDiameter = DetdV * KCdiametriV;
        double PipeDiameterM = PipeDiameter / 1000.0d;
        double OrificeDiameterM = OrificeDiameter / 1000.0d;
        double DeltaPSteam = DetDPV * KCP1V * 100000.0d;
        double Pin = Po_bara * 100000.0d;
        // Converts to kelvin through degrees F and Rankine. For 25 °C: 1.8 * 25 + 32 = 77, plus
        // 459.67 gives 536.67, divided by 1.8 gives 298.15 K.
        double Tin = (DetToV * KCT1V + KCT2V + 459.67d) / 1.8d;

        //CALCOLO RATIO TUBO/ORIFICIO
        double Beth = OrificeDiameterM / PipeDiameterM;
        double Beth4 = Math.pow(Beth, 4.0d);
        double Beth8 = Math.pow(Beth, 8.0d);

        //DIAMETRO IN INCH
        Dpipe_inch = PipeDiameterM / 0.0254d;

        //CALCOLO AREE
        double OrificeArea = Math.pow(OrificeDiameterM, 2.0d) * 0.785d;
        double PipeArea = Math.pow(PipeDiameterM, 2.0d) * 0.785d;

        //RAPPORTO DEI CALORI SPECIFICI DA CP(T)
        double CpSteam = CpA + CpB * Tin + CpC * Math.pow(Tin, 2.0d) + CpD * Math.pow(Tin, -2.0d);
        double kRatio = CpSteam / (CpSteam - 8.314472d);

        //TEMPERATURA RIDOTTA
        Tr = Tin / 647.13d;
        if (Tr <= 1.5d) {
            alfaVisc = Math.pow(Tr, 0.94d) * 0.00034d;
        } else if (Tr > 1.5d) {
            alfaVisc = Math.pow(Tr * 4.58d - 1.67d, 0.625d) * 0.0001778d;
        }

        //VISCOSITY [cP]
        double Usteam = alfaVisc * Math.pow(18.0d, 0.5d) * Math.pow(2.194E07d, 0.66667d) / Math.pow(647.13d, 0.166667d) * 0.00045999999999999996d;

        //COEFFICIENTE VIRIALE DEL VAPORE
        double Z2 = (0.1445d - 0.33d / Tr - 0.1385d / Math.pow(Tr, 2.0d) - 0.0121d / Math.pow(Tr, 3.0d) - 0.000607d / Math.pow(Tr, 5.0d)
                + 0.343d * (0.0331d / Math.pow(Tr, 2.0d) + 0.0637d - 0.423d / Math.pow(Tr, 3.0d) - 0.008d / Math.pow(Tr, 8.0d)))
                * 5380.54426536d / 21.94d;

        //CALCOLO COMPRIMIBILITA' DEL VAPORE
        double RT = 8.314472d * Tin;
        // Solves the truncated virial equation Z = PV/RT = 1 + B/V for the molar volume. With p =
        // P/RT, the quadratic pV^2 - V - B = 0 has the root V = (1 + sqrt(1 + 4Bp)) / (2p), and Z
        // then follows as pV. Po_bara * 0.1 is the pressure in MPa.
        double Props = Po_bara * 0.1d / RT;
        double VolumeMolare = (Math.pow(Z2 * Props * 4.0d + 1.0d, 0.5d) + 1.0d) / (Props * 2.0d);
        double Zsteam = Po_bara * 0.1d * VolumeMolare / RT;

        //PORTATA TEORICA, FATTORE DI ESPANSIONE E DENSITA'
        double BethMinus = 1.0d - Beth4;
        // Ideal gas flow through the orifice area. 8314.472 is R in J/(kmol K) and 18 is the molar
        // mass of water, so Zsteam*R*T/(M*P) is the specific volume in m^3/kg.
        double QFlow = Math.pow(Zsteam * 2.0d * Tin * DeltaPSteam * 8314.472d / (BethMinus * 18.0d * Pin), 0.5d) * OrificeArea;
        // Expansion factor from beta and the pressure ratio (Pin - dP) / Pin raised to 1/k. For
        // beta 0.5, ratio 0.9 and k 1.3, the power is about 0.922 and the bracket is about 0.371,
        // so Y = 1 - 0.371 * 0.078 = about 0.971.
        double Yfactor = 1.0d - (0.265d * Beth4 + 0.351d + 0.93d * Beth8) * (1.0d - Math.pow((Pin - DeltaPSteam) / Pin, 1.0d / kRatio));
        // Real-gas density M P / (Z R T) with M = 18. At 1e6 Pa, 453.15 K and Z 0.95 it is 18e6 /
        // 3579317, about 5.03 kg/m^3.
        double RhoM = 18.0d * Pin / (Zsteam * 8314.472d * Tin);
        BetaVapore = Beth;
        double ViscositaPa = 0.001d * Usteam;

        //TERMINI FISSI DEL COEFFICIENTE CD
        if (Dpipe_inch < 2.8d) {
            TermineFisso2Cd = (0.75d - Beth) * 0.011d * (2.8d - Dpipe_inch);
        } else {
            TermineFisso2Cd = 0.0d;
        }
        double TermineM2 = 0.0d / OrificeDiameter * 2.0d / (1.0d - Beth);
        double Beth35 = Math.pow(Beth, 3.5d);
        double TermineHy = Beth4 / BethMinus;
        // Part of Cd that depends on beta alone. For beta 0.5 it is 0.5961 + 0.006525 - 0.000844 =
        // about 0.6017.
        double TermineBase = Math.pow(Beth, 2.0d) * 0.0261d + 0.5961d - Beth8 * 0.216d;
        double TermineM2Cd = (TermineM2 - Math.pow(TermineM2, 1.1d) * 0.8d) * -0.031d * Math.pow(Beth, 1.3d) + TermineFisso2Cd;

        //CALCOLO ITERATIVO VELOCITA' GAS E CD
        for (int i = 1; i < 10; i++) {
            if (i == 1) {
                VelocitaGas = Yfactor * QFlow / PipeArea;
            } else {
                ReGas = VelocitaGas * RhoM * PipeDiameterM / ViscositaPa;
                // The Re-dependent Cd terms use (19000 beta / Re)^0.8 and (1e6 / Re)^0.3. A zero
                // velocity makes Re 0, and these terms then become infinite.
                double ReRatio = 19000.0d * Beth / ReGas;
                ReRatio = Math.pow(ReRatio, 0.8d);
                gasCd = TermineBase + (0.0063d * ReRatio + 0.0188d) * Beth35 * Math.pow(1E06d / ReGas, 0.3d)
                        + (1.0d - ReRatio * 0.11d) * 0.0d * TermineHy + TermineM2Cd;
                PortataGas = gasCd * Yfactor * QFlow;
                VelocitaGas = PortataGas / PipeArea;
            }
        }

        // Volume flow in m^3/s from the final velocity. Multiplying by RhoM gives kg/s, and
        // dividing by KCMV gives the selected unit, so 0.5 kg/s / 0.00027778 is about 1800 kg/h.
        PortataGas = VelocitaGas * PipeArea;
        double PortataEngF = PortataGas * RhoM / KCMV;
        // Results are rounded up, not to the nearest value. With 2 decimals, 3.141 becomes
        // ceil(314.1) / 100 = 3.15, while Cd and Y use a fixed 3 decimals.
        double digit = Math.pow(10d, KCDV);
        double roundV = Math.ceil(VelocitaGas * digit) / digit;
        // 3.28084 converts m/s to ft/s, and 0.062428 converts kg/m^3 to lb/ft^3.
        double roundPerV = Math.ceil(3.28084d * VelocitaGas * digit) / digit;
        double roundPorV = Math.ceil(PortataEngF * digit) / digit;
        double roundRhoV = Math.ceil(digit * RhoM) / digit;
        double roundRhoPoundV = Math.ceil(0.062428d * RhoM * digit) / digit;
        // Reynolds number recomputed from the final velocity and rounded up to a whole number.
        double roundReV = Math.ceil(RhoM * VelocitaGas * PipeDiameterM / ViscositaPa);
        double roundTC = Math.ceil(gasCd * 1000d) / 1000d;
        double roundY = Math.ceil(Yfactor * 1000d) / 1000d;

        // A new Dialog is built on each call. Its TextViews are looked up in the dialog's own
        // layout after setContentView, not in the activity.
        Dialog vapdialog = new Dialog(this);

        vapdialog.setContentView(R.layout.risultati_orifiziovapore);
        vapdialog.setTitle("Results");

        TextView txtFlowV = (TextView) vapdialog.findViewById(R.id.tvVelocitaV);
        TextView txtReV = (TextView) vapdialog.findViewById(R.id.tvReynoldV);
        TextView txtCdV = (TextView) vapdialog.findViewById(R.id.tvCdV);
        TextView txtYV = (TextView) vapdialog.findViewById(R.id.tvY);
        TextView txtRhoV = (TextView) vapdialog.findViewById(R.id.tvRhoV);
        TextView txtMassaV = (TextView) vapdialog.findViewById(R.id.tvMassV);

        txtFlowV.setText("= " + roundV + " [m/sec] = " + roundPerV + " [ft/sec]");
        txtReV.setText("= " + roundReV);
        txtCdV.setText("= " + roundTC);
        txtYV.setText("= " + roundY);
        txtRhoV.setText("= " + roundRhoV + " [kg/m^3] = " + roundRhoPoundV + " [lb/ft^3]");
        // The mass result carries the label of the unit whose factor KCMV divided it.
        txtMassaV.setText("= " + roundPorV + " [" + UMmassaV + "]");

        vapdialog.show();
    }

    //===============================
    //FORMULE DI CALCOLO PER VAPORI (NO STEAM)
    //===============================
    private void calcoloSuperVapore() {

        //=======================================================
        //ASSIGNMENT OF INPUT DATA BY EDITTEXT TO INTERNAL VARIABLES
        //=======================================================

        DetZ = Double.parseDouble(etZ.getText().toString());
        DetMW = Double.parseDouble(etMW.getText().toString());
        DetK = Double.parseDouble(etK.getText().toString());
        DetViscositaV = Double.parseDouble(etViscositaV.getText().toString());

        // Entered viscosity converted to cP by the gas viscosity factor, then to Pa*s below.
        double ViscositaV = DetViscositaV * KCviscV;

        double PipeDiameter = DetDV * KCdiametriV;
        double OrificeDiameter = DetdV * KCdiametriV;
        double PipeDiameterM = PipeDiameter / 1000.0d;
        double OrificeDiameterM = OrificeDiameter / 1000.0d;

        //INTERNAL VARIABLES ASSIGNMENTS
        double Z = DetZ;
        double DeltaPSteam = DetDPV * KCP1V * 100000.0d;
        double Pin = Po_bara * 100000.0d;
        double MW = DetMW;
        // Same kelvin conversion as in calcoloSteam; for 100 °F it gives (100 + 459.67) / 1.8 =
        // about 310.9 K.
        double Tin = (DetToV * KCT1V + KCT2V + 459.67d) / 1.8d;
        double kRatio = DetK;

        //CALCOLO RATIO TUBO/ORIFICIO
        double Beth = OrificeDiameterM / PipeDiameterM;
        double Beth4 = Math.pow(Beth, 4.0d);
        double Beth8 = Math.pow(Beth, 8.0d);

        //DIAMETRO IN INCH
        Dpipe_inch = PipeDiameterM / 0.0254d;

        //CALCOLO AREE
        double OrificeArea = Math.pow(OrificeDiameterM, 2.0d) * 0.785d;
        double PipeArea = Math.pow(PipeDiameterM, 2.0d) * 0.785d;

        //PORTATA TEORICA, FATTORE DI ESPANSIONE E DENSITA'
        double BethMinus = 1.0d - Beth4;
        // Same ideal orifice flow as in the steam case, with the entered MW in place of 18.
        double QFlow = OrificeArea * Math.pow(Z * 2.0d * Tin * DeltaPSteam * 8314.472d / (BethMinus * MW * Pin), 0.5d);
        double Yfactor = 1.0d - (0.265d * Beth4 + 0.351d + 0.93d * Beth8) * (1.0d - Math.pow((Pin - DeltaPSteam) / Pin, 1.0d / kRatio));
        // Density from the entered Z and MW; for MW 28, Z 1, 1e6 Pa and 300 K it is about 11.2
        // kg/m^3.
        double RhoM = Pin * MW / (Z * 8314.472d * Tin);
        BetaVapore = Beth;
        double ViscositaPa = 0.001d * ViscositaV;

        //TERMINI FISSI DEL COEFFICIENTE CD
        if (Dpipe_inch < 2.8d) {
            TermineFisso2Cd = (0.75d - Beth) * 0.011d * (2.8d - Dpipe_inch);
        } else {
            TermineFisso2Cd = 0.0d;
        }
        double TermineM2 = 0.0d / OrificeDiameter * 2.0d / (1.0d - Beth);
        double Beth35 = Math.pow(Beth, 3.5d);
        double TermineHy = Beth4 / BethMinus;
        double TermineBase = Math.pow(Beth, 2.0d) * 0.0261d + 0.5961d - Beth8 * 0.216d;
        double TermineM2Cd = (TermineM2 - Math.pow(TermineM2, 1.1d) * 0.8d) * -0.031d * Math.pow(Beth, 1.3d) + TermineFisso2Cd;

        //CALCOLO ITERATIVO VELOCITA' GAS E CD
        for (int i = 1; i < 10; i++) {
            if (i == 1) {
                VelocitaGas = Yfactor * QFlow / PipeArea;
            } else {
                ReGas = RhoM * VelocitaGas * PipeDiameterM / ViscositaPa;
                double ReRatio = 19000.0d * Beth / ReGas;
                ReRatio = Math.pow(ReRatio, 0.8d);
                gasCd = TermineBase + (0.0063d * ReRatio + 0.0188d) * Beth35 * Math.pow(1E06d / ReGas, 0.3d)
                        + (1.0d - ReRatio * 0.11d) * 0.0d * TermineHy + TermineM2Cd;
                PortataGas = gasCd * Yfactor * QFlow;
                VelocitaGas = PortataGas / PipeArea;
            }
        }

        PortataGas = VelocitaGas * PipeArea;
        // Mass flow in the selected unit: m^3/s times kg/m^3 gives kg/s, which is then divided by
        // KCMV.
        double PortataEngF = PortataGas * RhoM / KCMV;
        // 10 raised to 1 to 4 decimals, used to round each result up.
        double digit = Math.pow(10d, KCDV);
        double roundV = Math.ceil(VelocitaGas * digit) / digit;
        double roundPerV = Math.ceil(3.28084d * VelocitaGas * digit) / digit;
        double roundPorV = Math.ceil(PortataEngF * digit) / digit;
        double roundRhoV = Math.ceil(digit * RhoM) / digit;
        double roundRhoPoundV = Math.ceil(0.062428d * RhoM * digit) / digit;
        double roundReV = Math.ceil(RhoM * VelocitaGas * PipeDiameterM / ViscositaPa);
        double roundTC = Math.ceil(gasCd * 1000d) / 1000d;
        double roundY = Math.ceil(Yfactor * 1000d) / 1000d;

        // Uses the same result layout as the steam calculation, so both show velocity, Re, Cd, Y,
        // density and mass.
        Dialog vapdialog = new Dialog(this);

        vapdialog.setContentView(R.layout.risultati_orifiziovapore);
        vapdialog.setTitle("Results");

        TextView txtFlowV = (TextView) vapdialog.findViewById(R.id.tvVelocitaV);
        TextView txtReV = (TextView) vapdialog.findViewById(R.id.tvReynoldV);
        TextView txtCdV = (TextView) vapdialog.findViewById(R.id.tvCdV);
        TextView txtYV = (TextView) vapdialog.findViewById(R.id.tvY);
        TextView txtRhoV = (TextView) vapdialog.findViewById(R.id.tvRhoV);
        TextView txtMassaV = (TextView) vapdialog.findViewById(R.id.tvMassV);

        txtFlowV.setText("= " + roundV + " [m/sec] = " + roundPerV + " [ft/sec]");
        txtReV.setText("= " + roundReV);
        txtCdV.setText("= " + roundTC);
        txtYV.setText("= " + roundY);
        txtRhoV.setText("= " + roundRhoV + " [kg/m^3] = " + roundRhoPoundV + " [lb/ft^3]");
        txtMassaV.setText("= " + roundPorV + " [" + UMmassaV + "]");

        vapdialog.show();

    }

    //===============================
    //FORMULE DI CALCOLO PER LIQUIDI
    //===============================
    private void calcoloLiquido() {

        //=======================================================
        //ASSIGNMENT OF INPUT DATA TO INTERNAL VARIABLES
        //=======================================================
        double FlangeDiameter = etDLD * KCdiametri;
        double OrificeDiameter = etdLD * KCdiametri;
        double FlangeDiameterM=FlangeDiameter/1000;
        double OrificeDiameterM=OrificeDiameter/1000;
        double DeltaPliquid = etDPLD * KCP1 * 100000;
        double PressioneAI = KCP1 * 100000;
        double PressioneBC = KCP2 * 100000;
        double DLiquid= etRhoLD * KCdensita;
        double Viscosita = etViscositaLD * KCvisc * 0.001d;

        //=======================
        //CD ROUND AND FORMULE DI CALCOLO CD PER LIQUIDI
        //=======================
        double Beth=OrificeDiameterM/FlangeDiameterM;
        double Beth4 = Math.pow(Beth, 4);
        //STATIC PRESSURE FORMULE PER IL CALCOLO DELLE AREE E DELLE VELOCITA' IN FUNZIONE DI ORIFICE E FLANGE
        double AreaOrifice = 0.785 * Math.pow(OrificeDiameterM, 2);
        Double AreaFlange = 0.785 * Math.pow(FlangeDiameterM, 2);

        //PORTATA TEORICA E CALCOLO ITERATIVO DI VELOCITA' E CD
        double QFlow = AreaOrifice * Math.pow(DeltaPliquid * 2 / ((1 - Beth4) * DLiquid), 0.5);
        // Pass 1 seeds the pipe velocity from the uncorrected flow. The 18 later passes each
        // compute Re from the velocity, Cd from Re and beta, and a new velocity from Cd * QFlow.
        // PortataLiquido and CdLiquido are only set from pass 2 on, so the results come from the
        // last pass.
        for(int k=1; k<20;k=k+1){
        if(k==1){
            VelocitaLiquido=QFlow/AreaFlange;}
        else{
            ReLiquido=VelocitaLiquido*DLiquid*FlangeDiameterM/Viscosita;
            // Discharge coefficient from beta and Re. For beta 0.5 and Re 1e5 it is 0.5959 +
            // 0.00728 - 0.00072 + 0.00288, about 0.605.
            CdLiquido=	0.0312d*Math.pow(Beth,2.1d)+0.5959d-0.184d*Math.pow(Beth,8)+0.0029d*Math.pow(Beth,2.5d)*Math.pow(1000000/ReLiquido,0.75d);

            PortataLiquido=CdLiquido*QFlow;
            VelocitaLiquido=PortataLiquido/AreaFlange;
        }
        }

        // Mass flow: m^3/s times kg/m^3 gives kg/s, and dividing by KCM gives the selected unit.
        double TotalFlow1_Ton = PortataLiquido * DLiquid / KCM;
        // 10 raised to the chosen decimal count; each result is rounded up at that scale.
        double digit = Math.pow(10d, KCD);
        double roundV = Math.ceil(VelocitaLiquido * digit) / digit;
        double roundPerV = Math.ceil(3.28084d * VelocitaLiquido * digit) / digit;
        double roundPorV = Math.ceil(TotalFlow1_Ton * digit) / digit;
        // Reynolds number rounded up to a multiple of 10: 12345 gives ceil(1234.5) = 1235 and then
        // 12350.
        double roundReV = Math.ceil(DLiquid * VelocitaLiquido * FlangeDiameterM / Viscosita * 0.1d) / 0.1d;
        double roundTC = Math.ceil(CdLiquido * 1000d) / 1000d;

        // Builds a new result dialog from the liquid layout, which has no rows for Y or density.
        Dialog liqdialog = new Dialog(this);

        liqdialog.setContentView(R.layout.risultati_orifizioliquido);
        liqdialog.setTitle("Results");
        TextView txtFlowL = (TextView) liqdialog.findViewById(R.id.tvVelocitaL);
        TextView txtReL = (TextView) liqdialog.findViewById(R.id.tvReynoldL);
        TextView txtCdL = (TextView) liqdialog.findViewById(R.id.tvCdL);
        TextView txtMassL = (TextView) liqdialog.findViewById(R.id.tvMassL);

        txtFlowL.setText("= " + roundV + " [m/sec] = " + roundPerV + " [ft/sec]");
        txtReL.setText("= " + roundReV);
        txtCdL.setText("= " + roundTC);
        txtMassL.setText("= " + roundPorV + " [" + UMmassa + "]");

        liqdialog.show();

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the checkbox itself instead of isChecked. Both give the same value, because
        // cbSteam is the only view registered with this listener.
        if (cbSteam.isChecked()) {
            // Steam hides the viscosity, k, MW and Z rows, since the user no longer types these
            // values.
            tvViscositaV.setVisibility(View.GONE);
            etViscositaV.setVisibility(View.GONE);
            tvViscositaVUM.setVisibility(View.GONE);

            tvK.setVisibility(View.GONE);
            etK.setVisibility(View.GONE);
            tvKUM.setVisibility(View.GONE);
            tvMW.setVisibility(View.GONE);
            etMW.setVisibility(View.GONE);
            tvMWUM.setVisibility(View.GONE);
            tvZ.setVisibility(View.GONE);
            etZ.setVisibility(View.GONE);
            tvZUM.setVisibility(View.GONE);
            // Fills the hidden fields with fixed steam values, so calcoloSuperVapore can still
            // parse them: k 1.380, MW 18.000, Z 1.000 and viscosity 0.028 in the selected unit.
            etK.setText("1.380");
            etMW.setText("18.000");
            etZ.setText("1.000");
            etViscositaV.setText("0.028");
        } else {
            // Unchecking shows all four property rows again.
            tvViscositaV.setVisibility(View.VISIBLE);
            etViscositaV.setVisibility(View.VISIBLE);
            tvViscositaVUM.setVisibility(View.VISIBLE);

            tvK.setVisibility(View.VISIBLE);
            etK.setVisibility(View.VISIBLE);
            tvKUM.setVisibility(View.VISIBLE);
            tvMW.setVisibility(View.VISIBLE);
            etMW.setVisibility(View.VISIBLE);
            tvMWUM.setVisibility(View.VISIBLE);
            tvZ.setVisibility(View.VISIBLE);
            etZ.setVisibility(View.VISIBLE);
            tvZUM.setVisibility(View.VISIBLE);

            // Clears each field to a single space. Double.parseDouble trims it to an empty string
            // and throws NumberFormatException until the user types a number.
            etK.setText(" ");
            etMW.setText(" ");
            etZ.setText(" ");
            etViscositaV.setText(" ");
        }
    }


}
