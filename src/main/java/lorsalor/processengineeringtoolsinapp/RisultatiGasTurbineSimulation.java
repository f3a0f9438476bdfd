/*
 * Shows the results of a gas turbine simulation full screen, reading nine strings from the
 * starting Intent's extras and writing them into seven labels. Besides cycle efficiency and
 * compressor, turbine and net power, it shows three temperatures read under the keys T3, T2 and
 * T4, which fill the combustion, compressor outlet and turbine outlet labels. The temperature and
 * power unit strings go in brackets in each label, and values arrive already formatted and are
 * shown unchanged.
 */
package lorsalor.processengineeringtoolsinapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class RisultatiGasTurbineSimulation extends Activity {

    String gotUMpotenza, gotUMtemperatura, gotTcombustione, gotT2Compressore, gotT4Turbina, gotEfficienzaCiclo, gotLcompressore, gotLturbina, gotLutile;

    TextView tvTcombustione, tvT2Compressore, tvT4Turbina, tvEfficienzaCiclo, tvLcompressore, tvLturbina, tvLutile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //disable title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //disable status
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Must follow the window feature request above, which Android refuses once content has
        // been set.
        setContentView(R.layout.risultati_gasturbinesimulation);

        tvTcombustione = findViewById(R.id.tvTcombustione);
        tvT2Compressore = findViewById(R.id.tvT2Compressore);
        tvT4Turbina = findViewById(R.id.tvT4Turbina);
        tvEfficienzaCiclo = findViewById(R.id.tvEfficienzaCiclo);
        tvLcompressore = findViewById(R.id.tvLcompressore);
        tvLturbina = findViewById(R.id.tvLturbina);
        tvLutile = findViewById(R.id.tvLutile);

        // Extras must be present, as getExtras returns null otherwise; a missing key yields null,
        // printed as the word null by the concatenations below.
        Bundle extras = getIntent().getExtras();
        gotUMpotenza = extras.getString("UMpotenza");
        gotUMtemperatura = extras.getString("UMtemperatura");
        gotTcombustione = extras.getString("T3");
        gotT2Compressore = extras.getString("T2");
        gotT4Turbina = extras.getString("T4");
        gotEfficienzaCiclo = extras.getString("EffCicloFinale");
        gotLcompressore = extras.getString("LcompressoreFinale");
        gotLturbina = extras.getString("LturbinaFinale");
        gotLutile = extras.getString("LutileFinale");


        // With a temperature unit of K and T3 of 1400 this label reads "#Combustion temperature,
        // [K] = 1400".
        tvTcombustione.setText("#Combustion temperature, [" + gotUMtemperatura + "] = " + gotTcombustione);
        tvT2Compressore.setText("#Compressor outlet T, [" + gotUMtemperatura + "] = " + gotT2Compressore);
        tvT4Turbina.setText("#Turbine outlet T, [" + gotUMtemperatura + "] = " + gotT4Turbina);
        tvEfficienzaCiclo.setText("#Brayton cicle efficiency, [%] = " + gotEfficienzaCiclo);
        tvLcompressore.setText("#Power absorbed by compressor, [" + gotUMpotenza + "] = " + gotLcompressore);
        tvLturbina.setText("#Power produced by turbine, [" + gotUMpotenza + "] = " + gotLturbina);
        tvLutile.setText("#Net produced power, [" + gotUMpotenza + "] = " + gotLutile);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
