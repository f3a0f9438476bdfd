/*
 * Android activity that sizes one pipe line for either a liquid or a gas. It reads line data and
 * fitting counts from two tabs, converts each input to base units using the factor of the unit
 * chosen in its spinner, and computes velocity, Reynolds number, Fanning factor and pressure drop.
 * Spinner listeners keep the conversion factors (KC fields) and unit labels in fields that the
 * calculations read later, so a calculation uses whatever units are selected when Calculate is
 * pressed. Calculate dispatches on the phase radio button to calcoloLiquidi or calcoloGas. Both
 * store intermediate values (Re, Din_inch, K1..K32) in fields that sommaK reads, so those fields
 * must be set before sommaK runs. Results are formatted as strings and sent in a Bundle to a
 * separate results activity, and any unparseable field ends the calculation with a toast instead.
 */
package lorsalor.processengineeringtoolsinapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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

/* - Contiene la classe per il dimensionamento di linee (liquidi e gas), linea per linea.
 * - Linee gas: calcolo iterativo della pressione di uscita.
 * - in caso di superamento della velocita' sonica determina la perdita a condizioni critiche
 * - Layout multitab (TabHost).
 */

public class Piping extends Activity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {

	/**
	 * Tab container holding the line data tab and the valves and fittings tab, both built in
	 * definizioneTab.
	 */
	TabHost th; 

	/**
	 * Warning text set by calcoloGas. It is empty when the mass flow is within the sonic limit and
	 * holds the choked-flow message otherwise, and it is sent to the results screen under the key
	 * Note.
	 */
	String note;

	//Variabili di input:
	EditText etLineName, etDin, etEpslon, etFlow, etDensity, etViscosity,
			etLunghezza, etK1, etK2, etK3, etK4, etK5, etK6, etK7, etK8, etK9,
			etK10, etK11, etK12, etK13, etK14, etK15, etK16, etK17, etK18,
			etK19, etK20, etK21, etK22, etK23, etK24, etK25, etK26, etK27,
			etK28, etK29, etK30, etK31, etK32, etK33, etGasFlow, etGasP, etGasT,
			etGasMW, etGasDensity, etGasViscosity;

	//Variabili etichette:
	TextView tvDin, tvEpslon, tvFlow, tvDensity, tvViscosity, tvLunghezza,
			tvGasFlow, tvGasP, tvGasT, tvGasMW, tvGasViscosity, tvGasDensity,
			tvGasCpsuCv, tvL1, tvL2, tvL3, tvG1, tvG2, tvG3, tvG4, tvG5, tvG6;

	//Bottoni e radiobutton:
	Button Calcola, Cancella,bEraseFittings;
	RadioButton rbLiquid, rbGas;
	/**
	 * Phase selection. onClick checks which button is checked to pick the liquid or gas
	 * calculation, and onCheckedChanged swaps the visible input fields.
	 */
	RadioGroup rgPhase;

	//Variabili di calcolo:
	double Din_mm, Din_m, Din_inch, Lunghezza_m, Lunghezza_mm, Rugosita_mm, Area_m2,
	Area_mm2, velocita_ms, velocita_fts,Mach_Fin, GasP1_kPa,
	GasP2_kPa, DPgas_conv, DeltaPgas_Fin, w_kgsec, PortataGas_kgsec, ws_kgsec,
	PortataGas_th, VelocitaSonica_msFin, VelocitaSonica_ftsFin,ParteB4iv,
	GasViscosita_Pas,GasPIN_kPa,GasPIN_bar,GasP1_bar,GasP2_psia,Iterazioni,Fanning_Gas;
	
	/**
	 * Boxed results shared by the two calculations. Re is also read by sommaK, so each calculation
	 * assigns it before calling sommaK.
	 */
	Double Velocita0_ms, Velocita0_fts, Velocita_msFin, Velocita_ftsFin, Re, Re_Fin,
			Fanning, Fanning_Fin, DensitaGas_Fin, DeltaPlinea_Pa,DeltaPlinea_bar,
			DeltaPlinea_conv, DeltaPlinea_Fin, DeltaPconc_Pa, DeltaPconc_bar,
			DeltaPconc_conv, DeltaPconc_Fin, DeltaPtot_Pa, DeltaPtot_bar,
			DeltaPtot_conv, DeltaPtot_Fin,RhoVquadrosu2;

	//Coefficienti dei raccordi:
	Double K1, K2, K3, K4, K5, K6, K7, K8, K9, K10, K11, K12, K13, K14, K15,
			K16, K17, K18, K19, K20, K21, K22, K23, K24, K25, K26, K27, K28,
			K29, K30, K31, K32;

	/**
	 * Set to the regime label of whichever Fanning branch was taken, then copied into sFlowRegime
	 * for the results screen.
	 */
	String FlowRegime, FlowRegime_0, FlowRegime_1,FlowRegime_Gas;
	
	String sVelocita_ms, sVelocita_fts, sRe, sFlowRegime, sFanning,sDeltaPgas,
	sVelocitaSonica_ms, sVelocitaSonica_fts, sMach, sDensitaGas;
	
	double K;
	
	//Spinner:
	String[] pressione= {"bar","kg/cm^2","Atm","Pa","kPa","MPa","psi","mbar","inHg","mmHg"};
	/**
	 * Each unit spinner has a label array and a KCM factor array with the same index order. Its
	 * listener copies the factor at the selected position into the matching KC field and shows the
	 * label next to the related inputs.
	 */
	Spinner sPressione;
	ArrayAdapter<String> adpDaConvertirePressione;

	String[] rugosita = { "mm", "in" };
	Spinner sRugosita;
	ArrayAdapter<String> adpDaConvertireRugosita;

	String[] portata = { "m^3/h", "ft^3/h","m^3/min","ft^3/min", "m^3/sec",
			"ft^3/sec" };
	Spinner sPortata;
	ArrayAdapter<String> adpDaConvertirePortata;

	String[] densita = { "kg/m^3", "lb/in^3", "lb/ft^3", "oz/in^3" };
	Spinner sDensita;
	ArrayAdapter<String> adpDaConvertireDensita;

	String[] digit = { "6", "5", "4", "3", "2", "1" };
	/**
	 * Labels run from 6 down to 1, in the same order as KCMdigit, so position 0 selects 6 decimal
	 * places.
	 */
	Spinner sDigit;
	ArrayAdapter<String> adpDaConvertireDigit;

	String[] lunghezza = { "m", "km", "hm", "yd", "mi", "ft" };
	Spinner sLunghezza;
	ArrayAdapter<String> adpDaConvertireLunghezza;

	String[] temperatura = { "°C", "K", "°F" };
	Spinner sTemperature;
	ArrayAdapter<String> adpDaConvertireTemperatura;

	String[] viscosita = { "Pa.s", "(kgf.s)/m^2", "(dyn.s)/cm^2", "(N.s)/m^2",
			"(lbf.s)/in^2", "(lbf.s)/ft^2","cP" };
	Spinner sViscosita;
	ArrayAdapter<String> adpDaConvertireViscosita;

	String[] epslon = { "(Help for roughness value?)",
			"Copper, Lead, Brass, Aluminum (0.001 mm)",
			"Copper, Lead, Brass, Aluminum (0.0015 mm)",
			"Copper, Lead, Brass, Aluminum (0.002 mm)",
			"PVC and Plastic Pipes (0.0015 mm)",
			"PVC and Plastic Pipes (0.00425 mm)",
			"PVC and Plastic Pipes (0.007 mm)", "Stainless steel (0.015 mm)",
			"Steel commercial pipe (0.045 mm)",
			"Steel commercial pipe (0.0675 mm)",
			"Steel commercial pipe (0.090 mm)", "Stretched steel (0.015 mm)",
			"Weld steel (0.045 mm)", "Galvanized steel  (0.015 mm)",
			"Rusted steel (corrosion)  (0.150 mm)",
			"Rusted steel (corrosion)  (2.075 mm)",
			"Rusted steel (corrosion)  (4.000 mm)",
			"New cast iron  (0.250 mm)", "New cast iron  (0.525 mm)",
			"New cast iron  (0.800 mm)", "Worn cast iron  (0.800 mm)",
			"Worn cast iron  (1.150 mm)", "Worn cast iron  (1.500 mm)",
			"Rusty cast iron (1.500 mm)", "Rusty cast iron (2.000 mm)",
			"Rusty cast iron (2.500 mm)",
			"Sheet or asphalted cast iron (0.010 mm)",
			"Sheet or asphalted cast iron (0.0125 mm)",
			"Sheet or asphalted cast iron (0.015 mm)",
			"Smoothed cement (0.300 mm)", "Ordinary concrete (0.300 mm)",
			"Ordinary concrete (0.650 mm)", "Ordinary concrete (1.000 mm)",
			"Coarse concrete (0.300 mm)", "Coarse concrete (2.650 mm)",
			"Coarse concrete (5.000 mm)", "Well planed wood (0.180 mm)",
			"Well planed wood (0.540 mm)", "Well planed wood (0.900 mm)",
			"Ordinary wood (5.000 mm)" };
	/**
	 * Roughness presets. Position 0 is a prompt, and every other position matches the entry of
	 * KCMepslon with the same index, in millimetres.
	 */
	Spinner sEpslon;
	ArrayAdapter<String> adpDaConvertireEpslon;

