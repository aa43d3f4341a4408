/*
 * Supplies the rows of the gun list. Each row is inflated from list_mobile once, its title,
 * subtitle and icon views are cached in a ViewHolder stored as the view's tag, and recycled rows
 * reuse that holder. getView then looks up the gun name for the position and, through a chain of
 * string comparisons, sets that gun's icon, a subtitle with its class and side, and its display
 * title. The same names array is handed to ArrayAdapter, so getItem and getCount follow it.
 */
package com.GaldeNia.BetterCsGuns;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.GaldeNia.CounterStrikeGOGuns.R;

public final class GunListAdapter extends ArrayAdapter {
	 /**
	  * Used only to reach the layout inflater service when a new row must be built.
	  */
	 private final Context context;
	 /**
	  * This is the same array given to super, so the row shown for a position matches
	  * getItem(position).
	  */
	 private final String[] gunNames;

	 public GunListAdapter(Context context, String[] gunNames) {
	  // ArrayAdapter keeps the array too, which makes getCount its length and getItem(position)
	  // its element; ListMobileActivity reads the clicked name through getItem.
	  super(context, R.layout.list_mobile, gunNames);
	  this.context = context;
	  this.gunNames = gunNames;
	 }

	 @Override
	 public final View getView(int position, View convertView, ViewGroup parent) {
	  // convertView is a row that has scrolled off screen and is handed back for reuse, or null
	  // when none is available.
	  View rowView = convertView;
	  if (rowView == null) {
		  LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		  ViewHolder viewHolder = new ViewHolder();
		  // attachToRoot is false because ListView adds the returned row itself; parent is still
		  // passed so the layout's size parameters apply.
		  rowView = inflater.inflate(R.layout.list_mobile, parent, false);
		  viewHolder.titleView = rowView.findViewById(R.id.label);
		  viewHolder.subtitleView = rowView.findViewById(R.id.secondLine);
		  viewHolder.iconView = rowView.findViewById(R.id.logo);
		  // This title is set only on a fresh row; every name in ListMobileActivity.gunNames
		  // matches a branch below, which sets the title again.
		  viewHolder.titleView.setText(gunNames[position]);
		  // Storing the holder as the tag lets a recycled row skip the three findViewById lookups.
		  rowView.setTag(viewHolder);
	  }
	  	// Runs for fresh and recycled rows alike, so a reused row's icon, subtitle and title are
	  	// overwritten with this position's gun.
	  	String s = gunNames[position];
	  	if(s != null){
			ViewHolder holder = (ViewHolder) rowView.getTag();
			// The comparison is exact and case-sensitive; a name with no branch leaves the
			// holder's views as they were.
			if(s.equals("Glock-18")){
				 holder.iconView.setImageResource(R.drawable.aa);
				 // The run of tab characters pads the subtitle so the "Replaces" note sits apart
				 // from the class text; the widths differ per branch.
				 holder.subtitleView.setText("Pistol\t\t\t\t\t\t\tReplaces P228");
				 holder.titleView.setText("Glock-18");
			}
		  	else if(s.equals("P250")){
				 holder.iconView.setImageResource(R.drawable.ba);
				 holder.subtitleView.setText("Pistol");
				 holder.titleView.setText("P250");
			}
		  	else if(s.equals("Five-Seven")){
				 holder.iconView.setImageResource(R.drawable.ca);
				 holder.subtitleView.setText("Pistol");
				 holder.titleView.setText("Five-Seven");
			}
		  	else if(s.equals("Desert-Eagle")){
				 holder.iconView.setImageResource(R.drawable.da);
				 holder.subtitleView.setText("Pistol");
				 holder.titleView.setText("Desert-Eagle");
			}
		  	else if(s.equals("Dual-Berrettas")){
				 holder.iconView.setImageResource(R.drawable.ea);
				 holder.subtitleView.setText("Pistol");
				 holder.titleView.setText("Dual-Berrettas");
			}
		  	else if(s.equals("P2000")){
				 holder.iconView.setImageResource(R.drawable.fa);
				 holder.subtitleView.setText("Pistol  CT\t\t\t\t\t\t\tReplaces USP");
				 holder.titleView.setText("P2000");
			}
		  	else if(s.equals("Tec-9")){
				 holder.iconView.setImageResource(R.drawable.ga);
				 holder.subtitleView.setText("Pistol  Terrorist");
				 // Here the title differs from the list name: "Tec-9" shows as "Tec-9
				 // (Semi-Auto)", while getItem still returns "Tec-9".
				 holder.titleView.setText("Tec-9 (Semi-Auto)");
			}
		  	else if(s.equals("Nova")){
				 holder.iconView.setImageResource(R.drawable.ha);
				 holder.subtitleView.setText("Shotgun\t\t\t\t\t\t\t\tReplaces M3");
				 holder.titleView.setText("Nova");
			}
		  	else if(s.equals("XM1014")){
				 holder.iconView.setImageResource(R.drawable.ia);
				 holder.subtitleView.setText("Shotgun");
				 holder.titleView.setText("XM1014");
			}
		  	else if(s.equals("MAG-7")){
				 holder.iconView.setImageResource(R.drawable.ja);
				 holder.subtitleView.setText("Shotgun CT");
				 holder.titleView.setText("MAG-7");
			}
		  	else if(s.equals("Sawed-Off")){
				 holder.iconView.setImageResource(R.drawable.ka);
				 holder.subtitleView.setText("Shotgun Terrorist");
				 holder.titleView.setText("Sawed-Off");
			}
		  	else if(s.equals("MP7")){
				 holder.iconView.setImageResource(R.drawable.la);
				 holder.subtitleView.setText("SMG\t\t\t\t\t\t\tReplaces MP5");
				 holder.titleView.setText("MP7");
			}
		  	else if(s.equals("UMP-45")){
				 holder.iconView.setImageResource(R.drawable.ma);
				 holder.subtitleView.setText("SMG");
				 holder.titleView.setText("UMP-45");
			}
		  	else if(s.equals("PP-Bizon")){
				 holder.iconView.setImageResource(R.drawable.na);
				 holder.subtitleView.setText("SMG");
				 holder.titleView.setText("PP-Bizon");
			}
		  	else if(s.equals("P90")){
				 holder.iconView.setImageResource(R.drawable.oa);
				 holder.subtitleView.setText("SMG");
				 holder.titleView.setText("P90");
			}
			else if(s.equals("MP9")){
				holder.iconView.setImageResource(R.drawable.pa);
				holder.subtitleView.setText("SMG CT\t\t\t\t\t\t\tReplaces TMP");
			 	holder.titleView.setText("MP9");
			}
		  	else if(s.equals("MAC-10")){
				 holder.iconView.setImageResource(R.drawable.qa);
				 holder.subtitleView.setText("SMG Terrorist");
				 holder.titleView.setText("MAC-10");
			}
		  	else if(s.equals("FAMAS")){
				 holder.iconView.setImageResource(R.drawable.ra);
				 holder.subtitleView.setText("Assault Rifle CT");
				 holder.titleView.setText("FAMAS");
			}
		  	else if(s.equals("AUG(Bullpup)")){
				 holder.iconView.setImageResource(R.drawable.sa);
				 holder.subtitleView.setText("Assault Rifle CT");
				 holder.titleView.setText("AUG(Bullpup)");
			}
		  	else if(s.equals("M4A4")){
				 holder.iconView.setImageResource(R.drawable.ta);
				 holder.subtitleView.setText("Assault Rifle CT\t\t\t\t\t\t\tReplaces M4A1");
				 holder.titleView.setText("M4A4");
			}
		  	else if(s.equals("Galil AR")){
				 holder.iconView.setImageResource(R.drawable.ua);
				 holder.subtitleView.setText("Assault Rifle Terrorist");
				 holder.titleView.setText("Galil AR");
			}
		  	else if(s.equals("AK-47")){
				 holder.iconView.setImageResource(R.drawable.va);
				 holder.subtitleView.setText("Assault Rifle Terrorist");
				 holder.titleView.setText("AK-47");
			}
		  	else if(s.equals("SG 553")){
				 holder.iconView.setImageResource(R.drawable.wa);
				 holder.subtitleView.setText("Assault Rifle Terrorist\t\t\tReplaces KRIEG 552");
				 holder.titleView.setText("SG 553");
			}
		  	else if(s.equals("AWP")){
				 holder.iconView.setImageResource(R.drawable.xa);
				 holder.subtitleView.setText("Sniper Rifle");
				 holder.titleView.setText("AWP");
			}
		  	else if(s.equals("SSG 08")){
				 holder.iconView.setImageResource(R.drawable.ya);
				 holder.subtitleView.setText("Sniper Rifle\t\t\t\t\t\t\tReplaces Schimdt Scout");
				 holder.titleView.setText("SSG 08");
			}
		  	else if(s.equals("SCAR-20")){
				 holder.iconView.setImageResource(R.drawable.za);
				 holder.subtitleView.setText("Sniper Rifle CT\t\t\t\t\t\t\tReplaces SG550");
				 // SCAR-20 likewise gets a suffixed title; the suffix is display-only, since the
				 // activity sends the unsuffixed array entry.
				 holder.titleView.setText("SCAR-20(Semi-Auto)");
			}
		  	else if(s.equals("G3 SG/1")){
				 holder.iconView.setImageResource(R.drawable.aba);
				 holder.subtitleView.setText("Sniper Rifle Terrorist");
				 holder.titleView.setText("G3 SG/1((Semi-Auto))");
			}
		  	else if(s.equals("M249")){
				 holder.iconView.setImageResource(R.drawable.bba);
				 holder.subtitleView.setText("Machine Gun");
				 holder.titleView.setText("M249");
			}
		  	else if(s.equals("Negev")){
				 holder.iconView.setImageResource(R.drawable.cba);
				 holder.subtitleView.setText("Machine Gun");
				 holder.titleView.setText("Negev");
			}	
	  	}
	  // The same row object may come back later as convertView for another position.
	  return rowView;
	 }
	}
