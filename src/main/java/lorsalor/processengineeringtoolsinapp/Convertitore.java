/*
 * Converts a number typed by the user from one chosen unit into the other units of the same
 * physical quantity, across 25 quantities, and lists the results one per row. The first spinner
 * picks the quantity. Its listener swaps the unit list shown in the second spinner and installs a
 * unit listener that copies the chosen unit's factors into KC1 and KC2. Pressing the convert
 * button parses the input and brings it to the first unit of the list with KC1 and KC2. It then
 * derives the other rows from that base value with the quantity's factor array, rounding each up
 * at 11 decimals. The clear button only hides the rows, and the back key asks for confirmation
 * before closing.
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
import android.widget.TextView;
import android.widget.Toast;

/**
 * Keeps all conversion state in fields shared between the spinner listeners and onClick. The
 * listeners write indexCategorie, KC1 and KC2, and onClick reads them when the convert button is
 * pressed. The activity is itself the click listener for both buttons.
 */
public class Convertitore extends Activity implements View.OnClickListener{
	/**
	 * Quantity selector. Its position, stored in indexCategorie, decides which unit list, factor
	 * array and onClick branch apply.
	 */
	Spinner sCategoria;
	
	/**
	 * Unit selector. Its adapter and listener are replaced each time the quantity changes, so it
	 * lists the units of the current quantity.
	 */
	Spinner sDaConvertire;
	
	/**
	 * Numeric input, parsed with Double.parseDouble on each convert press, so empty or non-numeric
	 * text ends in the error toast.
	 */
	EditText etDaConvertire;
	
	/**
	 * Starts a conversion through onClick.
	 */
	Button bConverti;
	
	/**
	 * Hides the result rows through onClick without touching the input text or the spinners.
	 */
	Button bCancella;
	
	/**
	 * Result rows 0 to 30: row i shows unit i of the current quantity. 31 rows are needed because
	 * Flow, the longest list, has 31 units. Rows beyond a quantity's unit count get a single
	 * space.
	 */
	TextView tvConvertito0;
	TextView tvConvertito1;
	TextView tvConvertito2;
	TextView tvConvertito3;
	TextView tvConvertito4;
	TextView tvConvertito5;
	TextView tvConvertito6;
	TextView tvConvertito7;
	TextView tvConvertito8;
	TextView tvConvertito9;
	TextView tvConvertito10;
	TextView tvConvertito11;
	TextView tvConvertito12;
	TextView tvConvertito13;
	TextView tvConvertito14;
	TextView tvConvertito15;
	TextView tvConvertito16;
	TextView tvConvertito17;
	TextView tvConvertito18;
	TextView tvConvertito19;
	TextView tvConvertito20;
	TextView tvConvertito21;
	TextView tvConvertito22;
	TextView tvConvertito23;
	TextView tvConvertito24;
	TextView tvConvertito25;
	TextView tvConvertito26;
	TextView tvConvertito27;
	TextView tvConvertito28;
	TextView tvConvertito29;
	TextView tvConvertito30;
	
	/**
	 * Parsed input value, expressed in the unit picked on sDaConvertire. It is assigned only after
	 * parsing succeeds.
	 */
	Double dDaconvertire;
	/**
	 * Set to 10^11 on every convert press. Each result is Math.ceil(x*fattoreK)/fattoreK, which
	 * keeps 11 decimals and rounds up.
	 */
	Double fattoreK;
	
	/**
	 * One adapter per quantity, built once in definizioneSpinner and swapped into sDaConvertire
	 * when the quantity changes, so a switch does not rebuild any list.
	 */
	ArrayAdapter<String> adpDaConvertireAccelerazioni;
	ArrayAdapter<String> adpDaConvertireArea;
	ArrayAdapter<String> adpDaConvertireConcentrazione;
	ArrayAdapter<String> adpDaConvertireDensita;
	ArrayAdapter<String> adpDaConvertireDistanza;
	ArrayAdapter<String> adpDaConvertireEnergia;
	ArrayAdapter<String> adpDaConvertirePortata;
	ArrayAdapter<String> adpDaConvertireForza;
	ArrayAdapter<String> adpDaConvertireMassa;
	ArrayAdapter<String> adpDaConvertirePotenza;
	ArrayAdapter<String> adpDaConvertirePressione;
	ArrayAdapter<String> adpDaConvertireVelocita;
	ArrayAdapter<String> adpDaConvertireTempo;
	ArrayAdapter<String> adpDaConvertireTemperatura;
	ArrayAdapter<String> adpDaConvertireVolume;
	ArrayAdapter<String> adpDaConvertireSpecificEntropy;
	ArrayAdapter<String> adpDaConvertireCpMassa;
	ArrayAdapter<String> adpDaConvertireCpMole;
	ArrayAdapter<String> adpDaConvertireHeatTransfer;
	ArrayAdapter<String> adpDaConvertireThermalResistance;
	ArrayAdapter<String> adpDaConvertireThermalConductivity;
	ArrayAdapter<String> adpDaConvertireThermalFlux;
	ArrayAdapter<String> adpDaConvertireViscosityKinematic;
	ArrayAdapter<String> adpDaConvertireViscosityDynamic;
	ArrayAdapter<String> adpDaConvertireSurfaceTension;
	
	/**
	 * Position selected on sCategoria. The numbers compared with it, in both the category listener
	 * and onClick, are positions in categorie, so reordering categorie means renumbering every
	 * branch.
	 */
	int indexCategorie;
	
	/**
	 * Position of the selected unit inside the current quantity's list. The conversions read the
	 * factors copied into KC1 and KC2, not this index.
	 */
	int indexDaConvertire;
	
	/**
	 * Factor of the selected unit, copied from the current quantity's array by the unit listener.
	 * For ratio quantities the input is divided by it to reach the first unit; for pressure and
	 * temperature it is the slope in value*KC1 + KC2. It stays null until a unit listener has run.
	 */
	Double KC1;
	
	/**
	 * Offset paired with KC1. It is 0.0 for the ratio quantities and taken from KCMP2 or KCMT2 for
	 * pressure and temperature.
	 */
	Double KC2;
	
	/**
	 * Display names of the 25 quantities. A name's position is the indexCategorie value that
	 * selects its adapter, factor array and onClick branch; for example, "Pressure" is position 10
	 * and "Temperature" is position 13.
	 */
	String []categorie= {"Acceleration", "Area", "Concentration",
			 "Density", "Distance", "Energy",
			 "Flow", "Force", "Mass",
			 "Power", "Pressure", "Speed",
			 "Time","Temperature","Volume",
			 "Specific Entropy","Heat capacity (mass basis)","Heat capacity (mole basis)",
			 "Heat transfer coefficient","Thermal resistance","Thermal conductivity",
			 "Thermal flux","Viscosity (kinematic)","Viscosity (dynamic)",
			 "Surface tension"};
	
	/**
	 * The labels are also row text in onClick, printed before " = ". A label's position must equal
	 * the position of its factor in KCMaccelerazioni, since both are indexed by the same spinner
	 * position.
	 */
	String [] Accelerazioni={"centimeters/second^2, [cm/sec^2]","foot/second^2, [ft/sec^2]","free fall, [g]",
			"meter/second^2, [m/sec^2]","mile/(hour.second), [mi/(h.sec)]","millimeters/second^2, [mm/sec^2]"};
	
	// each KCM array holds the factors converting from the first unit of its list
	Double [] KCMaccelerazioni={1.0,0.0328083,0.0010197,0.01,0.0223692,10.0};
	
	/**
	 * Area labels. The first unit is cm^2, so KCMarea holds how many of each unit make 1 cm^2.
	 */
	String [] Area={"centimeter^2, [cm^2]","foot^2, [ft^2]","inch^2, [in^2]",
			"kilometers^2, [km^2]","meters^2, [m^2]","mile^2, [mile^2]",
			"millimeters^2, [mm^2]","yard^2, [yard^2]"};
	
	/**
	 * Example: 2 m^2, picked at position 4, gives d1 = 2 / 1e-4 = 20000 cm^2, and the ft^2 row
	 * shows 20000 * 1.076391e-3 = 21.52782.
	 */
	Double [] KCMarea={1.0,1.076391e-3,0.1550003,1e-10,1e-4,3.861022e-11,100.0,1.1959900e-4};
	
	/**
	 * Concentration labels with the base at position 0. Several units share the factor 1.0 or
	 * 1000.0, so their rows always show equal numbers.
	 */
	String [] Concentration={"kilomole/meter^3, [kmol/m^3]","millimole/centimeter^3, [mmol/cm^3]",
			"millimole/decimeter^3, [mmol/dm^3]","millimole/liter, [mmol/L]","millimole/meter^3, [mmol/m^3]",
			"millimole/milliliter, [mmol/mL]","mole/decimeter^3, [mole/dm^3]","mole/liter, [mole/L]",
			"mole/meter^3, [mole/m^3]"}; 
	
	/**
	 * Example: 0.5 kmol/m^3 at position 0 gives d1 = 0.5, and the mmol/L row at position 3 shows
	 * 0.5 * 1000.0 = 500.0.
	 */
	Double[] KCMconcentrazione={1.0,1.0,1000.0,1000.0,1e6,1.0,1.0,1.0,1000.0};
	
	/**
	 * Density labels. Position 0, g/cm^3, is the base all factors refer to.
	 */
	String[] Density={"gram/centimeter^3, [g/cm^3]","gram/meter^3, [g/m^3]","kilogram/meter^3, [kg/m^3]",
			"milligram/meter^3, [mg/m^3]","ounce/inch^3, [oz/in^3]","ounce/foot^3, [oz/ft^3]",
			"pound/foot^3, [lb/ft3]","pound/inch^3, [lb/in^3]"};
	
	/**
	 * Example: 1 g/cm^3 gives d1 = 1.0, so the kg/m^3 row shows 1000.0 and the g/m^3 row shows
	 * 1000000.0.
	 */
	Double[] KCMdensita={1.0,1e6,1000.0,1e9,0.578040,998.85,62.427960,0.036127290};
	
	/**
	 * Thirteen distance labels in the same order as KCMdistanza. The base is the centimeter.
	 */
	String[] Distance={"centimeter, [cm]","dekameter, [dm]","foot, [ft]","hectometer, [hm]",
			"inch, [in]","kilometer, [km]","meter, [m]","micrometer, [um]","mile, [mi]",
			"millimeter, [mm]","nanometer, [nm]","nautical mile, [M]","yard, [yd]"};
	
	/**
	 * Example: 1 foot at position 2 gives d1 = 1 / 0.0328083, about 30.480 cm, and the meter row
	 * shows about 30.480 * 0.01 = 0.30480.
	 */
	Double[] KCMdistanza={1.0,0.001,0.0328083,0.0001,0.3937008,1e-5,0.01,10000.00,6.213712e-6,
			10.0,1e7,5.399568e-6,0.0109361};
	
	/**
	 * Twenty energy units with the kilocalorie first. onClick's Energy branch fills rows 0 to 19
	 * from them.
	 */
	String[] Energy={"kilocalorie","BTU","calorie",
			"erg","gigajoule","gigawatt-hour",
			"gram force-centimeter","horsepower-hour","joule",
			"kilojoule","kilowatt-hour","megajoule",
			"megawatt-hour","millijoule","newton-meter",
			"ounce force-inch","pound force-foot","pound force-inch",
			"watt-hour","watt-second"};
	
	/**
	 * Example: 1 joule at position 8 gives d1 = 1 / 4186.8, about 2.3885e-4 kilocalorie, and the
	 * kilojoule row shows that times 4.1868, about 0.001.
	 */
	Double[] KCMenergia={1.0,3.968321,1000.0,4.1868e10,4.1868e-6,1.163e-9,
			4.269348e7,1.559609e-3,4186.8,4.1868,1.163e-3,4.1868e-3,1.163e-6,4.1868e6,
			4186.8,592900.8,3088.025,3.7056300e4,1.163,4186.8};
	
	/**
	 * Flow labels: 31 entries, the most of any quantity, which sets the count of result rows. The
	 * first unit is meter^3/day.
	 */
	String[] Flow={"meter^3/day","meter^3/hour","meter^3/minute","meter^3/second",
			"centimeter^3/hour","centimeter^3/minute","centimeter^3/second","foot^3/hour",
			"foot^3/minute","foot^3/second","gallon(UK)/day","gallon(UK)/hour","gallon(UK)/minute","gallon(UK)/second",
			"gallon/day","gallon/hour","gallon/minute","gallon/second",
			"liter/day","liter/hour","liter/minute","liter/second",
			"milliliter/hour","milliliter/minute","milliliter/second","ounce(UK)/hour",
			"ounce(UK)/minute","ounce(UK)/second","ounce/hour","ounce/minute",
			"ounce/second"};
	
	/**
	 * Example: 1 liter/second at position 21 gives d1 = 1 / 1.157407e-2, about 86.4 meter^3/day,
	 * and the meter^3/hour row shows about 86.4 * 0.04166667 = 3.6.
	 */
	Double[] KCMportata={1.0,0.04166667,6.944444e-4,1.157407e-5,
			41666.67,694.4444,11.57407,1.471444,
			0.02452407,4.087346e-4,219.9692,9.165381,0.1527564,2.545939e-3,
			264.1721,11.00717,0.1834528,3.057547e-3,
			1000.0,41.66667,0.6944444,1.157407e-2,
			41666.67,694.4444,11.57407,1466.461,24.44102,0.4073503,
			1408.918,23.48196,0.391366
			};
	
	/**
	 * Force labels with the kilonewton as base at position 0.
	 */
	String[] Force={"kilonewton","dyne","gram force","kilogram force",
			"millinewton","newton","ounce-force, [ozf]","pound-force, [lbf]"
			};
	
	/**
	 * Example: 1 newton at position 5 gives d1 = 1 / 1000.0 = 0.001 kilonewton, and the
	 * pound-force row shows 0.001 * 224.8089 = 0.2248089.
	 */
	Double[] KCMforza={1.0,1e8,101971.6,101.9716,1e6,1000.0,3596.943,224.8089
			};
	
	/**
	 * Mass labels with the kilogram as base. Thirteen entries, matching the thirteen rows written
	 * by the Mass branch.
	 */
	String[] Mass={"kilogram, [kg]","gram, [g]","microgram, [um]","milligram, [mg]",
			"carat","ounce(advp), [oz]","ounce (troy), [ozt]","pound(advp), [lb]",
			"pound(troy)","stone","ton (long)","ton (short), [tn]","tonne (metric), [t]"
			};
	
	/**
	 * Example: 1 pound(advp) at position 7 gives d1 = 1 / 2.20462, about 0.453592 kg, and the gram
	 * row shows about 453.592.
	 */
	Double[] KCMmassa={1.0,1000.0,1e9,1e6,5000.0,35.27392,32.15050,2.20462,
			2.679209,0.1574728,0.0009842,0.0011023,0.001
			};
	
	/**
	 * Power labels with BTU/hour as base.
	 */
	String[] Power={"BTU/hour","BTU/minute","BTU/second","calorie/second","horsepower",
			"kilowatt","megawatt","pound-feet/minute","pound-feet/second","watt"
			};
	
	/**
	 * Example: 1 watt at position 9 gives d1 = 1 / 0.2928104, about 3.41518 BTU/hour, and the
	 * kilowatt row shows that times 2.928104e-4, about 0.001.
	 */
	Double[] KCMpotenza={1.0,0.01666667,2.777778e-4,0.06999882,3.926652e-4,2.928104e-4,
			2.928104e-7,12.95795,0.2159659,0.2928104
			};
	