	/**
	 * Selected spinner positions. The roughness preset listener also reads indexRugosita to decide
	 * whether to write the preset in mm or in inches.
	 */
	int i, indexRugosita, indexPortata, indexDensita, indexEpslon,
			indexDigit, indexLunghezza, indexTemperature, indexViscosita,indexPressione;

	/**
	 * Selected unit labels. UMpressione is sent with each result set so the pressure drop is
	 * labelled in the unit that KCP1 converted it to.
	 */
	String UMpressione, UMlunghezza, UMportata, UMdensita, UMrugosita;

	//Coefficienti di conversione:
	Double KCdigit,KCrugosita,KClunghezza,KCportata,KCdensita,KCviscosita,KCepslon,KCP1,KCP2;
	/**
	 * Amount of each viscosity unit per Pa.s, in viscosita order. Inputs are divided by the
	 * factor, so 1 cP / 1000 gives 0.001 Pa.s.
	 */
	Double[] KCMviscosita = { 1.0, 0.101971621, 10.0, 1.0, 0.000145038, 0.020885434,1000.0};
	/**
	 * Roughness in mm for each epslon entry. Index 0 is the prompt and carries 0.0.
	 */
	Double[] KCMepslon = {0.0,0.001, 0.0015, 0.002, 0.0015, 0.0042, 0.007, 0.015, 0.045, 0.0675, 0.090, 0.015, 0.045, 0.015, 0.150,
	2.075,4.000,0.250,0.525,0.800,0.800,1.150,1.500,1.500,2.000,2.500,0.010,0.0125,0.015,0.300,0.300,0.650,1.000,0.300, 2.650,5.000,
	0.180,0.540, 0.900, 5.000};
	/**
	 * Amount of each pressure unit per bar, in pressione order. Dividing an input by the factor
	 * gives bar (145.0377 psi / 14.50377 = 10 bar), and multiplying a result in bar by it gives
	 * the chosen unit.
	 */
	Double[] KCMP1 = {1.0, 1.019716, 0.98692330,100000.0, 100.0, 0.1, 14.50377, 1000.0, 29.52999, 750.0617};
	/**
	 * Inches per millimetre at index 1. Diameter and roughness both use this factor, because one
	 * spinner sets the unit of both.
	 */
	Double[] KCMrugosita = {1.0,0.0393699600};
	/**
	 * Temperature factor and offset, copied by the temperature spinner from the two matrices
	 * below.
	 */
	Double KCT1, KCT2;
	/**
	 * Amount of each flow unit per m^3/h. For example, 1271.16 ft^3/h / 35.31 = 36 m^3/h.
	 */
	Double[] KCMportata = {1.0,35.31,0.01667,0.5886,0.0002778,0.00981};
	/**
	 * Entry 0 is 1000, so dividing a kg/m^3 input gives kg/dm^3, and both calculations multiply by
	 * 1000 again to get back to kg/m^3.
	 */
	Double[] KCMdensita = {1000.0,0.0361273,62.427965,0.5780360};
	/**
	 * Amount of each length unit per metre. For example, 109.36 yd / 1.0936 = 100 m.
	 */
	Double[] KCMlunghezza = {1.0,0.001,0.01,1.0936,0.00062137,3.2808};
	/**
	 * Factor and offset pairs, one pair per temperatura entry, taken by index together in the
	 * temperature spinner listener.
	 */
	Double[] KCT1matrix = {1.8,1.8,1.0};
	Double[] KCT2matrix = {32.0,-459.67,0.0};
	/**
	 * Decimal places, index-aligned with digit. The chosen value becomes the exponent n of the
	 * rounding factor 10^n used on the results.
	 */
	Double[] KCMdigit = {6.0,5.0,4.0,3.0,2.0,1.0};

	//Coefficienti dei raccordi e lunghezze equivalenti L/D:
	Double[] Kappa1 = {800.0,800.0,800.0,1000.0,800.0,800.0,800.0,800.0,500.0,500.0,500.0,500.0,1000.0,1000.0,1000.0,500.0,
	800.0,800.0,1000.0,200.0,150.0,100.0,300.0,500.0,1000.0,1500.0,1000.0,1000.0,800.0,2000.0,1500.0,1000.0};
	/**
	 * Kappa1 and KappaInf are the two constants of the 2-K fitting method. sommaK reads entries 13
	 * to 31 of both arrays, pairing K14 with entry 13 and K32 with entry 31.
	 */
	Double[] KappaInf = {0.4,0.25,0.2,1.15,0.35,0.3,0.27,0.25,0.2,0.15,0.25,0.15,0.6,0.35,0.3,0.7,0.4,0.8,
	1.0,0.1,0.05,0.0,0.1,0.15,0.25,4.0,2.0,2.0,0.25,10.0,1.5,0.5};
	/**
	 * Equivalent length in pipe diameters for the fittings counted in K1..K13, one entry each and
	 * in the same order. Both calculations multiply each count by its entry and add the products.
	 */
	Double[] LsuD = {400.0,175.0,150.0,15.0,40.0,135.0,150.0,50.0,30.0,16.0,20.0,20.0,60.0};

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before definizioneTab and definizioneWidget look up views by id,
		// or every lookup would find nothing.
		this.setContentView(R.layout.fragment_piping);

		// Inizializzazione delle variabili di conversione:
		KCepslon = KCMepslon[0];
		// Every factor starts at the first unit of its list, so a calculation run before any
		// spinner event still has usable factors.
		KCrugosita = KCMrugosita[0];
		KClunghezza = KCMlunghezza[0];
		KCportata = KCMportata[0];
		KCdensita = KCMdensita[0];
		KCviscosita = KCMviscosita[0];
		KCdigit = KCMdigit[0];
		KCP1 = KCMP1[0];
		KCT1 = KCT1matrix[0];
		KCT2 = KCT2matrix[0];
		// This assignment overrides the KCdigit value set just above, so precision starts at 4
		// decimals until the digit spinner reports a selection.
		KCdigit = KCMdigit[2];
		indexRugosita=0;
		indexTemperature=0;
		// Matches the default factors, so the results are labelled bar and kg/m^3 until the user
		// changes unit.
		UMpressione = pressione[0];
		UMdensita = densita[0];
		
