/*
 * Shows a two-tab screen where the user picks one of 21 gases and chooses units for pressure,
 * temperature, molecular weight, heat capacity, thermal conductivity, viscosity and density, plus
 * the number of result digits. onCreate sets default factors, looks up every widget, wires one
 * listener per spinner, and then builds the tabs. Each unit listener stores its spinner position
 * in a shared index field, writes the unit name into the matching label views, and takes the
 * factor at that same position from a parallel conversion table. Choosing a gas clears every
 * result view and shows the saturation-pressure row only for the first nine gases. The Calculate
 * button shows a toast, and Erase empties the inputs and results.
 */
package lorsalor.processengineeringtoolsinapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The activity itself is the click listener for both of its buttons, so onClick tells them apart
 * by view id.
 */
public class Properties extends Activity implements
		View.OnClickListener {

	/**
	 * Every widget field stays null until definizioneWidget runs, and all spinner listeners and
	 * onClick dereference them.
	 */
	Spinner sGas;
	Spinner s1P;
	Spinner s1T;
	Spinner s1MW;
	Spinner s1Cp;
	Spinner s1K;
	Spinner s1Visc;
	Spinner s1D;
	Spinner sDigit;
	EditText etTgas;
	EditText etPgas;
	TextView tvTgas;
	TextView tvPgas;
	TextView tvRisultatoMW;
	TextView tvMW;
	TextView tvRisultatoTc;
	TextView tvTc;
	TextView tvRisultatoPc;
	TextView tvPc;
	TextView tvRisultatoAF;
	TextView tvRisultatoCp;
	TextView tvCp;
	TextView tvRisultatoK;
	TextView tvK;
	TextView tvRisultatoVisc;
	TextView tvVisc;
	TextView tvRisultatoPr;
	TextView tvPr;
	TextView tvRisultatoD;
	TextView tvD;
	TextView tvNote;
	TextView tvPsat;
	TextView tvPsatUM;
	TextView tvRisultatoPsat;
	Button Calcola;
	Button Cancella;
	TabHost th;
	
	

	// Vettori Gas

	String[] componenti = { "Methane [CH4]", "Ethylene [C2H4]",
			"Ethane [C2H6]", "Propylene [C3H6]", "Propane [C3H8]",
			"n-butane [C4H10]", "n-pentane [C5H12]", "Benzene [C6H6]",
			"n-hexane [C6H14]", "Carbon monoxide [CO]", "Carbon dioxide [CO2]",
			"Hydrogen [H2]", "Hydrogen cyanide [HCN]", "Water [H2O]",
			"Hydrogen sulfide [H2S]", "Ammonia [NH3]", "Nitric oxide [NO]",
			"Nitrous oxide [N2O]", "Nitrogen [N2]", "Oxygen [O2]",
			"Sulfur dioxide [SO2]" };

	/**
	 * Position in componenti and, through it, in every component table below, so it ranges from 0
	 * to 20.
	 */
	int indexGas;
	Double indexGasDouble;

	// Unita' di misura

	String[] pressioni = { "bar (a)", "bar (g)", "kg/cm^2 (a)", "kg/cm^2 (g)",
			"Atm (a)", "Atm (g)", "kPa (a)", "kPa (g)", "MPa (a)", "MPa (g)",
			"psia", "psig" };

	/**
	 * One index covers pressioni, KCP1matrix and KCP2matrix together, because all three arrays
	 * list the same 12 units in the same order.
	 */
	int indexPressione;

	String[] temperature = { "K", "\u00B0C", "\u00B0F" };
	/**
	 * Shared index into temperature, KCT1matrix and KCT2matrix.
	 */
	int indexTemperatura;

	String[] Mweight = { "kg/kmole", "g/mole", "lb/lbmole" };
	int indexMW;

	String[] heatcapacity = { "kJ/(kmole.K)", "J/(mole.K)", "kcal/(kmole.K)",
			"cal/(mole.K)", "BTU/(kmole.K)" };
	int indexCp;

	String[] thermalK = { "W/(m.K)", "(kcal.m)/(h.m^2.\u00B0C)",
			"(BTU.ft)/(h.ft^2.\u00B0F)" };
	int indexK;

	String[] viscosita = { "cP", "Pa.s", "(N.s)/m^2", "(lbf.sec)/in^2",
			"(lbf.sec)/ft^2", "(kgf.sec)/m^2" };
	int indexVisc;

	String[] densita = { "kg/m^3", "g/m^3", "g/cm^3", "ounce/gallon",
			"lb/ft^3" };
	int indexD;

	/**
	 * Labels shown in the digits spinner; the same position picks the number in KCDigitmatrix, so
	 * "2" at index 3 gives 2.0.
	 */
	String[] digit = { "5", "4", "3", "2" };
	int indexDigit;

	// Variabili connesse ai cambi di unita' di misura

	Double PgasBar;
	Double TgasK;
	Double MWgas;
	Double CpGas;
	Double CpGas3;
	Double Tcritica;
	Double Tcritica1;
	Double costR;
	Double Pc;
	Double lambda;
	Double TgasD;
	Double Tr;
	Double Pr;
	Double virialeB;
	Double PgasD;
	Double Tc;
	Double viscE;
	Double alfaVisc;
	Double KgD;
	String KgDstringa;

	// Tabelle fattori conversione

	Double[] KCP1matrix = { 1.0, 1.0, 0.980665, 0.980665, 1.01325, 1.01325,
			0.01, 0.01, 10.0, 10.0, 0.069, 0.069 };
	/**
	 * Overwritten by the pressure listener whenever the user picks a pressure unit.
	 */
	Double KCP1;

	/**
	 * Follows the (a)/(g) alternation of pressioni: 0.0 sits beside every absolute unit and 1.013
	 * beside every gauge unit, psig included.
	 */
	Double[] KCP2matrix = { 0.0, 1.013, 0.0, 1.013, 0.0, 1.013, 0.0, 1.013,
			0.0, 1.013, 0.0, 1.013 };
	Double KCP2;

	/**
	 * Entries at the same index in KCT1matrix and KCT2matrix form one pair for temperature[i].
	 * Both are always read with the same index, so a factor from one unit is never combined with
	 * an offset from another.
	 */
	Double[] KCT1matrix = { 1.0, 1.0, 0.5555 };
	Double KCT1;

	Double[] KCT2matrix = { 0.00, 273.15, 255.35 };
	Double KCT2;

	/**
	 * Holds the same numbers as the digit labels, as doubles, in the same order.
	 */
	Double[] KCDigitmatrix = { 5.0, 4.0, 3.0, 2.0 };
	Double KCDigit;

	/**
	 * Parallel to heatcapacity; the two SI-scaled entries at index 0 and 1 both use 1.0.
	 */
	Double[] KCCpmatrix = { 1.0, 1.0, 0.2388459, 0.2388459, 0.9478171 };
	Double KCCp;

	Double[] KCTKmatrix = { 1.0, 1.162222, 1.730735 };
	Double KCK;

	/**
	 * Parallel to viscosita, so "Pa.s" and "(N.s)/m^2" share 0.001.
	 */
	Double[] KCViscmatrix = { 1.0, 0.001, 0.001, 6894.757, 47.88026, 9.80665 };
	Double KCvisc;

	Double[] KCDmatrix = { 1.0, 1000.0, 0.001, 0.1335265, 0.06242796 };
	Double KCD;

	// Tabelle componenti

	Double[] TcMatrix = { 190.564, 282.34, 305.32, 365.57, 369.83, 425.12,
			469.7, 562.16, 507.6, 132.92, 304.21, 33.19, 456.65, 647.13,
			373.53, 405.65, 180.15, 309.57, 126.2, 154.58, 430.75 };

	/**
	 * Each component table holds 21 entries in the order of componenti, so entry i describes the
	 * gas at spinner position i. Adding or reordering a gas means editing every table at the same
	 * position, or the values will belong to the wrong gas.
	 */
	Double[] PcMatrix = { 4.59, 5.03, 4.85, 4.63, 4.21, 3.77, 3.36, 4.88,
			3.04, 3.49, 7.39, 1.32, 5.35, 21.94, 9.0, 11.3, 6.52, 7.28, 3.39,
			5.02, 7.86 };

	Double[] AcMatrix = { 0.011, 0.086, 0.098, 0.137, 0.149, 0.197, 0.251,
			0.209, 0.304, 0.048, 0.224, -0.215, 0.407, 0.343, 0.096, 0.253,
			0.585, 0.143, 0.037, 0.02, 0.224 };

	Double[] MwMatrix = { 16.043, 28.054, 30.070, 42.081, 44.097, 58.123,
			72.150, 78.114, 86.177, 28.010, 44.010, 2.016, 27.026, 18.015,
			34.082, 17.031, 30.006, 44.013, 28.014, 31.999, 64.005 };

	/**
	 * CpAmatrix, CpBmatrix, CpCmatrix and CpDmatrix give four coefficients per gas, all indexed by
	 * indexGas.
	 */
	Double[] CpAmatrix = { 23.607, 39.278, 41.385, 55.820, 64.642, 95.505,
			108.120, 88.627, 129.820, 28.448, 36.299, 25.310, 31.096, 28.166,
			29.805, 30.519, 27.599, 37.741, 27.883, 31.119, 42.129 };

	Double[] CpBmatrix = { 0.049622, 0.056445, 0.083145, 0.090085, 0.113260,
			0.121430, 0.173620, 0.120740, 0.204290, 0.00236330, 0.020352,
			0.00825750, 0.024898, 0.014667, 0.015288, 0.024586, 0.00643150,
			0.019836, 0.00298380, 0.00031088, 0.012388 };

	Double[] CpCmatrix = { -0.000005224, -0.0000059491, -0.0000087601,
			-0.0000094938, -0.000011936, -0.000012802, 0.000018300,
			-0.000012735, -0.000021533, -0.00000024877, -0.0000021455,
			-0.0000008685, -0.0000026255, -0.0000015433, -0.0000016093,
			-0.0000025893, -0.00000067677, -0.000002091, -0.00000031384,
			-0.000000033884, -0.0000013078 };

	Double[] CpDmatrix = { -212800.0, -1074500.0, -1144900.0, -1606000.0,
			-2100800.0, -2884200.0, -3417300.0, -3668800.0, -4108100.0, 4291.9,
			-449100.0, 106010.0, -221300.0, 100230.0, -5573.20, -183150.0,
			32370.0, -429850.0, 38452.0, -163420.0, -537870.0 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before widgets are looked up, or findViewById returns null.
		// definizioneSpinner runs after definizioneWidget because it attaches adapters to the
		// spinner fields that definizioneWidget fills in.
		setContentView(R.layout.properties);

		// Default settings e' SI

		KCT1 = KCT1matrix[0];
		// These defaults are index 0 of each table (K, bar (a), first gas and so on), with digits
		// at index 3. The spinner listeners replace them when Android reports each spinner's
		// initial selection after layout.
		KCT2 = KCT2matrix[0];
		KCP1 = KCP1matrix[0];
		KCP2 = KCP2matrix[0];
		KCCp = KCCpmatrix[0];
		KCvisc = KCViscmatrix[0];
		KCK = KCTKmatrix[0];
		KCDigit = KCDigitmatrix[3];
		KCD = KCDmatrix[0];
		indexPressione = 0;
		indexTemperatura = 0;
		indexGas = 0;
		indexMW = 0;
		indexDigit = 3;
		indexCp = 0;
		indexK = 0;
		indexD = 0;

		// setta Widgets

		definizioneWidget();

		// setta spinners

		definizioneSpinner();

		// setta tab

		definizioneTab();


	}

	/*
	 * #######################################################################
	 * 
	 * Gestione Tabbed layout
	 * 
	 * #######################################################################
	 */

	private void definizioneTab() {
		// A TabHost obtained through findViewById has to be set up before any tab is added.
		th = (TabHost) findViewById(R.id.tabhost);
		th.setup();

		// The first tab shows the layout block tab1 for input and results, and the second shows
		// tab2 for the unit spinners.
		TabHost.TabSpec specs = th.newTabSpec("tag1");
		specs.setContent(R.id.tab1);
		specs.setIndicator("Input Data", getResources()
				.getDrawable(R.drawable.ic_action_calculator));
		th.addTab(specs);

		specs = th.newTabSpec("tag2");
		specs.setContent(R.id.tab2);
		specs.setIndicator("Units", getResources().getDrawable(
				R.drawable.optionno));
		th.addTab(specs);

	}

	/*
	 * #######################################################################
	 * 
	 * Definizione Spinner
	 * 
	 * #######################################################################
	 */

	private void definizioneSpinner() {

		// ***************************Gas********************************
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, componenti);

		// Every spinner follows this adapter pattern: the string array is the item list, so a
		// spinner position always equals an index into that array and its parallel tables.
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		sGas.setAdapter(dataAdapter);
		sGas.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// svuota caselle testo

				tvRisultatoMW.setText("");
				// Clearing the results on every gas change keeps the displayed values from
				// describing a gas other than the one selected.
				tvRisultatoTc.setText("");
				tvRisultatoPc.setText("");
				tvRisultatoAF.setText("");
				tvRisultatoCp.setText("");
				tvRisultatoK.setText("");
				tvRisultatoVisc.setText("");
				tvRisultatoPr.setText("");
				tvRisultatoD.setText("");
				tvRisultatoPsat.setText("");

				// Reads the spinner's own selected position, which equals the position argument.
				indexGas = sGas.getSelectedItemPosition();

				// Positions 0 to 8 run from Methane to n-hexane. Picking Carbon monoxide at
				// position 9, for example, sets the three saturation-pressure views to GONE, so
				// they also take no layout space.
				if (indexGas > 8) {
					tvPsat.setVisibility(View.GONE);
					tvPsatUM.setVisibility(View.GONE);
					tvRisultatoPsat.setVisibility(View.GONE);

				} else {
					tvPsat.setVisibility(View.VISIBLE);
					tvPsatUM.setVisibility(View.VISIBLE);
					tvRisultatoPsat.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

				// Resets only the index; results and the visibility of the saturation-pressure row
				// stay as they were.
				indexGas = 0;
			}
		});

		// ************************Pressione*****************************
		s1P.setPrompt("Pressure Unit:");
		ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, pressioni);

		dataAdapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		s1P.setAdapter(dataAdapter1);
		s1P.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// For example, choosing "kPa (g)" at position 7 sets the gas, critical and
				// saturation pressure labels to "kPa (g)", KCP1 to 0.01 and KCP2 to 1.013.
				indexPressione = s1P.getSelectedItemPosition();
				tvPgas.setText(pressioni[indexPressione]);
				tvPc.setText(pressioni[indexPressione]);
				tvPsatUM.setText(pressioni[indexPressione]);
				KCP1 = KCP1matrix[indexPressione];
				KCP2 = KCP2matrix[indexPressione];

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

				// Falls back to "bar (a)" with factors 1.0 and 0.0, but leaves indexPressione at
				// its last value.
				tvPgas.setText(pressioni[0]);
				tvPc.setText(pressioni[0]);
				tvPsatUM.setText(pressioni[0]);
				KCP1 = KCP1matrix[0];
				KCP2 = KCP2matrix[0];
			}
		});

		// *************************Temperatura**********************************
		s1T.setPrompt("Temperature Unit:");
		ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, temperature);

		dataAdapter2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		s1T.setAdapter(dataAdapter2);
		s1T.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// For example, "°F" at position 2 labels both the gas and the critical temperature
				// in °F and sets KCT1 to 0.5555 and KCT2 to 255.35.
				indexTemperatura = s1T.getSelectedItemPosition();
				tvTgas.setText(temperature[indexTemperatura]);
				tvTc.setText(temperature[indexTemperatura]);
				KCT1 = KCT1matrix[indexTemperatura];
				KCT2 = KCT2matrix[indexTemperatura];

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				tvTgas.setText(temperature[0]);
				tvTc.setText(temperature[0]);
				KCT1 = KCT1matrix[0];
				KCT2 = KCT2matrix[0];
			}
		});

		// **************************Molecular
		// weight************************************
		s1MW.setPrompt("Molecular weight Unit:");
		ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, Mweight);

		dataAdapter3
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		s1MW.setAdapter(dataAdapter3);
		s1MW.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// Only the label changes for molecular weight, because no factor table exists for
				// this unit.
				indexMW = s1MW.getSelectedItemPosition();
				tvMW.setText(Mweight[indexMW]);

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				tvMW.setText(Mweight[0]);
			}
		});

		// ******************************Heat
		// Capacity************************************
		s1Cp.setPrompt("Heat capacity Unit:");
		ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, heatcapacity);

		dataAdapter4
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		s1Cp.setAdapter(dataAdapter4);
		s1Cp.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// For example, "kcal/(kmole.K)" at position 2 sets KCCp to 0.2388459.
				indexCp = s1Cp.getSelectedItemPosition();
				tvCp.setText(heatcapacity[indexCp]);
				KCCp = KCCpmatrix[indexCp];
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				tvCp.setText(heatcapacity[0]);
				KCCp = KCCpmatrix[0];
			}
		});

		// *****************************Thermal
		// conductivity*******************************
		s1K.setPrompt("Thermal conductivity Unit:");
		ArrayAdapter<String> dataAdapter5 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, thermalK);

		dataAdapter5
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		s1K.setAdapter(dataAdapter5);
		s1K.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// For example, "(BTU.ft)/(h.ft^2.°F)" at position 2 sets KCK to 1.730735.
				indexK = s1K.getSelectedItemPosition();
				tvK.setText(thermalK[indexK]);
				KCK = KCTKmatrix[indexK];

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				tvK.setText(thermalK[0]);
				KCK = KCTKmatrix[0];
			}
		});

		// ************************************Viscosita'
		// ******************************
		s1Visc.setPrompt("Viscosity Unit:");
		ArrayAdapter<String> dataAdapter6 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, viscosita);

		dataAdapter6
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		s1Visc.setAdapter(dataAdapter6);
		s1Visc.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// For example, "(lbf.sec)/in^2" at position 3 sets KCvisc to 6894.757.
				indexVisc = s1Visc.getSelectedItemPosition();
				tvVisc.setText(viscosita[indexVisc]);
				KCvisc = KCViscmatrix[indexVisc];

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				tvVisc.setText(viscosita[0]);
				KCvisc = KCViscmatrix[0];
			}
		});

		// *****************************Densita'*****************************
		s1D.setPrompt("Density Unit:");
		ArrayAdapter<String> dataAdapter7 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, densita);

		dataAdapter7
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		s1D.setAdapter(dataAdapter7);
		s1D.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// For example, "lb/ft^3" at position 4 sets KCD to 0.06242796.
				indexD = s1D.getSelectedItemPosition();
				tvD.setText(densita[indexD]);
				KCD = KCDmatrix[indexD];

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

				tvD.setText(densita[0]);
				KCD = KCDmatrix[0];
			}
		});

		// *******************************Digits******************************

		sDigit.setPrompt("Number of digits for results:");
		ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, digit);

		dataAdapter8
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		sDigit.setAdapter(dataAdapter8);
		sDigit.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// Only the factor is stored here, because no label view shows the digit choice.
				indexDigit = sDigit.getSelectedItemPosition();
				KCDigit = KCDigitmatrix[indexDigit];

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

				KCDigit = KCDigitmatrix[2];
			}
		});

	}

	/*
	 * #######################################################################
	 * 
	 * Definisce Widgets
	 * 
	 * #######################################################################
	 */

	private void definizioneWidget() {

		// Each id must exist in R.layout.properties, and each cast assumes that view's type.
		sGas = (Spinner) findViewById(R.id.sGas);
		etTgas = (EditText) findViewById(R.id.etTgas);
		tvTgas = (TextView) findViewById(R.id.tvTgas);
		etPgas = (EditText) findViewById(R.id.etPgas);
		tvPgas = (TextView) findViewById(R.id.tvPgas);
		tvRisultatoMW = (TextView) findViewById(R.id.tvRisultatoMW);
		tvMW = (TextView) findViewById(R.id.tvMW);
		tvRisultatoTc = (TextView) findViewById(R.id.tvRisultatoTc);
		tvTc = (TextView) findViewById(R.id.tvTc);
		tvRisultatoPc = (TextView) findViewById(R.id.tvRisultatoPc);
		tvPc = (TextView) findViewById(R.id.tvPc);
		tvRisultatoAF = (TextView) findViewById(R.id.tvRisultatoAF);
		tvRisultatoCp = (TextView) findViewById(R.id.tvRisultatoCp);
		tvCp = (TextView) findViewById(R.id.tvCp);
		tvRisultatoK = (TextView) findViewById(R.id.tvRisultatoK);
		tvK = (TextView) findViewById(R.id.tvK);
		tvRisultatoVisc = (TextView) findViewById(R.id.tvRisultatoVisc);
		tvVisc = (TextView) findViewById(R.id.tvVisc);
		tvRisultatoPr = (TextView) findViewById(R.id.tvRisultatoPr);
		tvPr = (TextView) findViewById(R.id.tvPr);
		tvRisultatoD = (TextView) findViewById(R.id.tvRisultatoD);
		tvD = (TextView) findViewById(R.id.tvD);
		tvNote = (TextView) findViewById(R.id.tvNote);
		tvPsat = (TextView) findViewById(R.id.tvPsat);
		tvRisultatoPsat = (TextView) findViewById(R.id.tvRisultatoPsat);
		tvPsatUM = (TextView) findViewById(R.id.tvPsatUM);

		s1T = (Spinner) findViewById(R.id.s1T);
		s1P = (Spinner) findViewById(R.id.s1P);
		s1MW = (Spinner) findViewById(R.id.s1MW);
		s1Cp = (Spinner) findViewById(R.id.s1Cp);
		s1K = (Spinner) findViewById(R.id.s1K);
		s1Visc = (Spinner) findViewById(R.id.s1Visc);
		s1D = (Spinner) findViewById(R.id.s1D);
		// The field sDigit is bound to the view id s1Digit.
		sDigit = (Spinner) findViewById(R.id.s1Digit);
		Calcola = (Button) findViewById(R.id.b1Calculate);
		Cancella = (Button) findViewById(R.id.b1Erase);

		// Only these two buttons report clicks to onClick, so its switch needs no other cases.
		Calcola.setOnClickListener(this);
		Cancella.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// A click from any other view id matches no case and has no effect.
		switch (v.getId()) {
		case R.id.b1Calculate:
			try {

				// Calculate reads no input and writes no result; it shows the same toast on both
				// the normal and the catch path.
				Toast.makeText(getApplicationContext(),
						"Download Premium Version for all the features",
						Toast.LENGTH_SHORT).show();

			} catch (NumberFormatException e) {
				Toast.makeText(getApplicationContext(),
						"Download Premium Version for all the features",
						Toast.LENGTH_SHORT).show();

			}

			break;
		case R.id.b1Erase:

			// Erase clears both inputs and all ten result views. Unit choices, unit labels,
			// conversion factors and the visibility of the saturation-pressure row stay as they
			// are.
			etPgas.setText("");
			etTgas.setText("");
			tvRisultatoMW.setText("");
			tvRisultatoTc.setText("");
			tvRisultatoPc.setText("");
			tvRisultatoAF.setText("");
			tvRisultatoCp.setText("");
			tvRisultatoK.setText("");
			tvRisultatoVisc.setText("");
			tvRisultatoPr.setText("");
			tvRisultatoD.setText("");
			tvRisultatoPsat.setText("");

			break;
		}
	}

	@Override
	public void onBackPressed() {

		// Back opens a confirmation instead of leaving at once.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Do you want to stop current calculation?");
		// Because the dialog is not cancelable, touching outside it or pressing back does not
		// close it, so the user must answer Yes or No.
		builder.setCancelable(false);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Yes finishes the activity; No only closes the dialog and keeps the screen with
				// its inputs.
				finish();
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});
		// The dialog is created and shown on each back press, so each press opens a new dialog.
		AlertDialog alert11 = builder.create();
		alert11.show();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}

}
