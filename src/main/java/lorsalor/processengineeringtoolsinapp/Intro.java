/*
 * Full-screen splash activity with no title bar: it shows the intro layout, and a background
 * thread waits 2.5 seconds before launching MainActivity. Because onPause finishes it, the splash
 * closes as soon as anything covers it, including MainActivity, and is not left in the back stack.
 */
package lorsalor.processengineeringtoolsinapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;

public class Intro extends Activity {
	 
	
    @Override
    protected void onCreate(Bundle icicle) { 
        super.onCreate(icicle); 
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		
        getWindow().setFlags
        (WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
	     
	      setContentView(R.layout.intro);
	      
	      // The wait runs off the main thread, so the layout is drawn while it sleeps.
	      Thread t=new Thread()
	      {
	      public void run()
	      {
	      try
	      {
	    	  sleep(2500);
	      }
	      
	      catch(InterruptedException e)
	      {
	    	  
	    	  e.printStackTrace();
	      }
	      finally
	      {
	    	  // This is in finally so MainActivity still starts if the sleep is interrupted, but
	    	  // not once the splash was left (onPause finishes it).
	    	  if (!isFinishing()) {
	    		  startActivity(new Intent(Intro.this,MainActivity.class));
	    	  }
	      }
	      
	      
	      }
	      };
	      t.start();
	      
    }
	    @Override
	    protected void onPause() 
	    {
	        super.onPause();
	        
	        finish();
	    }
	    
	    public void onBackPressed() {
			 
        	 Intro.this.onDestroy();
        	
	    
	    }
	    
		 /**
		  * Returns true without inflating anything, so no menu items are added.
		  */
		 public boolean onCreateOptionsMenu(Menu menu) {
		        
		        return true;
		    }

}