	/**
	 * Speed labels with meter/hour as base at position 0.
	 */
	String[] Speed={"meter/hour","meter/minute","meter/second","centimeter/hour",
			"centimeter/minute","centimeter/second","foot/hour","foot/minute"
			,"foot/second","kilometer/hour","kilometer/minute","kilometer/second","mach"
			};
	
	/**
	 * Example: 1 meter/second at position 2 gives d1 = 1 / 2.777778e-4, about 3600 meter/hour, and
	 * the kilometer/hour row shows 3600 * 0.001, about 3.6.
	 */
	Double[] KCMvelocita={1.0,0.01666667,2.777778e-4,100.0,1.666667,2.777778e-2,3.28084,
			5.468066e-2,9.113444e-4,0.001,1.666667e-5,2.777778e-7,8.162972e-7
			};
	
	/**
	 * Time labels with the day as base. Month and year factors fix their own lengths; the month is
	 * 30 days.
	 */
	String[] Time={"day","decade","hour","millisecond","minute","month (30days)","second","week",
			"year"
			};
	
	/**
	 * Example: 12 hours at position 2 gives d1 = 12 / 24.0 = 0.5 day, and the minute row shows 0.5
	 * * 1440.0 = 720.0.
	 */
	Double[] KCMtempo={1.0,2.739726e-4,24.0,8.64e7,1440.0,0.03333333,86400.0,0.1428571,
			2.739726e-3
			};
	
	/**
	 * Seventeen volume labels with the cubic centimeter as base.
	 */
	String[] Volume={"centimeter^3","foot^3","inch^3","meter^3",
			"bushel (UK) [bu]","bushel (US dry) [bu]",
			"cubic yard [yd^3]","gallon","gallon(UK)","liter",
			"milliliter","centiliter","ounce, [oz]","ounce(UK), [oz]",
			"pint, [pt]","pint(UK), [pt]","pint(US dry), [pt]"
			};
	
	/**
	 * Example: 1 liter at position 9 gives d1 = 1 / 0.001, about 1000 cm^3, and the gallon row
	 * shows about 1000 * 2.6417205e-4 = 0.26417.
	 */
	Double[] KCMvolume={1.0,3.531466672149e-5,0.06102374409473,1e-6,
			2.749615603739e-5,2.83775932584e-5,1.307950619314e-6,2.641720523582e-4,
			2.199692482991e-4,0.001,1.0,0.1,0.03381402270184,0.03519507972785,
			2.113376418865e-3,1.759753986393e-3,1.816165968538e-3
			};
	
	/**
	 * Specific entropy labels; the base is kJ/(kg.K).
	 */
	String[] Specific_Entropy={"kJ/(kg.K)","BTU/(lb.°R)","cal/(g.K)",
			"kcal/(kg.K)"
			};
	
	/**
	 * The last three entries share one factor, so those three rows always show the same number.
	 */
	Double[] KCMentropy={1.0,0.239005736137667,0.239005736137667,0.239005736137667
			};
	
	/**
	 * Mass-basis heat capacity labels; the base is kJ/(kg.K).
	 */
	String[] Heat_capacity_mass_basis={"kJ/(kg.K)","kWh/(kg.°C)","BTU/(lb.°F)",
			"kcal/(kg.°C)"
			};
	
	/**
	 * Example: 1 kJ/(kg.K) gives d1 = 1.0, so the kWh/(kg.°C) row shows 2.7777777778e-4 after
	 * rounding up at 11 decimals.
	 */
	Double[] KCMcpmass={1.0,0.000277777777777778,0.239005736137667,0.239005736137667
			};
	
	/**
	 * Mole-basis heat capacity labels; the base is kJ/(kmole.K).
	 */
	String[] Heat_capacity_mole_basis={"kJ/(kmole.K)","BTU/(lb.mole.°F)",
			"kcal/(g.mole.°C)"
			};
	
	/**
	 * Example: 2 kJ/(kmole.K) gives d1 = 2.0 and the BTU/(lb.mole.°F) row about 0.477692.
	 */
	Double[] KCMcpmole={1.0,0.238845896627496,0.239005736137667
			};
	
	/**
	 * Heat transfer coefficient labels with cal/(sec.cm^2.°C) as base. The last two entries share
	 * a factor, so they show equal values.
	 */
	String[] Heat_transfer_coefficient={"cal/(sec.cm^2.°C)","Btu/(sec.ft^2.°F)",
			"kcal/(h.m^2.°C)",
			"Btu/(h.ft^2.°F)",
			"Watt/(m^2.K)",
			"Watt/(m^2.°C)"
			};
	
	/**
	 * Example: 1000 Watt/(m^2.K) at position 4 gives d1 = 1000 / 41868.00000482, about 0.0238846,
	 * and the kcal/(h.m^2.°C) row shows about 859.85.
	 */
	Double[] KCMheatTransfer={1.0,2.048161436,36000.000004145,7373.381171247,41868.00000482,41868.00000482
			};
	
	/**
	 * Thermal resistance labels with (K.m^2)/kW as base.
	 */
	String[] Thermal_resistance={"(K.m^2)/kW","(°C.m^2.h)/kcal","(°F.ft^2.h)/BTU"
			};
	
	/**
	 * Example: 1 (°C.m^2.h)/kcal at position 1 gives d1 = 1 / 1.16222201973732e-3, about 860.42
	 * (K.m^2)/kW.
	 */
	Double[] KCMthermalResistance={1.0,1.16222201973732e-3,5.67826281498743e-3
			};
	
	/**
	 * Thermal conductivity labels with W/(m.K) as base.
	 */
	String[] Thermal_conductivity={"W/(m.K)","kW/(m.K)","cal/(s.cm.°C)",
			"BTU/(h.ft.°F)",
			"kcal/(h.m.°C)",
			"(BTU.in)/(h.ft^2.°F)",
			"cal/(h.cm.°C)"
			};
	
	/**
	 * Example: 1 BTU/(h.ft.°F) at position 3 gives d1 = 1 / 0.577789317, about 1.7307 W/(m.K).
	 */
	Double[] KCMthermalConductivity={1.0,0.001,0.002388459,
			0.577789317,
			0.859845228,
			6.933471799,
			8.6042081461201
			};
	
	/**
	 * Thermal flux labels with W/m^2 as base. J/(s.m^2) shares factor 1.0 with it, so those two
	 * rows match.
	 */
	String[] Thermal_flux={"W/m^2","kW/m^2","W/cm^2",
			"BTU/(h.ft^2)",
			"BTU/(s.ft^2)",
			"cal/(h.cm^2)",
			"J/(s.m^2)",
			"kcal/(h.m^2)"};
	
	/**
	 * Example: 1 kW/m^2 at position 1 gives d1 = 1 / 0.001, about 1000 W/m^2, and the W/cm^2 row
	 * shows about 0.1.
	 */
	Double[] KCMthermalFlux={1.0,0.001,0.0001,0.316998331,8.8055e-5,0.085984523,
			1.0,0.859845228
	};
	
	/**
	 * Kinematic viscosity labels with cSt as base. mm^2/s shares factor 1.0 with it.
	 */
	String[] Viscosity_kinematic={"cSt","m^2/sec","mm^2/s","ft^2/s",
			"in^2/s",
			"m^2/h",
			"ft^2/h"
			};
	
	/**
	 * Example: 1 m^2/sec at position 1 gives d1 = 1 / 1.0e-6, about 1e6 cSt, and the m^2/h row
	 * shows about 1e6 * 0.0036 = 3600.
	 */
	Double[] KCMviscosityK={1.0,1.0e-6,1.0,1.0764e-5,
			1.550003e-3,
			0.0036,
			3.87500780e-2
			};
	
	/**
	 * Dynamic viscosity labels with Pa.s as base. (N.s)/m^2 shares factor 1.0 with it.
	 */
	String[] Viscosity_dynamic={"Pa.s","(kgf.s)/m^2","(dyn.sec)/cm^2",
			"(N.s)/m^2",
			"(lbf.s)/in^2",
			"(lbf.s)/ft^2",
			"cP"
			};
	
	/**
	 * Example: 1 cP at position 6 gives d1 = 1 / 1000.0 = 0.001 Pa.s, and the (dyn.sec)/cm^2 row
	 * shows 0.001 * 10.0 = 0.01.
	 */
	Double[] KCMviscosityD={1.0,0.101971621,10.0,
			1.0,
			1.45038e-4,
			0.020885434,
			1000.0
			};
	
	/**
	 * Surface tension labels with N/m as base.
	 */
	String[] Surface_tension={"N/m","mN/m","dyn/cm"
			};
	
	/**
	 * Example: 72 mN/m at position 1 gives d1 = 72 / 1000.0 = 0.072 N/m, and the dyn/cm row shows
	 * 72.0.
	 */
	Double[] KCMsurface={1.0,1000.0,1000.0			
	};
			
	/**
	 * Temperature labels. Their factors are the slope and offset pairs in KCMT1 and KCMT2, aligned
	 * by position; Celsius is the base.
	 */
	String[] Temperature={"Celsius, [°C]","Kelvin, [K]","Fahrenheit, [°F]",
			"Rankine, [°R]"
			};
	
	/**
	 * Pressure labels in absolute and gauge pairs. The factors live in the position-aligned pair
	 * KCMP1 and KCMP2, with bar (a) as the base.
	 */
	String[] Pressioni={"bar (a)","bar (g)","kg/cm^2 (a)",
			"kg/cm^2 (g)","Atm (a)","Atm (g)",
			"kPa (a)","kPa (g)","MPa (a)","MPa (g)","psia","psig",
			"mmHg (a)","inchHg (a)"
			};
	
	// pressure and temperature are linear: first unit = value*KC1 + KC2
	Double[] KCMP1={1.0,1.0,0.980665,
			0.980665,1.01325,1.01325,
			0.01,0.01,10.0,10.0,0.06894757,0.06894757,
			0.001333224,0.03386388
			};
	
	/**
	 * Offsets are 1.013 for gauge entries and 0.0 for absolute ones. A gauge reading is raised by
	 * 1.013 bar on its way to bar (a) and lowered by it on the way back; for example, 2 bar (g)
	 * becomes 3.013 bar (a).
	 */
	Double[] KCMP2={0.0,1.013,0.0,
			1.013,0.0,1.013,
			0.0,1.013,0.0,1.013,0.0,1.013,
			0.0,0.0
			};
	
	/**
	 * Slope to Celsius: 1.0 for Celsius and Kelvin, and 5/9 written as 0.5555… for Fahrenheit and
	 * Rankine.
	 */
	Double[] KCMT1={1.0,1.0,0.555555555555556,
			0.555555555555556
			};
	
	/**
	 * Offset to Celsius. Example: 212 °F gives 212 * 0.5555… - 17.7777…, which is 100 °C.
	 */
	Double[] KCMT2={0.0,-273.15,-17.7777777777778,
			-273.15
			};
	
	
	