		// Order matters here. The widgets must be looked up before definizioneSpinner attaches
		// adapters and listeners to the spinner fields, which are null until definizioneWidget
		// runs.
		definizioneTab();
		definizioneWidget();
		definizioneSpinner();

	}

	/**
	 * Binds each unit spinner to its label array and installs a listener. The listener copies the
	 * factor at the selected position into the KC field and updates the unit labels of the liquid
	 * and gas inputs that use it.
	 */
	private void definizioneSpinner() {
		//Pressione
				adpDaConvertirePressione = new ArrayAdapter<String>(this,
						android.R.layout.simple_spinner_item, pressione);
				adpDaConvertirePressione
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				sPressione.setAdapter(adpDaConvertirePressione);
				sPressione.setPrompt("Pressure unit:");
				sPressione
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

							public void onItemSelected(AdapterView<?> arg0, View arg1,
									int arg2, long arg3) {
								indexPressione = sPressione.getSelectedItemPosition();
								// KCP1 converts the gas inlet pressure to bar and also converts
								// every pressure drop from bar back to this unit, for both phases.
								KCP1 = KCMP1[indexPressione];
								// Kept in step with KCP1 so the label sent with the results names
								// the unit the numbers were converted to.
								UMpressione=pressione[indexPressione];
								
								//Per Gas:
								tvGasP.setText(pressione[indexPressione]);
							}

							public void onNothingSelected(AdapterView<?> arg0) {

								// With no selection, the index, factor and label all fall back to
								// bar together.
								indexPressione = 0;
								KCP1 = KCMP1[0];
								UMpressione=pressione[0];
								
								//Per Gas:
								tvGasP.setText(pressione[0]);
							}

						});
		//Temperatura
		adpDaConvertireTemperatura = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, temperatura);
		adpDaConvertireTemperatura
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sTemperature.setAdapter(adpDaConvertireTemperatura);
		sTemperature.setPrompt("Temperature unit:");
		sTemperature
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						indexTemperature = sTemperature.getSelectedItemPosition();
						// Factor and offset are read with the same index, so the pair always
						// belongs to one unit.
						KCT1 = KCT1matrix[indexTemperature];
						KCT2 = KCT2matrix[indexTemperature];
						
						//Per Gas:
						tvGasT.setText(temperatura[indexTemperature]);
					}

					public void onNothingSelected(AdapterView<?> arg0) {

						indexTemperature = 0;
						KCT1 = KCT1matrix[0];
						KCT2 = KCT2matrix[0];
						
						//Per Gas:
						tvGasT.setText(temperatura[0]);
					}

				});

		// Rugosita:
		adpDaConvertireRugosita = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, rugosita);
		adpDaConvertireRugosita
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sRugosita.setAdapter(adpDaConvertireRugosita);
		sRugosita.setPrompt("Roughness unit:");
		sRugosita
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						indexRugosita = sRugosita.getSelectedItemPosition();
						KCrugosita = KCMrugosita[indexRugosita];
						// The diameter and roughness labels both follow this spinner, because both
						// inputs are divided by KCrugosita.
						tvDin.setText(rugosita[indexRugosita]);
						tvEpslon.setText(rugosita[indexRugosita]);
					}

					public void onNothingSelected(AdapterView<?> arg0) {
						indexRugosita = 0;
						// Falls back to mm, the unit in which the roughness presets are stored.
						KCrugosita = KCMrugosita[0];
						tvEpslon.setText(rugosita[0]);
						tvDin.setText(rugosita[0]);
					}

				});

		// Portata:
		adpDaConvertirePortata = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, portata);
		adpDaConvertirePortata
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sPortata.setAdapter(adpDaConvertirePortata);
		sPortata.setPrompt("Flow unit:");
		sPortata
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						indexPortata = sPortata.getSelectedItemPosition();
						// One flow unit serves both phases, so the liquid and gas flow labels
						// change together.
						KCportata = KCMportata[indexPortata];
						tvFlow.setText(portata[indexPortata]);
						//Per Gas
						tvGasFlow.setText(portata[indexPortata]);
						
					}

					public void onNothingSelected(AdapterView<?> arg0) {
						indexPortata = 0;
						KCportata = KCMportata[0];
						tvFlow.setText(portata[0]);
						//Per gas
						tvGasFlow.setText(portata[0]);
					}

				});

		// Densita

		adpDaConvertireDensita = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, densita);
		adpDaConvertireDensita
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sDensita.setAdapter(adpDaConvertireDensita);
		sDensita.setPrompt("Density unit:");
		sDensita
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						indexDensita = sDensita.getSelectedItemPosition();
						// The same density factor converts the liquid density in calcoloLiquidi
						// and the gas density in calcoloGas.
						KCdensita = KCMdensita[indexDensita];
						tvDensity.setText(densita[indexDensita]);
						UMdensita=densita[indexDensita];
						//Per Gas
						tvGasDensity.setText(densita[indexDensita]);
					}

					public void onNothingSelected(AdapterView<?> arg0) {
						indexDensita = 0;
						KCdensita = KCMdensita[0];
						tvDensity.setText(densita[0]);
						UMdensita=densita[0];
						//Per Gas
						tvGasDensity.setText(densita[0]);
					}

				});

		// Lunghezza

		adpDaConvertireLunghezza = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lunghezza);
		adpDaConvertireLunghezza
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sLunghezza.setAdapter(adpDaConvertireLunghezza);
		sLunghezza.setPrompt("Length unit:");
		sLunghezza
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						indexLunghezza = sLunghezza.getSelectedItemPosition();
						// KClunghezza converts the line length to metres in both calculations.
						KClunghezza = KCMlunghezza[indexLunghezza];
						tvLunghezza.setText(lunghezza[indexLunghezza]);
					}

					public void onNothingSelected(AdapterView<?> arg0) {
						indexLunghezza = 0;
						KClunghezza = KCMlunghezza[0];
						tvLunghezza.setText(lunghezza[0]);
					}

				});

		// Viscosita

		adpDaConvertireViscosita = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, viscosita);
		adpDaConvertireViscosita
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sViscosita.setAdapter(adpDaConvertireViscosita);
		sViscosita.setPrompt("Dynamic viscosity unit:");
		sViscosita
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						indexViscosita = sViscosita.getSelectedItemPosition();
						// One factor serves both the liquid and the gas viscosity, so both labels
						// are updated.
						KCviscosita = KCMviscosita[indexViscosita];
						tvViscosity.setText(viscosita[indexViscosita]);
						//Per Gas
						tvGasViscosity.setText(viscosita[indexViscosita]);
					}

					public void onNothingSelected(AdapterView<?> arg0) {
						indexViscosita = 0;
						KCviscosita = KCMviscosita[0];
						tvViscosity.setText(viscosita[0]);
						//Per Gas
						tvGasViscosity.setText(viscosita[0]);
					}

				});

		// Numero di cifre significative

		adpDaConvertireDigit = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, digit);
		adpDaConvertireDigit
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sDigit.setAdapter(adpDaConvertireDigit);
		sDigit.setPrompt("Number of digits for results:");
		sDigit
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						indexDigit = sDigit.getSelectedItemPosition();

						// Position 0 gives 6 decimal places and position 5 gives 1.
						KCdigit = KCMdigit[indexDigit];
					}

					public void onNothingSelected(AdapterView<?> arg0) {
						indexDigit = 0;
						// Falls back to 4 decimals, the onCreate default, even though indexDigit
						// becomes 0.
						KCdigit = KCMdigit[2];
					}

				});

		// Roughness from list:

		adpDaConvertireEpslon = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, epslon);
		adpDaConvertireEpslon
				.setDropDownViewResource(android.R.layout.select_dialog_item);
		sEpslon.setAdapter(adpDaConvertireEpslon);
		sEpslon.setPrompt("Find roughness");
		sEpslon
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						((TextView) arg0.getChildAt(0)).setTextSize(14);
						indexEpslon = sEpslon.getSelectedItemPosition();
						KCepslon = KCMepslon[indexEpslon];
						// Presets are stored in mm. With the mm unit (index 0) the value is
						// written unchanged; otherwise it is multiplied by 0.03936996, so 0.045 mm
						// becomes about 0.00177 in. Choosing the prompt at index 0 writes 0.0.
						if (indexRugosita == 0) {
							((TextView) arg0.getChildAt(0))
									.setTextColor(Color.RED);
							etEpslon.setText(""+KCMepslon[indexEpslon]);
						} else {
							((TextView) arg0.getChildAt(0))
									.setTextColor(Color.BLUE);
							// Conversione da mm a pollici
							double t = (KCepslon) * 0.03936996;
							
							etEpslon.setText("" +t );
						}
					}

					public void onNothingSelected(AdapterView<?> arg0) {
						// Only the index, colour and factor are reset. The roughness field keeps
						// whatever text it already held.
						indexEpslon = 0;
						((TextView) arg0.getChildAt(0)).setTextColor(Color.RED);
						KCepslon = KCMepslon[0];
					}

				});

	
	}

	//METODI:
	private void definizioneWidget() {

		//EditText:
		etLineName = (EditText) findViewById(R.id.etLineName);
		etDin = (EditText) findViewById(R.id.etDin);
		etEpslon = (EditText) findViewById(R.id.etEpslon);
		etFlow = (EditText) findViewById(R.id.etFlow);
		etDensity = (EditText) findViewById(R.id.etDensity);
		etViscosity = (EditText) findViewById(R.id.etViscosity);
		etLunghezza = (EditText) findViewById(R.id.etLunghezza);
		etGasFlow = (EditText) findViewById(R.id.etGasFlow);
		etGasP = (EditText) findViewById(R.id.etGasP);
		etGasT = (EditText) findViewById(R.id.etGasT);
		etGasMW = (EditText) findViewById(R.id.etGasMW);
		etGasDensity = (EditText) findViewById(R.id.etGasDensity);
		etGasViscosity = (EditText) findViewById(R.id.etGasViscosity);
		etK1 = (EditText) findViewById(R.id.etK1);
		etK2 = (EditText) findViewById(R.id.etK2);
		etK3 = (EditText) findViewById(R.id.etK3);
		etK4 = (EditText) findViewById(R.id.etK4);
		etK5 = (EditText) findViewById(R.id.etK5);
		etK6 = (EditText) findViewById(R.id.etK6);
		etK7 = (EditText) findViewById(R.id.etK7);
		etK8 = (EditText) findViewById(R.id.etK8);
		etK9 = (EditText) findViewById(R.id.etK9);
		etK10 = (EditText) findViewById(R.id.etK10);
		etK11 = (EditText) findViewById(R.id.etK11);
		etK12 = (EditText) findViewById(R.id.etK12);
		etK13 = (EditText) findViewById(R.id.etK13);
		etK14 = (EditText) findViewById(R.id.etK14);
		etK15 = (EditText) findViewById(R.id.etK15);
		etK16 = (EditText) findViewById(R.id.etK16);
		etK17 = (EditText) findViewById(R.id.etK17);
		etK18 = (EditText) findViewById(R.id.etK18);
		etK19 = (EditText) findViewById(R.id.etK19);
		etK20 = (EditText) findViewById(R.id.etK20);
		etK21 = (EditText) findViewById(R.id.etK21);
		etK22 = (EditText) findViewById(R.id.etK22);
		etK23 = (EditText) findViewById(R.id.etK23);
		etK24 = (EditText) findViewById(R.id.etK24);
		etK25 = (EditText) findViewById(R.id.etK25);
		etK26 = (EditText) findViewById(R.id.etK26);
		etK27 = (EditText) findViewById(R.id.etK27);
		etK28 = (EditText) findViewById(R.id.etK28);
		etK29 = (EditText) findViewById(R.id.etK29);
		etK30 = (EditText) findViewById(R.id.etK30);
		etK31 = (EditText) findViewById(R.id.etK31);
		etK32 = (EditText) findViewById(R.id.etK32);

		//Etichette
		tvDin = (TextView) findViewById(R.id.tvDin);
		tvEpslon = (TextView) findViewById(R.id.tvEpslon);
		tvFlow = (TextView) findViewById(R.id.tvFlow);
		tvDensity = (TextView) findViewById(R.id.tvDensity);
		tvViscosity = (TextView) findViewById(R.id.tvViscosity);
		tvLunghezza = (TextView) findViewById(R.id.tvLunghezza);
		tvGasFlow = (TextView) findViewById(R.id.tvGasFlow);
		tvGasP = (TextView) findViewById(R.id.tvGasP);
		tvGasT = (TextView) findViewById(R.id.tvGasT);
		tvGasDensity = (TextView) findViewById(R.id.tvGasDensity);
		tvGasViscosity = (TextView) findViewById(R.id.tvGasViscosity);
		tvGasDensity = (TextView) findViewById(R.id.tvGasDensity);
		tvGasMW = (TextView) findViewById(R.id.tvGasMW);
		tvL1 = (TextView) findViewById(R.id.tvL1);
		tvL2 = (TextView) findViewById(R.id.tvL2);
		tvL3 = (TextView) findViewById(R.id.tvL3);
		tvG1 = (TextView) findViewById(R.id.tvG1);
		tvG2 = (TextView) findViewById(R.id.tvG2);
		tvG3 = (TextView) findViewById(R.id.tvG3);
		tvG4 = (TextView) findViewById(R.id.tvG4);
		tvG5 = (TextView) findViewById(R.id.tvG5);
		tvG6 = (TextView) findViewById(R.id.tvG6);

		//Bottoni
		Calcola = (Button) findViewById(R.id.bCalculate);
		Cancella = (Button) findViewById(R.id.bErase);
		bEraseFittings = (Button) findViewById(R.id.bEraseFittings);

		// The activity handles all three buttons itself, and onClick tells them apart by view id.
		Calcola.setOnClickListener(this);
		Cancella.setOnClickListener(this);
		bEraseFittings.setOnClickListener(this);
		
		rgPhase = (RadioGroup) findViewById(R.id.rgPhase);
		// Phase changes go to onCheckedChanged, which shows the inputs of the selected phase.
		rgPhase.setOnCheckedChangeListener(this);
		rbGas = (RadioButton) findViewById(R.id.rbGas);
		rbLiquid = (RadioButton) findViewById(R.id.rbLiquid);

		//Spinner
		sEpslon = (Spinner) findViewById(R.id.sEpslon);
		sPressione = (Spinner) findViewById(R.id.sPressione);
		sLunghezza = (Spinner) findViewById(R.id.sLunghezza);
		sRugosita = (Spinner) findViewById(R.id.sRugosita);
		sPortata = (Spinner) findViewById(R.id.sPortata);
		sDensita = (Spinner) findViewById(R.id.sDensita);
		sTemperature = (Spinner) findViewById(R.id.sTemperature);
		sViscosita = (Spinner) findViewById(R.id.sViscosita);
		sDigit = (Spinner) findViewById(R.id.sDigit);

	}

	private void definizioneTab() {
		
		th=(TabHost) findViewById(R.id.tabhost);
		// setup() must be called before any tab is added, because this TabHost is found by id and
		// not created by a TabActivity.
		th.setup();
		
		// definizione del primo tab
		TabHost.TabSpec tab1=th.newTabSpec("tag1");
		// Each tab shows an existing child view of the layout, chosen by id.
		tab1.setContent(R.id.tab1);
		tab1.setIndicator("Line data",getResources().getDrawable(R.drawable.ic_action_calculator));
		th.addTab(tab1);

		//definizione del secondo tab
		TabHost.TabSpec tab2=th.newTabSpec("tag2");
		tab2.setContent(R.id.tab2);
		tab2.setIndicator("Specify Line valves & fittings",getResources().getDrawable(R.drawable.ic_action_calculator));
		th.addTab(tab2);

	}
	
	// quando si clicca il tasto back
	@Override
	public void onBackPressed() {
		
		// Asks for confirmation before leaving instead of closing straight away.
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setMessage("Do you want to stop current calculation?");
		// Not cancelable, so the back key and outside touches do not close the dialog; one of the
		// two buttons must be pressed.
		builder.setCancelable(false);
		
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Closes the activity. The entered values are not kept anywhere.
				finish();
				
			}
		});
		
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only closes the dialog, leaving the inputs intact.
				dialog.dismiss();
				
			}
		});
		
		AlertDialog alert=builder.create();
		alert.show();
	}
	
	
		@Override
		public void onClick(View v) { 
		
		switch (v.getId()) {

		case R.id.bCalculate:
			// Double.parseDouble throws NumberFormatException on empty or non-numeric text. A
			// blank field in either calculation therefore ends up in this handler, and no results
			// screen is started.
			try {
				// If neither phase button is checked, pressing Calculate does nothing.
				if (rbLiquid.isChecked()) {
					calcoloLiquidi();
				} else if (rbGas.isChecked()) {

					calcoloGas();

				}
			} catch (NumberFormatException nfe) {
				Toast.makeText(getApplicationContext(),
						"Please control Input Data", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.bErase:
			cancellaLinea();
			break;
		case R.id.bEraseFittings:
			cancellaRaccordi();
			break;
		}

	}

		/**
		 * Sets every fitting count to "0" instead of emptying it. The next calculation can then
		 * parse each count, and the fittings add nothing to the losses.
		 */
		private void cancellaRaccordi() {
			
		etK1.setText("0");
		etK2.setText("0");
		etK3.setText("0");
		etK4.setText("0");
		etK5.setText("0");
		etK6.setText("0");
		etK7.setText("0");
		etK8.setText("0");
		etK9.setText("0");
		etK10.setText("0");
		etK11.setText("0");
		etK12.setText("0");
		etK13.setText("0");
		etK14.setText("0");
		etK15.setText("0");
		etK16.setText("0");
		etK17.setText("0");
		etK18.setText("0");
		etK19.setText("0");
		etK20.setText("0");
		etK21.setText("0");
		etK22.setText("0");
		etK23.setText("0");
		etK24.setText("0");
		etK25.setText("0");
		etK26.setText("0");
		etK27.setText("0");
		etK28.setText("0");
		etK29.setText("0");
		etK30.setText("0");
		etK31.setText("0");
		etK32.setText("0");
		
		}

		/**
		 * Clears the line data but puts "0" back in the fittings, and "1.000" in the hidden
		 * temperature that calcoloGas parses, for the same parse reason.
		 */
		private void cancellaLinea() {
			
		// The line name is free text and is never parsed, so it can stay empty.
		etLineName.setText("");
		etDin.setText("");
		etEpslon.setText("");
		etFlow.setText("");
		etDensity.setText("");
		etViscosity.setText("");
		etLunghezza.setText("");
		etGasFlow.setText("");
		etGasP.setText("");
		etGasT.setText("1.000");
		etGasMW.setText("");
		etGasViscosity.setText("");
		etGasDensity.setText("");

		etK1.setText("0");
		etK2.setText("0");
		etK3.setText("0");
		etK4.setText("0");
		etK5.setText("0");
		etK6.setText("0");
		etK7.setText("0");
		etK8.setText("0");
		etK9.setText("0");
		etK10.setText("0");
		etK11.setText("0");
		etK12.setText("0");
		etK13.setText("0");
		etK14.setText("0");
		etK15.setText("0");
		etK16.setText("0");
		etK17.setText("0");
		etK18.setText("0");
		etK19.setText("0");
		etK20.setText("0");
		etK21.setText("0");
		etK22.setText("0");
		etK23.setText("0");
		etK24.setText("0");
		etK25.setText("0");
		etK26.setText("0");
		etK27.setText("0");
		etK28.setText("0");
		etK29.setText("0");
		etK30.setText("0");
		etK31.setText("0");
		etK32.setText("0");
		
		}

		/**
		 * Gas line pressure drop. The method converts inputs, finds Re and the Fanning factor, and
		 * caps the mass flow at the sonic value. It then solves for the outlet pressure by
		 * successive substitution and sends the results to RisultatiDPgas.
		 */
		private void calcoloGas() {
			
		String NomeLinea = etLineName.getText().toString();
		String Din = etDin.getText().toString();
		String Lunghezza = etLunghezza.getText().toString();
		String Epslon = etEpslon.getText().toString();

		String FlowGas = etGasFlow.getText().toString();
		String GasP = etGasP.getText().toString();
		// The temperature field is parsed below even though it is hidden in gas mode. It must hold
		// a number, which is why the phase switch and cancellaLinea write 1.000 into it.
		String GasT = etGasT.getText().toString();
		String GasViscosita = etGasViscosity.getText().toString();
		String GasMW = etGasMW.getText().toString();
		String GasDensita = etGasDensity.getText().toString();

		String K1_ =etK1.getText().toString();
		String K2_ = etK2.getText().toString();
		String K3_ = etK3.getText().toString();
		String K4_ = etK4.getText().toString();
		String K5_ = etK5.getText().toString();
		String K6_ = etK6.getText().toString();
		String K7_ = etK7.getText().toString();
		String K8_ = etK8.getText().toString();
		String K9_ = etK9.getText().toString();
		String K10_ =etK10.getText().toString();
		String K11_ = etK11.getText().toString();
		String K12_ = etK12.getText().toString();
		String K13_ = etK13.getText().toString();
		String K14_ = etK14.getText().toString();
		String K15_ = etK15.getText().toString();
		String K16_ = etK16.getText().toString();
		String K17_ = etK17.getText().toString();
		String K18_ = etK18.getText().toString();
		String K19_ = etK19.getText().toString();
		String K20_ = etK20.getText().toString();
		String K21_ = etK21.getText().toString();
		String K22_ = etK22.getText().toString();
		String K23_ = etK23.getText().toString();
		String K24_ = etK24.getText().toString();
		String K25_ = etK25.getText().toString();
		String K26_ = etK26.getText().toString();
		String K27_ = etK27.getText().toString();
		String K28_ = etK28.getText().toString();
		String K29_ = etK29.getText().toString();
		String K30_ = etK30.getText().toString();
		String K31_ = etK31.getText().toString();
		String K32_ = etK32.getText().toString();

		//Definizione delle variabili di input:
		double Din_ = Double.parseDouble(Din.toString());
		double Lunghezza_ = Double.parseDouble(Lunghezza.toString());
		double Rugosita_ = Double.parseDouble(Epslon.toString());

		double Flow_ = Double.parseDouble(FlowGas.toString());
		double GasP_ = Double.parseDouble(GasP.toString());
		Double GasT_ = Double.parseDouble(GasT.toString());
		double GasViscosita_ = Double.parseDouble(GasViscosita.toString());
		double GasMW_ = Double.parseDouble(GasMW.toString());
		double GasDensita_ = Double.parseDouble(GasDensita.toString());

		// K1..K32 are stored in fields, not locals, because sommaK reads K14..K32 from those
		// fields.
		K1 = Double.parseDouble(K1_.toString());
		K2 = Double.parseDouble(K2_.toString());
		K3 = Double.parseDouble(K3_.toString());
		K4 = Double.parseDouble(K4_.toString());
		K5 = Double.parseDouble(K5_.toString());
		K6 = Double.parseDouble(K6_.toString());
		K7 = Double.parseDouble(K7_.toString());
		K8 = Double.parseDouble(K8_.toString());
		K9 = Double.parseDouble(K9_.toString());
		K10 = Double.parseDouble(K10_.toString());
		K11 = Double.parseDouble(K11_.toString());
		K12 = Double.parseDouble(K12_.toString());
		K13 = Double.parseDouble(K13_.toString());
		K14 = Double.parseDouble(K14_.toString());
		K15 = Double.parseDouble(K15_.toString());
		K16 = Double.parseDouble(K16_.toString());
		K17 = Double.parseDouble(K17_.toString());
		K18 = Double.parseDouble(K18_.toString());
		K19 = Double.parseDouble(K19_.toString());
		K20 = Double.parseDouble(K20_.toString());
		K21 = Double.parseDouble(K21_.toString());
		K22 = Double.parseDouble(K22_.toString());
		K23 = Double.parseDouble(K23_.toString());
		K24 = Double.parseDouble(K24_.toString());
		K25 = Double.parseDouble(K25_.toString());
		K26 = Double.parseDouble(K26_.toString());
		K27 = Double.parseDouble(K27_.toString());
		K28 = Double.parseDouble(K28_.toString());
		K29 = Double.parseDouble(K29_.toString());
		K30 = Double.parseDouble(K30_.toString());
		K31 = Double.parseDouble(K31_.toString());
		K32 = Double.parseDouble(K32_.toString());

		//Determinazione delle variabili di conversione
		Din_mm = (Din_) / KCrugosita;
		// This local is separate from the Din_m field, which this method does not change. Din_mm
		// and Din_inch, however, are written to their fields.
		double Din_m= (Din_mm / 1000);
		
		
		// sommaK needs this for its 1 + 1/D[inch] term. A 100 mm bore gives 3.937 in.
		Din_inch = Din_mm * 0.03936996;
		Lunghezza_m = (Lunghezza_) / KClunghezza;
		// The tiny offset keeps the relative roughness strictly positive even when 0 is entered.
		Rugosita_mm = (Rugosita_+1e-16) / KCrugosita;
		// 0.785 is pi/4 rounded, so a 100 mm bore gives 0.00785 m^2.
		Area_m2 = 0.785 * Math.pow((Din_m), 2);
		Area_mm2 = 0.785* Math.pow((Din_mm), 2);
		PortataGas_th = (Flow_) / KCportata;
		// Division by the unit factor gives bar, which is then multiplied by 100000. Every later
		// pressure, including the outlet pressure, carries this same scale, and it is divided by
		// 100000 again when the drop is reported.
		GasP1_kPa = (GasP_ / KCP1) * 100000.0;
		
	

		// The selected factor turns the entry into Pa.s, so 0.018 cP / 1000 gives 0.000018 Pa.s.
		GasViscosita_Pas = (GasViscosita_) / KCviscosita;
		// Division gives kg/dm^3 (KCMdensita[0] is 1000) and the factor 1000 restores kg/m^3, so
		// an input of 1.2 kg/m^3 stays 1.2.
		double GasDensita_kg_cum = ((GasDensita_) / KCdensita) * 1000.0;
		// Inlet specific volume. It is used in the sonic speed and in every outlet-pressure step.
		double GasSpecVol_cum_kg = 1 / GasDensita_kg_cum;
		//Portata	
		PortataGas_kgsec = ((PortataGas_th*((GasDensita_kg_cum)/3600.0)));
		
		//Velocita':
		velocita_ms = PortataGas_th / (Area_m2 * 3600.0);
		// 3.28083 ft per m, so 10 m/s shows as 32.808 ft/s.
		velocita_fts = velocita_ms * 3.28083;
		
		//Re: Numero di reynolds del gas.
		Re = velocita_ms * GasDensita_kg_cum * Din_m / GasViscosita_Pas;
		
		//Fanning:
		if (Re <= 2100.0) {	

					// Laminar up to and including Re 2100, with f = 16/Re, so Re 1600 gives 0.01.
					this.Fanning_Gas = 16.0 / Re;
					FlowRegime_Gas = "Laminar flow";
			
								
				} else if (((Re >2100.0) &(Re < 4000.0))) {
					// For Re strictly between 2100 and 4000, f = 0.079/Re^0.25, so Re 3000 gives
					// about 0.0107.
					this.Fanning_Gas = 0.079 / Math
						.pow((Re),0.25);
					FlowRegime_Gas = "Transition flow";			
				
					
					
				} else {

					// Turbulent branch, which also covers any Re of 4000 or more. This is an
					// explicit first estimate of f from Re and relative roughness, and the next
					// statement feeds it into one step of the Colebrook equation in Fanning form.
					double fa_2_I = 1 / Math.pow(
					(Math.log10(Math.pow((7.0/Re),(0.9))+0.27*(Rugosita_mm/Din_mm))*(-4.0)),2);
					
					
					// For Re 127400 with 0.045 mm roughness in a 100 mm bore, the estimate is
					// about 0.0049 and this step gives about 0.00487.
					this.Fanning_Gas = 1 / Math.pow(
						Math.log10((1.256/((Re)*Math.pow((fa_2_I),0.5))) + ((Rugosita_mm/(Din_mm*3.7))))*(-4),2);
					
					FlowRegime_Gas = "Turbolent flow";
					
				}
		
		//Somma dei rapporti L/D dei raccordi K1..K13:
		double SUMLsuD = LsuD[0] * K1 + LsuD[1] * K2 + LsuD[2] * K3 + LsuD[3] * K4 + LsuD[4] * K5 + LsuD[5] * K6
					+ LsuD[6] * K7 + LsuD[7] * K8 + LsuD[8] * K9 + LsuD[9] * K10 + LsuD[10] * K11 +
					LsuD[11] * K12 + LsuD[12] * K13;

		//Calcolo delle perdite di carico
		double ParteB = ((Lunghezza_m/Din_m*Fanning_Gas)*4.0)+(SUMLsuD*Fanning_Gas*4)+sommaK();	
		
		//Velocita' sonica e portata massima (condizioni critiche):
	
		double VelocitaSonica_ms = Math.pow(((GasMW_ * GasP1_kPa)*GasSpecVol_cum_kg),0.5);
		// Area times sonic speed gives the volumetric flow at sonic velocity. Multiplied by the
		// inlet density on the next line, it gives the largest mass flow the line can carry, in
		// kg/s.
		double VelocitaSonica_s = Area_m2*VelocitaSonica_ms;
		double RhoVmaxSquare = VelocitaSonica_s*GasDensita_kg_cum;
		// Kept in a field alongside w_kgsec, the flow the iterations actually use.
		ws_kgsec = RhoVmaxSquare;
		
		// Above the limit, the pressure iterations use the choked flow and the note warns the
		// user.
		if (PortataGas_kgsec > RhoVmaxSquare) {
			
			// Choked case. The outlet pressure is computed for the sonic mass flow instead of the
			// requested one, so the reported drop belongs to critical conditions.
			w_kgsec = RhoVmaxSquare;
			note = "Warning: Velocity exceeds sonic condition! Pressure losses are calculated at critical condition";
		} else {
			// Below the limit the requested flow is used. For example, 360 m^3/h at 1.2 kg/m^3
			// gives 0.12 kg/s.
			w_kgsec =PortataGas_kgsec;
			note = "";
		} 
		
		//Calcolo iterativo della pressione di uscita:
		double P2_1 = (w_kgsec*w_kgsec*GasSpecVol_cum_kg*ParteB/(Area_m2*Area_m2))*GasP1_kPa;
		double P2_2 = Math.pow(GasP1_kPa,2)-P2_1;
		// If P2_2 is negative this square root is NaN, and every later step becomes NaN as well.
		double P_2 = Math.pow(P2_2,0.5);
				
		// Each following step adds the acceleration term 2 ln(P1/P2) using the previous outlet
		// estimate. Five such steps are made, and the last one gives GasP2_kPa.
		double P2_3 = w_kgsec*w_kgsec*((ParteB + 2*Math.log(GasP1_kPa/P_2))*GasSpecVol_cum_kg)/((Area_m2*Area_m2))*GasP1_kPa;
		double P2_4 = Math.pow(GasP1_kPa,2)-P2_3;
		double P_3 = Math.pow(P2_4,0.5);
		double P2_5 = w_kgsec*w_kgsec*((ParteB + 2*Math.log(GasP1_kPa/P_3))*GasSpecVol_cum_kg)/((Area_m2*Area_m2))*GasP1_kPa;
		double P2_6 = Math.pow(GasP1_kPa,2)-P2_5;
		double P_4 = Math.pow(P2_6,0.5);
		double P2_7 = w_kgsec*w_kgsec*((ParteB + 2*Math.log(GasP1_kPa/P_4))*GasSpecVol_cum_kg)/((Area_m2*Area_m2))*GasP1_kPa;
		double P2_8 = Math.pow(GasP1_kPa,2)-P2_7;
		double P_5 = Math.pow(P2_8,0.5);
		double P2_9 = w_kgsec*w_kgsec*((ParteB + 2*Math.log(GasP1_kPa/P_5))*GasSpecVol_cum_kg)/((Area_m2*Area_m2))*GasP1_kPa;
		double P2_10 = Math.pow(GasP1_kPa,2)-P2_9;
		double P_6 = Math.pow(P2_10,0.5);
		double P2_11 = w_kgsec*w_kgsec*(GasSpecVol_cum_kg*(ParteB + 2*Math.log(GasP1_kPa/P_6)))/((Area_m2*Area_m2))*GasP1_kPa;
		double P2_12 = Math.pow(GasP1_kPa,2)-P2_11;
		// Keeps the last squared value so the validity check below can test it.
		ParteB4iv = P2_12;
		GasP2_kPa = Math.pow(P2_12,0.5);
		
		
		//Differenza di pressione tra ingresso e uscita
		DPgas_conv = (GasP1_kPa-GasP2_kPa)/100000*KCP1;
		//Salvataggio dei numeri con le cifre significative selezionate
		Double digit = Math.pow(10.0, KCdigit);
		// Velocities are rounded up to 3 decimals whatever the digit spinner says, while Fanning
		// and the pressure drop use 10^KCdigit.
		Velocita_msFin = Math.ceil(velocita_ms * 1000) / 1000;
		Velocita_ftsFin = Math.ceil(velocita_fts * 1000) / 1000;
		// Re is rounded up to a whole number.
		Re_Fin = Math.ceil(Re);
		// Math.ceil on value times 10^n rounds up to n decimals. With 4 digits, 0.0048713 becomes
		// 0.0049.
		Fanning_Fin = Math.ceil(Fanning_Gas * digit) / digit;
		DeltaPgas_Fin = Math.ceil(DPgas_conv * digit) / digit;
		//Numero di Mach:
		
		double Mach_ms = velocita_ms / VelocitaSonica_ms;
		
		// Also rounded up to 3 decimals. The ft/s value is computed from the unrounded m/s value.
		VelocitaSonica_msFin = Math.ceil((VelocitaSonica_ms*1000))/1000.0;
		VelocitaSonica_ftsFin = Math.ceil((3.28083*VelocitaSonica_ms*1000))/1000.0;
		// Mach is the mean velocity over the sonic speed computed above, so a value above 1 goes
		// with the choked-flow note.
		Mach_Fin = Math.ceil((Mach_ms*1000))/1000.0;	
				
		//Fine numero di Mach
				
		sVelocita_ms = Double.toString(Velocita_msFin);
		sVelocita_fts = Double.toString(Velocita_ftsFin);
		sRe = Double.toString(Re_Fin);
		sFlowRegime = FlowRegime_Gas;
		sFanning = Double.toString(Fanning_Fin);
		
		// Checked from the last squared value back to the first. A negative early value makes all
		// later ones NaN, and any comparison with NaN is false, so only the step that actually
		// went negative triggers its branch.
		if (ParteB4iv<0){
			
			sDeltaPgas="Pressure losses too high! calculation method isn't valid!";
			
		} else if (P2_10<0) {
			
			sDeltaPgas = "Pressure losses too high! calculation isn't valid!";
			
		} else if (P2_8 <0) {
			
			sDeltaPgas = "Pressure losses too high! calculation isn't valid!";
			
			} else if (P2_6 <0) {
				
				sDeltaPgas = "Pressure losses too high! calculation isn't valid!";
				
				} else if (P2_4 <0) {
					
					sDeltaPgas = "Pressure losses too high! calculation isn't valid!";	
								
				} else if (P2_2 <0) {
				
				sDeltaPgas = "Pressure losses too high! calculation isn't valid!";		
			
		} else {
				
		// Reached only when every squared value is zero or positive. The number is then shown, in
		// the unit named by UMpressione.
		sDeltaPgas = Double.toString(DeltaPgas_Fin);
		
		}
		sVelocitaSonica_ms = Double.toString(VelocitaSonica_msFin);
		sVelocitaSonica_fts = Double.toString(VelocitaSonica_ftsFin);
		sMach = Double.toString(Mach_Fin);
				
		// Every result travels as a string. The pressure drop string may be a message instead of a
		// number.
		Bundle extra = new Bundle();
		extra.putString("NomeLinea", NomeLinea);
		extra.putString("Velocita_ms", sVelocita_ms);
		extra.putString("Velocita_fts", sVelocita_fts);
		extra.putString("Re", sRe);
		extra.putString("FlowRegime", sFlowRegime);
		extra.putString("Fanning", sFanning);
		extra.putString("DeltaPgas", sDeltaPgas);
		extra.putString("UMpressione", UMpressione);
		
		extra.putString("VelocitaSonica_ms", sVelocitaSonica_ms);
		extra.putString("VelocitaSonica_fts", sVelocitaSonica_fts);
		extra.putString("Mach", sMach);
		extra.putString("Note", note);
		
		extra.putString("NomeLinea", NomeLinea);

		// Starts the results screen on top of this one, so going back returns to the entered data.
		Intent i = new Intent(this, RisultatiDPgas.class);
		i.putExtras(extra);
		startActivity(i);
			
		}

	/**
	 * Sum of the resistance coefficients of fittings K14..K32 by the 2-K method,
	 * K = Kappa1/Re + KappaInf*(1 + 1/D[inch]), with Re and Din_inch of the current calculation.
	 */
	private double sommaK() {
		// Built from the fields at call time, so the caller must have parsed K14..K32, and set Re
		// and Din_inch, before calling.
		Double[] raccordi = {K14, K15, K16, K17, K18, K19, K20, K21, K22, K23, K24, K25, K26,
				K27, K28, K29, K30, K31, K32};
		double somma = 0.0;
		for (int i = 0; i < raccordi.length; i++) {
			// Entry 13 has constants 1000 and 0.35. With Re 127400 and a 3.937 in bore, each such
			// fitting adds 1000/127400 + 0.35 × 1.254, about 0.447.
			somma += (Kappa1[13 + i] / Re + KappaInf[13 + i] * (1.0 + 1.0 / Din_inch)) * raccordi[i];
		}
		return somma;
	}

	/**
	 * Liquid line pressure drop. It converts inputs, finds Re and the Fanning factor, then splits
	 * the loss into a distributed part (pipe length) and a concentrated part (fittings L/D and
	 * 2-K coefficients). All values are passed as strings to RisultatiDPliquidi.
	 */
	private void calcoloLiquidi() {
		//Per Liquidi:
		//Input delle stringhe
		String NomeLinea = etLineName.getText().toString();
		String Din = etDin.getText().toString();
		String Lunghezza = etLunghezza.getText().toString();
		String Epslon = etEpslon.getText().toString();

		String Flow = etFlow.getText().toString();
		String Density = etDensity.getText().toString();
		String Viscosity = etViscosity.getText().toString();

		String K1_ =etK1.getText().toString();
		String K2_ = etK2.getText().toString();
		String K3_ = etK3.getText().toString();
		String K4_ = etK4.getText().toString();
		String K5_ = etK5.getText().toString();
		String K6_ = etK6.getText().toString();
		String K7_ = etK7.getText().toString();
		String K8_ = etK8.getText().toString();
		String K9_ = etK9.getText().toString();
		String K10_ =etK10.getText().toString();
		String K11_ = etK11.getText().toString();
		String K12_ = etK12.getText().toString();
		String K13_ = etK13.getText().toString();
		String K14_ = etK14.getText().toString();
		String K15_ = etK15.getText().toString();
		String K16_ = etK16.getText().toString();
		String K17_ = etK17.getText().toString();
		String K18_ = etK18.getText().toString();
		String K19_ = etK19.getText().toString();
		String K20_ = etK20.getText().toString();
		String K21_ = etK21.getText().toString();
		String K22_ = etK22.getText().toString();
		String K23_ = etK23.getText().toString();
		String K24_ = etK24.getText().toString();
		String K25_ = etK25.getText().toString();
		String K26_ = etK26.getText().toString();
		String K27_ = etK27.getText().toString();
		String K28_ = etK28.getText().toString();
		String K29_ = etK29.getText().toString();
		String K30_ = etK30.getText().toString();
		String K31_ = etK31.getText().toString();
		String K32_ = etK32.getText().toString();


		//Definizione delle variabili di input:
		double Din_ = Double.parseDouble(Din.toString());
		double Lunghezza_ = Double.parseDouble(Lunghezza.toString());
		double Rugosita_ = Double.parseDouble(Epslon.toString());

		double Flow_ = Double.parseDouble(Flow.toString());
		double Density_ = Double.parseDouble(Density.toString());
		double Viscosity_ = Double.parseDouble(Viscosity.toString());

		// Stored in fields because sommaK reads K14..K32 from there.
		K1 = Double.parseDouble(K1_.toString());
		K2 = Double.parseDouble(K2_.toString());
		K3 = Double.parseDouble(K3_.toString());
		K4 = Double.parseDouble(K4_.toString());
		K5 = Double.parseDouble(K5_.toString());
		K6 = Double.parseDouble(K6_.toString());
		K7 = Double.parseDouble(K7_.toString());
		K8 = Double.parseDouble(K8_.toString());
		K9 = Double.parseDouble(K9_.toString());
		K10 = Double.parseDouble(K10_.toString());
		K11 = Double.parseDouble(K11_.toString());
		K12 = Double.parseDouble(K12_.toString());
		K13 = Double.parseDouble(K13_.toString());
		K14 = Double.parseDouble(K14_.toString());
		K15 = Double.parseDouble(K15_.toString());
		K16 = Double.parseDouble(K16_.toString());
		K17 = Double.parseDouble(K17_.toString());
		K18 = Double.parseDouble(K18_.toString());
		K19 = Double.parseDouble(K19_.toString());
		K20 = Double.parseDouble(K20_.toString());
		K21 = Double.parseDouble(K21_.toString());
		K22 = Double.parseDouble(K22_.toString());
		K23 = Double.parseDouble(K23_.toString());
		K24 = Double.parseDouble(K24_.toString());
		K25 = Double.parseDouble(K25_.toString());
		K26 = Double.parseDouble(K26_.toString());
		K27 = Double.parseDouble(K27_.toString());
		K28 = Double.parseDouble(K28_.toString());
		K29 = Double.parseDouble(K29_.toString());
		K30 = Double.parseDouble(K30_.toString());
		K31 = Double.parseDouble(K31_.toString());
		K32 = Double.parseDouble(K32_.toString());


		//Determinazione delle variabili di conversione
		double Din_mm = (Din_) / KCrugosita;
		double Lunghezza_m = (Lunghezza_) / KClunghezza;
		// The tiny offset keeps the relative roughness above zero when 0 is entered.
		double Rugosita_mm = (Rugosita_+1e-16) / KCrugosita;
		double PortataLiquidi_cum_h = (Flow_) / KCportata;
		// KCMdensita[0] is 1000, so a kg/m^3 entry becomes kg/dm^3 here and is multiplied back
		// below: 1000 kg/m^3 gives 1, then 1000 again.
		double DensitaLiquidi_Kg_dm3=(Density_) / KCdensita;
		// A cP entry is divided by 1000, so 1 cP gives 0.001 Pa.s.
		double ViscositaLiquidi_Pas = (Viscosity_) / KCviscosita;

		//Determinazione della velocita' media

		double Din_m = (Din_mm / 1000);
		// 0.785 is pi/4 rounded, so a 0.1 m bore gives 0.00785 m^2.
		double Area_cum = 0.785 * Math.pow((Din_m), 2);
		double DensitaLiquidi_Kg_cum = DensitaLiquidi_Kg_dm3*1000;
		// For example, 36 m^3/h in a 0.00785 m^2 bore gives 36/(0.00785 × 3600) = 1.274 m/s.
		Velocita0_ms = PortataLiquidi_cum_h  / (Area_cum*3600.0) ;
		Velocita0_fts = Velocita0_ms * 3.28083;
		// Set before sommaK runs, because its 1 + 1/D[inch] term reads this field.
		Din_inch = Din_mm * 0.03936996;
		// With 1.274 m/s, 1000 kg/m^3, 0.1 m and 0.001 Pa.s, Re is about 127400, which selects the
		// turbulent branch.
		Re = Velocita0_ms * DensitaLiquidi_Kg_cum * Din_m / ViscositaLiquidi_Pas;

		// Same three regimes and formulas as in calcoloGas, but the result goes to the Fanning
		// field. Re exactly 2100 counts as laminar, and 4000 or above as turbulent.
		if (Re <= 2100) {	

					this.Fanning = 16.0 / Re;
					FlowRegime = "Laminar flow";
			
								
				} else if (((Re >2100) &(Re < 4000))) {
					this.Fanning = 0.079 / Math
						.pow((Re),0.25);
					FlowRegime = "Transition flow";			
				
					
					
				} else {

					double fa_2 = 1 / Math.pow(
					(Math.log10(Math.pow((7.0/Re),(0.9))+0.27*(Rugosita_mm/Din_mm))*(-4.0)),2);
					
					
					// One Colebrook step in Fanning form, starting from the explicit estimate
					// fa_2. For the example inputs it gives about 0.00487.
					this.Fanning = 1 / Math.pow(
						Math.log10((1.256/((Re)*Math.pow((fa_2),0.5))) + ((Rugosita_mm/(Din_mm*3.7))))*(-4.0),2);
					
					FlowRegime = "Turbolent flow";
					
				}
		//Fine del calcolo del fattore di Fanning

		//Perdite di carico distribuite lungo la linea:
		double DPL = 2.0 * Fanning * (Lunghezza_m / Din_m) * DensitaLiquidi_Kg_cum
						* Math.pow(Velocita0_ms, 2);
		
		// DPL is 4f(L/D) times rho v^2/2, written as 2f(L/D) rho v^2. For 100 m of 0.1 m pipe with
		// f 0.0049, 1000 kg/m^3 and 1.274 m/s, it is about 15900 Pa, or 0.159 bar.
		DeltaPlinea_Pa = DPL;
		// Dynamic pressure, the multiplier of the 2-K coefficients. For the example, 1000 ×
		// 1.274^2 / 2 is about 812 Pa.
		this.RhoVquadrosu2 = (Math.pow((Velocita0_ms), 2))*DensitaLiquidi_Kg_cum/2.0;
		
		//Somma dei rapporti L/D dei raccordi K1..K13:
		double SUMLsuD = LsuD[0] * this.K1 + LsuD[1] * this.K2 + LsuD[2] * this.K3 + LsuD[3] * this.K4 + LsuD[4] * this.K5 + LsuD[5] * this.K6
					+ LsuD[6] * this.K7 + LsuD[7] * this.K8 + LsuD[8] * this.K9 + LsuD[9] * this.K10 + LsuD[10] * this.K11 +
					LsuD[11] * this.K12 + LsuD[12] * this.K13 ;

		//Perdite di carico concentrate:
		double DPLoc = (Fanning*2 * (SUMLsuD) * (DensitaLiquidi_Kg_cum) * (Math.pow(
				Velocita0_ms, 2))) + sommaK() * RhoVquadrosu2;						
		// Concentrated losses add the L/D fittings, treated like extra pipe length, and the 2-K
		// fittings times dynamic pressure. Two of the first fitting (L/D 400) add 800 diameters,
		// as much as 80 m of 0.1 m pipe.
		DeltaPconc_Pa = DPLoc;
		DeltaPtot_Pa = DPL + DPLoc;	
		// Pa to bar by 100000, then each bar value is converted to the selected unit by KCP1.
		DeltaPlinea_bar = DeltaPlinea_Pa/100000.0;
		DeltaPconc_bar =DeltaPconc_Pa/100000.0;
		// Summed in bar, so the total matches the two parts before the unit factor is applied.
		DeltaPtot_bar = DeltaPlinea_bar + DeltaPconc_bar;
		DeltaPlinea_conv = DeltaPlinea_bar * KCP1;
		DeltaPconc_conv = DeltaPconc_bar * KCP1;
		DeltaPtot_conv = DeltaPtot_bar * KCP1;

		// Unlike the gas case, the velocities here are also rounded with 10^KCdigit.
		Double digit = Math.pow(10.0, KCdigit);
		Velocita_msFin = Math.ceil(Velocita0_ms * digit) / digit;
		Velocita_ftsFin = Math.ceil(Velocita0_fts * digit) / digit;
		Re_Fin = Math.ceil(Re);
		Fanning_Fin = Math.ceil(Fanning * digit) / digit;
		DeltaPlinea_Fin = Math.ceil(DeltaPlinea_conv * digit) / digit;
		DeltaPconc_Fin = Math.ceil(DeltaPconc_conv * digit) / digit;
		// Each part and the total are rounded up separately, so the shown total can differ in the
		// last digit from the sum of the shown parts.
		DeltaPtot_Fin = Math.ceil(DeltaPtot_conv * digit) / digit;
		
		sVelocita_ms = Double.toString(Velocita_msFin);
		sVelocita_fts = Double.toString(Velocita_ftsFin);
		sRe = Double.toString(Re_Fin);
		sFlowRegime = FlowRegime;
		sFanning = Double.toString(Fanning_Fin);
		String LosDP = Double.toString(DeltaPlinea_Fin);
		String LocDP = Double.toString(DeltaPconc_Fin);
		String TDP = Double.toString(DeltaPtot_Fin);

		Bundle extra = new Bundle();
		extra.putString("NomeLinea", NomeLinea);
		extra.putString("Velocita_ms", sVelocita_ms);
		extra.putString("Velocita_fts", sVelocita_fts);
		extra.putString("Re", sRe);
		extra.putString("FlowRegime", sFlowRegime);
		extra.putString("Fanning", sFanning);
		extra.putString("DeltaPlinea", LosDP);
		extra.putString("DeltaPconc", LocDP);
		extra.putString("DeltaPtot", TDP);
		
		// Labels the three pressure drops with the unit they were converted to.
		extra.putString("UMpressione", UMpressione);


		// Starts the liquid results screen on top of this one.
		Intent i = new Intent(this, RisultatiDPliquidi.class);
		i.putExtras(extra);
		startActivity(i);

		//Fine del calcolatore per liquidi
		
		
	}

		



	@Override   
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Shows the inputs of the chosen phase, hides those of the other phase, and resets the
		// text of both sets.
		switch (checkedId) {
		case R.id.rbLiquid:
			// The tvG labels belong to the gas inputs and the tvL labels to the liquid inputs.
			tvG1.setVisibility(View.GONE);
			tvG2.setVisibility(View.GONE);
			tvG3.setVisibility(View.GONE);
			tvG4.setVisibility(View.GONE);
			tvG5.setVisibility(View.GONE);
			tvG6.setVisibility(View.GONE);
			tvL1.setVisibility(View.VISIBLE);
			tvL2.setVisibility(View.VISIBLE);
			tvL3.setVisibility(View.VISIBLE);
			etFlow.setVisibility(View.VISIBLE);
			etDensity.setVisibility(View.VISIBLE);
			etViscosity.setVisibility(View.VISIBLE);
			
			etGasFlow.setVisibility(View.GONE);
			etGasP.setVisibility(View.GONE);
			etGasT.setVisibility(View.GONE);
			etGasMW.setVisibility(View.GONE);
			etGasViscosity.setVisibility(View.GONE);
			etGasDensity.setVisibility(View.GONE);
			
			tvFlow.setVisibility(View.VISIBLE);
			tvDensity.setVisibility(View.VISIBLE);
			tvViscosity.setVisibility(View.VISIBLE);
			
			tvGasFlow.setVisibility(View.GONE);
			tvGasP.setVisibility(View.GONE);
			tvGasT.setVisibility(View.GONE);
			tvGasDensity.setVisibility(View.GONE);
			tvGasViscosity.setVisibility(View.GONE);
			tvGasMW.setVisibility(View.GONE);
			

			// Reset dei valori di default
			etFlow.setText("");
			etDensity.setText("");
			etViscosity.setText("");
			// The hidden gas fields get 0.000 so they hold numeric text, while the liquid fields
			// are emptied for new input.
			etGasFlow.setText("0.000");
			etGasP.setText("0.000");
			etGasT.setText("0.000");
			etGasMW.setText("0.000");
			etGasViscosity.setText("0.000");
			etGasDensity.setText("0.000");
						
			break;
		case R.id.rbGas:
			tvG1.setVisibility(View.VISIBLE);
			tvG2.setVisibility(View.VISIBLE);
			tvG3.setVisibility(View.VISIBLE);
			// tvG4 stays hidden in gas mode, together with the temperature field and its label
			// below.
			tvG4.setVisibility(View.GONE);
			tvG5.setVisibility(View.VISIBLE);
			tvG6.setVisibility(View.VISIBLE);
			tvL1.setVisibility(View.GONE);
			tvL2.setVisibility(View.GONE);
			tvL3.setVisibility(View.GONE);
			etFlow.setVisibility(View.GONE);
			etDensity.setVisibility(View.GONE);
			etViscosity.setVisibility(View.GONE);
			//Per Caratterizzazione dei fluidi Gassosi.
			etLunghezza.setVisibility(View.VISIBLE);
			etGasFlow.setVisibility(View.VISIBLE);
			etGasP.setVisibility(View.VISIBLE);
			etGasT.setVisibility(View.GONE);
			etGasMW.setVisibility(View.VISIBLE);
			etGasViscosity.setVisibility(View.VISIBLE);
			etGasDensity.setVisibility(View.VISIBLE);
			
			tvFlow.setVisibility(View.GONE);
			tvDensity.setVisibility(View.GONE);
			tvViscosity.setVisibility(View.GONE);
			tvLunghezza.setVisibility(View.VISIBLE);
			tvGasFlow.setVisibility(View.VISIBLE);
			tvGasP.setVisibility(View.VISIBLE);
			tvGasT.setVisibility(View.GONE);
			tvGasDensity.setVisibility(View.VISIBLE);
			tvGasViscosity.setVisibility(View.VISIBLE);
			tvGasMW.setVisibility(View.VISIBLE);
			
			
			// Reset dei valori di default
			etFlow.setText("0.000");
			// The hidden liquid fields get 0.000, while the gas fields are emptied for new input.
			etDensity.setText("0.000");
			etViscosity.setText("0.000");
			etGasFlow.setText("");
			etGasP.setText("");
			// The hidden temperature gets 1.000 because calcoloGas parses it. An empty value there
			// would end every gas calculation with the input-error toast.
			etGasT.setText("1.000");
			etGasMW.setText("");
			etGasViscosity.setText("");
			etGasDensity.setText("");
			
			
			break;
		}
	}

	
	@Override
	protected void onDestroy() {
		// The superclass call comes first, then finish() on the activity being destroyed.
		super.onDestroy();
		this.finish();
	}

	@Override
	protected void onPause() {
		// Only delegates to the superclass. No state is saved here, so the entered values live
		// only in the views.
		super.onPause();
		
	}
	
	
}
