/*
 * Shows the fixed gun list through GunListAdapter and, when a row is tapped, opens MainWand with
 * that gun's name.
 */
package com.GaldeNia.BetterCsGuns;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

public class ListMobileActivity extends ListActivity {  
	
	 /**
	  * Array order sets row order; each entry is both the adapter item and the key GunListAdapter
	  * matches, so spelling must match its branches exactly.
	  */
	 static final String[] gunNames = new String[] {
		 "Glock-18", "P250", "Five-Seven", "Desert-Eagle", "Dual-Berrettas", "P2000",
		 "Tec-9", "Nova", "XM1014", "MAG-7", "Sawed-Off", "MP7", "UMP-45", "PP-Bizon",
		 "P90", "MP9", "MAC-10", "FAMAS", "AUG(Bullpup)", "M4A4", "Galil AR", "AK-47",
		 "SG 553", "AWP", "SSG 08", "SCAR-20", "G3 SG/1", "M249", "Negev"
	 };
	 
	 String selectedGun;
	 
	 
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	   
	  setListAdapter(new GunListAdapter(this, gunNames));  
	   
	 }
	 
	 @Override    
	 protected void onListItemClick (ListView l, View v, int position, long id) {  
	  
		// Start the wand activity with the selected gun name:
	  selectedGun = (String)this.getListAdapter().getItem(position);  
	  
	  Intent startWand = new Intent(this, MainWand.class);
	  Bundle extras = new Bundle();
	  // The name travels in the extras under key "gunname"; it is the raw array entry, not the
	  // display title.
	  extras.putString("gunname", selectedGun);
	  startWand.putExtras(extras);
	  startActivityForResult(startWand, 0);
		 
	 }  
}