	/**
	 * Inflates the conversione layout, then binds the widgets and wires the spinners.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The superclass call has to come before setContentView and the lookups, as the Activity
		// lifecycle requires.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.conversione);
	
		// Must run before definizioneSpinner, which calls methods on sCategoria, sDaConvertire and
		// the result rows that this lookup assigns. In the reverse order those fields would still
		// be null.
		definizioneWidget();
		
		// After this call, the category listener becomes the only place that assigns adapters and
		// listeners to the unit spinner.
		definizioneSpinner();
		
	}

	/**
	 * Builds one adapter per quantity and then attaches the category listener, which maps a
	 * category position to its unit adapter and factor array. Each adapter wraps its String array
	 * as given, so adapter position i shows label i, and by the shared ordering that matches
	 * factor i.
	 */
	private void definizioneSpinner() {
		// simple_spinner_item draws the closed spinner and simple_spinner_dropdown_item draws each
		// row of the open list. Every adapter below uses the same pair.
		ArrayAdapter<String> adapterCategoria= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categorie);
		adapterCategoria.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertireAccelerazioni= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Accelerazioni);
		adpDaConvertireAccelerazioni.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertireArea= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Area);
		adpDaConvertireArea.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertireConcentrazione= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Concentration);
		adpDaConvertireConcentrazione.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertireDensita= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Density);
		adpDaConvertireDensita.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertireDistanza= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Distance);
		adpDaConvertireDistanza.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertireEnergia= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Energy);
		adpDaConvertireEnergia.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertirePortata= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Flow);
		adpDaConvertirePortata.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertireForza= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Force);
		adpDaConvertireForza.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertireMassa= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Mass);
		adpDaConvertireMassa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertirePotenza= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Power);
		adpDaConvertirePotenza.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertirePressione= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Pressioni);
		adpDaConvertirePressione.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertireVelocita= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Speed);
		adpDaConvertireVelocita.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertireTempo= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Time);
		adpDaConvertireTempo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertireTemperatura= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Temperature);
		adpDaConvertireTemperatura.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertireVolume= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Volume);
		adpDaConvertireVolume.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertireSpecificEntropy= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Specific_Entropy);
		adpDaConvertireSpecificEntropy.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertireCpMassa= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Heat_capacity_mass_basis);
		adpDaConvertireCpMassa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertireCpMole= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Heat_capacity_mole_basis);
		adpDaConvertireCpMole.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertireHeatTransfer= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Heat_transfer_coefficient);
		adpDaConvertireHeatTransfer.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertireThermalResistance= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Thermal_resistance);
		adpDaConvertireThermalResistance.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertireThermalConductivity= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Thermal_conductivity);
		adpDaConvertireThermalConductivity.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertireThermalFlux= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Thermal_flux);
		adpDaConvertireThermalFlux.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertireViscosityKinematic= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Viscosity_kinematic);
		adpDaConvertireViscosityKinematic.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertireViscosityDynamic= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Viscosity_dynamic);
		adpDaConvertireViscosityDynamic.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpDaConvertireSurfaceTension= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Surface_tension);
		adpDaConvertireSurfaceTension.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		// Prompt text for the category spinner. The unit spinner gets the same text after each
		// adapter swap.
		sCategoria.setPrompt("Select category:");
		
		// After this call the spinner lists categorie in array order, so its positions are the
		// values tested in every branch.
		sCategoria.setAdapter(adapterCategoria);
		
		// Runs whenever the spinner reports a selected category. It is the only place where the
		// unit spinner's adapter and listener are set for the 25 quantities.
		sCategoria.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// Stored for onClick, which uses it to pick the branch that computes and formats
				// the rows.
				indexCategorie=sCategoria.getSelectedItemPosition();
				
				
				// Rows are hidden on every category change because they still hold the labels and
				// values of the previous quantity. They become visible again only when the convert
				// button is pressed.
				tvConvertito0.setVisibility(View.GONE);
				tvConvertito1.setVisibility(View.GONE);
				tvConvertito2.setVisibility(View.GONE);
				tvConvertito3.setVisibility(View.GONE);
				tvConvertito4.setVisibility(View.GONE);
				tvConvertito5.setVisibility(View.GONE);
				tvConvertito6.setVisibility(View.GONE);
				tvConvertito7.setVisibility(View.GONE);
				tvConvertito8.setVisibility(View.GONE);
				tvConvertito9.setVisibility(View.GONE);
				tvConvertito10.setVisibility(View.GONE);
				tvConvertito11.setVisibility(View.GONE);
				tvConvertito12.setVisibility(View.GONE);
				tvConvertito13.setVisibility(View.GONE);
				tvConvertito14.setVisibility(View.GONE);
				tvConvertito15.setVisibility(View.GONE);
				tvConvertito16.setVisibility(View.GONE);
				tvConvertito17.setVisibility(View.GONE);
				tvConvertito18.setVisibility(View.GONE);
				tvConvertito19.setVisibility(View.GONE);
				tvConvertito20.setVisibility(View.GONE);
				tvConvertito21.setVisibility(View.GONE);
				tvConvertito22.setVisibility(View.GONE);
				tvConvertito23.setVisibility(View.GONE);
				tvConvertito24.setVisibility(View.GONE);
				tvConvertito25.setVisibility(View.GONE);
				tvConvertito26.setVisibility(View.GONE);
				tvConvertito27.setVisibility(View.GONE);
				tvConvertito28.setVisibility(View.GONE);
				tvConvertito29.setVisibility(View.GONE);
				tvConvertito30.setVisibility(View.GONE);
				
				// Every branch follows one pattern: install the quantity's adapter, reuse the
				// prompt, and replace the unit listener with one that reads that quantity's factor
				// array. The adapter and the array must come from the same quantity, or KC1 would
				// be read at a position belonging to another list.
				if (indexCategorie ==0){
					sDaConvertire.setAdapter(adpDaConvertireAccelerazioni);
				
					sDaConvertire.setPrompt("Select category:");
				
					// setOnItemSelectedListener replaces any earlier unit listener, so only the
					// current quantity's array is read. The position stays in range because the
					// adapter and KCMaccelerazioni have the same length.
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// onClick uses this value as a divisor: the typed value divided by KC1
							// is the amount in cm/sec^2. For example, "free fall" at position 2
							// gives KC1 = 0.0010197.
							KC1=KCMaccelerazioni[indexDaConvertire];
							// The ratio branches of onClick never read KC2. Setting it here keeps
							// it at 0.0 whenever a ratio quantity is current.
							KC2=0.0;
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							// When nothing is selected, the first unit is assumed. Its factor is
							// 1.0, so the input is taken as already in the base unit.
							indexDaConvertire=0;
							KC1=KCMaccelerazioni[0];
							KC2=0.0;
						}
						
					});	
				}	
				else if (indexCategorie ==1){
					sDaConvertire.setAdapter(adpDaConvertireArea);
				
					sDaConvertire.setPrompt("Select category:");
				
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// For example, mm^2 at position 6 gives KC1 = 100.0, so 500 mm^2
							// becomes 5 cm^2 in onClick.
							KC1=KCMarea[indexDaConvertire];
							KC2=0.0;
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							// Falls back to cm^2, whose factor 1.0 leaves the input unchanged.
							indexDaConvertire=0;
							KC1=KCMarea[0];
							KC2=0.0;
						}
						
					});	
				}	
				else if (indexCategorie ==2){
					sDaConvertire.setAdapter(adpDaConvertireConcentrazione);
				
					sDaConvertire.setPrompt("Select category:");
				
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// For example, mmol/m^3 at position 4 gives KC1 = 1e6, so 1e6 mmol/m^3
							// becomes 1 kmol/m^3.
							KC1=KCMconcentrazione[indexDaConvertire];
							KC2=0.0;
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							indexDaConvertire=0;
							KC1=KCMconcentrazione[0];
							KC2=0.0;
						}
						
					});	
				}	
				else if (indexCategorie ==3){
					sDaConvertire.setAdapter(adpDaConvertireDensita);
				
					sDaConvertire.setPrompt("Select category:");
				
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// For example, kg/m^3 at position 2 gives KC1 = 1000.0, so 998 kg/m^3
							// becomes 0.998 g/cm^3.
							KC1=KCMdensita[indexDaConvertire];
							KC2=0.0;
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							indexDaConvertire=0;
							KC1=KCMdensita[0];
							KC2=0.0;
						}
						
					});	
				}	
				else if (indexCategorie ==4){
					sDaConvertire.setAdapter(adpDaConvertireDistanza);
				
					sDaConvertire.setPrompt("Select category:");
				
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// For example, the kilometer at position 5 gives KC1 = 1e-5, so 2 km
							// becomes 200000 cm.
							KC1=KCMdistanza[indexDaConvertire];
							KC2=0.0;
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							indexDaConvertire=0;
							KC1=KCMdistanza[0];
							KC2=0.0;
						}
						
					});	
				}	
				else if (indexCategorie ==5){
					sDaConvertire.setAdapter(adpDaConvertireEnergia);
				
					sDaConvertire.setPrompt("Select category:");
				
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// For example, the BTU at position 1 gives KC1 = 3.968321, so dividing
							// by it yields kilocalories.
							KC1=KCMenergia[indexDaConvertire];
							KC2=0.0;
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							indexDaConvertire=0;
							KC1=KCMenergia[0];
							KC2=0.0;
						}
						
					});	
				}	
				else if (indexCategorie ==6){
					sDaConvertire.setAdapter(adpDaConvertirePortata);
				
					sDaConvertire.setPrompt("Select category:");
				
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// Flow positions run from 0 to 30, matching the 31 entries of
							// KCMportata.
							KC1=KCMportata[indexDaConvertire];
							KC2=0.0;
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							indexDaConvertire=0;
							KC1=KCMportata[0];
							KC2=0.0;
						}
					});	
				}	
				else if (indexCategorie ==7){
					sDaConvertire.setAdapter(adpDaConvertireForza);
				
					sDaConvertire.setPrompt("Select category:");
				
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// For example, the kilogram force at position 3 gives KC1 = 101.9716,
							// so 101.9716 kgf becomes 1 kilonewton.
							KC1=KCMforza[indexDaConvertire];
							KC2=0.0;
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							indexDaConvertire=0;
							KC1=KCMforza[0];
							KC2=0.0;
						}
						
					});	
				}	
				else if (indexCategorie ==8){
					sDaConvertire.setAdapter(adpDaConvertireMassa);
					
					sDaConvertire.setPrompt("Select category:");
				
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// For example, the gram at position 1 gives KC1 = 1000.0, so 250 g
							// becomes 0.25 kg.
							KC1=KCMmassa[indexDaConvertire];
							KC2=0.0;
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							indexDaConvertire=0;
							KC1=KCMmassa[0];
							KC2=0.0;
						}
						
					});	
				}	
				else if (indexCategorie ==9){
					sDaConvertire.setAdapter(adpDaConvertirePotenza);
				
					sDaConvertire.setPrompt("Select category:");
				
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// For example, the kilowatt at position 5 gives KC1 = 2.928104e-4, so
							// 1 kW becomes about 3415.18 BTU/hour.
							KC1=KCMpotenza[indexDaConvertire];
							KC2=0.0;
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							indexDaConvertire=0;
							KC1=KCMpotenza[0];
							KC2=0.0;
						}
						
					});	
				}	
				else if (indexCategorie ==10){
					// Pressure is the first of two linear quantities. Its listener copies both
					// slope and offset, because gauge units need the offset.
					sDaConvertire.setAdapter(adpDaConvertirePressione);
				
					sDaConvertire.setPrompt("Select category:");
				
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// Slope and offset come from the same position. For example, psig at
							// position 11 gives KC1 = 0.06894757 and KC2 = 1.013.
							KC1=KCMP1[indexDaConvertire];
							KC2=KCMP2[indexDaConvertire];
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							// Falls back to bar (a), where slope 1.0 and offset 0.0 leave the
							// value unchanged.
							indexDaConvertire=0;
							KC1=KCMP1[0];
							KC2=KCMP2[0];
						}
						
					});	
				}	
				else if (indexCategorie ==11){
					sDaConvertire.setAdapter(adpDaConvertireVelocita);
				
					sDaConvertire.setPrompt("Select category:");
				
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// For example, the kilometer/hour at position 9 gives KC1 = 0.001, so
							// 36 km/h becomes 36000 meter/hour.
							KC1=KCMvelocita[indexDaConvertire];
							KC2=0.0;
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							indexDaConvertire=0;
							KC1=KCMvelocita[0];
							KC2=0.0;
						}
						
					});	
				}	
				else if (indexCategorie ==12){
					sDaConvertire.setAdapter(adpDaConvertireTempo);
				
					sDaConvertire.setPrompt("Select category:");
				
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// For example, the week at position 7 gives KC1 = 0.1428571, so the
							// week count is divided by it to give days.
							KC1=KCMtempo[indexDaConvertire];
							KC2=0.0;
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							indexDaConvertire=0;
							KC1=KCMtempo[0];
							KC2=0.0;
						}
						
					});	
				}	
				else if (indexCategorie ==13){
					// Temperature is the second linear quantity and loads slope and offset pairs.
					sDaConvertire.setAdapter(adpDaConvertireTemperatura);
				
					sDaConvertire.setPrompt("Select category:");
				
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// For example, Kelvin at position 1 gives KC1 = 1.0 and KC2 = -273.15,
							// so 300 K becomes 26.85 °C in onClick.
							KC1=KCMT1[indexDaConvertire];
							KC2=KCMT2[indexDaConvertire];
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							// Falls back to Celsius, whose slope 1.0 and offset 0.0 make the
							// conversion an identity.
							indexDaConvertire=0;
							KC1=KCMT1[0];
							KC2=KCMT2[0];
						}	
					});	
				}	
				else if (indexCategorie ==14){
					sDaConvertire.setAdapter(adpDaConvertireVolume);
				
					sDaConvertire.setPrompt("Select category:");
				
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// For example, the liter at position 9 gives KC1 = 0.001, so 2 liters
							// become about 2000 cm^3.
							KC1=KCMvolume[indexDaConvertire];
							KC2=0.0;
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							indexDaConvertire=0;
							KC1=KCMvolume[0];
							KC2=0.0;
						}
						
					});	
				}	
				else if (indexCategorie ==15){
					sDaConvertire.setAdapter(adpDaConvertireSpecificEntropy);
				
					sDaConvertire.setPrompt("Select category:");
				
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// Positions 1 to 3 share one factor, so the three non-base units
							// convert identically.
							KC1=KCMentropy[indexDaConvertire];
							KC2=0.0;
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							indexDaConvertire=0;
							KC1=KCMentropy[0];
							KC2=0.0;
						}
						
					});	
				}	
				else if (indexCategorie ==16){
					sDaConvertire.setAdapter(adpDaConvertireCpMassa);
				
					sDaConvertire.setPrompt("Select category:");
					
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// For example, kWh/(kg.°C) at position 1 gives KC1 = 2.7777…e-4, so 1
							// kWh/(kg.°C) becomes about 3600 kJ/(kg.K).
							KC1=KCMcpmass[indexDaConvertire];
							KC2=0.0;
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							indexDaConvertire=0;
							KC1=KCMcpmass[0];
							KC2=0.0;
						}
						
					});	
				}	
				else if (indexCategorie ==17){
					sDaConvertire.setAdapter(adpDaConvertireCpMole);
				
					sDaConvertire.setPrompt("Select category:");
					
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// Only three positions exist here, so the spinner never reports a
							// position beyond 2.
							KC1=KCMcpmole[indexDaConvertire];
							KC2=0.0;
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							indexDaConvertire=0;
							KC1=KCMcpmole[0];
							KC2=0.0;
						}
						
					});	
				}	
				else if (indexCategorie ==18){
					sDaConvertire.setAdapter(adpDaConvertireHeatTransfer);
					
					sDaConvertire.setPrompt("Select category:");
				
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// For example, Btu/(h.ft^2.°F) at position 3 gives KC1 =
							// 7373.381171247, so the typed value is divided by it to reach
							// cal/(sec.cm^2.°C).
							KC1=KCMheatTransfer[indexDaConvertire];
							KC2=0.0;
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							indexDaConvertire=0;
							KC1=KCMheatTransfer[0];
							KC2=0.0;
						}
						
					});	
				}	
				else if (indexCategorie ==19){
					sDaConvertire.setAdapter(adpDaConvertireThermalResistance);
				
					sDaConvertire.setPrompt("Select category:");
				
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// For example, (°F.ft^2.h)/BTU at position 2 gives KC1 =
							// 5.67826281498743e-3.
							KC1=KCMthermalResistance[indexDaConvertire];
							KC2=0.0;
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							indexDaConvertire=0;
							KC1=KCMthermalResistance[0];
							KC2=0.0;
						}
						
					});	
				}	
				else if (indexCategorie ==20){
					sDaConvertire.setAdapter(adpDaConvertireThermalConductivity);
					
					sDaConvertire.setPrompt("Select category:");
				
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// For example, kW/(m.K) at position 1 gives KC1 = 0.001, so 0.2
							// kW/(m.K) becomes 200 W/(m.K).
							KC1=KCMthermalConductivity[indexDaConvertire];
							KC2=0.0;
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							indexDaConvertire=0;
							KC1=KCMthermalConductivity[0];
							KC2=0.0;
						}
						
					});	
				}	
				else if (indexCategorie ==21){
					sDaConvertire.setAdapter(adpDaConvertireThermalFlux);
					
					sDaConvertire.setPrompt("Select category:");
				
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// For example, BTU/(h.ft^2) at position 3 gives KC1 = 0.316998331, so
							// 1 BTU/(h.ft^2) becomes about 3.1546 W/m^2.
							KC1=KCMthermalFlux[indexDaConvertire];
							KC2=0.0;
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							indexDaConvertire=0;
							KC1=KCMthermalFlux[0];
							KC2=0.0;
						}
						
					});	
				}	
				else if (indexCategorie ==22){
					sDaConvertire.setAdapter(adpDaConvertireViscosityKinematic);
				
					sDaConvertire.setPrompt("Select category:");
				
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// For example, ft^2/s at position 3 gives KC1 = 1.0764e-5, so 1 ft^2/s
							// becomes about 92902 cSt.
							KC1=KCMviscosityK[indexDaConvertire];
							KC2=0.0;
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							indexDaConvertire=0;
							KC1=KCMviscosityK[0];
							KC2=0.0;
						}					
					});	
				}
				else if (indexCategorie ==23){
					sDaConvertire.setAdapter(adpDaConvertireViscosityDynamic);
					
					sDaConvertire.setPrompt("Select category:");
				
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// For example, cP at position 6 gives KC1 = 1000.0, so 1 cP becomes
							// 0.001 Pa.s.
							KC1=KCMviscosityD[indexDaConvertire];
							KC2=0.0;
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							indexDaConvertire=0;
							KC1=KCMviscosityD[0];
							KC2=0.0;
						}
						
					});	
				}
				else if (indexCategorie ==24){
					sDaConvertire.setAdapter(adpDaConvertireSurfaceTension);
				
					sDaConvertire.setPrompt("Select category:");
				
					sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							indexDaConvertire=sDaConvertire.getSelectedItemPosition();
							// For example, dyn/cm at position 2 gives KC1 = 1000.0, so 72 dyn/cm
							// becomes 0.072 N/m.
							KC1=KCMsurface[indexDaConvertire];
							KC2=0.0;
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							indexDaConvertire=0;
							KC1=KCMsurface[0];
							KC2=0.0;
						}
						
					});	
				}
			}
		
			// Fallback when no category is reported. It loads the acceleration list so the unit
			// spinner is not left without an adapter.
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Zero matches the acceleration branch in onClick, so a conversion would format
				// rows with acceleration labels.
				indexCategorie=0;
				
				sDaConvertire.setAdapter(adpDaConvertireAccelerazioni);
				
				sDaConvertire.setPrompt("Select category:");
				
				// This listener updates only indexDaConvertire; KC1 and KC2 keep whatever the
				// previous unit listener stored.
				sDaConvertire.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						indexDaConvertire=sDaConvertire.getSelectedItemPosition();
						
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
						indexDaConvertire=0;
						
					}
					
				});
			}
		});
	}

	/**
	 * Binds every field to its view in the conversione layout by id. Each cast assumes the view
	 * with that id has that widget type; otherwise a ClassCastException is thrown at startup.
	 */
	private void definizioneWidget() {
		sCategoria = (Spinner)findViewById(R.id.sCategoria);
		sDaConvertire = (Spinner)findViewById(R.id.sDaConvertire);
		
		etDaConvertire =(EditText)findViewById(R.id.etDaConvertire);
		
		// Rows 0 to 30 are bound one by one. The listeners and onClick address them by field, so a
		// row added to the layout also needs a field and a lookup here.
		tvConvertito0=(TextView)findViewById(R.id.tvConvertito0);
		tvConvertito1=(TextView)findViewById(R.id.tvConvertito1);
		tvConvertito2=(TextView)findViewById(R.id.tvConvertito2);
		tvConvertito3=(TextView)findViewById(R.id.tvConvertito3);
		tvConvertito4=(TextView)findViewById(R.id.tvConvertito4);
		tvConvertito5=(TextView)findViewById(R.id.tvConvertito5);
		tvConvertito6=(TextView)findViewById(R.id.tvConvertito6);
		tvConvertito7=(TextView)findViewById(R.id.tvConvertito7);
		tvConvertito8=(TextView)findViewById(R.id.tvConvertito8);
		tvConvertito9=(TextView)findViewById(R.id.tvConvertito9);
		tvConvertito10=(TextView)findViewById(R.id.tvConvertito10);
		tvConvertito11=(TextView)findViewById(R.id.tvConvertito11);
		tvConvertito12=(TextView)findViewById(R.id.tvConvertito12);
		tvConvertito13=(TextView)findViewById(R.id.tvConvertito13);
		tvConvertito14=(TextView)findViewById(R.id.tvConvertito14);
		tvConvertito15=(TextView)findViewById(R.id.tvConvertito15);
		tvConvertito16=(TextView)findViewById(R.id.tvConvertito16);
		tvConvertito17=(TextView)findViewById(R.id.tvConvertito17);
		tvConvertito18=(TextView)findViewById(R.id.tvConvertito18);
		tvConvertito19=(TextView)findViewById(R.id.tvConvertito19);
		tvConvertito20=(TextView)findViewById(R.id.tvConvertito20);
		tvConvertito21=(TextView)findViewById(R.id.tvConvertito21);
		tvConvertito22=(TextView)findViewById(R.id.tvConvertito22);
		tvConvertito23=(TextView)findViewById(R.id.tvConvertito23);
		tvConvertito24=(TextView)findViewById(R.id.tvConvertito24);
		tvConvertito25=(TextView)findViewById(R.id.tvConvertito25);
		tvConvertito26=(TextView)findViewById(R.id.tvConvertito26);
		tvConvertito27=(TextView)findViewById(R.id.tvConvertito27);
		tvConvertito28=(TextView)findViewById(R.id.tvConvertito28);
		tvConvertito29=(TextView)findViewById(R.id.tvConvertito29);
		tvConvertito30=(TextView)findViewById(R.id.tvConvertito30);
		
		// Both buttons must exist in the layout, since the listener calls below dereference them
		// at once.
		bConverti=(Button)findViewById(R.id.bConverti);
		bCancella=(Button)findViewById(R.id.bCancella);
		
		// Both buttons report to this activity's onClick, which tells them apart by view id.
		bConverti.setOnClickListener(this);
		
		bCancella.setOnClickListener(this);
	}

	/**
	 * Dispatches on the clicked view's id. For the convert button it parses the input, shows all
	 * rows, converts through the current quantity's branch and writes one "label = value" line per
	 * unit; parse failures end in a toast. For the clear button it only hides the rows.
	 */
	@Override
	public void onClick(View v) {
		// Case labels compare against R.id values, so only the two buttons registered in
		// definizioneWidget lead anywhere; other ids fall through with no effect.
		switch (v.getId()){
		case R.id.bConverti:
			// Only NumberFormatException is caught. It comes from parseDouble, which runs before
			// any row is shown or changed, so a bad input leaves the previous results as they
			// were.
			try{
			// results are rounded up to 11 decimal places
			fattoreK=Math.pow(10, 11);
			
			// parseDouble trims leading and trailing whitespace. Empty text or text with letters
			// throws NumberFormatException and jumps to the toast.
			dDaconvertire=Double.parseDouble(etDaConvertire.getText().toString().toString());
			
			// All 31 rows are made visible before the branch runs. Unused ones get a single space,
			// which keeps them present but blank.
			tvConvertito0.setVisibility(View.VISIBLE);
			tvConvertito1.setVisibility(View.VISIBLE);
			tvConvertito2.setVisibility(View.VISIBLE);
			tvConvertito3.setVisibility(View.VISIBLE);
			tvConvertito4.setVisibility(View.VISIBLE);
			tvConvertito5.setVisibility(View.VISIBLE);
			tvConvertito6.setVisibility(View.VISIBLE);
			tvConvertito7.setVisibility(View.VISIBLE);
			tvConvertito8.setVisibility(View.VISIBLE);
			tvConvertito9.setVisibility(View.VISIBLE);
			tvConvertito10.setVisibility(View.VISIBLE);
			tvConvertito11.setVisibility(View.VISIBLE);
			tvConvertito12.setVisibility(View.VISIBLE);
			tvConvertito13.setVisibility(View.VISIBLE);
			tvConvertito14.setVisibility(View.VISIBLE);
			tvConvertito15.setVisibility(View.VISIBLE);
			tvConvertito16.setVisibility(View.VISIBLE);
			tvConvertito17.setVisibility(View.VISIBLE);
			tvConvertito18.setVisibility(View.VISIBLE);
			tvConvertito19.setVisibility(View.VISIBLE);
			tvConvertito20.setVisibility(View.VISIBLE);
			tvConvertito21.setVisibility(View.VISIBLE);
			tvConvertito22.setVisibility(View.VISIBLE);
			tvConvertito23.setVisibility(View.VISIBLE);
			tvConvertito24.setVisibility(View.VISIBLE);
			tvConvertito25.setVisibility(View.VISIBLE);
			tvConvertito26.setVisibility(View.VISIBLE);
			tvConvertito27.setVisibility(View.VISIBLE);
			tvConvertito28.setVisibility(View.VISIBLE);
			tvConvertito29.setVisibility(View.VISIBLE);
			tvConvertito30.setVisibility(View.VISIBLE);
			
			// Categories 0 to 5 write no row past 18, but Energy, which writes row 19 too: blank
			// the rest as the later branches do.
			tvConvertito19.setText(" ");
			// Rows 19 to 30 are blanked here once, before any branch, so a longer earlier result
			// cannot survive a shorter quantity.
			tvConvertito20.setText(" ");
			tvConvertito21.setText(" ");
			tvConvertito22.setText(" ");
			tvConvertito23.setText(" ");
			tvConvertito24.setText(" ");
			tvConvertito25.setText(" ");
			tvConvertito26.setText(" ");
			tvConvertito27.setText(" ");
			tvConvertito28.setText(" ");
			tvConvertito29.setText(" ");
			tvConvertito30.setText(" ");
			
			// Ratio branch pattern: d1 is the value in the first unit, input / KC1, and each later
			// dN is d1 times the factor at position N-1. So row N-1 shows input * K[N-1] /
			// K[selected].
			if (indexCategorie ==0){
				Double d1,d2,d3,d4,d5;
			      
			
			// Rounding rule used for every result: scale by 10^11, ceil, scale back, so
			// 0.123456789012345 becomes 0.12345678902. Because ceil rounds toward positive
			// infinity, a negative result moves toward zero; -0.123456789012345 becomes
			// -0.12345678901.
			d1=Math.ceil((dDaconvertire/KC1)*fattoreK)/fattoreK;
			
			// d2 to d6 start from the already rounded d1, so d1's rounding carries into every
			// other row. Example: 1 g at position 2 gives d1 = 1 / 0.0010197, about 980.68
			// cm/sec^2, and the m/sec^2 row shows about 9.8068.
			d2=Math.ceil((d1*KCMaccelerazioni[1])*fattoreK)/fattoreK;
			d3=Math.ceil((d1*KCMaccelerazioni[2])*fattoreK)/fattoreK;
			d4=Math.ceil((d1*KCMaccelerazioni[3])*fattoreK)/fattoreK;
			d5=Math.ceil((d1*KCMaccelerazioni[4])*fattoreK)/fattoreK;
			
			            Double d6=Math.ceil((d1*KCMaccelerazioni[5])*fattoreK)/fattoreK;
						
			// Row text is a leading space, the unit label, " = " and the Double's default string
			// form. That form switches to exponent notation below 10^-3 or from 10^7 up, for
			// example 1.0E-10.
			tvConvertito0.setText(" "+Accelerazioni[0]+" = "+d1);
			tvConvertito1.setText(" "+Accelerazioni[1]+" = "+d2);
			tvConvertito2.setText(" "+Accelerazioni[2]+" = "+d3);
			tvConvertito3.setText(" "+Accelerazioni[3]+" = "+d4);
			tvConvertito4.setText(" "+Accelerazioni[4]+" = "+d5);
			tvConvertito5.setText(" "+Accelerazioni[5]+" = "+d6);
			// Rows 6 to 18 are blanked here; rows 19 to 30 were blanked before the branch.
			tvConvertito6.setText(" ");
			tvConvertito7.setText(" ");
			tvConvertito8.setText(" ");
			tvConvertito9.setText(" ");
			tvConvertito10.setText(" ");
			tvConvertito11.setText(" ");
			tvConvertito12.setText(" ");
			tvConvertito13.setText(" ");
			tvConvertito14.setText(" ");
			tvConvertito15.setText(" ");
			tvConvertito16.setText(" ");
			tvConvertito17.setText(" ");
			tvConvertito18.setText(" ");
			}
			else if (indexCategorie ==1){
				// Area needs eight rows. The mm^2 row uses factor 100.0, so 1 cm^2 shows as 100.0
				// mm^2.
				Double d1,d2,d3,d4,d5,d6,d7,d8;	      
			
			d1=Math.ceil((dDaconvertire/KC1)*fattoreK)/fattoreK;
			
			d2=Math.ceil((d1*KCMarea[1])*fattoreK)/fattoreK;
			d3=Math.ceil((d1*KCMarea[2])*fattoreK)/fattoreK;
			d4=Math.ceil((d1*KCMarea[3])*fattoreK)/fattoreK;
			d5=Math.ceil((d1*KCMarea[4])*fattoreK)/fattoreK;
			d6=Math.ceil((d1*KCMarea[5])*fattoreK)/fattoreK;
			d7=Math.ceil((d1*KCMarea[6])*fattoreK)/fattoreK;
			d8=Math.ceil((d1*KCMarea[7])*fattoreK)/fattoreK;
			
						
			tvConvertito0.setText(" "+Area[0]+" = "+d1);
			tvConvertito1.setText(" "+Area[1]+" = "+d2);
			tvConvertito2.setText(" "+Area[2]+" = "+d3);
			tvConvertito3.setText(" "+Area[3]+" = "+d4);
			tvConvertito4.setText(" "+Area[4]+" = "+d5);
			tvConvertito5.setText(" "+Area[5]+" = "+d6);
			tvConvertito6.setText(" "+Area[6]+" = "+d7);
			tvConvertito7.setText(" "+Area[7]+" = "+d8);
			tvConvertito8.setText(" ");
			tvConvertito9.setText(" ");
			tvConvertito10.setText(" ");
			tvConvertito11.setText(" ");
			tvConvertito12.setText(" ");
			tvConvertito13.setText(" ");
			tvConvertito14.setText(" ");
			tvConvertito15.setText(" ");
			tvConvertito16.setText(" ");
			tvConvertito17.setText(" ");
			tvConvertito18.setText(" ");
			
			
			}
			else if (indexCategorie ==2){
				// Concentration needs nine rows, 0 to 8. Units that share a factor print the same
				// value.
				Double d1,d2,d3,d4,d5,d6,d7,d8,d9;
			      
			
			d1=Math.ceil((dDaconvertire/KC1)*fattoreK)/fattoreK;
			
			d2=Math.ceil((d1*KCMconcentrazione[1])*fattoreK)/fattoreK;
			d3=Math.ceil((d1*KCMconcentrazione[2])*fattoreK)/fattoreK;
			d4=Math.ceil((d1*KCMconcentrazione[3])*fattoreK)/fattoreK;
			d5=Math.ceil((d1*KCMconcentrazione[4])*fattoreK)/fattoreK;
			d6=Math.ceil((d1*KCMconcentrazione[5])*fattoreK)/fattoreK;
			d7=Math.ceil((d1*KCMconcentrazione[6])*fattoreK)/fattoreK;
			d8=Math.ceil((d1*KCMconcentrazione[7])*fattoreK)/fattoreK;
			d9=Math.ceil((d1*KCMconcentrazione[8])*fattoreK)/fattoreK;
			
						
			tvConvertito0.setText(" "+Concentration[0]+" = "+d1);
			tvConvertito1.setText(" "+Concentration[1]+" = "+d2);
			tvConvertito2.setText(" "+Concentration[2]+" = "+d3);
			tvConvertito3.setText(" "+Concentration[3]+" = "+d4);
			tvConvertito4.setText(" "+Concentration[4]+" = "+d5);
			tvConvertito5.setText(" "+Concentration[5]+" = "+d6);
			tvConvertito6.setText(" "+Concentration[6]+" = "+d7);
			tvConvertito7.setText(" "+Concentration[7]+" = "+d8);
			tvConvertito8.setText(" "+Concentration[8]+" = "+d9);
			tvConvertito9.setText(" ");
			tvConvertito10.setText(" ");
			tvConvertito11.setText(" ");
			tvConvertito12.setText(" ");
			tvConvertito13.setText(" ");
			tvConvertito14.setText(" ");
			tvConvertito15.setText(" ");
			tvConvertito16.setText(" ");
			tvConvertito17.setText(" ");
			tvConvertito18.setText(" ");
			}
			else if (indexCategorie ==3){
				// Density needs eight rows. For example, 1 g/cm^3 shows 62.42796 in the lb/ft3
				// row.
				Double d1,d2,d3,d4,d5,d6,d7,d8;	 
			
			d1=Math.ceil((dDaconvertire/KC1)*fattoreK)/fattoreK;
			
			d2=Math.ceil((d1*KCMdensita[1])*fattoreK)/fattoreK;
			d3=Math.ceil((d1*KCMdensita[2])*fattoreK)/fattoreK;
			d4=Math.ceil((d1*KCMdensita[3])*fattoreK)/fattoreK;
			d5=Math.ceil((d1*KCMdensita[4])*fattoreK)/fattoreK;
			d6=Math.ceil((d1*KCMdensita[5])*fattoreK)/fattoreK;
			d7=Math.ceil((d1*KCMdensita[6])*fattoreK)/fattoreK;
			d8=Math.ceil((d1*KCMdensita[7])*fattoreK)/fattoreK;
			
						
			tvConvertito0.setText(" "+Density[0]+" = "+d1);
			tvConvertito1.setText(" "+Density[1]+" = "+d2);
			tvConvertito2.setText(" "+Density[2]+" = "+d3);
			tvConvertito3.setText(" "+Density[3]+" = "+d4);
			tvConvertito4.setText(" "+Density[4]+" = "+d5);
			tvConvertito5.setText(" "+Density[5]+" = "+d6);
			tvConvertito6.setText(" "+Density[6]+" = "+d7);
			tvConvertito7.setText(" "+Density[7]+" = "+d8);
			tvConvertito8.setText(" ");
			tvConvertito9.setText(" ");
			tvConvertito10.setText(" ");
			tvConvertito11.setText(" ");
			tvConvertito12.setText(" ");
			tvConvertito13.setText(" ");
			tvConvertito14.setText(" ");
			tvConvertito15.setText(" ");
			tvConvertito16.setText(" ");
			tvConvertito17.setText(" ");
			tvConvertito18.setText(" ");
			}
			else if (indexCategorie ==4){
				// Distance needs thirteen rows, 0 to 12. For example, 100 cm shows 1.0 in the
				// meter row and 1e6 in the micrometer row.
				Double d1,d2,d3,d4,d5,d6,d7,d8,d9,d10,d11,d12,d13;  
			
			d1=Math.ceil((dDaconvertire/KC1)*fattoreK)/fattoreK;
			
			d2=Math.ceil((d1*KCMdistanza[1])*fattoreK)/fattoreK;
			d3=Math.ceil((d1*KCMdistanza[2])*fattoreK)/fattoreK;
			d4=Math.ceil((d1*KCMdistanza[3])*fattoreK)/fattoreK;
			d5=Math.ceil((d1*KCMdistanza[4])*fattoreK)/fattoreK;
			d6=Math.ceil((d1*KCMdistanza[5])*fattoreK)/fattoreK;
			d7=Math.ceil((d1*KCMdistanza[6])*fattoreK)/fattoreK;
			d8=Math.ceil((d1*KCMdistanza[7])*fattoreK)/fattoreK;
			d9=Math.ceil((d1*KCMdistanza[8])*fattoreK)/fattoreK;
			d10=Math.ceil((d1*KCMdistanza[9])*fattoreK)/fattoreK;
			d11=Math.ceil((d1*KCMdistanza[10])*fattoreK)/fattoreK;
			d12=Math.ceil((d1*KCMdistanza[11])*fattoreK)/fattoreK;
			d13=Math.ceil((d1*KCMdistanza[12])*fattoreK)/fattoreK;
						
			tvConvertito0.setText(" "+Distance[0]+" = "+d1);
			tvConvertito1.setText(" "+Distance[1]+" = "+d2);
			tvConvertito2.setText(" "+Distance[2]+" = "+d3);
			tvConvertito3.setText(" "+Distance[3]+" = "+d4);
			tvConvertito4.setText(" "+Distance[4]+" = "+d5);
			tvConvertito5.setText(" "+Distance[5]+" = "+d6);
			tvConvertito6.setText(" "+Distance[6]+" = "+d7);
			tvConvertito7.setText(" "+Distance[7]+" = "+d8);
			tvConvertito8.setText(" "+Distance[8]+" = "+d9);
			tvConvertito9.setText(" "+Distance[9]+" = "+d10);
			tvConvertito10.setText(" "+Distance[10]+" = "+d11);
			tvConvertito11.setText(" "+Distance[11]+" = "+d12);
			tvConvertito12.setText(" "+Distance[12]+" = "+d13);
			tvConvertito13.setText(" ");
			tvConvertito14.setText(" ");
			tvConvertito15.setText(" ");
			tvConvertito16.setText(" ");
			tvConvertito17.setText(" ");
			tvConvertito18.setText(" ");
			}
			else if (indexCategorie ==5){
				// Energy has 20 units. It is the only branch among the first six that writes row
				// 19, overwriting the blank set before the chain.
				Double d1,d2,d3,d4,d5,d6,d7,d8,d9,d10,d11,d12,d13,d14,d15,d16,d17,d18,d19,d20;	
			
			// For example, 1 kilowatt-hour at position 10 gives d1 = 1 / 1.163e-3, about 859.85
			// kilocalorie, and the joule row shows about 3.6e6.
			d1=Math.ceil((dDaconvertire/KC1)*fattoreK)/fattoreK;
			
			d2=Math.ceil((d1*KCMenergia[1])*fattoreK)/fattoreK;
			d3=Math.ceil((d1*KCMenergia[2])*fattoreK)/fattoreK;
			d4=Math.ceil((d1*KCMenergia[3])*fattoreK)/fattoreK;
			d5=Math.ceil((d1*KCMenergia[4])*fattoreK)/fattoreK;
			d6=Math.ceil((d1*KCMenergia[5])*fattoreK)/fattoreK;
			d7=Math.ceil((d1*KCMenergia[6])*fattoreK)/fattoreK;
			d8=Math.ceil((d1*KCMenergia[7])*fattoreK)/fattoreK;
			d9=Math.ceil((d1*KCMenergia[8])*fattoreK)/fattoreK;
			d10=Math.ceil((d1*KCMenergia[9])*fattoreK)/fattoreK;
			d11=Math.ceil((d1*KCMenergia[10])*fattoreK)/fattoreK;
			d12=Math.ceil((d1*KCMenergia[11])*fattoreK)/fattoreK;
			d13=Math.ceil((d1*KCMenergia[12])*fattoreK)/fattoreK;
			d14=Math.ceil((d1*KCMenergia[13])*fattoreK)/fattoreK;
			d15=Math.ceil((d1*KCMenergia[14])*fattoreK)/fattoreK;
			d16=Math.ceil((d1*KCMenergia[15])*fattoreK)/fattoreK;
			d17=Math.ceil((d1*KCMenergia[16])*fattoreK)/fattoreK;
			d18=Math.ceil((d1*KCMenergia[17])*fattoreK)/fattoreK;
			d19=Math.ceil((d1*KCMenergia[18])*fattoreK)/fattoreK;
			d20=Math.ceil((d1*KCMenergia[19])*fattoreK)/fattoreK;
			
						
			tvConvertito0.setText(" "+Energy[0]+" = "+d1);
			tvConvertito1.setText(" "+Energy[1]+" = "+d2);
			tvConvertito2.setText(" "+Energy[2]+" = "+d3);
			tvConvertito3.setText(" "+Energy[3]+" = "+d4);
			tvConvertito4.setText(" "+Energy[4]+" = "+d5);
			tvConvertito5.setText(" "+Energy[5]+" = "+d6);
			tvConvertito6.setText(" "+Energy[6]+" = "+d7);
			tvConvertito7.setText(" "+Energy[7]+" = "+d8);
			tvConvertito8.setText(" "+Energy[8]+" = "+d9);
			tvConvertito9.setText(" "+Energy[9]+" = "+d10);
			tvConvertito10.setText(" "+Energy[10]+" = "+d11);
			tvConvertito11.setText(" "+Energy[11]+" = "+d12);
			tvConvertito12.setText(" "+Energy[12]+" = "+d13);
			tvConvertito13.setText(" "+Energy[13]+" = "+d14);
			tvConvertito14.setText(" "+Energy[14]+" = "+d15);
			tvConvertito15.setText(" "+Energy[15]+" = "+d16);
			tvConvertito16.setText(" "+Energy[16]+" = "+d17);
			tvConvertito17.setText(" "+Energy[17]+" = "+d18);
			tvConvertito18.setText(" "+Energy[18]+" = "+d19);
			tvConvertito19.setText(" "+Energy[19]+" = "+d20);
			}
			else if (indexCategorie ==6){
				// Flow is the longest list, with 31 units, so this branch writes every row from 0
				// to 30 and needs no blanking. d31 holds the last unit.
				Double d1,d2,d3,d4,d5,d6,d7,d8,d9,d10,d11,d12,d13,d14,d15,d16,d17,d18,d19,d20,
				d21,d22,d23,d24,d25,d26,d27,d28,d29,d30;	
			
			// For example, 10 meter^3/hour at position 1 gives d1 = 10 / 0.04166667, about 240
			// meter^3/day.
			d1=Math.ceil((dDaconvertire/KC1)*fattoreK)/fattoreK;
			
			d2=Math.ceil((d1*KCMportata[1])*fattoreK)/fattoreK;
			d3=Math.ceil((d1*KCMportata[2])*fattoreK)/fattoreK;
			d4=Math.ceil((d1*KCMportata[3])*fattoreK)/fattoreK;
			d5=Math.ceil((d1*KCMportata[4])*fattoreK)/fattoreK;
			d6=Math.ceil((d1*KCMportata[5])*fattoreK)/fattoreK;
			d7=Math.ceil((d1*KCMportata[6])*fattoreK)/fattoreK;
			d8=Math.ceil((d1*KCMportata[7])*fattoreK)/fattoreK;
			d9=Math.ceil((d1*KCMportata[8])*fattoreK)/fattoreK;
			d10=Math.ceil((d1*KCMportata[9])*fattoreK)/fattoreK;
			d11=Math.ceil((d1*KCMportata[10])*fattoreK)/fattoreK;
			d12=Math.ceil((d1*KCMportata[11])*fattoreK)/fattoreK;
			d13=Math.ceil((d1*KCMportata[12])*fattoreK)/fattoreK;
			d14=Math.ceil((d1*KCMportata[13])*fattoreK)/fattoreK;
			d15=Math.ceil((d1*KCMportata[14])*fattoreK)/fattoreK;
			d16=Math.ceil((d1*KCMportata[15])*fattoreK)/fattoreK;
			d17=Math.ceil((d1*KCMportata[16])*fattoreK)/fattoreK;
			d18=Math.ceil((d1*KCMportata[17])*fattoreK)/fattoreK;
			d19=Math.ceil((d1*KCMportata[18])*fattoreK)/fattoreK;
			d20=Math.ceil((d1*KCMportata[19])*fattoreK)/fattoreK;
			d21=Math.ceil((d1*KCMportata[20])*fattoreK)/fattoreK;
			d22=Math.ceil((d1*KCMportata[21])*fattoreK)/fattoreK;
			d23=Math.ceil((d1*KCMportata[22])*fattoreK)/fattoreK;
			d24=Math.ceil((d1*KCMportata[23])*fattoreK)/fattoreK;
			d25=Math.ceil((d1*KCMportata[24])*fattoreK)/fattoreK;
			d26=Math.ceil((d1*KCMportata[25])*fattoreK)/fattoreK;
			d27=Math.ceil((d1*KCMportata[26])*fattoreK)/fattoreK;
			d28=Math.ceil((d1*KCMportata[27])*fattoreK)/fattoreK;
			d29=Math.ceil((d1*KCMportata[28])*fattoreK)/fattoreK;
			d30=Math.ceil((d1*KCMportata[29])*fattoreK)/fattoreK;
			
			                    Double d31=Math.ceil((d1*KCMportata[30])*fattoreK)/fattoreK;
			
			tvConvertito0.setText(" "+Flow[0]+" = "+d1);
		    tvConvertito1.setText(" "+Flow[1]+" = "+d2);
		    tvConvertito2.setText(" "+Flow[2]+" = "+d3);
		    tvConvertito3.setText(" "+Flow[3]+" = "+d4);
		    tvConvertito4.setText(" "+Flow[4]+" = "+d5);
		    tvConvertito5.setText(" "+Flow[5]+" = "+d6);
		    tvConvertito6.setText(" "+Flow[6]+" = "+d7);
		    tvConvertito7.setText(" "+Flow[7]+" = "+d8);
		    tvConvertito8.setText(" "+Flow[8]+" = "+d9);
		    tvConvertito9.setText(" "+Flow[9]+" = "+d10);
		    tvConvertito10.setText(" "+Flow[10]+" = "+d11);
		    tvConvertito11.setText(" "+Flow[11]+" = "+d12);
		    tvConvertito12.setText(" "+Flow[12]+" = "+d13);
		    tvConvertito13.setText(" "+Flow[13]+" = "+d14);
		    tvConvertito14.setText(" "+Flow[14]+" = "+d15);
		    tvConvertito15.setText(" "+Flow[15]+" = "+d16);
		    tvConvertito16.setText(" "+Flow[16]+" = "+d17);
		    tvConvertito17.setText(" "+Flow[17]+" = "+d18);
		    tvConvertito18.setText(" "+Flow[18]+" = "+d19);
		    tvConvertito19.setText(" "+Flow[19]+" = "+d20);
		    tvConvertito20.setText(" "+Flow[20]+" = "+d21);
		    tvConvertito21.setText(" "+Flow[21]+" = "+d22);
		    tvConvertito22.setText(" "+Flow[22]+" = "+d23);
		    tvConvertito23.setText(" "+Flow[23]+" = "+d24);
		    tvConvertito24.setText(" "+Flow[24]+" = "+d25);
		    tvConvertito25.setText(" "+Flow[25]+" = "+d26);
		    tvConvertito26.setText(" "+Flow[26]+" = "+d27);
		    tvConvertito27.setText(" "+Flow[27]+" = "+d28);
		    tvConvertito28.setText(" "+Flow[28]+" = "+d29);
		    tvConvertito29.setText(" "+Flow[29]+" = "+d30);
		    // Row 30 is written only by this branch; every other quantity leaves it as a single
		    // space.
		    tvConvertito30.setText(" "+Flow[30]+" = "+d31);
			}
			else if (indexCategorie ==7){
				// From Force on, each branch itself blanks its unused rows up to 30, including the
				// rows already blanked before the chain.
				Double d1,d2,d3,d4,d5,d6,d7,d8;	
			
			d1=Math.ceil((dDaconvertire/KC1)*fattoreK)/fattoreK;
			
			d2=Math.ceil((d1*KCMforza[1])*fattoreK)/fattoreK;
			d3=Math.ceil((d1*KCMforza[2])*fattoreK)/fattoreK;
			d4=Math.ceil((d1*KCMforza[3])*fattoreK)/fattoreK;
			d5=Math.ceil((d1*KCMforza[4])*fattoreK)/fattoreK;
			d6=Math.ceil((d1*KCMforza[5])*fattoreK)/fattoreK;
			d7=Math.ceil((d1*KCMforza[6])*fattoreK)/fattoreK;
			d8=Math.ceil((d1*KCMforza[7])*fattoreK)/fattoreK;
												
			tvConvertito0.setText(" "+Force[0]+" = "+d1);
			tvConvertito1.setText(" "+Force[1]+" = "+d2);
			tvConvertito2.setText(" "+Force[2]+" = "+d3);
			tvConvertito3.setText(" "+Force[3]+" = "+d4);
			tvConvertito4.setText(" "+Force[4]+" = "+d5);
			tvConvertito5.setText(" "+Force[5]+" = "+d6);
			tvConvertito6.setText(" "+Force[6]+" = "+d7);
			tvConvertito7.setText(" "+Force[7]+" = "+d8);
			tvConvertito8.setText(" ");
			tvConvertito9.setText(" ");
			tvConvertito10.setText(" ");
			tvConvertito11.setText(" ");
			tvConvertito12.setText(" ");
			tvConvertito13.setText(" ");
			tvConvertito14.setText(" ");
			tvConvertito15.setText(" ");
			tvConvertito16.setText(" ");
			tvConvertito17.setText(" ");
			tvConvertito18.setText(" ");
			tvConvertito19.setText(" ");
			tvConvertito20.setText(" ");
			tvConvertito21.setText(" ");
			tvConvertito22.setText(" ");
			tvConvertito23.setText(" ");
			tvConvertito24.setText(" ");
			tvConvertito25.setText(" ");
			tvConvertito26.setText(" ");
			tvConvertito27.setText(" ");
			tvConvertito28.setText(" ");
			tvConvertito29.setText(" ");
			tvConvertito30.setText(" ");
			}
			else if (indexCategorie ==8){
				// Mass writes thirteen rows, 0 to 12, and blanks the rest.
				Double d1,d2,d3,d4,d5,d6,d7,d8,d9,d10,d11,d12,d13;
			      
			
			d1=Math.ceil((dDaconvertire/KC1)*fattoreK)/fattoreK;
			
			d2=Math.ceil((d1*KCMmassa[1])*fattoreK)/fattoreK;
			d3=Math.ceil((d1*KCMmassa[2])*fattoreK)/fattoreK;
			d4=Math.ceil((d1*KCMmassa[3])*fattoreK)/fattoreK;
			d5=Math.ceil((d1*KCMmassa[4])*fattoreK)/fattoreK;
			d6=Math.ceil((d1*KCMmassa[5])*fattoreK)/fattoreK;
			d7=Math.ceil((d1*KCMmassa[6])*fattoreK)/fattoreK;
			d8=Math.ceil((d1*KCMmassa[7])*fattoreK)/fattoreK;
			d9=Math.ceil((d1*KCMmassa[8])*fattoreK)/fattoreK;
			d10=Math.ceil((d1*KCMmassa[9])*fattoreK)/fattoreK;
			d11=Math.ceil((d1*KCMmassa[10])*fattoreK)/fattoreK;
			d12=Math.ceil((d1*KCMmassa[11])*fattoreK)/fattoreK;
			d13=Math.ceil((d1*KCMmassa[12])*fattoreK)/fattoreK;
						
			tvConvertito0.setText(" "+Mass[0]+" = "+d1);
			tvConvertito1.setText(" "+Mass[1]+" = "+d2);
			tvConvertito2.setText(" "+Mass[2]+" = "+d3);
			tvConvertito3.setText(" "+Mass[3]+" = "+d4);
			tvConvertito4.setText(" "+Mass[4]+" = "+d5);
			tvConvertito5.setText(" "+Mass[5]+" = "+d6);
			tvConvertito6.setText(" "+Mass[6]+" = "+d7);
			tvConvertito7.setText(" "+Mass[7]+" = "+d8);
			tvConvertito8.setText(" "+Mass[8]+" = "+d9);
			tvConvertito9.setText(" "+Mass[9]+" = "+d10);
			tvConvertito10.setText(" "+Mass[10]+" = "+d11);
			tvConvertito11.setText(" "+Mass[11]+" = "+d12);
			tvConvertito12.setText(" "+Mass[12]+" = "+d13);
			tvConvertito13.setText(" ");
			tvConvertito14.setText(" ");
			tvConvertito15.setText(" ");
			tvConvertito16.setText(" ");
			tvConvertito17.setText(" ");
			tvConvertito18.setText(" ");
			tvConvertito19.setText(" ");
			tvConvertito20.setText(" ");
			tvConvertito21.setText(" ");
			tvConvertito22.setText(" ");
			tvConvertito23.setText(" ");
			tvConvertito24.setText(" ");
			tvConvertito25.setText(" ");
			tvConvertito26.setText(" ");
			tvConvertito27.setText(" ");
			tvConvertito28.setText(" ");
			tvConvertito29.setText(" ");
			tvConvertito30.setText(" ");
			}
			else if (indexCategorie ==9){
				// Power writes ten rows, 0 to 9. For example, 1 horsepower at position 4 gives d1
				// = 1 / 3.926652e-4, about 2546.7 BTU/hour.
				Double d1,d2,d3,d4,d5,d6,d7,d8,d9,d10;
			   
			
			d1=Math.ceil((dDaconvertire/KC1)*fattoreK)/fattoreK;
			
			d2=Math.ceil((d1*KCMpotenza[1])*fattoreK)/fattoreK;
			d3=Math.ceil((d1*KCMpotenza[2])*fattoreK)/fattoreK;
			d4=Math.ceil((d1*KCMpotenza[3])*fattoreK)/fattoreK;
			d5=Math.ceil((d1*KCMpotenza[4])*fattoreK)/fattoreK;
			d6=Math.ceil((d1*KCMpotenza[5])*fattoreK)/fattoreK;
			d7=Math.ceil((d1*KCMpotenza[6])*fattoreK)/fattoreK;
			d8=Math.ceil((d1*KCMpotenza[7])*fattoreK)/fattoreK;
			d9=Math.ceil((d1*KCMpotenza[8])*fattoreK)/fattoreK;
			d10=Math.ceil((d1*KCMpotenza[9])*fattoreK)/fattoreK;
			
						
			tvConvertito0.setText(" "+Power[0]+" = "+d1);
			tvConvertito1.setText(" "+Power[1]+" = "+d2);
			tvConvertito2.setText(" "+Power[2]+" = "+d3);
			tvConvertito3.setText(" "+Power[3]+" = "+d4);
			tvConvertito4.setText(" "+Power[4]+" = "+d5);
			tvConvertito5.setText(" "+Power[5]+" = "+d6);
			tvConvertito6.setText(" "+Power[6]+" = "+d7);
			tvConvertito7.setText(" "+Power[7]+" = "+d8);
			tvConvertito8.setText(" "+Power[8]+" = "+d9);
			tvConvertito9.setText(" "+Power[9]+" = "+d10);
			tvConvertito10.setText(" ");
			tvConvertito11.setText(" ");
			tvConvertito12.setText(" ");
			tvConvertito13.setText(" ");
			tvConvertito14.setText(" ");
			tvConvertito15.setText(" ");
			tvConvertito16.setText(" ");
			tvConvertito17.setText(" ");
			tvConvertito18.setText(" ");
			tvConvertito19.setText(" ");
			tvConvertito20.setText(" ");
			tvConvertito21.setText(" ");
			tvConvertito22.setText(" ");
			tvConvertito23.setText(" ");
			tvConvertito24.setText(" ");
			tvConvertito25.setText(" ");
			tvConvertito26.setText(" ");
			tvConvertito27.setText(" ");
			tvConvertito28.setText(" ");
			tvConvertito29.setText(" ");
			tvConvertito30.setText(" ");
			}
			else if (indexCategorie ==10){
				// Linear branch: d1 = input*KC1 + KC2 gives bar (a), and each other row inverts
				// its own pair, (d1 - KCMP2[j]) / KCMP1[j].
				Double d1,d2,d3,d4,d5,d6,d7,d8,d9,d10,d11,d12,d13,d14;	
			
			// For example, 2 bar (g) gives d1 = 2 * 1.0 + 1.013 = 3.013 bar (a).
			d1=Math.ceil(((dDaconvertire*KC1)+KC2)*fattoreK)/fattoreK;
			
			// With d1 = 3.013, the psig row at position 11 shows (3.013 - 1.013) / 0.06894757,
			// about 29.0075, and the psia row at position 10 about 43.70.
			d2=Math.ceil(((d1-KCMP2[1])/KCMP1[1])*fattoreK)/fattoreK;
			d3=Math.ceil(((d1-KCMP2[2])/KCMP1[2])*fattoreK)/fattoreK;
			d4=Math.ceil(((d1-KCMP2[3])/KCMP1[3])*fattoreK)/fattoreK;
			d5=Math.ceil(((d1-KCMP2[4])/KCMP1[4])*fattoreK)/fattoreK;
			d6=Math.ceil(((d1-KCMP2[5])/KCMP1[5])*fattoreK)/fattoreK;
			d7=Math.ceil(((d1-KCMP2[6])/KCMP1[6])*fattoreK)/fattoreK;
			d8=Math.ceil(((d1-KCMP2[7])/KCMP1[7])*fattoreK)/fattoreK;
			d9=Math.ceil(((d1-KCMP2[8])/KCMP1[8])*fattoreK)/fattoreK;
			d10=Math.ceil(((d1-KCMP2[9])/KCMP1[9])*fattoreK)/fattoreK;
			d11=Math.ceil(((d1-KCMP2[10])/KCMP1[10])*fattoreK)/fattoreK;
			d12=Math.ceil(((d1-KCMP2[11])/KCMP1[11])*fattoreK)/fattoreK;
			d13=Math.ceil(((d1-KCMP2[12])/KCMP1[12])*fattoreK)/fattoreK;
		    d14=Math.ceil(((d1-KCMP2[13])/KCMP1[13])*fattoreK)/fattoreK;
						
			tvConvertito0.setText(" "+Pressioni[0]+" = "+d1);
			tvConvertito1.setText(" "+Pressioni[1]+" = "+d2);
			tvConvertito2.setText(" "+Pressioni[2]+" = "+d3);
			tvConvertito3.setText(" "+Pressioni[3]+" = "+d4);
			tvConvertito4.setText(" "+Pressioni[4]+" = "+d5);
			tvConvertito5.setText(" "+Pressioni[5]+" = "+d6);
			tvConvertito6.setText(" "+Pressioni[6]+" = "+d7);
			tvConvertito7.setText(" "+Pressioni[7]+" = "+d8);
			tvConvertito8.setText(" "+Pressioni[8]+" = "+d9);
			tvConvertito9.setText(" "+Pressioni[9]+" = "+d10);
			tvConvertito10.setText(" "+Pressioni[10]+" = "+d11);
			tvConvertito11.setText(" "+Pressioni[11]+" = "+d12);
			tvConvertito12.setText(" "+Pressioni[12]+" = "+d13);
			tvConvertito13.setText(" "+Pressioni[13]+" = "+d14);
			tvConvertito14.setText(" ");
			tvConvertito15.setText(" ");
			tvConvertito16.setText(" ");
			tvConvertito17.setText(" ");
			tvConvertito18.setText(" ");
			tvConvertito19.setText(" ");
			tvConvertito20.setText(" ");
			tvConvertito21.setText(" ");
			tvConvertito22.setText(" ");
			tvConvertito23.setText(" ");
			tvConvertito24.setText(" ");
			tvConvertito25.setText(" ");
			tvConvertito26.setText(" ");
			tvConvertito27.setText(" ");
			tvConvertito28.setText(" ");
			tvConvertito29.setText(" ");
			tvConvertito30.setText(" ");
			}
			else if (indexCategorie ==11){
				// Speed writes rows 0 to 11. For example, 1 kilometer/hour at position 9 gives d1
				// = 1 / 0.001, about 1000 meter/hour, and the meter/second row shows about 0.2778.
				Double d1,d2,d3,d4,d5,d6,d7,d8,d9,d10,d11,d12;
			      
			
			d1=Math.ceil((dDaconvertire/KC1)*fattoreK)/fattoreK;
			
			d2=Math.ceil((d1*KCMvelocita[1])*fattoreK)/fattoreK;
			d3=Math.ceil((d1*KCMvelocita[2])*fattoreK)/fattoreK;
			d4=Math.ceil((d1*KCMvelocita[3])*fattoreK)/fattoreK;
			d5=Math.ceil((d1*KCMvelocita[4])*fattoreK)/fattoreK;
			d6=Math.ceil((d1*KCMvelocita[5])*fattoreK)/fattoreK;
			d7=Math.ceil((d1*KCMvelocita[6])*fattoreK)/fattoreK;
			d8=Math.ceil((d1*KCMvelocita[7])*fattoreK)/fattoreK;
			d9=Math.ceil((d1*KCMvelocita[8])*fattoreK)/fattoreK;
			d10=Math.ceil((d1*KCMvelocita[9])*fattoreK)/fattoreK;
			d11=Math.ceil((d1*KCMvelocita[10])*fattoreK)/fattoreK;
			d12=Math.ceil((d1*KCMvelocita[11])*fattoreK)/fattoreK;
		
						
			tvConvertito0.setText(" "+Speed[0]+" = "+d1);
			tvConvertito1.setText(" "+Speed[1]+" = "+d2);
			tvConvertito2.setText(" "+Speed[2]+" = "+d3);
			tvConvertito3.setText(" "+Speed[3]+" = "+d4);
			tvConvertito4.setText(" "+Speed[4]+" = "+d5);
			tvConvertito5.setText(" "+Speed[5]+" = "+d6);
			tvConvertito6.setText(" "+Speed[6]+" = "+d7);
			tvConvertito7.setText(" "+Speed[7]+" = "+d8);
			tvConvertito8.setText(" "+Speed[8]+" = "+d9);
			tvConvertito9.setText(" "+Speed[9]+" = "+d10);
			tvConvertito10.setText(" "+Speed[10]+" = "+d11);
			tvConvertito11.setText(" "+Speed[11]+" = "+d12);
			tvConvertito12.setText(" ");
			tvConvertito13.setText(" ");
			tvConvertito14.setText(" ");
			tvConvertito15.setText(" ");
			tvConvertito16.setText(" ");
			tvConvertito17.setText(" ");
			tvConvertito18.setText(" ");
			tvConvertito19.setText(" ");
			tvConvertito20.setText(" ");
			tvConvertito21.setText(" ");
			tvConvertito22.setText(" ");
			tvConvertito23.setText(" ");
			tvConvertito24.setText(" ");
			tvConvertito25.setText(" ");
			tvConvertito26.setText(" ");
			tvConvertito27.setText(" ");
			tvConvertito28.setText(" ");
			tvConvertito29.setText(" ");
			tvConvertito30.setText(" ");
			}
			else if (indexCategorie ==12){
				// Time writes nine rows. For example, 36 hours gives d1 = 36 / 24.0 = 1.5 day, and
				// the minute row shows 2160.0.
				Double d1,d2,d3,d4,d5,d6,d7,d8,d9;
			      
			
			d1=Math.ceil((dDaconvertire/KC1)*fattoreK)/fattoreK;
			
			d2=Math.ceil((d1*KCMtempo[1])*fattoreK)/fattoreK;
			d3=Math.ceil((d1*KCMtempo[2])*fattoreK)/fattoreK;
			d4=Math.ceil((d1*KCMtempo[3])*fattoreK)/fattoreK;
			d5=Math.ceil((d1*KCMtempo[4])*fattoreK)/fattoreK;
			d6=Math.ceil((d1*KCMtempo[5])*fattoreK)/fattoreK;
			d7=Math.ceil((d1*KCMtempo[6])*fattoreK)/fattoreK;
			d8=Math.ceil((d1*KCMtempo[7])*fattoreK)/fattoreK;
			d9=Math.ceil((d1*KCMtempo[8])*fattoreK)/fattoreK;
						
						
			tvConvertito0.setText(" "+Time[0]+" = "+d1);
			tvConvertito1.setText(" "+Time[1]+" = "+d2);
			tvConvertito2.setText(" "+Time[2]+" = "+d3);
			tvConvertito3.setText(" "+Time[3]+" = "+d4);
			tvConvertito4.setText(" "+Time[4]+" = "+d5);
			tvConvertito5.setText(" "+Time[5]+" = "+d6);
			tvConvertito6.setText(" "+Time[6]+" = "+d7);
			tvConvertito7.setText(" "+Time[7]+" = "+d8);
			tvConvertito8.setText(" "+Time[8]+" = "+d9);
			tvConvertito9.setText(" ");
			tvConvertito10.setText(" ");
			tvConvertito11.setText(" ");
			tvConvertito12.setText(" ");
			tvConvertito13.setText(" ");
			tvConvertito14.setText(" ");
			tvConvertito15.setText(" ");
			tvConvertito16.setText(" ");
			tvConvertito17.setText(" ");
			tvConvertito18.setText(" ");
			tvConvertito19.setText(" ");
			tvConvertito20.setText(" ");
			tvConvertito21.setText(" ");
			tvConvertito22.setText(" ");
			tvConvertito23.setText(" ");
			tvConvertito24.setText(" ");
			tvConvertito25.setText(" ");
			tvConvertito26.setText(" ");
			tvConvertito27.setText(" ");
			tvConvertito28.setText(" ");
			tvConvertito29.setText(" ");
			tvConvertito30.setText(" ");
			}
			else if (indexCategorie ==13){
				// Temperature writes four rows, inverting KCMT1 and KCMT2 the same way the
				// pressure branch inverts KCMP1 and KCMP2.
				Double d1,d2,d3,d4;
			     	
			
			// For example, 212 °F gives d1 = 212 * 0.5555… + (-17.7777…), which is 100 °C.
			// Negative results such as -273.15 round toward zero under ceil.
			d1=Math.ceil(((dDaconvertire*KC1)+KC2)*fattoreK)/fattoreK;
			
			// With d1 = 100 °C, the Kelvin row shows (100 + 273.15) / 1.0 = 373.15 and the Rankine
			// row 373.15 / 0.5555… = 671.67.
			d2=Math.ceil(((d1-KCMT2[1])/KCMT1[1])*fattoreK)/fattoreK;
			d3=Math.ceil(((d1-KCMT2[2])/KCMT1[2])*fattoreK)/fattoreK;
			d4=Math.ceil(((d1-KCMT2[3])/KCMT1[3])*fattoreK)/fattoreK;
						
						
			tvConvertito0.setText(" "+Temperature[0]+" = "+d1);
			tvConvertito1.setText(" "+Temperature[1]+" = "+d2);
			tvConvertito2.setText(" "+Temperature[2]+" = "+d3);
			tvConvertito3.setText(" "+Temperature[3]+" = "+d4);
			tvConvertito4.setText(" ");
			tvConvertito5.setText(" ");
			tvConvertito6.setText(" ");
			tvConvertito7.setText(" ");
			tvConvertito8.setText(" ");
			tvConvertito9.setText(" ");
			tvConvertito10.setText(" ");
			tvConvertito11.setText(" ");
			tvConvertito12.setText(" ");
			tvConvertito13.setText(" ");
			tvConvertito14.setText(" ");
			tvConvertito15.setText(" ");
			tvConvertito16.setText(" ");
			tvConvertito17.setText(" ");
			tvConvertito18.setText(" ");
			tvConvertito19.setText(" ");
			tvConvertito20.setText(" ");
			tvConvertito21.setText(" ");
			tvConvertito22.setText(" ");
			tvConvertito23.setText(" ");
			tvConvertito24.setText(" ");
			tvConvertito25.setText(" ");
			tvConvertito26.setText(" ");
			tvConvertito27.setText(" ");
			tvConvertito28.setText(" ");
			tvConvertito29.setText(" ");
			tvConvertito30.setText(" ");
			}
			else if (indexCategorie ==14){
				// Volume writes seventeen rows, 0 to 16. d17 holds the last unit.
				Double d1,d2,d3,d4,d5,d6,d7,d8,d9,d10,d11,d12,d13,d14,d15,d16;
			     	
			
			// For example, 1 meter^3 at position 3 gives d1 = 1 / 1e-6, about 1e6 cm^3, and the
			// liter row shows about 1000.
			d1=Math.ceil((dDaconvertire/KC1)*fattoreK)/fattoreK;
			
			d2=Math.ceil((d1*KCMvolume[1])*fattoreK)/fattoreK;
			d3=Math.ceil((d1*KCMvolume[2])*fattoreK)/fattoreK;
			d4=Math.ceil((d1*KCMvolume[3])*fattoreK)/fattoreK;
			d5=Math.ceil((d1*KCMvolume[4])*fattoreK)/fattoreK;
			d6=Math.ceil((d1*KCMvolume[5])*fattoreK)/fattoreK;
			d7=Math.ceil((d1*KCMvolume[6])*fattoreK)/fattoreK;
			d8=Math.ceil((d1*KCMvolume[7])*fattoreK)/fattoreK;
			d9=Math.ceil((d1*KCMvolume[8])*fattoreK)/fattoreK;
			d10=Math.ceil((d1*KCMvolume[9])*fattoreK)/fattoreK;
			d11=Math.ceil((d1*KCMvolume[10])*fattoreK)/fattoreK;
			d12=Math.ceil((d1*KCMvolume[11])*fattoreK)/fattoreK;
			d13=Math.ceil((d1*KCMvolume[12])*fattoreK)/fattoreK;
			d14=Math.ceil((d1*KCMvolume[13])*fattoreK)/fattoreK;
			d15=Math.ceil((d1*KCMvolume[14])*fattoreK)/fattoreK;
			d16=Math.ceil((d1*KCMvolume[15])*fattoreK)/fattoreK;
										
			          Double d17=Math.ceil((d1*KCMvolume[16])*fattoreK)/fattoreK;
						
			tvConvertito0.setText(" "+Volume[0]+" = "+d1);
			tvConvertito1.setText(" "+Volume[1]+" = "+d2);
			tvConvertito2.setText(" "+Volume[2]+" = "+d3);
			tvConvertito3.setText(" "+Volume[3]+" = "+d4);
			tvConvertito4.setText(" "+Volume[4]+" = "+d5);
			tvConvertito5.setText(" "+Volume[5]+" = "+d6);
			tvConvertito6.setText(" "+Volume[6]+" = "+d7);
			tvConvertito7.setText(" "+Volume[7]+" = "+d8);
			tvConvertito8.setText(" "+Volume[8]+" = "+d9);
			tvConvertito9.setText(" "+Volume[9]+" = "+d10);
			tvConvertito10.setText(" "+Volume[10]+" = "+d11);
			tvConvertito11.setText(" "+Volume[11]+" = "+d12);
			tvConvertito12.setText(" "+Volume[12]+" = "+d13);
			tvConvertito13.setText(" "+Volume[13]+" = "+d14);
			tvConvertito14.setText(" "+Volume[14]+" = "+d15);
			tvConvertito15.setText(" "+Volume[15]+" = "+d16);
			tvConvertito16.setText(" "+Volume[16]+" = "+d17);
			tvConvertito17.setText(" ");
			tvConvertito18.setText(" ");
			tvConvertito19.setText(" ");
			tvConvertito20.setText(" ");
			tvConvertito21.setText(" ");
			tvConvertito22.setText(" ");
			tvConvertito23.setText(" ");
			tvConvertito24.setText(" ");
			tvConvertito25.setText(" ");
			tvConvertito26.setText(" ");
			tvConvertito27.setText(" ");
			tvConvertito28.setText(" ");
			tvConvertito29.setText(" ");
			tvConvertito30.setText(" ");
			}
			else if (indexCategorie ==15){
				// Specific entropy writes four rows. Because rows 1 to 3 share a factor, they
				// print the same value.
				Double d1,d2,d3,d4;
			     
			
			d1=Math.ceil((dDaconvertire/KC1)*fattoreK)/fattoreK;
			
			d2=Math.ceil((d1*KCMentropy[1])*fattoreK)/fattoreK;
			d3=Math.ceil((d1*KCMentropy[2])*fattoreK)/fattoreK;
			d4=Math.ceil((d1*KCMentropy[3])*fattoreK)/fattoreK;
			
						
			tvConvertito0.setText(" "+Specific_Entropy[0]+" = "+d1);
			tvConvertito1.setText(" "+Specific_Entropy[1]+" = "+d2);
			tvConvertito2.setText(" "+Specific_Entropy[2]+" = "+d3);
			tvConvertito3.setText(" "+Specific_Entropy[3]+" = "+d4);
			tvConvertito4.setText(" ");
			tvConvertito5.setText(" ");
			tvConvertito6.setText(" ");
			tvConvertito7.setText(" ");
			tvConvertito8.setText(" ");
			tvConvertito9.setText(" ");
			tvConvertito10.setText(" ");
			tvConvertito11.setText(" ");
			tvConvertito12.setText(" ");
			tvConvertito13.setText(" ");
			tvConvertito14.setText(" ");
			tvConvertito15.setText(" ");
			tvConvertito16.setText(" ");
			tvConvertito17.setText(" ");
			tvConvertito18.setText(" ");
			tvConvertito19.setText(" ");
			tvConvertito20.setText(" ");
			tvConvertito21.setText(" ");
			tvConvertito22.setText(" ");
			tvConvertito23.setText(" ");
			tvConvertito24.setText(" ");
			tvConvertito25.setText(" ");
			tvConvertito26.setText(" ");
			tvConvertito27.setText(" ");
			tvConvertito28.setText(" ");
			tvConvertito29.setText(" ");
			tvConvertito30.setText(" ");
			}
			else if (indexCategorie ==16){
				// Mass-basis heat capacity writes four rows. The last two share a factor and print
				// the same value.
				Double d1,d2,d3,d4;
			       
			
			d1=Math.ceil((dDaconvertire/KC1)*fattoreK)/fattoreK;
			
			d2=Math.ceil((d1*KCMcpmass[1])*fattoreK)/fattoreK;
			d3=Math.ceil((d1*KCMcpmass[2])*fattoreK)/fattoreK;
			d4=Math.ceil((d1*KCMcpmass[3])*fattoreK)/fattoreK;
						
						
			tvConvertito0.setText(" "+Heat_capacity_mass_basis[0]+" = "+d1);
			tvConvertito1.setText(" "+Heat_capacity_mass_basis[1]+" = "+d2);
			tvConvertito2.setText(" "+Heat_capacity_mass_basis[2]+" = "+d3);
			tvConvertito3.setText(" "+Heat_capacity_mass_basis[3]+" = "+d4);
			tvConvertito4.setText(" ");
			tvConvertito5.setText(" ");
			tvConvertito6.setText(" ");
			tvConvertito7.setText(" ");
			tvConvertito8.setText(" ");
			tvConvertito9.setText(" ");
			tvConvertito10.setText(" ");
			tvConvertito11.setText(" ");
			tvConvertito12.setText(" ");
			tvConvertito13.setText(" ");
			tvConvertito14.setText(" ");
			tvConvertito15.setText(" ");
			tvConvertito16.setText(" ");
			tvConvertito17.setText(" ");
			tvConvertito18.setText(" ");
			tvConvertito19.setText(" ");
			tvConvertito20.setText(" ");
			tvConvertito21.setText(" ");
			tvConvertito22.setText(" ");
			tvConvertito23.setText(" ");
			tvConvertito24.setText(" ");
			tvConvertito25.setText(" ");
			tvConvertito26.setText(" ");
			tvConvertito27.setText(" ");
			tvConvertito28.setText(" ");
			tvConvertito29.setText(" ");
			tvConvertito30.setText(" ");
			}
			else if (indexCategorie ==17){
				// Mole-basis heat capacity writes three rows and blanks rows 3 to 30.
				Double d1,d2,d3;
			      
			
			d1=Math.ceil((dDaconvertire/KC1)*fattoreK)/fattoreK;
			
			d2=Math.ceil((d1*KCMcpmole[1])*fattoreK)/fattoreK;
			d3=Math.ceil((d1*KCMcpmole[2])*fattoreK)/fattoreK;
			
						
			tvConvertito0.setText(" "+Heat_capacity_mole_basis[0]+" = "+d1);
			tvConvertito1.setText(" "+Heat_capacity_mole_basis[1]+" = "+d2);
			tvConvertito2.setText(" "+Heat_capacity_mole_basis[2]+" = "+d3);
			tvConvertito3.setText(" ");
			tvConvertito4.setText(" ");
			tvConvertito5.setText(" ");
			tvConvertito6.setText(" ");
			tvConvertito7.setText(" ");
			tvConvertito8.setText(" ");
			tvConvertito9.setText(" ");
			tvConvertito10.setText(" ");
			tvConvertito11.setText(" ");
			tvConvertito12.setText(" ");
			tvConvertito13.setText(" ");
			tvConvertito14.setText(" ");
			tvConvertito15.setText(" ");
			tvConvertito16.setText(" ");
			tvConvertito17.setText(" ");
			tvConvertito18.setText(" ");
			tvConvertito19.setText(" ");
			tvConvertito20.setText(" ");
			tvConvertito21.setText(" ");
			tvConvertito22.setText(" ");
			tvConvertito23.setText(" ");
			tvConvertito24.setText(" ");
			tvConvertito25.setText(" ");
			tvConvertito26.setText(" ");
			tvConvertito27.setText(" ");
			tvConvertito28.setText(" ");
			tvConvertito29.setText(" ");
			tvConvertito30.setText(" ");
			}
			else if (indexCategorie ==18){
				// Heat transfer writes six rows. d6 mirrors d5 because their factors are equal.
				Double d1,d2,d3,d4,d5;
			     		
			
			d1=Math.ceil((dDaconvertire/KC1)*fattoreK)/fattoreK;
			
			d2=Math.ceil((d1*KCMheatTransfer[1])*fattoreK)/fattoreK;
			d3=Math.ceil((d1*KCMheatTransfer[2])*fattoreK)/fattoreK;
			d4=Math.ceil((d1*KCMheatTransfer[3])*fattoreK)/fattoreK;
			d5=Math.ceil((d1*KCMheatTransfer[4])*fattoreK)/fattoreK;
						
									
			          Double d6=Math.ceil((d1*KCMheatTransfer[5])*fattoreK)/fattoreK;

			tvConvertito0.setText(" "+Heat_transfer_coefficient[0]+" = "+d1);
			tvConvertito1.setText(" "+Heat_transfer_coefficient[1]+" = "+d2);
			tvConvertito2.setText(" "+Heat_transfer_coefficient[2]+" = "+d3);
			tvConvertito3.setText(" "+Heat_transfer_coefficient[3]+" = "+d4);
			tvConvertito4.setText(" "+Heat_transfer_coefficient[4]+" = "+d5);
			tvConvertito5.setText(" "+Heat_transfer_coefficient[5]+" = "+d6);
			tvConvertito6.setText(" ");
			tvConvertito7.setText(" ");
			tvConvertito8.setText(" ");
			tvConvertito9.setText(" ");
			tvConvertito10.setText(" ");
			tvConvertito11.setText(" ");
			tvConvertito12.setText(" ");
			tvConvertito13.setText(" ");
			tvConvertito14.setText(" ");
			tvConvertito15.setText(" ");
			tvConvertito16.setText(" ");
			tvConvertito17.setText(" ");
			tvConvertito18.setText(" ");
			tvConvertito19.setText(" ");
			tvConvertito20.setText(" ");
			tvConvertito21.setText(" ");
			tvConvertito22.setText(" ");
			tvConvertito23.setText(" ");
			tvConvertito24.setText(" ");
			tvConvertito25.setText(" ");
			tvConvertito26.setText(" ");
			tvConvertito27.setText(" ");
			tvConvertito28.setText(" ");
			tvConvertito29.setText(" ");
			tvConvertito30.setText(" ");
			}
			else if (indexCategorie ==19){
				// Thermal resistance writes three rows, 0 to 2.
				Double d1,d2,d3;
			       
			
			d1=Math.ceil((dDaconvertire/KC1)*fattoreK)/fattoreK;
			
			d2=Math.ceil((d1*KCMthermalResistance[1])*fattoreK)/fattoreK;
			d3=Math.ceil((d1*KCMthermalResistance[2])*fattoreK)/fattoreK;
			
						
			tvConvertito0.setText(" "+Thermal_resistance[0]+" = "+d1);
			tvConvertito1.setText(" "+Thermal_resistance[1]+" = "+d2);
			tvConvertito2.setText(" "+Thermal_resistance[2]+" = "+d3);
			tvConvertito3.setText(" ");
			tvConvertito4.setText(" ");
			tvConvertito5.setText(" ");
			tvConvertito6.setText(" ");
			tvConvertito7.setText(" ");
			tvConvertito8.setText(" ");
			tvConvertito9.setText(" ");
			tvConvertito10.setText(" ");
			tvConvertito11.setText(" ");
			tvConvertito12.setText(" ");
			tvConvertito13.setText(" ");
			tvConvertito14.setText(" ");
			tvConvertito15.setText(" ");
			tvConvertito16.setText(" ");
			tvConvertito17.setText(" ");
			tvConvertito18.setText(" ");
			tvConvertito19.setText(" ");
			tvConvertito20.setText(" ");
			tvConvertito21.setText(" ");
			tvConvertito22.setText(" ");
			tvConvertito23.setText(" ");
			tvConvertito24.setText(" ");
			tvConvertito25.setText(" ");
			tvConvertito26.setText(" ");
			tvConvertito27.setText(" ");
			tvConvertito28.setText(" ");
			tvConvertito29.setText(" ");
			tvConvertito30.setText(" ");
			}
			else if (indexCategorie ==20){
				// Thermal conductivity writes seven rows. d7 holds the cal/(h.cm.°C) value.
				Double d1,d2,d3,d4,d5,d6;
			        
			
			d1=Math.ceil((dDaconvertire/KC1)*fattoreK)/fattoreK;
			
			d2=Math.ceil((d1*KCMthermalConductivity[1])*fattoreK)/fattoreK;
			d3=Math.ceil((d1*KCMthermalConductivity[2])*fattoreK)/fattoreK;
			d4=Math.ceil((d1*KCMthermalConductivity[3])*fattoreK)/fattoreK;
			d5=Math.ceil((d1*KCMthermalConductivity[4])*fattoreK)/fattoreK;
			d6=Math.ceil((d1*KCMthermalConductivity[5])*fattoreK)/fattoreK;
			
			                    Double d7=Math.ceil((d1*KCMthermalConductivity[6])*fattoreK)/fattoreK;
						
			tvConvertito0.setText(" "+Thermal_conductivity[0]+" = "+d1);
			tvConvertito1.setText(" "+Thermal_conductivity[1]+" = "+d2);
			tvConvertito2.setText(" "+Thermal_conductivity[2]+" = "+d3);
			tvConvertito3.setText(" "+Thermal_conductivity[3]+" = "+d4);
			tvConvertito4.setText(" "+Thermal_conductivity[4]+" = "+d5);
			tvConvertito5.setText(" "+Thermal_conductivity[5]+" = "+d6);
			tvConvertito6.setText(" "+Thermal_conductivity[6]+" = "+d7);
			tvConvertito7.setText(" ");
			tvConvertito8.setText(" ");
			tvConvertito9.setText(" ");
			tvConvertito10.setText(" ");
			tvConvertito11.setText(" ");
			tvConvertito12.setText(" ");
			tvConvertito13.setText(" ");
			tvConvertito14.setText(" ");
			tvConvertito15.setText(" ");
			tvConvertito16.setText(" ");
			tvConvertito17.setText(" ");
			tvConvertito18.setText(" ");
			tvConvertito19.setText(" ");
			tvConvertito20.setText(" ");
			tvConvertito21.setText(" ");
			tvConvertito22.setText(" ");
			tvConvertito23.setText(" ");
			tvConvertito24.setText(" ");
			tvConvertito25.setText(" ");
			tvConvertito26.setText(" ");
			tvConvertito27.setText(" ");
			tvConvertito28.setText(" ");
			tvConvertito29.setText(" ");
			tvConvertito30.setText(" ");
			}
			else if (indexCategorie ==21){
				// Thermal flux writes eight rows. The W/m^2 and J/(s.m^2) rows always agree.
				Double d1,d2,d3,d4,d5,d6,d7;
			   
			
			d1=Math.ceil((dDaconvertire/KC1)*fattoreK)/fattoreK;
			
			d2=Math.ceil((d1*KCMthermalFlux[1])*fattoreK)/fattoreK;
			d3=Math.ceil((d1*KCMthermalFlux[2])*fattoreK)/fattoreK;
			d4=Math.ceil((d1*KCMthermalFlux[3])*fattoreK)/fattoreK;
			d5=Math.ceil((d1*KCMthermalFlux[4])*fattoreK)/fattoreK;
			d6=Math.ceil((d1*KCMthermalFlux[5])*fattoreK)/fattoreK;
			d7=Math.ceil((d1*KCMthermalFlux[6])*fattoreK)/fattoreK;
			                    Double d8=Math.ceil((d1*KCMthermalFlux[7])*fattoreK)/fattoreK;
						
			tvConvertito0.setText(" "+Thermal_flux[0]+" = "+d1);
			tvConvertito1.setText(" "+Thermal_flux[1]+" = "+d2);
			tvConvertito2.setText(" "+Thermal_flux[2]+" = "+d3);
			tvConvertito3.setText(" "+Thermal_flux[3]+" = "+d4);
			tvConvertito4.setText(" "+Thermal_flux[4]+" = "+d5);
			tvConvertito5.setText(" "+Thermal_flux[5]+" = "+d6);
			tvConvertito6.setText(" "+Thermal_flux[6]+" = "+d7);
			tvConvertito7.setText(" "+Thermal_flux[7]+" = "+d8);
			tvConvertito8.setText(" ");
			tvConvertito9.setText(" ");
			tvConvertito10.setText(" ");
			tvConvertito11.setText(" ");
			tvConvertito12.setText(" ");
			tvConvertito13.setText(" ");
			tvConvertito14.setText(" ");
			tvConvertito15.setText(" ");
			tvConvertito16.setText(" ");
			tvConvertito17.setText(" ");
			tvConvertito18.setText(" ");
			tvConvertito19.setText(" ");
			tvConvertito20.setText(" ");
			tvConvertito21.setText(" ");
			tvConvertito22.setText(" ");
			tvConvertito23.setText(" ");
			tvConvertito24.setText(" ");
			tvConvertito25.setText(" ");
			tvConvertito26.setText(" ");
			tvConvertito27.setText(" ");
			tvConvertito28.setText(" ");
			tvConvertito29.setText(" ");
			tvConvertito30.setText(" ");
			}
			else if (indexCategorie ==22){
				// Kinematic viscosity writes seven rows. The cSt and mm^2/s rows always agree.
				Double d1,d2,d3,d4,d5,d6;
			     		
			
			d1=Math.ceil((dDaconvertire/KC1)*fattoreK)/fattoreK;
			
			d2=Math.ceil((d1*KCMviscosityK[1])*fattoreK)/fattoreK;
			d3=Math.ceil((d1*KCMviscosityK[2])*fattoreK)/fattoreK;
			d4=Math.ceil((d1*KCMviscosityK[3])*fattoreK)/fattoreK;
			d5=Math.ceil((d1*KCMviscosityK[4])*fattoreK)/fattoreK;
			d6=Math.ceil((d1*KCMviscosityK[5])*fattoreK)/fattoreK;
			                    Double d7=Math.ceil((d1*KCMviscosityK[6])*fattoreK)/fattoreK;
						
			tvConvertito0.setText(" "+Viscosity_kinematic[0]+" = "+d1);
			tvConvertito1.setText(" "+Viscosity_kinematic[1]+" = "+d2);
			tvConvertito2.setText(" "+Viscosity_kinematic[2]+" = "+d3);
			tvConvertito3.setText(" "+Viscosity_kinematic[3]+" = "+d4);
			tvConvertito4.setText(" "+Viscosity_kinematic[4]+" = "+d5);
			tvConvertito5.setText(" "+Viscosity_kinematic[5]+" = "+d6);
			tvConvertito6.setText(" "+Viscosity_kinematic[6]+" = "+d7);
			tvConvertito7.setText(" ");
			tvConvertito8.setText(" ");
			tvConvertito9.setText(" ");
			tvConvertito10.setText(" ");
			tvConvertito11.setText(" ");
			tvConvertito12.setText(" ");
			tvConvertito13.setText(" ");
			tvConvertito14.setText(" ");
			tvConvertito15.setText(" ");
			tvConvertito16.setText(" ");
			tvConvertito17.setText(" ");
			tvConvertito18.setText(" ");
			tvConvertito19.setText(" ");
			tvConvertito20.setText(" ");
			tvConvertito21.setText(" ");
			tvConvertito22.setText(" ");
			tvConvertito23.setText(" ");
			tvConvertito24.setText(" ");
			tvConvertito25.setText(" ");
			tvConvertito26.setText(" ");
			tvConvertito27.setText(" ");
			tvConvertito28.setText(" ");
			tvConvertito29.setText(" ");
			tvConvertito30.setText(" ");
			}
			else if (indexCategorie ==23){
				// Dynamic viscosity writes seven rows. The Pa.s and (N.s)/m^2 rows always agree.
				Double d1,d2,d3,d4,d5,d6;
			      	
			
			d1=Math.ceil((dDaconvertire/KC1)*fattoreK)/fattoreK;
			
			d2=Math.ceil((d1*KCMviscosityD[1])*fattoreK)/fattoreK;
			d3=Math.ceil((d1*KCMviscosityD[2])*fattoreK)/fattoreK;
			d4=Math.ceil((d1*KCMviscosityD[3])*fattoreK)/fattoreK;
			d5=Math.ceil((d1*KCMviscosityD[4])*fattoreK)/fattoreK;
			d6=Math.ceil((d1*KCMviscosityD[5])*fattoreK)/fattoreK;
			                    Double d7=Math.ceil((d1*KCMviscosityD[6])*fattoreK)/fattoreK;
						
			tvConvertito0.setText(" "+Viscosity_dynamic[0]+" = "+d1);
			tvConvertito1.setText(" "+Viscosity_dynamic[1]+" = "+d2);
			tvConvertito2.setText(" "+Viscosity_dynamic[2]+" = "+d3);
			tvConvertito3.setText(" "+Viscosity_dynamic[3]+" = "+d4);
			tvConvertito4.setText(" "+Viscosity_dynamic[4]+" = "+d5);
			tvConvertito5.setText(" "+Viscosity_dynamic[5]+" = "+d6);
			tvConvertito6.setText(" "+Viscosity_dynamic[6]+" = "+d7);
			tvConvertito7.setText(" ");
			tvConvertito8.setText(" ");
			tvConvertito9.setText(" ");
			tvConvertito10.setText(" ");
			tvConvertito11.setText(" ");
			tvConvertito12.setText(" ");
			tvConvertito13.setText(" ");
			tvConvertito14.setText(" ");
			tvConvertito15.setText(" ");
			tvConvertito16.setText(" ");
			tvConvertito17.setText(" ");
			tvConvertito18.setText(" ");
			tvConvertito19.setText(" ");
			tvConvertito20.setText(" ");
			tvConvertito21.setText(" ");
			tvConvertito22.setText(" ");
			tvConvertito23.setText(" ");
			tvConvertito24.setText(" ");
			tvConvertito25.setText(" ");
			tvConvertito26.setText(" ");
			tvConvertito27.setText(" ");
			tvConvertito28.setText(" ");
			tvConvertito29.setText(" ");
			tvConvertito30.setText(" ");
			}
			else if (indexCategorie ==24){
				// Surface tension writes three rows. The mN/m and dyn/cm rows always agree.
				Double d1,d2,d3;
			      	
			
			d1=Math.ceil((dDaconvertire/KC1)*fattoreK)/fattoreK;
			
			d2=Math.ceil((d1*KCMsurface[1])*fattoreK)/fattoreK;
			d3=Math.ceil((d1*KCMsurface[2])*fattoreK)/fattoreK;
						
						
			tvConvertito0.setText(" "+Surface_tension[0]+" = "+d1);
			tvConvertito1.setText(" "+Surface_tension[1]+" = "+d2);
			tvConvertito2.setText(" "+Surface_tension[2]+" = "+d3);
			tvConvertito3.setText(" ");
			tvConvertito4.setText(" ");
			tvConvertito5.setText(" ");
			tvConvertito6.setText(" ");
			tvConvertito7.setText(" ");
			tvConvertito8.setText(" ");
			tvConvertito9.setText(" ");
			tvConvertito10.setText(" ");
			tvConvertito11.setText(" ");
			tvConvertito12.setText(" ");
			tvConvertito13.setText(" ");
			tvConvertito14.setText(" ");
			tvConvertito15.setText(" ");
			tvConvertito16.setText(" ");
			tvConvertito17.setText(" ");
			tvConvertito18.setText(" ");
			tvConvertito19.setText(" ");
			tvConvertito20.setText(" ");
			tvConvertito21.setText(" ");
			tvConvertito22.setText(" ");
			tvConvertito23.setText(" ");
			tvConvertito24.setText(" ");
			tvConvertito25.setText(" ");
			tvConvertito26.setText(" ");
			tvConvertito27.setText(" ");
			tvConvertito28.setText(" ");
			tvConvertito29.setText(" ");
			tvConvertito30.setText(" ");
			}
			}catch(NumberFormatException nfEX1){
				Toast toast=Toast.makeText(getApplicationContext(), "Please control Input Data", Toast.LENGTH_SHORT);
				toast.show();
			}
			
			break;
		// Hides the rows without clearing their text or the input. The next convert press rewrites
		// every row before showing them.
		case R.id.bCancella:			
			tvConvertito0.setVisibility(View.GONE);
			tvConvertito1.setVisibility(View.GONE);
			tvConvertito2.setVisibility(View.GONE);
			tvConvertito3.setVisibility(View.GONE);
			tvConvertito4.setVisibility(View.GONE);
			tvConvertito5.setVisibility(View.GONE);
			tvConvertito6.setVisibility(View.GONE);
			tvConvertito7.setVisibility(View.GONE);
			tvConvertito8.setVisibility(View.GONE);
			tvConvertito9.setVisibility(View.GONE);
			tvConvertito10.setVisibility(View.GONE);
			tvConvertito11.setVisibility(View.GONE);
			tvConvertito12.setVisibility(View.GONE);
			tvConvertito13.setVisibility(View.GONE);
			tvConvertito14.setVisibility(View.GONE);
			tvConvertito15.setVisibility(View.GONE);
			tvConvertito16.setVisibility(View.GONE);
			tvConvertito17.setVisibility(View.GONE);
			tvConvertito18.setVisibility(View.GONE);
			tvConvertito19.setVisibility(View.GONE);
			tvConvertito20.setVisibility(View.GONE);
			tvConvertito21.setVisibility(View.GONE);
			tvConvertito22.setVisibility(View.GONE);
			tvConvertito23.setVisibility(View.GONE);
			tvConvertito24.setVisibility(View.GONE);
			tvConvertito25.setVisibility(View.GONE);
			tvConvertito26.setVisibility(View.GONE);
			tvConvertito27.setVisibility(View.GONE);
			tvConvertito28.setVisibility(View.GONE);
			tvConvertito29.setVisibility(View.GONE);
			tvConvertito30.setVisibility(View.GONE);
			
		    break;
	}
}

	/**
	 * Replaces the default back behavior. The superclass method is not called, so the activity
	 * closes only after the user confirms.
	 */
	@Override
	public void onBackPressed() {
		
AlertDialog.Builder dialogo= new AlertDialog.Builder(this);
		
		dialogo.setMessage("Do you want to stop current calculation?");
		
		// Non-cancelable, so the back key or a tap outside does not dismiss it; one of the two
		// buttons must be chosen.
		dialogo.setCancelable(false);	
		
		dialogo.setPositiveButton("Yes", new DialogInterface.OnClickListener(){
			@Override
			
			public void onClick(DialogInterface dialog, int which){
				
			// Closes this activity through the outer instance, because inside the anonymous
			// listener plain this refers to the listener.
			Convertitore.this.finish();
			}
		});		
		dialogo.setNegativeButton("No", new DialogInterface.OnClickListener(){

			@Override
			
			public void onClick(DialogInterface dialog, int which){
				
				// Dismisses the dialog only; the activity and its results stay as they were.
				dialog.dismiss();
				
			}
			
		});		
		// create() builds the dialog from the settings above, and show() displays it.
		AlertDialog alerDialogo=dialogo.create();
		
		alerDialogo.show();
		
	}

	/**
	 * Teardown hook. super.onDestroy() runs first, then finish() is called on the activity that is
	 * already being destroyed.
	 */
	@Override
	protected void onDestroy(){
		
		super.onDestroy();
		finish();
	}
}
